/*
 * Robolectric tests of the home screen's side drawer, driven by clicks on real views of a built
 * MainActivity. With no login, every entry in ENTRIES must start LoginActivity, while settings
 * still opens directly. After a login event is posted on the default EventBus, the drawer must
 * show the user's phone and integral, and each entry must open its own screen. A third test checks
 * that the customer-service entry and a help link on the registration screen start
 * CustomerActivity with the same peerid extra. Every click goes through assertOpens, which also
 * rejects a second started activity.
 */
package com.telnelia.lwgk.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.telnelia.lwgk.R;
import com.telnelia.lwgk.TestServer;
import com.telnelia.lwgk.app.App;
import com.telnelia.lwgk.ui.home.activity.MainActivity;
import com.telnelia.lwgk.ui.home.fragment.SlideFragment;
import com.telnelia.lwgk.ui.personal.activity.CustomerActivity;
import com.telnelia.lwgk.ui.personal.activity.MyCommentActivity;
import com.telnelia.lwgk.ui.personal.activity.MyCourseActivity;
import com.telnelia.lwgk.ui.personal.activity.MyDistrictActivity;
import com.telnelia.lwgk.ui.personal.activity.MyExerciseActivity;
import com.telnelia.lwgk.ui.personal.activity.MyMessageActivity;
import com.telnelia.lwgk.ui.personal.activity.MyOrderActivity;
import com.telnelia.lwgk.ui.personal.activity.MySinginActivity;
import com.telnelia.lwgk.ui.personal.activity.MywelfareActivity;
import com.telnelia.lwgk.ui.personal.activity.PersonalActivity;
import com.telnelia.lwgk.ui.personal.activity.QRCodeActivity;
import com.telnelia.lwgk.ui.personal.activity.SettingActivity;
import com.telnelia.lwgk.ui.user.activity.LoginActivity;
import com.telnelia.lwgk.ui.user.activity.RegisterSendcodeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.greenrobot.event.EventBus;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The drawer: user summary, personal screens, customer service. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    /** The drawer entries open to a logged-in user, with their screens. */
    private static final Object[][] ENTRIES = {
            {R.id.circle_icon, PersonalActivity.class},
            {R.id.ll_kecheng, MyCourseActivity.class},
            {R.id.ll_pingjia, MyCommentActivity.class},
            {R.id.ll_shuati, MyExerciseActivity.class},
            {R.id.ll_dingdan, MyOrderActivity.class},
            {R.id.ll_fuli, MywelfareActivity.class},
            {R.id.ll_xiaoxi, MyMessageActivity.class},
            {R.id.ll_qiandao, MySinginActivity.class},
            {R.id.ll_kaoqu, MyDistrictActivity.class},
            {R.id.ll_saomao, QRCodeActivity.class},
    };

    /**
     * Runs before each test and ahead of any activity being built, since building MainActivity
     * already sends requests.
     */
    @Before
    public void setUp() {
        TestServer.url();
    }

    @Test
    public void loggedOutDrawerSendsEveryPersonalEntryToLogin() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Draining the main looper runs the work posted during setup, so the drawer's views reach
        // their logged-out state before the visibility checks.
        shadowOf(getMainLooper()).idle();
        // Logged out, textView is shown while tv_jifen and tv_phone are hidden; the login test
        // expects the reverse.
        assertEquals(View.VISIBLE, main.findViewById(R.id.textView).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_jifen).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_phone).getVisibility());
        // Every entry, the avatar circle_icon included, must send a logged-out user to
        // LoginActivity instead of its own screen.
        for (Object[] entry : ENTRIES) {
            assertOpens(main, (Integer) entry[0], LoginActivity.class);
        }
        // Settings is not gated: it opens SettingActivity even without a login.
        assertOpens(main, R.id.tv_shezhi, SettingActivity.class);
    }

    @Test
    public void drawerShowsUserAfterLoginAndOpensPersonalScreens() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        // The phone returned here is the text tv_phone is expected to show once the drawer has
        // reloaded.
        String phone = TestServer.newUser();
        // what LoginActivity posts after a login
        EventBus.getDefault().post(SlideFragment.class.getName());
        final TextView tvPhone = main.findViewById(R.id.tv_phone);
        // The drawer fills tv_phone only after its info request answers, so the test waits on the
        // text instead of asserting right after the post.
        TestServer.await(() -> phone.equals(tvPhone.getText().toString()));
        assertEquals(View.VISIBLE, tvPhone.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.textView).getVisibility());
        TextView tvJifen = main.findViewById(R.id.tv_jifen);
        assertEquals(View.VISIBLE, tvJifen.getVisibility());
        // The expected text is built from App's shared userInfoResp, so this also checks that the
        // login refreshed that state; an integral of 0, for example, must read as the prefix
        // followed by 0.
        assertEquals("积分: " + App.getInstance().userInfoResp.getData().getIntegral(), tvJifen.getText().toString());
        assertEquals(phone, App.getInstance().userInfoResp.getData().getPhone());
        // Now logged in, each entry must open the screen paired with it in ENTRIES.
        for (Object[] entry : ENTRIES) {
            assertOpens(main, (Integer) entry[0], (Class<?>) entry[1]);
        }
    }

    @Test
    public void customerServiceOpensChatFromDrawerAndHelpLink() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        // The chat intent must carry a peerid; its value is compared with the help link's below.
        Intent chat = assertOpens(main, R.id.tv_kefu, CustomerActivity.class);
        assertNotNull(chat.getStringExtra("peerid"));

        // A second way in, from a screen that needs no login: its help link must reach the same
        // chat peer.
        RegisterSendcodeActivity register = Robolectric.buildActivity(RegisterSendcodeActivity.class).setup().get();
        Intent help = assertOpens(register, R.id.tv_help, CustomerActivity.class);
        assertEquals(chat.getStringExtra("peerid"), help.getStringExtra("peerid"));
        // the loading dialog is gone once the chat session has begun
        assertNull(register.getSupportFragmentManager().findFragmentByTag("loading"));
    }

    /**
     * Clicks the view with the given id, drains the main looper so work posted by the click runs,
     * and checks that the next started activity targets cls. A null intent is compared as a null
     * class name, so a click that starts nothing fails as a plain mismatch instead of a
     * NullPointerException. The second getNextStartedActivity must be null, so the click may not
     * start another activity; the intent is returned so callers can check its extras.
     */
    private static Intent assertOpens(Activity from, int id, Class<?> cls) {
        from.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent == null ? null : intent.getComponent().getClassName());
        assertNull(shadowOf(from).getNextStartedActivity());
        return intent;
    }
}
