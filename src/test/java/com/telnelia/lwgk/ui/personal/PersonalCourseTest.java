/*
 * Robolectric tests of the my-courses screen and its three tabs: purchased, cached and favourite
 * courses. Each test starts a fresh user through TestServer and seeds that user's data before the
 * activity is built. Orders go through TestServer.order, favourites go through the app's own
 * request, and cached courses are written straight into DownloadDbManager. The test then builds
 * MyCourseActivity and picks a tab by its fragment class. It checks the rows each tab renders and
 * the activity that a row click starts. Seeding has to come before open(), because open() sets up
 * the activity and runs the main looper, which is when the tabs read their data.
 */
package com.telnelia.lwgk.ui.personal;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gm.lib.net.GMApiHandler;
import com.telnelia.lwgk.R;
import com.telnelia.lwgk.TestServer;
import com.telnelia.lwgk.app.App;
import com.telnelia.lwgk.db.DownloadDbManager;
import com.telnelia.lwgk.entity.course.CourseAddCollectionReq;
import com.telnelia.lwgk.entity.course.CourseIsStateResp;
import com.telnelia.lwgk.entity.course.DownloadCourseResp;
import com.telnelia.lwgk.ui.course.combo.activity.ComboDetailsActivity;
import com.telnelia.lwgk.ui.course.combo.activity.ComboStudyEntryActivity;
import com.telnelia.lwgk.ui.course.face.activity.FaceDetailsActivity;
import com.telnelia.lwgk.ui.course.recommend.activity.RecoLessonDetails;
import com.telnelia.lwgk.ui.course.recommend.activity.StudyEntryActivity;
import com.telnelia.lwgk.ui.course.recommend.activity.VideDetailsLocalActivity;
import com.telnelia.lwgk.ui.course.video.activity.VideoDetailsActivity;
import com.telnelia.lwgk.ui.home.activity.MainActivity;
import com.telnelia.lwgk.ui.personal.activity.MyCourseActivity;
import com.telnelia.lwgk.ui.personal.fragment.CatchCourseFragment;
import com.telnelia.lwgk.ui.personal.fragment.CollectionCourseFragment;
import com.telnelia.lwgk.ui.personal.fragment.MyCourseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import static android.os.Looper.getMainLooper;
import static com.telnelia.lwgk.TestServer.click;
import static com.telnelia.lwgk.TestServer.rows;
import static com.telnelia.lwgk.TestServer.shown;
import static com.telnelia.lwgk.TestServer.started;
import static com.telnelia.lwgk.TestServer.tab;
import static com.telnelia.lwgk.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonalCourseTest {

    /**
     * Sends the app's add-to-favourites request for courseNo and blocks until a response arrives.
     * The AtomicReference carries the response from the callback to the condition given to
     * TestServer.await. Only onGMSuccess is overridden, so resp is filled only when the request
     * succeeds.
     */
    private static void favourite(int courseNo) throws Exception {
        final AtomicReference<CourseIsStateResp> resp = new AtomicReference<>();
        CourseAddCollectionReq req = new CourseAddCollectionReq();
        req.courseNo = courseNo;
        req.httpData(App.getInstance(), new GMApiHandler<CourseIsStateResp>() {
            @Override
            public void onGMSuccess(CourseIsStateResp data) {
                resp.set(data);
            }
        });
        TestServer.await(() -> resp.get() != null);
    }

    private static MyCourseActivity open() {
        // setup() drives the activity through its lifecycle to resumed. Idling the main looper
        // then runs the work posted during that time, so the tabs have bound their views when the
        // caller reads them.
        MyCourseActivity activity = Robolectric.buildActivity(MyCourseActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    @Test
    public void purchasedCoursesShowRowsAndOpenStudyEntryByCourseType() throws Exception {
        TestServer.newUser();
        TestServer.order(1);
        TestServer.order(52);
        MyCourseActivity activity = open();
        assertEquals("我的课程", text(activity.getWindow().getDecorView(), R.id.tv_title));
        View bought = tab(activity, MyCourseFragment.class);
        // header, the two courses (newest first), footer
        RecyclerView list = rows(bought.findViewById(R.id.xr_view), 4);
        assertEquals(View.GONE, bought.findViewById(R.id.ll_tip).getVisibility());
        // Child 0 is the header, so the two course rows are children 1 and 2. With newest first,
        // the row for order 52, placed last, is at child 1.
        View combo = list.getChildAt(1);
        View course = list.getChildAt(2);
        assertEquals("行测基础全程套餐", text(combo, R.id.tv_title));
        assertEquals("言语理解直播班", text(course, R.id.tv_title));
        // Each teacher name carries a trailing space, the last one included, so the expected text
        // ends in a space.
        assertEquals("王明老师 张丽老师 ", text(course, R.id.tv_tearch));
        assertEquals("8课时", text(course, R.id.tv_keshi));
        // The hour count already carries its unit, so the shown row text must not repeat it.
        assertFalse(shown(course).contains("课时课时"));
        assertTrue(text(course, R.id.tv_date).contains(" - "));

        // The activity a row opens depends on the course type: the combo row opens
        // ComboStudyEntryActivity, and the single course opens StudyEntryActivity.
        click(combo);
        assertEquals(ComboStudyEntryActivity.class.getName(), started(activity).getComponent().getClassName());
        click(course);
        assertEquals(StudyEntryActivity.class.getName(), started(activity).getComponent().getClassName());
    }

    @Test
    public void emptyTabsShowTipsThatLeadHome() throws Exception {
        TestServer.newUser();
        MyCourseActivity activity = open();
        final View bought = tab(activity, MyCourseFragment.class);
        // The purchased tab gets its list from the server, so the empty tip is waited for rather
        // than read at once.
        TestServer.await(() -> bought.findViewById(R.id.ll_tip).getVisibility() == View.VISIBLE);
        click(bought.findViewById(R.id.ll_tip));
        assertEquals(MainActivity.class.getName(), started(activity).getComponent().getClassName());

        // The cached tab reads the local store, so its tip is checked without waiting.
        View cached = tab(activity, CatchCourseFragment.class);
        assertEquals(View.VISIBLE, cached.findViewById(R.id.ll_tip).getVisibility());
        assertEquals("您还没有缓存课程", text(cached, R.id.tv_tip));
        click(cached.findViewById(R.id.ll_tip));
        assertEquals(MainActivity.class.getName(), started(activity).getComponent().getClassName());

        // The favourites tab shows its empty state through the adapter's empty view, which takes
        // the single row, rather than through an ll_tip in the fragment.
        RecyclerView list = rows(tab(activity, CollectionCourseFragment.class).findViewById(R.id.xr_view), 1);
        View empty = ((BaseQuickAdapter) list.getAdapter()).getEmptyView();
        assertTrue(empty.isShown());
        assertEquals("您还没有收藏课程", text(empty, R.id.tv_tip));
        click(empty.findViewById(R.id.ll_tip));
        assertEquals(MainActivity.class.getName(), started(activity).getComponent().getClassName());
    }

    @Test
    public void cachedCoursesComeFromLocalStoreAndOpenOfflinePlayer() throws Exception {
        TestServer.newUser();
        DownloadDbManager db = new DownloadDbManager(App.getInstance());
        // Two chapters, 71 and 72, are stored for the same course number "7".
        for (int chapter = 71; chapter <= 72; chapter++) {
            DownloadCourseResp.DataBean bean = new DownloadCourseResp.DataBean();
            bean.courseNo = "7";
            bean.chapterId = chapter;
            bean.courseName = "行测精讲";
            bean.title = "第" + chapter + "讲";
            bean.timeLength = "45";
            bean.classHour = "12课时";
            bean.endDate = "2027-01-01 00:00";
            DownloadCourseResp.DataBean.TeachersBean teacher = new DownloadCourseResp.DataBean.TeachersBean();
            teacher.nickName = "张老师";
            bean.teachers = new ArrayList<>();
            bean.teachers.add(teacher);
            // The course record is added only once, with the first chapter. Each chapter then gets
            // its own chapter row under the course number, so the tab shows one course row.
            if (chapter == 71) {
                assertTrue(db.addInfo(bean));
            }
            assertTrue(db.addChapterData(bean, chapter + "_low", "7"));
        }

        MyCourseActivity activity = open();
        View cached = tab(activity, CatchCourseFragment.class);
        // header, the course, footer
        RecyclerView list = rows(cached.findViewById(R.id.xr_view), 3);
        assertEquals(View.GONE, cached.findViewById(R.id.ll_tip).getVisibility());
        View row = list.getChildAt(1);
        assertEquals("行测精讲", text(row, R.id.tv_title));
        assertEquals("张老师", text(row, R.id.tv_tearch));
        // "2" is the count of chapter rows stored for course 7.
        assertEquals("2", text(row, R.id.tv_num1));
        assertEquals("12课时", text(row, R.id.tv_num2));
        assertFalse(shown(row).contains("课时课时"));
        // Only the date part of endDate is shown, with the time dropped, after the 有效期至 prefix.
        assertEquals("有效期至2027-01-01", text(row, R.id.tv_endDate));
        click(row);
        assertEquals(VideDetailsLocalActivity.class.getName(), started(activity).getComponent().getClassName());
    }

    @Test
    public void favouritesShowLabelStopSaleAndOpenDetailsByType() throws Exception {
        TestServer.newUser();
        favourite(17);
        favourite(53);
        favourite(37);
        favourite(20);
        favourite(3);
        MyCourseActivity activity = open();
        final RecyclerView list = tab(activity, CollectionCourseFragment.class).findViewById(R.id.xr_view);
        // The favourites come from the server, so the test waits until the adapter holds all five.
        TestServer.await(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 5);
        // A MeasureSpec of 0 is UNSPECIFIED with size 0. Laying the list out 6000 pixels high lets
        // all five rows be bound as children at once.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 6000);
        // Favourites list newest first, so child 0 is course 3, the last one added, and child 4 is
        // course 17, the first.
        View live = list.getChildAt(0);
        View video = list.getChildAt(1);
        View face = list.getChildAt(2);
        View combo = list.getChildAt(3);
        View stopped = list.getChildAt(4);
        assertEquals("判断推理直播班", text(live, R.id.tv_title));
        // The type label depends on the kind of course: live and video rows read 报名, and face and
        // combo rows read 关注.
        assertEquals("报名", text(live, R.id.tv_course_type));
        assertEquals("¥299", text(live, R.id.tv_price));
        assertEquals("张丽老师 ", text(live, R.id.tv_tearch));
        assertEquals("报名", text(video, R.id.tv_course_type));
        assertEquals("关注", text(face, R.id.tv_course_type));
        assertEquals("关注", text(combo, R.id.tv_course_type));
        assertEquals("已停售", text(stopped, R.id.tv_stop_tip));
        // A stopped course hides its countdown, while a live one shows it.
        assertEquals(View.GONE, stopped.findViewById(R.id.cv_countdownView).getVisibility());
        assertEquals(View.VISIBLE, live.findViewById(R.id.cv_countdownView).getVisibility());

        // Entry i is the details screen that row i opens: live, video, face, then combo. The
        // stopped row at index 4 is not clicked.
        Class<?>[] details = {RecoLessonDetails.class, VideoDetailsActivity.class, FaceDetailsActivity.class,
                ComboDetailsActivity.class};
        for (int i = 0; i < details.length; i++) {
            // a pass of layout, as the screen would make after the load-more footer came into view
            list.measure(0, 0);
            list.layout(0, 0, 1080, 6000);
            click(list.getChildAt(i));
            assertEquals(details[i].getName(), started(activity).getComponent().getClassName());
        }
    }

    @Test
    public void favouritesScrollAndLoadTheNextPageAfterAFailedLoadMore() throws Exception {
        TestServer.newUser();
        for (int courseNo = 1; courseNo <= 17; courseNo++) {
            favourite(courseNo);
        }
        MyCourseActivity activity = open();
        final RecyclerView list = tab(activity, CollectionCourseFragment.class).findViewById(R.id.xr_view);
        // The first page holds 16 of the 17 favourites, so course 1, the oldest, is left for the
        // next page.
        TestServer.await(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 16);
        // the user scrolls to the end while the network is down: the next page fails
        TestServer.offline(() -> {
            // Scrolling 100000 pixels in the 400-pixel viewport reaches the end, which brings the
            // load-more footer into view while the network is down.
            scroll(list, 100000);
            TestServer.toast("网络连接失败，请检查网络");
            return null;
        });
        // up and down again: the next page comes
        TestServer.await(() -> {
            scroll(list, -100000);
            scroll(list, 100000);
            // The lambda scrolls up and down on each try, so the load-more is triggered again
            // until the adapter holds all 17.
            return ((BaseQuickAdapter) list.getAdapter()).getData().size() == 17;
        });
        // the row that showed the stopped course 17 (newest, on top) is reused for live ones
        scroll(list, -100000);
        // Forty steps of 100 pixels walk 4000 pixels down from the top, so views leaving the top
        // are recycled and rebound to rows further down.
        for (int step = 0; step < 40; step++) {
            scroll(list, 100);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                int position = list.getChildViewHolder(row).getAdapterPosition();
                // Position 0 is course 17, the one stopped course, so it is skipped. Children
                // without a tv_stop_tip are skipped too. Every other course row must show 距停售 with
                // a visible countdown, which fails if a view that showed 已停售 keeps that state when
                // it is rebound.
                if (row.findViewById(R.id.tv_stop_tip) != null && position > 0) {
                    assertEquals("距停售", text(row, R.id.tv_stop_tip));
                    assertEquals(View.VISIBLE, row.findViewById(R.id.cv_countdownView).getVisibility());
                }
            }
        }
    }

    /** Scrolls the list, laid out 400 pixels high, as a finger does. */
    private static void scroll(RecyclerView list, int dy) {
        // The list is measured at an exact 1080×400 before each scroll, so scrollBy works within a
        // fixed viewport and binds and recycles rows as it goes.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 400);
        list.scrollBy(0, dy);
    }
}
