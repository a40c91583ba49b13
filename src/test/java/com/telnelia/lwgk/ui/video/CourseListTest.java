/*
 * Drives the home screen's course tabs under Robolectric against the test server. Each test builds
 * MainActivity, selects a bottom-navigation tab and waits for that tab's fragment view. It then
 * reads the fragment's RecyclerView adapter to check rows, paging and the activity a tapped row
 * starts. The helpers share no state, but tab must run before any list lookup, because the
 * fragment's view exists only after the selection has been handled. retryFailedPage is public and
 * needs the list to hold exactly its first 16 rows.
 */
package com.telnelia.lwgk.ui.video;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnelia.lwgk.R;
import com.telnelia.lwgk.TestServer;
import com.telnelia.lwgk.app.App;
import com.telnelia.lwgk.entity.course.CourseGetHatListResp;
import com.telnelia.lwgk.ui.course.face.activity.FaceDetailsActivity;
import com.telnelia.lwgk.ui.course.face.fragment.FaceFragment;
import com.telnelia.lwgk.ui.course.live.fragment.LiveFragment;
import com.telnelia.lwgk.ui.course.recommend.activity.RecoLessonDetails;
import com.telnelia.lwgk.ui.course.video.activity.VideoDetailsActivity;
import com.telnelia.lwgk.ui.course.video.fragment.VideoFragment;
import com.telnelia.lwgk.ui.home.activity.MainActivity;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static com.telnelia.lwgk.TestServer.await;
import static com.telnelia.lwgk.TestServer.click;
import static com.telnelia.lwgk.TestServer.layout;
import static com.telnelia.lwgk.TestServer.text;
import static com.telnelia.lwgk.TestServer.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The live, recorded and face-to-face tabs of the course page (filters and "my course": ComboTest). */
@RunWith(RobolectricTestRunner.class)
public class CourseListTest {

    /**
     * Selects the menu item, then polls every top-level fragment's child fragments until one of
     * type cls has a view. The search goes one level down because the wanted fragments sit in
     * child managers, not in the activity's own manager. If several match, the last one found
     * wins. The returned view is the root that callers search for xr_view.
     */
    private static View tab(final MainActivity home, int menu, final Class<? extends Fragment> cls) throws Exception {
        ((BottomNavigationViewEx) home.findViewById(R.id.bnve)).setSelectedItemId(menu);
        // A one-element array lets the lambda, which can only capture effectively final locals,
        // hand the found fragment back out.
        final Fragment[] found = new Fragment[1];
        await(() -> {
            for (Fragment course : home.getSupportFragmentManager().getFragments()) {
                for (Fragment f : course.getChildFragmentManager().getFragments()) {
                    if (cls.isInstance(f) && f.getView() != null) {
                        found[0] = f;
                    }
                }
            }
            return found[0] != null;
        });
        return found[0].getView();
    }

    /**
     * Collects the course id of each adapter item, in adapter order. Each item is cast to
     * CourseGetHatListResp.DataBean, so any other item type throws ClassCastException. Tests
     * compare the result with whole expected id runs.
     */
    private static List<Integer> ids(BaseQuickAdapter adapter) {
        List<Integer> ids = new ArrayList<>();
        for (Object o : adapter.getData()) {
            ids.add(((CourseGetHatListResp.DataBean) o).getId());
        }
        return ids;
    }

    /**
     * Layout must come first: findViewHolderForAdapterPosition returns null for a position with no
     * bound holder, so position has to be on screen after layout. Idling the main looper runs the
     * work the click posts, so the started activity is recorded before it is read from home.
     */
    private static Intent tapRow(MainActivity home, View tab, int position) {
        layout(tab);
        RecyclerView list = tab.findViewById(R.id.xr_view);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(getMainLooper()).idle();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void recordedTabShowsRowsPagesOnInRecordedCoursesAndOpensDetails() throws Exception {
        // The test starts with no token, so the lists load without a logged-in user.
        App.getInstance().setToken(null);
        TestServer.url();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = tab(home, R.id.menu_video, VideoFragment.class);
        RecyclerView list = tab.findViewById(R.id.xr_view);
        final BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        // The first page holds 16 rows. Waiting for at least 16 still passes if the next page has
        // already been appended.
        await(() -> adapter.getData().size() >= 16);
        layout(tab);
        // Position 1 is the second course. Its holder exists only because of the layout just
        // before.
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("数量关系录播课", text(row, R.id.tv_title));
        assertEquals("¥199", text(row, R.id.tv_price));
        // The actual text is passed as the failure message, so a mismatch shows what the row
        // displayed.
        assertTrue(text(row, R.id.tv_baoming), text(row, R.id.tv_baoming).matches("\\d+已报名"));
        // Two yyyy-MM-dd dates joined by " - ".
        assertTrue(text(row, R.id.tv_date), text(row, R.id.tv_date).matches("\\d{4}-\\d\\d-\\d\\d - \\d{4}-\\d\\d-\\d\\d"));
        RecyclerView teachers = row.findViewById(R.id.recycler_teach);
        assertEquals(1, teachers.getAdapter().getItemCount());

        // the footer came into view: the next page holds the last recorded course only
        await(() -> adapter.getData().size() > 16);
        // Layout and idle let the appended page settle before the ids are read.
        layout(tab);
        shadowOf(getMainLooper()).idle();
        List<Integer> expected = new ArrayList<>();
        // Ids 18 through 34 are 17 courses: the 16 of the first page plus the single course of the
        // second.
        for (int id = 18; id <= 34; id++) {
            expected.add(id);
        }
        assertEquals(expected, ids(adapter));

        // Ids run from 18, so position 2 is course 20. The "bean" extra carries that id as an int.
        Intent details = tapRow(home, tab, 2);
        assertEquals(VideoDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The -1 default makes a missing extra fail the comparison.
        assertEquals(20, details.getIntExtra("bean", -1));
    }

    @Test
    public void liveAndFaceTabsListTheirCoursesAndOpenTheirDetails() throws Exception {
        App.getInstance().setToken(null);
        TestServer.url();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        View live = tab(home, R.id.menu_live, LiveFragment.class);
        final BaseQuickAdapter liveAdapter = (BaseQuickAdapter) ((RecyclerView) live.findViewById(R.id.xr_view)).getAdapter();
        await(() -> liveAdapter.getData().size() >= 16);
        // The live list starts at course 1, and tapping position 0 passes that same id to
        // RecoLessonDetails.
        assertEquals(1, (int) ids(liveAdapter).get(0));
        Intent liveDetails = tapRow(home, live, 0);
        assertEquals(RecoLessonDetails.class.getName(), liveDetails.getComponent().getClassName());
        assertEquals(1, liveDetails.getIntExtra("bean", -1));

        View face = tab(home, R.id.menu_face, FaceFragment.class);
        final BaseQuickAdapter faceAdapter = (BaseQuickAdapter) ((RecyclerView) face.findViewById(R.id.xr_view)).getAdapter();
        await(() -> faceAdapter.getData().size() >= 16);
        // The face-to-face list starts at course 35, so position 1 is course 36.
        assertEquals(35, (int) ids(faceAdapter).get(0));
        Intent faceDetails = tapRow(home, face, 1);
        assertEquals(FaceDetailsActivity.class.getName(), faceDetails.getComponent().getClassName());
        assertEquals(36, faceDetails.getIntExtra("bean", -1));
        // The face details screen also gets boolean extra "b" set true; the false default makes
        // its absence fail.
        assertTrue(faceDetails.getBooleanExtra("b", false));
    }

    /** Offline, the footer's page fails and the footer offers a retry; a tap loads that same page. */
    public static void retryFailedPage(View tab, final BaseQuickAdapter adapter, int nextId) throws Exception {
        // Exactly 16 rows means the first page is in and the second is not. The footer therefore
        // sits at position 16, which is where it is read below.
        await(() -> adapter.getData().size() == 16);
        // Reset so the toast check below can only match a toast raised during the offline load.
        ShadowToast.reset();
        // While offline, layout brings the footer into view and starts the next-page request. That
        // request fails, and the call waits for the network-failure toast.
        TestServer.offline(() -> {
            layout(tab);
            toast("网络连接失败，请检查网络");
            return null;
        });
        layout(tab);
        // The footer is the item right after the 16 rows, and it is itself a TextView.
        TextView footer = (TextView) ((RecyclerView) tab.findViewById(R.id.xr_view)).findViewHolderForAdapterPosition(16).itemView;
        assertEquals("加载失败，请点我重试", footer.getText().toString());
        click(footer);
        // The retry appends one row, whose id is nextId: 34 for recorded, 17 for live and 51 for
        // face-to-face, each the first course after that list's first 16.
        await(() -> adapter.getData().size() == 17);
        assertEquals(nextId, (int) ids(adapter).get(16));
    }

    /** Scrolls a few rows at a time up from the end: rows on sale show their countdown, not the stop text. */
    private static void scrollUpFromEnd(RecyclerView list, BaseQuickAdapter adapter, int stoppedId) {
        // Each pass measures and lays the list out at 1080 by 600 so the rows in view are bound.
        // It checks every bound row, then scrolls up 100 px, and the loop ends once the list
        // cannot scroll further up.
        list.scrollToPosition(adapter.getItemCount() - 1);
        do {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 600);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                // getItem gives null for a row with no data item, such as the footer, and those
                // rows are skipped.
                Object bean = adapter.getItem(list.getChildAdapterPosition(row));
                if (bean != null && ((CourseGetHatListResp.DataBean) bean).getId() != stoppedId) {
                    assertEquals(View.VISIBLE, row.findViewById(R.id.cv_countdownView).getVisibility());
                    assertEquals(View.GONE, row.findViewById(R.id.tv_stop_time).getVisibility());
                }
            }
            list.scrollBy(0, -100);
        } while (list.canScrollVertically(-1));
    }

    @Test
    public void aFailedPageLoadsOnRetryAndRecycledRowsShowTheirSale() throws Exception {
        // The test runs without a token, so the tabs load as for a guest.
        App.getInstance().setToken(null);
        TestServer.url();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        View video = tab(home, R.id.menu_video, VideoFragment.class);
        BaseQuickAdapter videoAdapter = (BaseQuickAdapter) ((RecyclerView) video.findViewById(R.id.xr_view)).getAdapter();
        // The recorded list's retried page brings in course 34.
        retryFailedPage(video, videoAdapter, 34);
        // course 34 is off sale; its row is used again for courses on sale
        scrollUpFromEnd(video.findViewById(R.id.xr_view), videoAdapter, 34);

        View live = tab(home, R.id.menu_live, LiveFragment.class);
        BaseQuickAdapter liveAdapter = (BaseQuickAdapter) ((RecyclerView) live.findViewById(R.id.xr_view)).getAdapter();
        // The live list's retried page brings in course 17. That row gets the same recycled-row
        // check as the recorded one.
        retryFailedPage(live, liveAdapter, 17);
        scrollUpFromEnd(live.findViewById(R.id.xr_view), liveAdapter, 17);

        View face = tab(home, R.id.menu_face, FaceFragment.class);
        // The face-to-face tab gets only the retry check, with course 51 as its next row.
        retryFailedPage(face, (BaseQuickAdapter) ((RecyclerView) face.findViewById(R.id.xr_view)).getAdapter(), 51);
    }
}
