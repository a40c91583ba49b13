/*
 * Robolectric tests drive VideDetailsActivity in its two launch modes: a trial started with "url",
 * "ChapterName" and "chapterId" extras, and a course mode started with a chapter list, a course
 * bean and a "position". The helpers fetch a chapter list through the app's own request and block
 * until its success callback fills a holder. They also read the player's private playback rate by
 * reflection and pick speeds from the most recent popup window. The second test ends by logging
 * the same phone in again and advancing the main looper until the first player finishes. Both
 * tests share the App token and depend on TestServer's courses 1, 18 and 19.
 */
package com.telnelia.lwgk.ui.video;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.baijiahulian.player.BJPlayerView;
import com.gm.lib.net.GMApiHandler;
import com.telnelia.lwgk.R;
import com.telnelia.lwgk.TestServer;
import com.telnelia.lwgk.app.App;
import com.telnelia.lwgk.entity.course.CourseChapterGetListReq;
import com.telnelia.lwgk.entity.course.CourseChapterGetListResp;
import com.telnelia.lwgk.entity.course.MycourseResp;
import com.telnelia.lwgk.ui.course.recommend.activity.VideDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import static android.os.Looper.getMainLooper;
import static com.telnelia.lwgk.TestServer.await;
import static com.telnelia.lwgk.TestServer.click;
import static com.telnelia.lwgk.TestServer.layout;
import static com.telnelia.lwgk.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The online player: a free trial chapter, and the chapters of a course the user holds. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    /**
     * Returns whichever popup the application showed last, so callers must open the menu right
     * before reading it or they get an older popup.
     */
    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The speed the player was set to (the stand-in keeps it, and shows it nowhere). */
    static float rate(BJPlayerView view) throws Exception {
        // getDeclaredField throws NoSuchFieldException if BJPlayerView has no field named "rate",
        // which fails the calling test.
        Field rate = BJPlayerView.class.getDeclaredField("rate");
        rate.setAccessible(true);
        return rate.getFloat(view);
    }

    /** Opens a speed menu (ll_speed below the player, or ibtn_jiasu on its landscape bar), picks a speed, checks the rate. */
    static void speed(android.app.Activity player, int menu, int button, float rate) throws Exception {
        click(player.findViewById(menu));
        // The button is looked up in the latest popup's content, so the click on menu above must
        // have opened that popup.
        click(popup().getContentView().findViewById(button));
        assertEquals(rate, rate((BJPlayerView) player.findViewById(R.id.videoView)), 0.001);
    }

    static CourseChapterGetListResp chapters(int courseNo) throws Exception {
        // Runs TestServer's url setup before any request is built.
        TestServer.url();
        // Only onGMSuccess sets the holder, so a failed request leaves it null and the await below
        // keeps polling.
        final AtomicReference<CourseChapterGetListResp> result = new AtomicReference<>();
        CourseChapterGetListReq req = new CourseChapterGetListReq();
        req.courseNo = String.valueOf(courseNo);
        req.httpData(App.getInstance(), new GMApiHandler<CourseChapterGetListResp>() {
            @Override
            public void onGMSuccess(CourseChapterGetListResp data) {
                result.set(data);
            }
        });
        await(() -> result.get() != null);
        return result.get();
    }

    /** The player as the study entry opens it for a chapter of a course the user holds. */
    static VideDetailsActivity courseMode(int courseNo, int position) throws Exception {
        CourseChapterGetListResp list = chapters(courseNo);
        MycourseResp.DataBean course = new MycourseResp.DataBean();
        course.courseNo = courseNo;
        course.classType = 1;
        // "position" indexes the chapters in list: courseMode(18, 1) opens the second chapter of
        // course 18.
        Intent intent = new Intent().putExtra("bean", list).putExtra("courseBean", course).putExtra("position", position);
        final VideDetailsActivity player = Robolectric.buildActivity(VideDetailsActivity.class, intent).setup().get();
        // The title is filled after setup returns, so this waits until it is non-empty before
        // handing back the player.
        await(() -> text(player, R.id.tv_video_name).length() > 0);
        return player;
    }

    @Test
    public void freeTrialPlaysWithItsControlsOrSaysItCannot() throws Exception {
        // Logs out first, so the trial runs without a token.
        App.getInstance().setToken(null);
        // The first chapter of course 19 supplies the url, title and id that the trial launch
        // reads.
        CourseChapterGetListResp.DataBean free = chapters(19).data.get(0);
        Intent intent = new Intent().putExtra("url", free.url).putExtra("ChapterName", free.title).putExtra("chapterId", free.id);
        final VideDetailsActivity player = Robolectric.buildActivity(VideDetailsActivity.class, intent).setup().get();
        // Runs the work posted to the main thread, so the title and video item are set before they
        // are checked.
        shadowOf(getMainLooper()).idle();
        assertEquals("第1讲 数量关系精讲", text(player, R.id.tv_video_name));
        BJPlayerView video = player.findViewById(R.id.videoView);
        assertNotNull(video.getVideoItem());

        // a trial has nothing to share
        ShadowDialog.reset();
        click(player.findViewById(R.id.ibtn_share));
        shadowOf(getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());

        // play, then pause
        click(player.findViewById(R.id.ibtn_start_pause));
        assertTrue(video.isPlaying());
        click(player.findViewById(R.id.ibtn_start_pause));
        assertFalse(video.isPlaying());

        // the speed menu: the third item is 1.5 times
        click(player.findViewById(R.id.ll_speed));
        click(popup().getContentView().findViewById(R.id.btn_3));
        assertEquals(1.5f, rate(video), 0.001);
        speed(player, R.id.ll_speed, R.id.btn_4, 2f);
        speed(player, R.id.ll_speed, R.id.btn_1, 1f);

        // in landscape the bar offers the definitions the video has
        click(player.findViewById(R.id.ll_landscape));
        assertEquals(View.VISIBLE, player.findViewById(R.id.tv_resolution).getVisibility());
        speed(player, R.id.ibtn_jiasu, R.id.btn_4, 2f);
        speed(player, R.id.ibtn_jiasu, R.id.btn_1, 1f);
        click(player.findViewById(R.id.tv_resolution));
        View ratio = popup().getContentView();
        // Without a layout pass the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition would return null.
        layout(ratio);
        RecyclerView definitions = ratio.findViewById(R.id.recycler);
        assertEquals(3, definitions.getAdapter().getItemCount());
        // The definition at adapter position 1 is the second of the three.
        View high = definitions.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("高清", ((TextView) high.findViewById(R.id.btn_1)).getText().toString());
        click(high.findViewById(R.id.btn_1));
        assertEquals("高清", text(player, R.id.tv_resolution));

        // no address: nothing to try
        Robolectric.buildActivity(VideDetailsActivity.class, new Intent()).setup();
        shadowOf(getMainLooper()).idle();
        assertEquals("试看出现错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void courseChaptersPlayAndSwitchUntilAnotherLoginForcesOut() throws Exception {
        // The phone is kept for the second login at the end.
        String phone = TestServer.newUser();
        TestServer.order(18);
        final VideDetailsActivity player = courseMode(18, 1);
        assertEquals("第2讲 数量关系专项", text(player, R.id.tv_video_name));
        RecyclerView list = player.findViewById(R.id.xr_view);
        layout(list);
        // Position 3 holds the third chapter while launch position 1 showed the second, so adapter
        // positions run one ahead of list indexes here.
        View third = list.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("第3讲 判断推理串讲", ((TextView) third.findViewById(R.id.tv_name)).getText().toString());
        click(third.findViewById(R.id.rl_parent));
        await(() -> "第3讲 判断推理串讲".equals(text(player, R.id.tv_video_name)));
        BJPlayerView video = player.findViewById(R.id.videoView);
        assertTrue(video.isPlaying());

        // a course chapter shares its course
        click(player.findViewById(R.id.ibtn_share));
        await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);

        // a live course lists its free chapter and replays only; the launch gives the full-list position
        TestServer.order(1);
        VideDetailsActivity replay = courseMode(1, 2);
        assertEquals("第3讲 判断推理串讲", text(replay, R.id.tv_video_name));
        RecyclerView replays = replay.findViewById(R.id.xr_view);
        layout(replays);
        assertEquals("第1讲 言语理解精讲", ((TextView) replays.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_name)).getText().toString());
        TextView current = replays.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_name);
        assertEquals("第3讲 判断推理串讲", current.getText().toString());
        // The chapter being played is marked with color_orange_1.
        assertEquals(replay.getResources().getColor(R.color.color_orange_1), current.getCurrentTextColor());
        // Either no row is bound at position 3 or it has no chapter name, so nothing is listed
        // after the current chapter.
        assertTrue(replays.findViewHolderForAdapterPosition(3) == null
                || replays.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_name) == null);

        // the same user logs in elsewhere: the next check (every 5 s) sends this one off
        String token = App.getInstance().getToken();
        TestServer.login(phone, "secret1");
        App.getInstance().setToken(token);
        // The 40 s wall-clock limit spans several 5 s checks. Each pass advances the main looper
        // by 1000 ms and sleeps 20 ms so that background responses can arrive.
        long deadline = System.currentTimeMillis() + 40000;
        while (!player.isFinishing()) {
            assertTrue("still watching", System.currentTimeMillis() < deadline);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
            Thread.sleep(20);
        }
        assertEquals("您的账号在其他端登录！您已被迫下线！", ShadowToast.getTextOfLatestToast());
    }
}
