/*
 * Exercises the course details screen against the test server. It checks how price, dates and
 * countdown show for a course on normal sale, a running flash sale and a stopped sale. It covers
 * collecting as a guest and as a user, kept on the server, sharing before and after the details
 * load, and the service chat. It also covers the introduction, catalogue and review tabs,
 * including loading more reviews after an offline failure. Every screen is opened through
 * TestServer.details, which waits until the course name shows; users come from TestServer.newUser.
 */
package com.telnelia.lwgk.ui.course;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.gm.lib.net.GMApiHandler;
import com.telnelia.lwgk.R;
import com.telnelia.lwgk.TestServer;
import com.telnelia.lwgk.app.App;
import com.telnelia.lwgk.entity.course.CourseAddCommentReq;
import com.telnelia.lwgk.entity.course.CourseIsStateResp;
import com.telnelia.lwgk.ui.course.recommend.activity.RecoLessonDetails;
import com.telnelia.lwgk.ui.course.recommend.activity.VideDetailsActivity;
import com.telnelia.lwgk.ui.course.recommend.fragment.LessonCatalogFragment;
import com.telnelia.lwgk.ui.course.recommend.fragment.LessonCommentFragment;
import com.telnelia.lwgk.ui.course.recommend.fragment.LessonDetailsDesFragment;
import com.telnelia.lwgk.ui.personal.activity.CustomerActivity;
import com.telnelia.lwgk.ui.user.activity.LoginActivity;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;

import static android.os.Looper.getMainLooper;
import static com.telnelia.lwgk.TestServer.await;
import static com.telnelia.lwgk.TestServer.click;
import static com.telnelia.lwgk.TestServer.layout;
import static com.telnelia.lwgk.TestServer.rows;
import static com.telnelia.lwgk.TestServer.started;
import static com.telnelia.lwgk.TestServer.tab;
import static com.telnelia.lwgk.TestServer.text;
import static com.telnelia.lwgk.TestServer.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CourseDetailsTest {

    private static RecoLessonDetails open(int courseNo) throws Exception {
        return TestServer.details(RecoLessonDetails.class, courseNo);
    }

    /**
     * Reads the resource the collection icon's drawable was created from: R.mipmap.save means
     * collected and R.mipmap.save_nor means not.
     */
    private static int icon(RecoLessonDetails details) {
        return shadowOf(((ImageView) details.findViewById(R.id.iv_collection)).getDrawable()).getCreatedFromResId();
    }

    /** A row of a tab's list, once the list holds all its rows (count, its own header and footer included). */
    private static View row(RecyclerView list, int count, int position) throws Exception {
        return rows(list, count).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void detailsShowTheCourseAndTheSaleCountdownBranches() throws Exception {
        // Course 3 is on normal sale, so the countdown shows and buying is enabled. The validity
        // and sale dates are matched only by their shape, not by fixed values.
        RecoLessonDetails details = open(3);
        assertEquals("课程详情", text(details, R.id.tv_title));
        assertEquals("判断推理直播班", text(details, R.id.tv_name));
        assertEquals("¥299.00", text(details, R.id.tv_price));
        assertEquals("12课时", text(details, R.id.tv_date3));
        assertEquals("人已报名", text(details, R.id.tv_course_type));
        assertTrue(text(details, R.id.tv_date1).matches("有效期至\\d{4}-\\d\\d-\\d\\d"));
        assertTrue(text(details, R.id.tv_date2).matches("\\d{4}-\\d\\d-\\d\\d-\\d{4}-\\d\\d-\\d\\d"));
        assertEquals(View.VISIBLE, details.findViewById(R.id.cv_countdownView).getVisibility());
        assertTrue(details.findViewById(R.id.btn_next).isEnabled());

        // a running flash sale counts down to its end
        RecoLessonDetails flash = open(4);
        assertEquals("限时抢购", text(flash, R.id.tv_title));
        assertEquals("距抢购结束", text(flash, R.id.tv_qianggou));
        // During the flash sale the function bar is hidden while the buy button stays enabled.
        assertEquals(View.GONE, flash.findViewById(R.id.ll_function).getVisibility());
        assertTrue(flash.findViewById(R.id.btn_next).isEnabled());

        // sales stopped yesterday
        RecoLessonDetails stopped = open(17);
        // A stopped sale disables the buy button, puts the stopped text on it and in the date
        // field, and hides the countdown.
        assertFalse(stopped.findViewById(R.id.btn_next).isEnabled());
        assertEquals("已经停售", text(stopped, R.id.btn_next));
        assertEquals("已停售", text(stopped, R.id.tv_date4));
        assertEquals(View.GONE, stopped.findViewById(R.id.cv_countdownView).getVisibility());
    }

    @Test
    public void collectingNeedsLoginAndToggles() throws Exception {
        // Without a token the collect tap starts LoginActivity instead of sending a request.
        App.getInstance().setToken(null);
        RecoLessonDetails guest = open(3);
        click(guest, R.id.ll_save);
        assertEquals(LoginActivity.class.getName(), started(guest).getComponent().getClassName());

        TestServer.newUser();
        final RecoLessonDetails details = open(3);
        click(details, R.id.ll_save);
        toast("收藏成功");
        assertEquals(R.mipmap.save, icon(details));

        // the server keeps it: a new screen shows it collected, and a tap cancels it
        final RecoLessonDetails again = open(3);
        // The collected state reaches the new screen through its own request, so the icon is
        // awaited instead of being read at once.
        await(() -> icon(again) == R.mipmap.save);
        click(again, R.id.ll_save);
        toast("已取消");
        assertEquals(R.mipmap.save_nor, icon(again));
    }

    @Test
    public void shareNeedsLoadedDetailsAndServiceOpensTheChat() throws Exception {
        TestServer.url();
        // Course 999 is not on the server, so the screen toasts that. Sharing then gives an error
        // toast, because the details never loaded.
        RecoLessonDetails missing = Robolectric.buildActivity(RecoLessonDetails.class, new Intent().putExtra("bean", 999)).setup().get();
        toast("课程不存在");
        click(missing, R.id.ibtn_share);
        assertEquals("分享错误", ShadowToast.getTextOfLatestToast());

        RecoLessonDetails details = open(3);
        // Clearing the toasts lets assertNull prove that the share tap made none. The share dialog
        // is created, but the assertion shows it is not showing.
        ShadowToast.reset();
        click(details, R.id.ibtn_share);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        click(details, R.id.ll_consult);
        Intent chat = started(details);
        assertEquals(CustomerActivity.class.getName(), chat.getComponent().getClassName());
        // The consult button starts CustomerActivity with the peer id extra set to "10000".
        assertEquals("10000", chat.getStringExtra("peerid"));
    }

    @Test
    public void tabsShowIntroductionCatalogueAndReviews() throws Exception {
        // The user orders course 1 and posts a three-star review through the app's own request.
        // The reply is awaited, so the review is on the server before the screen opens.
        TestServer.newUser();
        TestServer.order(1);
        final AtomicBoolean done = new AtomicBoolean();
        CourseAddCommentReq review = new CourseAddCommentReq();
        review.courseNo = 1;
        review.teacherNo = 1;
        review.starReview = 3;
        review.reviewContent = "讲得很清楚";
        review.httpData(App.getInstance(), new GMApiHandler<CourseIsStateResp>() {
            @Override
            public void onGMSuccess(CourseIsStateResp data) {
                done.set(true);
            }
        });
        await(done::get);

        final RecoLessonDetails details = open(1);

        final WebView web = tab(details, LessonDetailsDesFragment.class).findViewById(R.id.wv_view);
        // the markup goes in as text, so Chinese, '#' and '%' keep their meaning
        await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        // The page goes in through loadDataWithBaseURL as utf-8. It starts with the course
        // description and ends with an appended style rule that makes images block elements.
        assertEquals("utf-8", shadowOf(web).getLastLoadDataWithBaseURL().encoding);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.startsWith("<p>言语理解直播班，共8课时") && html.endsWith("img{display: block;}</style>"));

        // catalogue: the free chapter, then numbered ones; a replay shows its length
        // (the list's own header first, no footer)
        RecyclerView chapters = tab(details, LessonCatalogFragment.class).findViewById(R.id.xr_view);
        // The list has five items: its own header and four chapter rows. Position 1 is the free
        // chapter, and its date field is hidden.
        View free = row(chapters, 5, 1);
        assertEquals("免费", text(free, R.id.tv_id));
        assertEquals(View.GONE, free.findViewById(R.id.tv_date).getVisibility());
        View second = row(chapters, 5, 2);
        assertEquals("1", text(second, R.id.tv_id));
        assertTrue(text(second, R.id.tv_date).contains(" - "));
        View third = row(chapters, 5, 3);
        assertEquals("2", text(third, R.id.tv_id));
        // The numbered live chapter at position 2 shows a time range containing " - ". The replay
        // at position 3 shows its length as a sentence.
        assertEquals("本节课共55分钟", text(third, R.id.tv_date));
        // the list redraws its rows: the numbers stay
        chapters.getAdapter().notifyDataSetChanged();
        assertEquals("1", text(row(chapters, 5, 2), R.id.tv_id));
        assertEquals("2", text(row(chapters, 5, 3), R.id.tv_id));
        // Tapping a numbered chapter starts no screen for this user. Tapping the free chapter
        // starts the player with the chapter name and a url that carries the video id and the
        // token.
        click(row(chapters, 5, 2).findViewById(R.id.ll_parent));
        assertNull(shadowOf(details).getNextStartedActivity());
        click(row(chapters, 5, 1).findViewById(R.id.ll_parent));
        Intent play = started(details);
        assertEquals(VideDetailsActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("第1讲 言语理解精讲", play.getStringExtra("ChapterName"));
        assertTrue(play.getStringExtra("url").contains("vid=20001&token="));

        // reviews: stars as given, the phone masked, no reply block
        // (newest first, after the list's own header; other tests review the course too)
        final RecyclerView reviews = tab(details, LessonCommentFragment.class).findViewById(R.id.xr_view);
        // Review rows arrive with a later reply, so each round lays the list out until position 1
        // holds a row with a content view. Newest first means that row is the review just posted.
        await(() -> {
            layout(reviews);
            RecyclerView.ViewHolder first = reviews.findViewHolderForAdapterPosition(1);
            return first != null && first.itemView.findViewById(R.id.tv_content1) != null;
        });
        View reviewRow = reviews.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("讲得很清楚", text(reviewRow, R.id.tv_content1));
        assertEquals(3f, ((MaterialRatingBar) reviewRow.findViewById(R.id.rating_bar)).getRating(), 0.01);
        // The reviewer's name is shown as a phone number with its middle four digits replaced by
        // asterisks; the reply block stays hidden.
        assertTrue(text(reviewRow, R.id.tv_user_name).matches("\\d{3}\\*{4}\\d{4}"));
        assertEquals(View.GONE, reviewRow.findViewById(R.id.ll_jigou).getVisibility());

        // offline, pulling the reviews up to their end fails; online each pull asks again, to the end
        ShadowToast.reset();
        // Inside offline() the base url points at a closed port, so the drag's load-more fails
        // with the network toast. The url is restored when the step ends.
        TestServer.offline(() -> {
            drag(reviews);
            toast("网络连接失败，请检查网络");
            return null;
        });
        // Back online, each round drags again and checks the first child of the last item for the
        // end-of-list text. The loop ends only when no page is left to load.
        await(() -> {
            drag(reviews);
            layout(reviews);
            View end = reviews.findViewHolderForAdapterPosition(reviews.getAdapter().getItemCount() - 1).itemView;
            return "没有更多了".equals(((TextView) ((ViewGroup) end).getChildAt(0)).getText().toString());
        });
    }

    /** A finger drags the list up and rests before lifting; the list comes to rest. */
    private static void drag(View list) {
        // All three events share one down time. The move goes 200 pixels up within 10 ms, and the
        // up comes a second later at the same point, as a resting finger would. Idling two seconds
        // lets the list settle and runs what the drag posted.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 500, 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 500, 100, 0));
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }
}
