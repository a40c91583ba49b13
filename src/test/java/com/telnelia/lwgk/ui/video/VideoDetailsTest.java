package com.telnelia.lwgk.ui.video;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.gm.lib.net.GMApiHandler;
import com.telnelia.lwgk.R;
import com.telnelia.lwgk.TestServer;
import com.telnelia.lwgk.app.App;
import com.telnelia.lwgk.entity.course.CourseOrderAddReq;
import com.telnelia.lwgk.entity.course.CourseOrderAddResp;
import com.telnelia.lwgk.ui.course.face.activity.FaceDetailsActivity;
import com.telnelia.lwgk.ui.course.recommend.activity.OrderActivity2;
import com.telnelia.lwgk.ui.course.recommend.activity.VideDetailsActivity;
import com.telnelia.lwgk.ui.course.recommend.fragment.LessonDetailsDesFragment;
import com.telnelia.lwgk.ui.course.video.activity.VideoDetailsActivity;
import com.telnelia.lwgk.ui.course.video.fragment.VideoCatalogFragment;
import com.telnelia.lwgk.ui.user.activity.LoginActivity;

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

/** The recorded and face-to-face course details: catalogue with its free chapter, buying, sharing. */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailsTest {

    private static void await(Callable<Boolean> done) throws Exception {
        long deadline = System.currentTimeMillis() + 40000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(getMainLooper()).idle();
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) throws Exception {
        TestServer.url();
        final T details = Robolectric.buildActivity(cls, intent).setup().get();
        await(() -> text(details, R.id.tv_name).length() > 0);
        return details;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentActivity details, Class<T> cls) {
        for (Fragment f : details.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static void own(int courseNo) throws Exception {
        final AtomicBoolean done = new AtomicBoolean();
        CourseOrderAddReq order = new CourseOrderAddReq();
        order.externalNo = courseNo;
        order.httpData(App.getInstance(), new GMApiHandler<CourseOrderAddResp>() {
            @Override
            public void onGMSuccess(CourseOrderAddResp data) {
                done.set(true);
            }
        });
        await(done::get);
    }

    @Test
    public void recordedCourseShowsDetailsAndItsFreeChapterOnly() throws Exception {
        App.getInstance().setToken(null);
        VideoDetailsActivity details = open(VideoDetailsActivity.class, new Intent().putExtra("bean", 19));
        assertEquals("课程详情", text(details, R.id.tv_title));
        assertEquals("数量关系录播课", text(details, R.id.tv_name));
        assertEquals("¥199.00", text(details, R.id.tv_price));
        assertEquals("10课时", text(details, R.id.tv_date3));
        assertEquals("人已报名", text(details, R.id.tv_course_type));
        assertTrue(details.findViewById(R.id.btn_next).isEnabled());

        final View catalogue = fragment(details, VideoCatalogFragment.class).getView();
        final RecyclerView chapters = catalogue.findViewById(R.id.xr_view);
        await(() -> {
            layout(catalogue);
            return chapters.getAdapter() != null && chapters.findViewHolderForAdapterPosition(4) != null;
        });
        View free = chapters.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("免费", text(free, R.id.tv_id));
        View paid = chapters.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("1", text(paid, R.id.tv_id));
        paid.findViewById(R.id.ll_parent).performClick();
        assertNull(shadowOf(details).getNextStartedActivity());
        free.findViewById(R.id.ll_parent).performClick();
        Intent play = shadowOf(details).getNextStartedActivity();
        assertEquals(VideDetailsActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("第1讲 数量关系精讲", play.getStringExtra("ChapterName"));
        assertTrue(play.getStringExtra("url"), play.getStringExtra("url").contains("vid=20023&token="));

        // logged out, buying leads to the login; sharing a loaded course opens the share
        click(details, R.id.btn_next);
        assertEquals(LoginActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        ShadowToast.reset();
        click(details, R.id.ibtn_share);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog() instanceof MaterialDialog);
    }

    @Test
    public void faceCourseBarFollowsTheLaunchAndBuyingAsksOrRefuses() throws Exception {
        TestServer.newUser();
        FaceDetailsActivity hidden = open(FaceDetailsActivity.class, new Intent().putExtra("bean", 36));
        assertEquals(View.GONE, hidden.findViewById(R.id.ll_bottom).getVisibility());

        FaceDetailsActivity face = open(FaceDetailsActivity.class, new Intent().putExtra("bean", 36).putExtra("b", true));
        assertEquals(View.VISIBLE, face.findViewById(R.id.ll_bottom).getVisibility());
        assertEquals("数量关系面授班", text(face, R.id.tv_name));
        assertEquals("人已关注", text(face, R.id.tv_course_type));
        fragment(face, LessonDetailsDesFragment.class);
        click(face, R.id.btn_next);
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(OrderActivity2.class.getName(), shadowOf(face).getNextStartedActivity().getComponent().getClassName());

        // a course the user holds is not sold again
        own(18);
        final VideoDetailsActivity owned = open(VideoDetailsActivity.class, new Intent().putExtra("bean", 18));
        click(owned, R.id.btn_next);
        await(() -> "您已经购买了该课程，不能重复购买".equals(ShadowToast.getTextOfLatestToast()));
        Dialog latest = ShadowDialog.getLatestDialog();
        assertFalse(latest instanceof AlertDialog && latest.isShowing());
    }
}
