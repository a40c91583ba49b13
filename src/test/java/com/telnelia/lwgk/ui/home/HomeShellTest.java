/*
 * Robolectric tests of MainActivity as the app's shell. They check that the three radio tabs swap
 * the fragment in the content container and the underline under each tab, and that the user icon
 * opens the drawer while a new intent to MainActivity closes it. They also check that an installed
 * version older than the server's leads to an update dialog whose accept button opens an https
 * download link, that a second back press finishes the activity, and that a stale token brings up
 * a login-expired dialog leading to LoginActivity. Drawer animation is advanced by settle, which
 * moves the clock and draws the window.
 */
package com.telnelia.lwgk.ui.home;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.gm.lib.net.GMApiHandler;
import com.telnelia.lwgk.R;
import com.telnelia.lwgk.TestServer;
import com.telnelia.lwgk.app.App;
import com.telnelia.lwgk.entity.other.AppUpdateVersionReq;
import com.telnelia.lwgk.entity.other.AppUpdateVersionResp;
import com.telnelia.lwgk.ui.home.activity.MainActivity;
import com.telnelia.lwgk.ui.home.fragment.CourseFragment;
import com.telnelia.lwgk.ui.home.fragment.DatumFragment;
import com.telnelia.lwgk.ui.home.fragment.ExerciseFragment;
import com.telnelia.lwgk.ui.home.fragment.SlideFragment;
import com.telnelia.lwgk.ui.user.activity.LoginActivity;
import com.wx.android.common.util.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import static android.os.Looper.getMainLooper;
import static com.telnelia.lwgk.TestServer.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home shell: tabs and drawer, update check, double back, login-expired prompt. */
@RunWith(RobolectricTestRunner.class)
public class HomeShellTest {

    @Before
    public void setUp() {
        // Runs before each test, ahead of building MainActivity, which sends requests during
        // setup.
        TestServer.url();
    }

    @Test
    public void tabsSwitchPagesAndUserIconOpensDrawer() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Lets posted work run so the initial fragments are attached before fm is queried.
        shadowOf(getMainLooper()).idle();
        FragmentManager fm = main.getSupportFragmentManager();
        // At start the first tab is checked, fl_slide holds SlideFragment and content holds
        // CourseFragment.
        assertTrue(((RadioButton) main.findViewById(R.id.radio1)).isChecked());
        assertTrue(fm.findFragmentById(R.id.fl_slide) instanceof SlideFragment);
        assertTrue(fm.findFragmentById(R.id.content) instanceof CourseFragment);

        // After each tab switch, assertLine requires only that tab's underline to be visible.
        click(main, R.id.radio2);
        assertTrue(fm.findFragmentById(R.id.content) instanceof ExerciseFragment);
        assertLine(main, R.id.tv_shuati_line);
        click(main, R.id.radio3);
        assertTrue(fm.findFragmentById(R.id.content) instanceof DatumFragment);
        assertLine(main, R.id.tv_ziliao_line);
        click(main, R.id.radio1);
        assertTrue(fm.findFragmentById(R.id.content) instanceof CourseFragment);
        assertLine(main, R.id.tv_kecheng_line);

        DrawerLayout drawer = main.findViewById(R.id.dreawer);
        // The drawer slides open over time, so settle advances the clock and draws frames before
        // isDrawerOpen is checked.
        main.findViewById(R.id.iv_user).performClick();
        settle(main, drawer, true);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // coming back to home closes the drawer
        controller.newIntent(new Intent(main, MainActivity.class));
        settle(main, drawer, false);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void updateCheckOffersServersNewerVersion() throws Exception {
        // an app older than the server's current version (seed: code 1)
        App app = App.getInstance();
        // The lowered code goes into the shadow PackageManager's package info and must be set
        // before MainActivity is built, so its update check sees it.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 0;
        final AtomicReference<AppUpdateVersionResp> server = new AtomicReference<>();
        // Fetches the same update info directly, so the dialog text and link can be compared with
        // what the server really returns.
        new AppUpdateVersionReq().httpData(App.getInstance(), new GMApiHandler<AppUpdateVersionResp>() {
            @Override
            public void onGMSuccess(AppUpdateVersionResp data) {
                server.set(data);
            }
        });
        // The answer arrives through onGMSuccess, so the test waits for the reference to be filled
        // before reading it.
        TestServer.await(() -> server.get() != null);
        // Checks the premise of the test: with the server at code 1 and the app at 0, 1 > 0 holds.
        assertTrue(server.get().data.versionCode > AppUtils.getVersionCode(App.getInstance()));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The dialog depends on MainActivity's own update request, so the test waits on the latest
        // dialog's type.
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The title is the server's version name formatted into the prompt; the message is the
        // server's msg rendered from HTML and compared as plain text.
        assertEquals(String.format("是否升级到%s版本？", server.get().data.versionNo),
                ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(Html.fromHtml(server.get().data.msg).toString(),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // no stock browser on the device; another browser opens https links
        ComponentName other = new ComponentName("org.example.browser", "org.example.browser.Browser");
        // Registers an activity with an https VIEW filter and turns on checkActivities, so
        // starting the download intent succeeds only if some installed activity can resolve it.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(other);
        IntentFilter https = new IntentFilter(Intent.ACTION_VIEW);
        https.addCategory(Intent.CATEGORY_DEFAULT);
        https.addDataScheme("https");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(other, https);
        shadowOf(app).checkActivities(true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // Accepting must start a VIEW intent whose https link ends with /upload followed by the
        // server's file path.
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertTrue(download.getDataString(), download.getDataString().startsWith("https://"));
        assertTrue(download.getDataString(), download.getDataString().endsWith("/upload" + server.get().data.file));

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void secondBackWithinTwoSecondsLeaves() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // One ACTION_DOWN back event is reused for both presses.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press is consumed (onKeyDown returns true) and only shows the toast; the
        // activity keeps running.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(main.getString(R.string.press_once_again_exit_app), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // Pressed again at once, well inside the window, the activity finishes.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void expiredLoginShowsPromptOnScreenInFront() throws Exception {
        // The token from newUser is kept, a second login follows, and the first token is put back,
        // so App sends a token the later login has replaced.
        String phone = TestServer.newUser();
        String stale = App.getInstance().getToken();
        TestServer.login(phone, "secret1");
        App.getInstance().setToken(stale);
        // the drawer asks for the user's info with the stale token
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("登录超时，请重新登录！",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Dismissing with the negative button still sends the user to LoginActivity.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Lets the drawer's slide run until it is open (or closed): time passes and the window is drawn. */
    private static void settle(MainActivity main, DrawerLayout drawer, boolean open) {
        // The bitmap is at least 1x1 because Bitmap.createBitmap rejects zero sizes, which a
        // window not yet laid out can report.
        View root = main.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888));
        // At most 60 rounds of 20 ms, about 1.2 s of clock; the loop stops early once the drawer
        // state matches open, and callers assert that state themselves.
        for (int i = 0; i < 60 && drawer.isDrawerOpen(GravityCompat.START) != open; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            // DrawerLayout moves its drawer in computeScroll, which runs during draw, so idling
            // alone would not finish the slide.
            root.draw(canvas);
        }
    }

    /**
     * The underline passed as shown must be VISIBLE and the other two INVISIBLE, not GONE.
     */
    private static void assertLine(MainActivity main, int shown) {
        for (int id : new int[]{R.id.tv_kecheng_line, R.id.tv_shuati_line, R.id.tv_ziliao_line}) {
            assertEquals(id == shown ? View.VISIBLE : View.INVISIBLE, main.findViewById(id).getVisibility());
        }
    }
}
