/*
 * Robolectric tests for the screens of bought courses: the study entry chapter list and each
 * chapter's button, entering a live classroom, and the combo entry that lists free chapters and
 * its courses. own buys a course through TestServer and then reads it back from the bought list,
 * so each screen gets the DataBean the app itself would pass under "bean". chapters lays the list
 * out again before each use, because a click can rebind its rows.
 */
package com.telnelia.lwgk.ui.course;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.gm.lib.net.GMApiHandler;
import com.telnelia.lwgk.R;
import com.telnelia.lwgk.TestServer;
import com.telnelia.lwgk.app.App;
import com.telnelia.lwgk.entity.course.CourseBuyReq;
import com.telnelia.lwgk.entity.course.InroomResp;
import com.telnelia.lwgk.entity.course.MycourseResp;
import com.telnelia.lwgk.entity.user.UserInfoReq;
import com.telnelia.lwgk.entity.user.UserInfoResp;
import com.telnelia.lwgk.ui.course.combo.activity.ComboStudyEntryActivity;
import com.telnelia.lwgk.ui.course.face.activity.FaceDetailsActivity;
import com.telnelia.lwgk.ui.course.recommend.activity.LiveDetailsActivity;
import com.telnelia.lwgk.ui.course.recommend.activity.StudyEntryActivity;
import com.telnelia.lwgk.ui.course.recommend.activity.VideDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import static com.telnelia.lwgk.TestServer.await;
import static com.telnelia.lwgk.TestServer.click;
import static com.telnelia.lwgk.TestServer.layout;
import static com.telnelia.lwgk.TestServer.rows;
import static com.telnelia.lwgk.TestServer.started;
import static com.telnelia.lwgk.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StudyEntryTest {

    /** Buys the free course (paid at once) and returns it as the bought list holds it. */
    private static MycourseResp.DataBean own(final int courseNo) throws Exception {
        // Places the order through TestServer, then asks for the bought list with type 0 and keeps
        // the entry whose course number matches.
        TestServer.order(courseNo);
        final AtomicReference<MycourseResp.DataBean> bought = new AtomicReference<>();
        CourseBuyReq list = new CourseBuyReq();
        list.type = 0;
        list.httpData(App.getInstance(), new GMApiHandler<MycourseResp>() {
            @Override
            public void onGMSuccess(MycourseResp data) {
                for (MycourseResp.DataBean bean : data.data) {
                    // If the list holds the course more than once, the last match wins.
                    if (bean.courseNo == courseNo) {
                        bought.set(bean);
                    }
                }
            }
        });
        await(() -> bought.get() != null);
        return bought.get();
    }

    /**
     * Builds the study entry screen for the bought course and waits, through rows, until the list
     * holds the given number of chapters.
     */
    private static StudyEntryActivity studyEntry(MycourseResp.DataBean bean, int chapters) throws Exception {
        StudyEntryActivity entry = Robolectric.buildActivity(StudyEntryActivity.class,
                new Intent().putExtra("bean", bean)).setup().get();
        rows(entry.findViewById(R.id.recycler_view), chapters);
        return entry;
    }

    /** The chapter list, laid out at full height (the window's own pass may show fewer rows). */
    private static RecyclerView chapters(StudyEntryActivity entry) {
        RecyclerView list = entry.findViewById(R.id.recycler_view);
        layout(list);
        return list;
    }

    @Test
    public void studyEntryListsChaptersWithTheirActions() throws Exception {
        TestServer.newUser();
        // Course 1 has 4 chapters, each in a different state, so one screen covers every button
        // label.
        StudyEntryActivity entry = studyEntry(own(1), 4);
        assertEquals("学习入口", text(entry, R.id.tv_title));
        RecyclerView list = chapters(entry);
        // free trial, replay being made, replay, coming
        View trial = list.getChildAt(0);
        assertEquals("第1讲 言语理解精讲", text(trial, R.id.tv_name));
        assertEquals("免费试听", text(trial, R.id.btn_next));
        assertEquals("本节课共45分钟", text(trial, R.id.tv_date));
        assertEquals("正在转码", text(list.getChildAt(1), R.id.btn_next));
        // A chapter still being made shows a time range joined by "  -  " instead of a length.
        assertTrue(text(list.getChildAt(1), R.id.tv_date).contains("  -  "));
        View replay = list.getChildAt(2);
        assertEquals("观看回放", text(replay, R.id.btn_next));
        assertEquals("本节课共55分钟", text(replay, R.id.tv_date));
        assertEquals("即将开始", text(list.getChildAt(3), R.id.btn_next));

        // The buttons for the chapter being made and the coming chapter start nothing. The list is
        // fetched again after each tap in case the rows were rebound.
        click(list.getChildAt(1).findViewById(R.id.btn_next));
        assertNull(shadowOf(entry).getNextStartedActivity());
        list = chapters(entry);
        click(list.getChildAt(3).findViewById(R.id.btn_next));
        assertNull(shadowOf(entry).getNextStartedActivity());
        list = chapters(entry);
        // The replay button opens the player with the row index, 2, as position, and the bought
        // course as courseBean.
        click(list.getChildAt(2).findViewById(R.id.btn_next));
        Intent play = started(entry);
        assertEquals(VideDetailsActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(2, play.getIntExtra("position", -1));
        assertEquals(1, ((MycourseResp.DataBean) play.getSerializableExtra("courseBean")).courseNo);

        // a face-to-face course: no button, a row tap opens the course
        StudyEntryActivity face = studyEntry(own(40), 2);
        View row = chapters(face).getChildAt(0);
        // Face-to-face chapters hide the button; the row itself opens FaceDetailsActivity with the
        // course number 40 as an int extra.
        assertEquals(View.GONE, row.findViewById(R.id.btn_next).getVisibility());
        click(row.findViewById(R.id.rl_parent));
        Intent details = started(face);
        assertEquals(FaceDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(40, details.getIntExtra("bean", -1));
    }

    @Test
    public void aLiveChapterEntersTheClassroom() throws Exception {
        final String phone = TestServer.newUser();
        final AtomicReference<UserInfoResp> info = new AtomicReference<>();
        // User info is fetched and stored in App before entering the classroom; the classroom data
        // checked below contains the masked phone number and the user number.
        new UserInfoReq().httpData(App.getInstance(), new GMApiHandler<UserInfoResp>() {
            @Override
            public void onGMSuccess(UserInfoResp data) {
                info.set(data);
            }
        });
        await(() -> info.get() != null);
        App.getInstance().userInfoResp = info.get();
        // The token is kept to check that entering the classroom leaves it unchanged.
        String token = App.getInstance().getToken();

        StudyEntryActivity entry = studyEntry(own(6), 4);
        // In course 6 the second chapter is the live one.
        View live = chapters(entry).getChildAt(1);
        assertEquals("进入教室", text(live, R.id.btn_next));
        click(live.findViewById(R.id.btn_next));
        Intent intent = started(entry);
        assertEquals(LiveDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("第2讲 归纳概括专项", intent.getStringExtra("name"));
        assertEquals(6, intent.getIntExtra("courseNo", -1));
        assertEquals("文章写作直播班", intent.getStringExtra("courseName"));
        InroomResp bean = (InroomResp) intent.getSerializableExtra("bean");
        assertEquals(18060100022L, bean.roomId);
        // The user name is the phone number with five stars in place of its middle digits:
        // "12345678901" gives "123*****901".
        assertEquals(phone.substring(0, 3) + "*****" + phone.substring(8), bean.userName);
        assertEquals(App.getInstance().getLoginUserId(), bean.userNumber);
        assertFalse(bean.sign == null || bean.sign.isEmpty());
        assertEquals(token, App.getInstance().getToken());
    }

    @Test
    public void comboStudyEntryListsFreeChaptersAndOpensItsCourses() throws Exception {
        TestServer.newUser();
        MycourseResp.DataBean combo = own(52);
        // Course 52 comes back from the bought list as a combo, courseType 1.
        assertEquals(1, combo.courseType);
        final ComboStudyEntryActivity entry = Robolectric.buildActivity(ComboStudyEntryActivity.class,
                new Intent().putExtra("bean", combo)).setup().get();
        // Both lists live in the window, so the whole decor view is laid out until they hold 2
        // free chapters and 3 courses.
        final View screen = entry.getWindow().getDecorView();
        final ListView free = entry.findViewById(R.id.scroll_free);
        final ListView courses = entry.findViewById(R.id.scroll_list);
        await(() -> {
            layout(screen);
            return free.getChildCount() == 2 && courses.getChildCount() == 3;
        });
        layout(screen);
        // The date line shows the bought course's viewEndDate as given.
        assertEquals(combo.viewEndDate, text(entry, R.id.tv_date));
        assertEquals("第1讲 言语理解精讲", text(free.getChildAt(0), R.id.tv_name));
        click(free.getChildAt(0).findViewById(R.id.ll_parent));
        Intent play = started(entry);
        assertEquals(VideDetailsActivity.class.getName(), play.getComponent().getClassName());
        // A free chapter opens the player with a URL carrying its vid and a token.
        assertTrue(play.getStringExtra("url").contains("vid=20001&token="));

        layout(screen);
        assertEquals("言语理解录播课", text(courses.getChildAt(1), R.id.tv_name));
        // A course row opens the study entry with that course, number 18, as a bought DataBean
        // that includes a teacher list.
        click(courses.getChildAt(1).findViewById(R.id.ll_parent));
        Intent course = started(entry);
        assertEquals(StudyEntryActivity.class.getName(), course.getComponent().getClassName());
        MycourseResp.DataBean bean = (MycourseResp.DataBean) course.getSerializableExtra("bean");
        assertEquals(18, bean.courseNo);
        assertNotNull(bean.teacherList);
        // the combo's course opens as a bought course: its recorded chapters play
        StudyEntryActivity recorded = studyEntry(bean, 4);
        View first = chapters(recorded).getChildAt(0);
        assertEquals("观看回放", text(first, R.id.btn_next));
        click(first.findViewById(R.id.btn_next));
        Intent replay = started(recorded);
        assertEquals(VideDetailsActivity.class.getName(), replay.getComponent().getClassName());
        // The first recorded chapter plays from position 0.
        assertEquals(0, replay.getIntExtra("position", -1));
    }
}
