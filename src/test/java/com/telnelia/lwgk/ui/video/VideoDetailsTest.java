/*
 * Robolectric tests for the course detail screens, VideoDetailsActivity and FaceDetailsActivity,
 * each launched with a course number in the "bean" extra. The open helper builds an activity and
 * waits until its name has loaded. The fragment helper finds an attached fragment by class. The
 * first test runs logged out: it checks the recorded course's fields, its catalogue of free and
 * paid chapters, the play intent, the route to login when buying, and the share dialog. The second
 * test uses a new user: the face course's bottom bar depends on the "b" extra, and buying is
 * either confirmed into OrderActivity2 or refused with a toast for a course the user already
 * holds.
 */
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

import com.afollestad.materialdialogs.MaterialDialog;
import com.telnelia.lwgk.R;
import com.telnelia.lwgk.TestServer;
import com.telnelia.lwgk.app.App;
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

import static android.os.Looper.getMainLooper;
import static com.telnelia.lwgk.TestServer.await;
import static com.telnelia.lwgk.TestServer.click;
import static com.telnelia.lwgk.TestServer.layout;
import static com.telnelia.lwgk.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The recorded and face-to-face course details: catalogue with its free chapter, buying, sharing. */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailsTest {

    /**
     * Runs TestServer's url setup first. setup() takes the activity through create, start and
     * resume, then the wait lasts until tv_name is filled from the loaded details.
     */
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

    @Test
    public void recordedCourseShowsDetailsAndItsFreeChapterOnly() throws Exception {
        App.getInstance().setToken(null);
        // "bean" carries the course number as an int, here course 19.
        VideoDetailsActivity details = open(VideoDetailsActivity.class, new Intent().putExtra("bean", 19));
        assertEquals("课程详情", text(details, R.id.tv_title));
        assertEquals("数量关系录播课", text(details, R.id.tv_name));
        assertEquals("¥199.00", text(details, R.id.tv_price));
        assertEquals("10课时", text(details, R.id.tv_date3));
        assertEquals("人已报名", text(details, R.id.tv_course_type));
        assertTrue(details.findViewById(R.id.btn_next).isEnabled());

        final View catalogue = fragment(details, VideoCatalogFragment.class).getView();
        final RecyclerView chapters = catalogue.findViewById(R.id.xr_view);
        // The layout runs inside the poll because rows exist only after the catalogue loads, and
        // each pass must bind them. Position 4 must be bound before rows 1 and 2 are read.
        await(() -> {
            layout(catalogue);
            return chapters.getAdapter() != null && chapters.findViewHolderForAdapterPosition(4) != null;
        });
        View free = chapters.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("免费", text(free, R.id.tv_id));
        View paid = chapters.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("1", text(paid, R.id.tv_id));
        // A paid chapter clicked while logged out starts no activity.
        paid.findViewById(R.id.ll_parent).performClick();
        assertNull(shadowOf(details).getNextStartedActivity());
        free.findViewById(R.id.ll_parent).performClick();
        Intent play = shadowOf(details).getNextStartedActivity();
        assertEquals(VideDetailsActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("第1讲 数量关系精讲", play.getStringExtra("ChapterName"));
        // The url is passed as the failure message, so a mismatch shows the actual address.
        assertTrue(play.getStringExtra("url"), play.getStringExtra("url").contains("vid=20023&token="));
        // the list redraws its rows: the number stays
        chapters.getAdapter().notifyDataSetChanged();
        layout(catalogue);
        assertEquals("1", text(chapters.findViewHolderForAdapterPosition(2).itemView, R.id.tv_id));

        // logged out, buying leads to the login; sharing a loaded course opens the share
        click(details, R.id.btn_next);
        assertEquals(LoginActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        // Clears earlier toasts, so the null check only covers the share click.
        ShadowToast.reset();
        click(details, R.id.ibtn_share);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog() instanceof MaterialDialog);
    }

    @Test
    public void faceCourseBarFollowsTheLaunchAndBuyingAsksOrRefuses() throws Exception {
        // Creates a user who is logged in for every launch that follows.
        TestServer.newUser();
        // Without the "b" extra the bottom bar stays gone.
        FaceDetailsActivity hidden = open(FaceDetailsActivity.class, new Intent().putExtra("bean", 36));
        assertEquals(View.GONE, hidden.findViewById(R.id.ll_bottom).getVisibility());

        FaceDetailsActivity face = open(FaceDetailsActivity.class, new Intent().putExtra("bean", 36).putExtra("b", true));
        assertEquals(View.VISIBLE, face.findViewById(R.id.ll_bottom).getVisibility());
        assertEquals("数量关系面授班", text(face, R.id.tv_name));
        assertEquals("人已关注", text(face, R.id.tv_course_type));
        fragment(face, LessonDetailsDesFragment.class);
        click(face, R.id.btn_next);
        // The wait covers both the dialog's creation and its showing, since the click may open it
        // later.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirms the purchase. The idle lets the posted start of OrderActivity2 run before it is
        // checked.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(OrderActivity2.class.getName(), shadowOf(face).getNextStartedActivity().getComponent().getClassName());

        // a course the user holds is not sold again
        TestServer.order(18);
        final VideoDetailsActivity owned = open(VideoDetailsActivity.class, new Intent().putExtra("bean", 18));
        click(owned, R.id.btn_next);
        await(() -> "您已经购买了该课程，不能重复购买".equals(ShadowToast.getTextOfLatestToast()));
        Dialog latest = ShadowDialog.getLatestDialog();
        // No confirm dialog may be showing, since a held course is refused with the toast.
        assertFalse(latest instanceof AlertDialog && latest.isShowing());
    }
}
