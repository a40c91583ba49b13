/*
 * Tests the live classroom activity under Robolectric. room() orders course 6, asks for entry to
 * its running chapter, and returns the Intent that LiveDetailsActivity.launch starts; each test
 * builds the activity from that Intent. The private fields recorder and liveRoom are read by
 * reflection to check the recorder's link and publishing state, and to end a speaking turn. room()
 * orders for the current user, so each test creates one with TestServer.newUser first.
 */
package com.telnelia.lwgk.ui.video;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.context.LiveRoom;
import com.baijiahulian.livecore.wrapper.LPRecorder;
import com.gm.lib.net.GMApiHandler;
import com.telnelia.lwgk.R;
import com.telnelia.lwgk.TestServer;
import com.telnelia.lwgk.app.App;
import com.telnelia.lwgk.entity.course.CourseChapterGetListResp;
import com.telnelia.lwgk.entity.course.InroomReq;
import com.telnelia.lwgk.entity.course.InroomResp;
import com.telnelia.lwgk.ui.course.recommend.activity.LiveDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import static android.os.Looper.getMainLooper;
import static com.telnelia.lwgk.TestServer.await;
import static com.telnelia.lwgk.TestServer.click;
import static com.telnelia.lwgk.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The live room (with the live SDK stand-in: the user and the class's teacher). Joining: StudyEntryTest. */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {

    /** A new user holding the free live course 6 gets into its running chapter, as the study entry does. */
    private static Intent room() throws Exception {
        // Ordering needs a logged-in user, which the calling test has already created.
        TestServer.order(6);
        // The second chapter is used. The assert pins its status at 1, so a changed fixture fails
        // here rather than inside the room.
        final CourseChapterGetListResp.DataBean chapter = PlayerTest.chapters(6).data.get(1);
        assertEquals(1, chapter.chapterStatus);
        // The reply arrives in a callback; the AtomicReference hands it to the polling await.
        final AtomicReference<InroomResp> reply = new AtomicReference<>();
        InroomReq req = new InroomReq();
        req.courseChapterNo = chapter.id;
        req.nickName = "138*****001";
        req.icon = "http://www.course-host.example/upload";
        // Only success is handled. On it, the reply gets the chapter's room id, the returned data
        // as its sign, and the user's name and id, then is published. On failure the reference
        // stays null and await does not succeed.
        req.httpData(App.getInstance(), new GMApiHandler<InroomResp>() {
            @Override
            public void onGMSuccess(InroomResp data) {
                data.roomId = chapter.roomId;
                data.sign = data.data;
                data.userName = "138*****001";
                data.userNumber = App.getInstance().getLoginUserId();
                reply.set(data);
            }
        });
        await(() -> reply.get() != null);
        // launch starts the activity from the application, so the Intent is read back from the
        // application's shadow and the tests build the activity themselves.
        LiveDetailsActivity.launch(App.getInstance(), reply.get(), chapter.title, 6, "文章写作直播班");
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Reads the private field by name. A renamed field makes getDeclaredField throw
     * NoSuchFieldException.
     */
    private static LPRecorder recorder(LiveDetailsActivity room) throws Exception {
        Field field = LiveDetailsActivity.class.getDeclaredField("recorder");
        field.setAccessible(true);
        return (LPRecorder) field.get(room);
    }

    private static LiveRoom liveRoom(LiveDetailsActivity room) throws Exception {
        Field field = LiveDetailsActivity.class.getDeclaredField("liveRoom");
        field.setAccessible(true);
        return (LiveRoom) field.get(room);
    }

    @Test
    public void roomShowsItsNamesAndChatsOrSaysWhyItCannotOpen() throws Exception {
        TestServer.newUser();
        Intent intent = room();
        LiveDetailsActivity room = Robolectric.buildActivity(LiveDetailsActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        // The course name is expected in tv_chapter_name and the chapter title, the "name" extra,
        // in tv_video_name.
        assertEquals("文章写作直播班", text(room.getWindow().getDecorView(), R.id.tv_chapter_name));
        assertEquals(intent.getStringExtra("name"), text(room.getWindow().getDecorView(), R.id.tv_video_name));

        // the class's teacher is on video; 切换 swaps the slides and the video, and back
        assertEquals("老师已进入教室", text(room, R.id.tv_teacher_status));
        ViewGroup video = room.findViewById(R.id.fl_remote_video);
        ViewGroup slides = room.findViewById(R.id.activity_join_code_ppt);
        // The teacher's video starts as a SurfaceView in fl_remote_video. ll_switch moves it into
        // the slides container, and a second tap moves it back.
        assertTrue(video.getChildAt(0) instanceof SurfaceView);
        click(room.findViewById(R.id.ll_switch));
        assertTrue(slides.getChildAt(0) instanceof SurfaceView);
        assertFalse(video.getChildAt(0) instanceof SurfaceView);
        click(room.findViewById(R.id.ll_switch));
        assertTrue(video.getChildAt(0) instanceof SurfaceView);

        RecyclerView chat = room.findViewById(R.id.recycler_chat);
        EditText input = room.findViewById(R.id.chat_input);
        // Sending empty input adds no message.
        click(room.findViewById(R.id.chat_send));
        assertEquals(0, chat.getAdapter().getItemCount());
        // Waiting 600 ms clears the 500 ms send window after the empty tap.
        Thread.sleep(600);
        input.setText("老师好");
        click(room.findViewById(R.id.chat_send));
        // A send that goes through clears the input.
        assertEquals("", input.getText().toString());
        assertEquals(1, chat.getAdapter().getItemCount());
        // one send per 500 ms
        input.setText("再问一句");
        click(room.findViewById(R.id.chat_send));
        // A second send inside the window is ignored, and the typed text stays.
        assertEquals("再问一句", input.getText().toString());
        // Chat rows are bound only after measure and layout, so child 0 exists only after this.
        // The message text ends with a colon and the text sent.
        chat.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        chat.layout(0, 0, 1080, 1000);
        assertTrue(text(chat.getChildAt(0), R.id.tv_message).endsWith("：老师好"));

        // no room at all (switching and raising a hand do nothing), and a room without its signature
        LiveDetailsActivity none = Robolectric.buildActivity(LiveDetailsActivity.class, new Intent()).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals("发生错误", ShadowToast.getTextOfLatestToast());
        click(none.findViewById(R.id.ll_switch));
        click(none.findViewById(R.id.ll_jushou));
        assertEquals("发生错误", ShadowToast.getTextOfLatestToast());
        // The same room data with its sign removed makes entry fail, and the activity finishes.
        InroomResp unsigned = (InroomResp) intent.getSerializableExtra("bean");
        unsigned.sign = null;
        LiveDetailsActivity refused = Robolectric.buildActivity(LiveDetailsActivity.class,
                new Intent(intent).putExtra("bean", unsigned)).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals("进入教室失败", ShadowToast.getTextOfLatestToast());
        assertTrue(refused.isFinishing());
    }

    @Test
    public void raisingHandWaitsItsTurnSettingsReachTheCameraAndAnotherLoginSendsOff() throws Exception {
        // newUser returns the phone number used for the second login at the end.
        String phone = TestServer.newUser();
        Intent intent = room();
        LiveDetailsActivity room = Robolectric.buildActivity(LiveDetailsActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();

        // picture quality and beauty filter may be set before any hand raise
        click(room.findViewById(R.id.ll_setting));
        // The latest popup window the application recorded is the settings popup just opened.
        View before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(before.findViewById(R.id.tv_gaoqing));
        // Toggling the filter twice leaves it as it was.
        click(before.findViewById(R.id.switch_meiyan));
        click(before.findViewById(R.id.switch_meiyan));

        click(room.findViewById(R.id.ll_jushou));
        assertEquals("正在举手发言，请等待老师同意", ShadowToast.getTextOfLatestToast());
        // A second raise within 30 seconds is refused with the wait message.
        click(room.findViewById(R.id.ll_jushou));
        assertEquals("您已经发送了举手请求，30秒之后可以再举手", ShadowToast.getTextOfLatestToast());

        // the settings popup: sending over UDP reaches the recorder made by the hand raise
        assertEquals(LPConstants.LPLinkType.TCP, recorder(room).getLinkType());
        click(room.findViewById(R.id.ll_setting));
        PopupWindow settings = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(settings.isShowing());
        click(settings.getContentView().findViewById(R.id.tv_send2));
        assertEquals(LPConstants.LPLinkType.UDP, recorder(room).getLinkType());

        // on the air (as the teacher's agreement leaves it), the teacher ends the turn: all sending stops
        LPRecorder recorder = recorder(room);
        // Publishing and attaching video and audio put the user on the air. closeOtherSpeak with
        // the current user's id then ends that turn, and idling runs the callbacks that stop
        // sending.
        recorder.publish();
        recorder.attachVideo();
        recorder.attachAudio();
        liveRoom(room).getSpeakQueueVM().closeOtherSpeak(liveRoom(room).getCurrentUser().getUserId());
        shadowOf(getMainLooper()).idle();
        assertFalse(recorder.isPublishing());
        assertFalse(recorder.isVideoAttached());
        assertFalse(recorder.isAudioAttached());

        // after 30 s the hand may be raised again
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(31));
        click(room.findViewById(R.id.ll_jushou));
        assertEquals("正在举手发言，请等待老师同意", ShadowToast.getTextOfLatestToast());

        // the same user logs in elsewhere: the next check sends this device off
        String token = App.getInstance().getToken();
        TestServer.login(phone, "secret1");
        App.getInstance().setToken(token);
        // Polls for up to 40 seconds of real time. Each step advances the looper clock by 1 second
        // and sleeps 20 ms for background work, until the activity finishes; the forced-logout
        // toast is then checked.
        long deadline = System.currentTimeMillis() + 40000;
        while (!room.isFinishing()) {
            assertTrue("still in the room", System.currentTimeMillis() < deadline);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
            Thread.sleep(20);
        }
        assertEquals("您的账号在其他端登录！您已被迫下线！", ShadowToast.getTextOfLatestToast());
    }
}
