/*
 * Robolectric tests of the review screens: MyCommentActivity with its reviewed and unreviewed
 * tabs, ChooseTeacherActivity, ReleaseCommentActivity and UpdateCommentActivity. Each test makes a
 * fresh user with an order for course 1, seeds reviews directly through review when needed, and
 * reads them back with reviews to compare with what the screens show. The flows run from an
 * unreviewed course row through choosing a teacher to posting, editing and following up a review,
 * plus paging of the reviewed list.
 */
package com.telnelia.lwgk.ui.personal;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.gm.lib.net.GMApiHandler;
import com.telnelia.lwgk.R;
import com.telnelia.lwgk.AppStart;
import com.telnelia.lwgk.TestServer;
import com.telnelia.lwgk.app.App;
import com.telnelia.lwgk.entity.course.CommentResp;
import com.telnelia.lwgk.entity.course.CourseAddCommentReq;
import com.telnelia.lwgk.entity.course.CourseIsStateResp;
import com.telnelia.lwgk.entity.course.CourseMyCommentReq;
import com.telnelia.lwgk.entity.course.CourseNoCommentResp;
import com.telnelia.lwgk.ui.personal.activity.ChooseTeacherActivity;
import com.telnelia.lwgk.ui.personal.activity.MyCommentActivity;
import com.telnelia.lwgk.ui.personal.activity.ReleaseCommentActivity;
import com.telnelia.lwgk.ui.personal.activity.UpdateCommentActivity;
import com.telnelia.lwgk.ui.personal.fragment.CommentAfterFragment;
import com.telnelia.lwgk.ui.personal.fragment.CommentNoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import static android.os.Looper.getMainLooper;
import static com.telnelia.lwgk.TestServer.click;
import static com.telnelia.lwgk.TestServer.rows;
import static com.telnelia.lwgk.TestServer.tab;
import static com.telnelia.lwgk.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonalCommentTest {

    /**
     * Posts one review straight to the server, outside any screen, and returns once an answer has
     * come back; the answer itself is not checked. Teacher 1 of course 1 is the one shown as 王明老师
     * elsewhere in these tests.
     */
    private static void review(int courseNo, int teacherNo, int star, String content) throws Exception {
        final AtomicReference<CourseIsStateResp> resp = new AtomicReference<>();
        CourseAddCommentReq req = new CourseAddCommentReq();
        req.courseNo = courseNo;
        req.teacherNo = teacherNo;
        req.starReview = star;
        req.reviewContent = content;
        req.httpData(App.getInstance(), new GMApiHandler<CourseIsStateResp>() {
            @Override
            public void onGMSuccess(CourseIsStateResp data) {
                resp.set(data);
            }
        });
        TestServer.await(() -> resp.get() != null);
    }

    /**
     * Returns the review list as the server sends it; the tests expect newest first, so a
     * follow-up sits at index 0.
     */
    private static List<CommentResp.DataBean> reviews() throws Exception {
        final AtomicReference<CommentResp> resp = new AtomicReference<>();
        new CourseMyCommentReq().httpData(App.getInstance(), new GMApiHandler<CommentResp>() {
            @Override
            public void onGMSuccess(CommentResp data) {
                resp.set(data);
            }
        });
        TestServer.await(() -> resp.get() != null);
        return resp.get().data;
    }

    /**
     * Drains the main looper once so the tab fragments are attached before the tests look them up.
     */
    private static MyCommentActivity open() {
        MyCommentActivity activity = Robolectric.buildActivity(MyCommentActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    @Test
    public void unreviewedCourseIsReviewedThroughChosenTeacher() throws Exception {
        TestServer.newUser();
        // Course 1 is the ordered course whose row the unreviewed tab is expected to list.
        TestServer.order(1);
        MyCommentActivity activity = open();
        assertEquals("我的评价", text(activity.getWindow().getDecorView(), R.id.tv_title));
        // With nothing reviewed yet, the reviewed tab's ll_tip must become visible; the test waits
        // for it before reading the other tab.
        final View after = tab(activity, CommentAfterFragment.class);
        TestServer.await(() -> after.findViewById(R.id.ll_tip).getVisibility() == View.VISIBLE);
        // Three rows with the course at index 1: the first and last children are header and
        // footer, as the load-more test counts them.
        RecyclerView list = rows(tab(activity, CommentNoFragment.class).findViewById(R.id.xr_view), 3);
        View row = list.getChildAt(1);
        assertEquals("言语理解直播班", text(row, R.id.tv_title));
        // Each teacher name is followed by a space, which leaves one at the end.
        assertEquals("王明老师 张丽老师 ", text(row, R.id.tv_teach_name));

        click(row);
        ChooseTeacherActivity choose = AppStart.next(activity, ChooseTeacherActivity.class);
        assertEquals("选择老师", text(choose.getWindow().getDecorView(), R.id.tv_title));
        ListView teachers = choose.findViewById(R.id.scroll_list);
        assertEquals(2, teachers.getAdapter().getCount());
        // Picks the second teacher (position 1), so the review form must show 张丽老师.
        teachers.performItemClick(null, 1, 1);
        click(choose.findViewById(R.id.btn_ok));
        ReleaseCommentActivity release = AppStart.next(choose, ReleaseCommentActivity.class);
        View root = release.getWindow().getDecorView();
        assertEquals("发表评价", text(root, R.id.tv_title));
        assertEquals("言语理解直播班", text(root, R.id.title));
        assertEquals("张丽老师", text(root, R.id.tv_name));

        // An empty comment is refused with a toast.
        click(release.findViewById(R.id.btn_ok));
        assertEquals("请填写评论内容", ShadowToast.getTextOfLatestToast());
        ((MaterialRatingBar) release.findViewById(R.id.rating_bar)).setRating(4);
        ((EditText) release.findViewById(R.id.et_content)).setText("讲得清楚");
        click(release.findViewById(R.id.btn_ok));
        TestServer.await(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        // After posting, the release screen starts MyCommentActivity.
        assertEquals(MyCommentActivity.class.getName(),
                shadowOf(release).getNextStartedActivity().getComponent().getClassName());

        // A fresh MyCommentActivity must now show the unreviewed tab empty and the review in the
        // reviewed tab, with the chosen teacher, 4 stars and ll_jigou hidden.
        MyCommentActivity again = open();
        final View noTab = tab(again, CommentNoFragment.class);
        TestServer.await(() -> noTab.findViewById(R.id.ll_tip).getVisibility() == View.VISIBLE);
        View done = rows(tab(again, CommentAfterFragment.class).findViewById(R.id.xr_view), 3).getChildAt(1);
        assertEquals("张丽老师", text(done, R.id.tv_teacher_name));
        assertEquals("言语理解直播班", text(done, R.id.tv_teacher_content));
        assertEquals("讲得清楚", text(done, R.id.tv_comment));
        assertEquals(4f, ((MaterialRatingBar) done.findViewById(R.id.rating_bar)).getRating(), 0f);
        assertEquals(View.GONE, done.findViewById(R.id.ll_jigou).getVisibility());
    }

    @Test
    public void courseWithoutTeachersIsReviewedToo() throws Exception {
        TestServer.newUser();
        TestServer.order(1);
        // The course is built by hand with an empty teacherList and passed as the bean extra, so
        // ChooseTeacherActivity opens with no teacher to pick.
        CourseNoCommentResp.DataBean course = new CourseNoCommentResp.DataBean();
        course.courseNo = 1;
        course.courseName = "言语理解直播班";
        course.teacherList = new ArrayList<>();
        Intent intent = new Intent(App.getInstance(), ChooseTeacherActivity.class).putExtra("bean", course);
        ChooseTeacherActivity choose = Robolectric.buildActivity(ChooseTeacherActivity.class, intent).setup().get();
        // Confirming with no teacher chosen still opens the form, and the review posts with no
        // rating set.
        click(choose.findViewById(R.id.btn_ok));
        ReleaseCommentActivity release = AppStart.next(choose, ReleaseCommentActivity.class);
        assertEquals("言语理解直播班", text(release.getWindow().getDecorView(), R.id.title));
        ((EditText) release.findViewById(R.id.et_content)).setText("讲得清楚");
        click(release.findViewById(R.id.btn_ok));
        TestServer.await(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void reviewIsEditedAndFollowedUp() throws Exception {
        TestServer.newUser();
        TestServer.order(1);
        // Seeds one review of course 1 for teacher 1 with 3 stars, which the edit form must show
        // prefilled.
        review(1, 1, 3, "不错");
        MyCommentActivity activity = open();
        View row = rows(tab(activity, CommentAfterFragment.class).findViewById(R.id.xr_view), 3).getChildAt(1);

        click(row.findViewById(R.id.btn_update));
        UpdateCommentActivity edit = AppStart.next(activity, UpdateCommentActivity.class);
        View root = edit.getWindow().getDecorView();
        assertEquals("发表评价", text(root, R.id.tv_title));
        assertEquals("言语理解直播班", text(root, R.id.title));
        assertEquals("王明老师", text(root, R.id.tv_name));
        // Editing keeps the teacher fixed: btn_chooes is hidden.
        assertEquals(View.GONE, edit.findViewById(R.id.btn_chooes).getVisibility());
        assertEquals("不错", text(root, R.id.et_content));
        MaterialRatingBar bar = edit.findViewById(R.id.rating_bar);
        assertEquals(3f, bar.getRating(), 0f);
        bar.setRating(5);
        ((EditText) edit.findViewById(R.id.et_content)).setText("很好");
        // Saving must rewrite the same review on the server, not add one: one entry with the new
        // content and 5 stars.
        click(edit.findViewById(R.id.btn_ok));
        TestServer.await(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        List<CommentResp.DataBean> saved = reviews();
        assertEquals(1, saved.size());
        assertEquals("很好", saved.get(0).reviewContent);
        assertEquals(5, saved.get(0).starReview);

        // The row captured before editing is reused; its follow-up button opens
        // UpdateCommentActivity with empty content.
        click(row.findViewById(R.id.btn_zhuijia));
        UpdateCommentActivity more = AppStart.next(activity, UpdateCommentActivity.class);
        assertEquals("", text(more.getWindow().getDecorView(), R.id.et_content));
        // An empty follow-up is refused and the screen stays open.
        click(more.findViewById(R.id.btn_ok));
        assertEquals("请填写评论内容", ShadowToast.getTextOfLatestToast());
        assertFalse(more.isFinishing());
        ((EditText) more.findViewById(R.id.et_content)).setText("追加：练习很有用");
        click(more.findViewById(R.id.btn_ok));
        TestServer.await(more::isFinishing);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        saved = reviews();
        // A follow-up is stored as a review of its own, listed first, for the same teacher 1.
        assertEquals(2, saved.size());
        assertEquals("追加：练习很有用", saved.get(0).reviewContent);
        assertEquals(1, saved.get(0).teacherNo);
    }

    @Test
    public void reviewsLoadMoreAddsTheNextPage() throws Exception {
        TestServer.newUser();
        TestServer.order(1);
        // 17 reviews, one more than the 16 the first page shows, per the row counts below.
        for (int i = 1; i <= 17; i++) {
            review(1, 1, 5, "第" + i + "条");
        }
        MyCommentActivity activity = open();
        View after = tab(activity, CommentAfterFragment.class);
        // header, 16 reviews, footer
        RecyclerView list = rows(after.findViewById(R.id.xr_view), 18);
        // a load-more that fails leaves the list able to load the same page again
        list = TestServer.loadMoreAfterFailure(list, 19);
        // After the next page there are 19 children: header, 17 reviews, footer. Newest first, so
        // child 1 holds review 17 and child 17 holds review 1.
        assertEquals("第1条", text(list.getChildAt(17), R.id.tv_comment));
        assertEquals("第17条", text(list.getChildAt(1), R.id.tv_comment));
    }
}
