/*
 * Checks the side-menu entries on MainActivity. While logged out, each of the six items in ITEMS
 * leads to LoginActivity and the settings entry still opens SettingActivity. After a user logs in,
 * each item opens the screen at the same index in SCREENS. open() clicks an entry, drains the main
 * looper and returns the class name of the activity that was started.
 */
package com.telnelia.lwgk.ui.personal;

import android.widget.TextView;

import com.telnelia.lwgk.R;
import com.telnelia.lwgk.TestServer;
import com.telnelia.lwgk.app.App;
import com.telnelia.lwgk.ui.home.activity.MainActivity;
import com.telnelia.lwgk.ui.personal.activity.MyDistrictActivity;
import com.telnelia.lwgk.ui.personal.activity.MyExerciseActivity;
import com.telnelia.lwgk.ui.personal.activity.MyMessageActivity;
import com.telnelia.lwgk.ui.personal.activity.MySinginActivity;
import com.telnelia.lwgk.ui.personal.activity.MywelfareActivity;
import com.telnelia.lwgk.ui.personal.activity.QRCodeActivity;
import com.telnelia.lwgk.ui.personal.activity.SettingActivity;
import com.telnelia.lwgk.ui.user.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The side-menu entries and my exercises: each needs a login except 设置.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalMenuTest {

    /**
     * ITEMS and SCREENS are parallel arrays: index i of one pairs with index i of the other. They
     * must be edited together and kept the same length.
     */
    private static final int[] ITEMS = {R.id.ll_fuli, R.id.ll_xiaoxi, R.id.ll_qiandao, R.id.ll_kaoqu, R.id.ll_saomao, R.id.ll_shuati};
    private static final Class[] SCREENS = {MywelfareActivity.class, MyMessageActivity.class, MySinginActivity.class,
            MyDistrictActivity.class, QRCodeActivity.class, MyExerciseActivity.class};

    @Test
    public void entriesOpenTheirScreenOnlyWhenLoggedIn() throws Exception {
        TestServer.url();
        App.getInstance().setToken(null);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int id : ITEMS) {
            assertEquals(LoginActivity.class.getName(), open(home, id));
        }
        assertEquals(SettingActivity.class.getName(), open(home, R.id.tv_shezhi));

        // The same home screen is reused after login, so this passes only if the login check
        // happens at click time, not when the screen was built.
        TestServer.newUser();
        for (int i = 0; i < ITEMS.length; i++) {
            assertEquals(SCREENS[i].getName(), open(home, ITEMS[i]));
        }
    }

    @Test
    public void myExercisesShowsItsTitle() {
        // Opened directly with no user set up; only the title is checked.
        MyExerciseActivity activity = Robolectric.buildActivity(MyExerciseActivity.class).setup().get();
        assertEquals("我的刷题", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }

    private static String open(MainActivity home, int id) {
        home.findViewById(id).performClick();
        // Idling runs anything the click posted to the main looper, so a start that is posted
        // rather than made at once is still caught.
        shadowOf(getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so each call sees only the start
        // caused by its own click. If nothing was started, the null result throws here.
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }
}
