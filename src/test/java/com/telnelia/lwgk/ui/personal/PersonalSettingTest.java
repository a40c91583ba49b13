/*
 * Tests SettingActivity and the screens it leads to. The tests cover the Wi-Fi-only switch held in
 * App and SpUtils, and clearing cache files, downloaded videos and download records. They also
 * cover the update check against the server's version, the about screen's hotline and share, the
 * login gate on feedback, and logout. Each test sets up App, preferences, files or package-manager
 * shadows first, then opens a fresh screen through open(). texts() and write() are small helpers
 * for reading dialog text and creating files.
 */
package com.telnelia.lwgk.ui.personal;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.m7.imkfsdk.chat.ChatActivity;
import com.telnelia.lwgk.R;
import com.telnelia.lwgk.TestServer;
import com.telnelia.lwgk.app.App;
import com.telnelia.lwgk.db.DownloadDbManager;
import com.telnelia.lwgk.entity.course.DownloadCourseResp;
import com.telnelia.lwgk.entity.user.UserInfoResp;
import com.telnelia.lwgk.ui.personal.activity.AboutUsActivity;
import com.telnelia.lwgk.ui.personal.activity.FeedbackActivity;
import com.telnelia.lwgk.ui.personal.activity.SettingActivity;
import com.telnelia.lwgk.ui.user.activity.LoginActivity;
import com.telnelia.lwgk.util.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static android.os.Looper.getMainLooper;
import static com.telnelia.lwgk.TestServer.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wifi-only switch, clear cache, feedback entry, update check, about us, log out. */
@RunWith(RobolectricTestRunner.class)
public class PersonalSettingTest {

    /**
     * setup() runs create, start and resume, so the views are bound and the initial state has been
     * read before the screen is returned.
     */
    private static SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @Test
    public void wifiSwitchIsKeptAndShownNextTime() {
        App app = App.getInstance();
        SettingActivity activity = open();
        SwitchCompat wifi = activity.findViewById(R.id.switchcompat);
        // A fresh app state starts with the switch off.
        assertFalse(wifi.isChecked());

        wifi.performClick();
        // One click updates both the in-memory flag and the preference stored under "wifi".
        assertTrue(app.isOpenWifi);
        assertTrue(SpUtils.getBoolean(app, "wifi", false));
        // A second screen built now shows the switch on, so the stored value is what a new screen
        // reads.
        assertTrue(((SwitchCompat) open().findViewById(R.id.switchcompat)).isChecked());

        wifi.performClick();
        assertFalse(app.isOpenWifi);
        assertFalse(SpUtils.getBoolean(app, "wifi", true));
    }

    @Test
    public void clearCacheEmptiesCacheAndDownloads() throws Exception {
        // External storage is reported as mounted so the video folder under it can be written and
        // later removed.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        App app = App.getInstance();
        // A 3 KB cache file makes the size label end in KB before clearing.
        write(new File(app.getCacheDir(), "pictures/a.jpg"), 3 * 1024);
        File videos = new File(Environment.getExternalStorageDirectory(), "aa_video_downloaded");
        write(new File(videos, "71_low.mp4"), 10);
        // One chapter is recorded both as course info and as chapter data. Its file name "71_low"
        // matches the mp4 written above, so the database and the video folder agree.
        DownloadDbManager db = new DownloadDbManager(app);
        DownloadCourseResp.DataBean chapter = new DownloadCourseResp.DataBean();
        chapter.courseNo = "7";
        chapter.chapterId = 71;
        chapter.courseName = "行测精讲";
        chapter.title = "第一讲";
        chapter.teachers = new ArrayList<>();
        db.addInfo(chapter);
        db.addChapterData(chapter, "71_low", "7");
        // Checks that the record exists, so the later empty list proves the clear removed it.
        assertFalse(db.getDownloadList().isEmpty());

        SettingActivity activity = open();
        final TextView size = activity.findViewById(R.id.tv_catch_size);
        assertTrue(size.getText().toString(), size.getText().toString().endsWith("KB"));
        click(activity, R.id.rl_clean);
        TestServer.await(() -> "清理成功".equals(ShadowToast.getTextOfLatestToast()));
        // After clearing, the label drops to 0B.
        assertEquals("0B", size.getText().toString());
        assertFalse(new File(app.getCacheDir(), "pictures/a.jpg").exists());
        assertTrue(db.getDownloadList().isEmpty());
        // The whole video folder is removed, not just the file inside it.
        assertFalse(videos.exists());
    }

    @Test
    public void updateCheckOffersNewerVersionOnlyAndOpensItsFileInBrowser() throws Exception {
        TestServer.url();
        App app = App.getInstance();
        SettingActivity activity = open();
        // the app is the version that the server calls current
        click(activity, R.id.rl_version);
        TestServer.await(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // When the app is up to date, only a toast appears and no dialog.
        assertNull(ShadowDialog.getLatestDialog());

        // Setting versionCode to 0 in the shadow package info makes the installed app older than
        // whatever version the server reports.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 0;
        click(activity, R.id.rl_version);
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("当前版本", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString().trim());
        // The offer names the server's version; texts() is used because that line is not the
        // dialog's message view.
        assertTrue(texts(dialog).contains("是否升级到1.0版本？"));
        // no stock browser on the device; another browser opens https links
        ComponentName other = new ComponentName("org.example.browser", "org.example.browser.Browser");
        // An https VIEW filter is registered for a non-stock browser. checkActivities(true) makes
        // startActivity fail when no activity resolves, so the click below succeeds only through
        // this registration.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(other);
        IntentFilter https = new IntentFilter(Intent.ACTION_VIEW);
        https.addCategory(Intent.CATEGORY_DEFAULT);
        https.addDataScheme("https");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(other, https);
        shadowOf(app).checkActivities(true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // A null component means the intent is implicit and left to the system to resolve.
        assertNull(browser.getComponent());
        assertTrue(browser.getDataString(), browser.getDataString().startsWith("https://"));
        // The link points at the apk file named after the offered version.
        assertTrue(browser.getDataString(), browser.getDataString().endsWith("/lwgk/upload/apk/lwgk-1.0.apk"));
    }

    @Test
    public void aboutUsSharesAppAndCallsHotline() throws Exception {
        TestServer.url();
        SettingActivity setting = open();
        click(setting, R.id.rl_about);
        // Robolectric does not start the next screen itself, so the recorded intent is used to
        // build AboutUsActivity.
        Intent next = shadowOf(setting).getNextStartedActivity();
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, next).setup().get();
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.tv_title)).getText().toString());

        // the call permission is asked for first; the hotline is called once it is granted
        shadowOf(about.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        click(about, R.id.ll_phone);
        // Robolectric records the permission request as a started activity with this action.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(about).getNextStartedActivity().getAction());
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(about).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(about.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // No permission dialog runs here, so the grant is delivered to the screen by hand.
        about.onRequestPermissionsResult(1, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-000-0000", call.getDataString());

        // the share panel opens (its progress dialog comes and goes) once the share info arrives
        ShadowDialog.reset();
        click(about, R.id.tv_recommend);
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        // The progress dialog exists but has already been dismissed, which shows the share info
        // arrived.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void feedbackNeedsLogin() throws Exception {
        // The token is cleared before the screen opens, so the first click goes to login.
        App.getInstance().setToken(null);
        SettingActivity activity = open();
        click(activity, R.id.rl_feedback);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The same screen is reused after login, so the gate is checked at click time.
        TestServer.newUser();
        click(activity, R.id.rl_feedback);
        assertEquals(FeedbackActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutAsksThenForgetsTheUserAndOpensLogin() throws Exception {
        TestServer.newUser();
        App app = App.getInstance();
        // User info, the stored id and token, and the chat icon are all set so that logout can be
        // shown to clear each of them.
        app.userInfoResp = new UserInfoResp();
        SpUtils.putString(app, "userid", "13800000000");
        SpUtils.putString(app, "token", "x");
        ChatActivity.userIcon = "http://www.school.example/lwgk/upload/u.png";
        SettingActivity activity = open();

        click(activity, R.id.tv_exit);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("您确定要退出吗？", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Cancel leaves the user logged in and the screen open.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(app.isLogin());
        assertFalse(activity.isFinishing());

        click(activity, R.id.tv_exit);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(app.isLogin());
        assertNull(app.getLoginUserId());
        assertNull(app.userInfoResp);
        assertNull(SpUtils.getString(app, "userid"));
        assertNull(SpUtils.getString(app, "token"));
        assertNull(ChatActivity.userIcon);
        assertTrue(activity.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Collects the text of every view under the dialog's decor view into one list.
     */
    private static java.util.List<String> texts(Dialog dialog) {
        java.util.List<String> out = new ArrayList<>();
        com.telnelia.lwgk.AppStart.texts(dialog.getWindow().getDecorView(), out);
        return out;
    }

    private static void write(File file, int bytes) throws Exception {
        // The parent folders are created first. The file is filled with the given number of zero
        // bytes, and try-with-resources closes the stream even if the write fails.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
    }
}
