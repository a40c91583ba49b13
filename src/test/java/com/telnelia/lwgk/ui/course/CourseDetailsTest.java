package com.telnelia.lwgk.ui.course;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.telnelia.lwgk.entity.course.CourseOrderAddReq;
import com.telnelia.lwgk.entity.course.CourseOrderAddResp;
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

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CourseDetailsTest {

    private static RecoLessonDetails open(int courseNo) throws Exception {
        TestServer.url();
        Intent intent = new Intent().putExtra("bean", courseNo);
        final RecoLessonDetails details = Robolectric.buildActivity(RecoLessonDetails.class, intent).setup().get();
        if (courseNo < 100) {
            await(() -> text(details, R.id.tv_name).length() > 0);
        }
        return details;
    }

    /** As TestServer.await, with more time: the machine is shared and binding rows is slow. */
    private static void await(Callable<Boolean> done) throws Exception {
        long deadline = System.currentTimeMillis() + 40000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(android.app.Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static void click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static int icon(RecoLessonDetails details) {
        return shadowOf(((ImageView) details.findViewById(R.id.iv_collection)).getDrawable()).getCreatedFromResId();
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
    }

    /** A row of a tab's list, laid out at full height first (the window's own pass shows fewer). */
    private static View row(View page, RecyclerView list, int position) {
        layout(page);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(RecoLessonDetails details, Class<T> cls) {
        for (Fragment f : details.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    @Test
    public void detailsShowTheCourseAndTheSaleCountdownBranches() throws Exception {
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
        assertEquals(View.GONE, flash.findViewById(R.id.ll_function).getVisibility());
        assertTrue(flash.findViewById(R.id.btn_next).isEnabled());

        // sales stopped yesterday
        RecoLessonDetails stopped = open(17);
        assertFalse(stopped.findViewById(R.id.btn_next).isEnabled());
        assertEquals("已经停售", text(stopped, R.id.btn_next));
        assertEquals("已停售", text(stopped, R.id.tv_date4));
        assertEquals(View.GONE, stopped.findViewById(R.id.cv_countdownView).getVisibility());
    }

    @Test
    public void collectingNeedsLoginAndToggles() throws Exception {
        App.getInstance().setToken(null);
        RecoLessonDetails guest = open(3);
        click(guest, R.id.ll_save);
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        TestServer.newUser();
        final RecoLessonDetails details = open(3);
        click(details, R.id.ll_save);
        await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.mipmap.save, icon(details));

        // the server keeps it: a new screen shows it collected, and a tap cancels it
        final RecoLessonDetails again = open(3);
        await(() -> icon(again) == R.mipmap.save);
        click(again, R.id.ll_save);
        await(() -> "已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.mipmap.save_nor, icon(again));
    }

    @Test
    public void shareNeedsLoadedDetailsAndServiceOpensTheChat() throws Exception {
        RecoLessonDetails missing = open(999);
        await(() -> "课程不存在".equals(ShadowToast.getTextOfLatestToast()));
        click(missing, R.id.ibtn_share);
        assertEquals("分享错误", ShadowToast.getTextOfLatestToast());

        RecoLessonDetails details = open(3);
        ShadowToast.reset();
        click(details, R.id.ibtn_share);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        click(details, R.id.ll_consult);
        Intent chat = shadowOf(details).getNextStartedActivity();
        assertEquals(CustomerActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("10000", chat.getStringExtra("peerid"));
    }

    @Test
    public void tabsShowIntroductionCatalogueAndReviews() throws Exception {
        TestServer.newUser();
        final AtomicBoolean done = new AtomicBoolean();
        CourseOrderAddReq order = new CourseOrderAddReq();
        order.externalNo = 1;
        order.httpData(App.getInstance(), new GMApiHandler<CourseOrderAddResp>() {
            @Override
            public void onGMSuccess(CourseOrderAddResp data) {
                done.set(true);
            }
        });
        await(done::get);
        done.set(false);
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
        shadowOf(getMainLooper()).idle();

        WebView web = fragment(details, LessonDetailsDesFragment.class).getView().findViewById(R.id.wv_view);
        String html = shadowOf(web).getLastLoadData().data;
        assertTrue(html, html.startsWith("<p>言语理解直播班，共8课时") && html.endsWith("img{display: block;}</style>"));

        // catalogue: the free chapter, then numbered ones; a replay shows its length
        final View catalogue = fragment(details, LessonCatalogFragment.class).getView();
        final RecyclerView chapters = catalogue.findViewById(R.id.xr_view);
        await(() -> {
            layout(catalogue);
            return chapters.getAdapter() != null && chapters.findViewHolderForAdapterPosition(4) != null;
        });
        View free = row(catalogue, chapters, 1);
        assertEquals("免费", text(free, R.id.tv_id));
        assertEquals(View.GONE, free.findViewById(R.id.tv_date).getVisibility());
        View second = row(catalogue, chapters, 2);
        assertEquals("1", text(second, R.id.tv_id));
        assertTrue(text(second, R.id.tv_date).contains(" - "));
        View third = row(catalogue, chapters, 3);
        assertEquals("2", text(third, R.id.tv_id));
        assertEquals("本节课共55分钟", text(third, R.id.tv_date));
        row(catalogue, chapters, 2).findViewById(R.id.ll_parent).performClick();
        assertNull(shadowOf(details).getNextStartedActivity());
        row(catalogue, chapters, 1).findViewById(R.id.ll_parent).performClick();
        Intent play = shadowOf(details).getNextStartedActivity();
        assertEquals(VideDetailsActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("第1讲 言语理解精讲", play.getStringExtra("ChapterName"));
        assertTrue(play.getStringExtra("url").contains("vid=20001&token="));

        // reviews: stars as given, the phone masked, no reply block
        final View comments = fragment(details, LessonCommentFragment.class).getView();
        final RecyclerView reviews = comments.findViewById(R.id.xr_view);
        await(() -> {
            layout(comments);
            return reviews.getAdapter() != null && reviews.findViewHolderForAdapterPosition(1) != null;
        });
        View reviewRow = row(comments, reviews, 1);
        assertEquals("讲得很清楚", text(reviewRow, R.id.tv_content1));
        assertEquals(3f, ((MaterialRatingBar) reviewRow.findViewById(R.id.rating_bar)).getRating(), 0.01);
        assertTrue(text(reviewRow, R.id.tv_user_name).matches("\\d{3}\\*{4}\\d{4}"));
        assertEquals(View.GONE, reviewRow.findViewById(R.id.ll_jigou).getVisibility());
    }
}
