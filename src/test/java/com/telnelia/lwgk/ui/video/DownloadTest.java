/*
 * Exercises chapter downloads and the offline player under Robolectric, with external storage
 * shadowed as mounted. In the first test, a guest tapping download is sent to login. A buyer's
 * download then adds a course record, with its chapters, to DownloadDbManager and creates a file
 * in the download directory, and VideDetailsLocalActivity plays from that record. The second test
 * writes the records and the file itself instead of downloading. It checks the offline player's
 * messages for a missing file, a repeat download and an unmounted card.
 */
package com.telnelia.lwgk.ui.video;

import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.baijiahulian.player.BJPlayerView;
import com.telnelia.lwgk.R;
import com.telnelia.lwgk.TestServer;
import com.telnelia.lwgk.app.App;
import com.telnelia.lwgk.db.DownloadDbManager;
import com.telnelia.lwgk.entity.course.CourseChapterGetListResp;
import com.telnelia.lwgk.entity.course.DownloadCourseResp;
import com.telnelia.lwgk.entity.course.DownloadInfo;
import com.telnelia.lwgk.ui.course.recommend.activity.VideDetailsActivity;
import com.telnelia.lwgk.ui.course.recommend.activity.VideDetailsLocalActivity;
import com.telnelia.lwgk.ui.user.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static com.telnelia.lwgk.TestServer.await;
import static com.telnelia.lwgk.TestServer.click;
import static com.telnelia.lwgk.TestServer.layout;
import static com.telnelia.lwgk.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Downloading a chapter for offline viewing, and the offline player. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    /**
     * Lays xr_view out first so holders exist. If position is not on screen, the holder is null
     * and reading itemView throws.
     */
    private static View row(android.app.Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.xr_view);
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The directory where downloaded chapters are written as files, under the external storage
     * root.
     */
    private static File videos() {
        return new File(Environment.getExternalStorageDirectory(), "aa_video_downloaded");
    }

    /**
     * Polls until the latest toast has exactly this text. A toast with the same text left over
     * from an earlier step would also pass, so callers reset ShadowToast where that could happen.
     */
    private static void toast(final String text) throws Exception {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void downloadedChaptersAreStoredPerCourseAndPlayOffline() throws Exception {
        // Storage must read as mounted for the player to use its files.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        App.getInstance().setToken(null);
        // The trial player opens the first chapter of course 19 from three extras: url,
        // ChapterName and chapterId.
        CourseChapterGetListResp.DataBean free = PlayerTest.chapters(19).data.get(0);
        VideDetailsActivity trial = Robolectric.buildActivity(VideDetailsActivity.class, new Intent()
                .putExtra("url", free.url).putExtra("ChapterName", free.title).putExtra("chapterId", free.id)).setup().get();
        // With no token, download opens LoginActivity and stores nothing.
        click(trial.findViewById(R.id.ll_download));
        assertEquals(LoginActivity.class.getName(), shadowOf(trial).getNextStartedActivity().getComponent().getClassName());

        // A new user orders course 18, then PlayerTest.courseMode opens its player.
        TestServer.newUser();
        TestServer.order(18);
        VideDetailsActivity player = PlayerTest.courseMode(18, 0);
        click(player.findViewById(R.id.ll_download));
        toast("已添加到缓存列表");
        DownloadDbManager db = new DownloadDbManager(App.getInstance());
        List<DownloadInfo> stored = db.getDownloadList();
        // One course record holding one chapter, whose file now exists in the download directory.
        assertEquals(1, stored.size());
        assertEquals("言语理解录播课", stored.get(0).courseName);
        assertEquals(1, stored.get(0).chapterList.size());
        assertEquals("第1讲 言语理解精讲", stored.get(0).chapterList.get(0).title);
        assertTrue(new File(videos(), "20019_low").exists());

        // Reset so that only the second tap's message can satisfy the check.
        ShadowToast.reset();
        click(player.findViewById(R.id.ll_download));
        toast("已经下载过了");

        // another chapter of the same course joins it
        click(row(player, 2).findViewById(R.id.rl_parent));
        // Switching chapters is asynchronous, so the test waits for the new title before tapping
        // download.
        await(() -> "第2讲 数量关系专项".equals(text(player, R.id.tv_video_name)));
        click(player.findViewById(R.id.ll_download));
        toast("已添加到缓存列表");
        stored = db.getDownloadList();
        // Still one course record, now holding two chapters: chapters of one course are grouped
        // under the same record.
        assertEquals(1, stored.size());
        assertEquals(2, stored.get(0).chapterList.size());

        // the offline player plays the first stored chapter from its file
        VideDetailsLocalActivity offline = Robolectric.buildActivity(VideDetailsLocalActivity.class,
                new Intent().putExtra("bean", stored.get(0))).setup().get();
        // Idling runs the posted start-up work, so the player has started before it is checked.
        shadowOf(getMainLooper()).idle();
        assertEquals("第1讲 言语理解精讲", text(offline, R.id.tv_video_name));
        assertTrue(((BJPlayerView) offline.findViewById(R.id.videoView)).isPlaying());
        // its speed menu, and in landscape the bar's
        PlayerTest.speed(offline, R.id.ll_speed, R.id.btn_4, 2f);
        PlayerTest.speed(offline, R.id.ll_speed, R.id.btn_1, 1f);
        click(offline.findViewById(R.id.ll_landscape));
        PlayerTest.speed(offline, R.id.ibtn_jiasu, R.id.btn_4, 2f);
        PlayerTest.speed(offline, R.id.ibtn_jiasu, R.id.btn_1, 1f);
    }

    @Test
    public void offlinePlayerSaysWhenAFileOrTheCardIsMissing() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        DownloadDbManager db = new DownloadDbManager(App.getInstance());
        // Chapters 71 and 72 of course "7". addInfo runs only for 71, so one course record exists,
        // and addChapterData attaches both chapters to it.
        for (int chapter = 71; chapter <= 72; chapter++) {
            DownloadCourseResp.DataBean bean = new DownloadCourseResp.DataBean();
            bean.courseNo = "7";
            bean.chapterId = chapter;
            bean.courseName = "行测精讲";
            bean.title = "第" + chapter + "讲";
            bean.teachers = new ArrayList<>();
            if (chapter == 71) {
                db.addInfo(bean);
            }
            db.addChapterData(bean, String.valueOf(chapter), "7");
        }
        // Only chapter 71 gets a file, an empty one. Chapter 72 has a record but nothing on disk.
        videos().mkdirs();
        new FileOutputStream(new File(videos(), "71_low")).close();
        // The single course record, holding both chapters.
        DownloadInfo course = db.getDownloadList().get(0);

        VideDetailsLocalActivity offline = Robolectric.buildActivity(VideDetailsLocalActivity.class,
                new Intent().putExtra("bean", course)).setup().get();
        shadowOf(getMainLooper()).idle();
        BJPlayerView video = offline.findViewById(R.id.videoView);
        assertEquals("第71讲", text(offline, R.id.tv_video_name));
        assertTrue(video.isPlaying());
        // Row 2 selects chapter 72. Its missing file yields the not-found toast, and playback
        // stops.
        click(row(offline, 2).findViewById(R.id.rl_parent));
        assertEquals("视频不存在的", ShadowToast.getTextOfLatestToast());
        assertFalse(video.isPlaying());
        // The offline player refuses to download again.
        click(offline.findViewById(R.id.ll_download));
        assertEquals("不能重复下载", ShadowToast.getTextOfLatestToast());

        // With the card unmounted, a newly built player only reports that no storage card was
        // found.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        Robolectric.buildActivity(VideDetailsLocalActivity.class, new Intent().putExtra("bean", course)).setup();
        shadowOf(getMainLooper()).idle();
        assertEquals("找不到存储卡！", ShadowToast.getTextOfLatestToast());
    }
}
