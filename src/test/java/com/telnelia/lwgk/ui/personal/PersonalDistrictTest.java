/*
 * Robolectric tests of the exam-district screen. A new user starts with 北京 as the current
 * district, and the list holds 11 districts. A pick from the list, or from the search results
 * shown while a query is typed, updates the current label and the check mark. The tv_right button
 * saves the pick, and the test waits for the activity to finish before reopening it to see the
 * saved district. The row() and checked() helpers read only the children that are laid out, so the
 * lists are laid out again after a change.
 */
package com.telnelia.lwgk.ui.personal;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import com.telnelia.lwgk.R;
import com.telnelia.lwgk.TestServer;
import com.telnelia.lwgk.ui.personal.activity.MyDistrictActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static com.telnelia.lwgk.TestServer.click;
import static com.telnelia.lwgk.TestServer.layout;
import static com.telnelia.lwgk.TestServer.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choose exam district: from the list, or from the search results, then 确定. */
@RunWith(RobolectricTestRunner.class)
public class PersonalDistrictTest {

    @Test
    public void pickFromListIsSavedAndShownNextTime() throws Exception {
        TestServer.newUser();
        MyDistrictActivity activity = open();
        TextView current = activity.findViewById(R.id.tv_current_district);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals("北京", current.getText().toString());
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals("[北京]", checked(list).toString());

        click(row(list, "上海"));
        // The list is laid out again so rebinding moves the check mark before checked() reads it.
        layout(list);
        assertEquals("上海", current.getText().toString());
        assertEquals("[上海]", checked(list).toString());

        activity.findViewById(R.id.tv_right).performClick();
        // Saving is asynchronous, so the test waits until the activity finishes itself.
        TestServer.await(() -> activity.isFinishing());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // A new activity instance reads the district back, which shows it was saved and not just
        // held in the first screen.
        MyDistrictActivity again = open();
        assertEquals("上海", ((TextView) again.findViewById(R.id.tv_current_district)).getText().toString());
        assertEquals("[上海]", checked((RecyclerView) again.findViewById(R.id.recycler_view)).toString());
    }

    @Test
    public void searchShowsMatchesOnlyWhileTypingAndPicksOne() throws Exception {
        TestServer.newUser();
        MyDistrictActivity activity = open();
        SearchView search = activity.findViewById(R.id.search_view);
        Fragment results = activity.getSupportFragmentManager().findFragmentById(R.id.search_fragment);
        final RecyclerView found = results.getView().findViewById(R.id.recy);
        // The results fragment stays hidden until a query is typed.
        assertTrue(results.isHidden());

        // submit is false, so only the text changes and no query is submitted.
        search.setQuery("广", false);
        shadowOf(getMainLooper()).idle();
        assertFalse(results.isHidden());
        // With 广 typed, one result row is expected.
        rows(found, 1);
        click(row(found, "广东"));
        assertEquals("广东", ((TextView) activity.findViewById(R.id.tv_current_district)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        layout(list);
        assertEquals("[广东]", checked(list).toString());

        // A query of only spaces counts as empty and hides the results again.
        search.setQuery("  ", false);
        shadowOf(getMainLooper()).idle();
        assertTrue(results.isHidden());

        activity.findViewById(R.id.tv_right).performClick();
        TestServer.await(() -> activity.isFinishing());
        assertEquals("广东", ((TextView) open().findViewById(R.id.tv_current_district)).getText().toString());
    }

    private static MyDistrictActivity open() throws Exception {
        MyDistrictActivity activity = Robolectric.buildActivity(MyDistrictActivity.class).setup().get();
        // the 11 districts
        rows((RecyclerView) activity.findViewById(R.id.recycler_view), 11);
        return activity;
    }

    private static View row(RecyclerView list, String name) {
        // Only laid-out children are searched, so a district outside the laid-out area is not
        // found and fails the test. The returned rl_parent is the view that gets clicked.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (name.equals(((TextView) child.findViewById(R.id.tv_name)).getText().toString())) {
                return child.findViewById(R.id.rl_parent);
            }
        }
        throw new AssertionError("no row " + name);
    }

    /**
     * Names are collected in child order. A single selection prints as "[name]", which the tests
     * compare against.
     */
    private static List<String> checked(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (child.findViewById(R.id.iv_selected).getVisibility() == View.VISIBLE) {
                names.add(((TextView) child.findViewById(R.id.tv_name)).getText().toString());
            }
        }
        return names;
    }
}
