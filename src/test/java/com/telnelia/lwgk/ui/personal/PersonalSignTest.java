/*
 * Robolectric test that drives the daily sign-in screen against TestServer. It creates a fresh
 * user, builds the activity, waits for the server-filled views, then checks the profile, date
 * label and calendar grid. It signs in twice. The helper todayMarked finds the calendar cell dated
 * today through the grid's adapter and reports whether its sign mark is visible. The second click
 * relies on the first having been recorded by the server.
 */
package com.telnelia.lwgk.ui.personal;

import android.view.View;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.TextView;

import com.telnelia.lwgk.R;
import com.telnelia.lwgk.TestServer;
import com.telnelia.lwgk.ui.personal.activity.MySinginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Date;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Daily sign-in: the profile, the date label, signing in once a day and the calendar mark. */
@RunWith(RobolectricTestRunner.class)
public class PersonalSignTest {

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, because Calendar numbers Sunday 1 through
     * Saturday 7; DAY_OF_WEEK 1 gives index 0, 星期日.
     */
    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    @Test
    public void signInOncePerDayAddsPointsAndMarksToday() throws Exception {
        String phone = TestServer.newUser();
        MySinginActivity activity = Robolectric.buildActivity(MySinginActivity.class).setup().get();
        final TextView integral = activity.findViewById(R.id.tv_integra);
        TextView phoneView = activity.findViewById(R.id.tv_phone);
        // The points label stays empty until the profile reply arrives, so waiting for any text
        // keeps the asserts below from racing that request.
        TestServer.await(() -> integral.getText().length() > 0);
        assertEquals("0", integral.getText().toString());
        // the whole month shows: six weeks of days
        assertEquals(42, ((GridView) activity.findViewById(R.id.gm_calendar).findViewById(R.id.scrollView)).getChildCount());
        assertEquals(phone, phoneView.getText().toString());
        assertEquals("我的签到", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1; for MONTH 2 the label reads 3月.
        assertEquals(now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月" + now.get(Calendar.DAY_OF_MONTH)
                        + "日（" + WEEK[now.get(Calendar.DAY_OF_WEEK) - 1] + ")",
                ((TextView) activity.findViewById(R.id.tv_date)).getText().toString());
        assertFalse(todayMarked(activity));

        activity.findViewById(R.id.btn_ok).performClick();
        // Runs the work the click posted to the main looper before the waits below start polling.
        shadowOf(getMainLooper()).idle();
        TestServer.await(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast()));
        // From 0 before, a single sign-in raises the points to 5.
        TestServer.await(() -> "5".equals(integral.getText().toString()));
        TestServer.await(() -> todayMarked(activity));

        // a second sign-in the same day is refused with the server's message; the points stay
        ShadowToast.reset();
        activity.findViewById(R.id.btn_ok).performClick();
        shadowOf(getMainLooper()).idle();
        TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("今天已经签到过了", ShadowToast.getTextOfLatestToast());
        assertEquals("5", integral.getText().toString());
    }

    /** Whether the calendar cell of today shows the signed mark. */
    private static boolean todayMarked(MySinginActivity activity) {
        GridView grid = activity.findViewById(R.id.gm_calendar).findViewById(R.id.scrollView);
        Adapter adapter = grid.getAdapter();
        Calendar today = Calendar.getInstance();
        for (int i = 0; i < adapter.getCount(); i++) {
            Calendar cell = Calendar.getInstance();
            // The grid's adapter items are Date objects, one per calendar cell.
            cell.setTime((Date) adapter.getItem(i));
            // Matching year and day-of-year finds today's cell whatever time of day the cell's
            // Date holds.
            if (cell.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                    && cell.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
                // A null convertView makes the adapter build a fresh cell from its current data,
                // so the mark reflects the latest sign-in even if the grid has not redrawn.
                View view = adapter.getView(i, null, grid);
                return view.findViewById(R.id.iv_sign).getVisibility() == View.VISIBLE;
            }
        }
        // Fails the test outright when no cell carries today's date, rather than reporting the day
        // as unmarked.
        throw new AssertionError("no cell for today");
    }
}
