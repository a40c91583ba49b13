/*
 * Checks the base activity's repeat guard. A second launch of the same screen within
 * ACTIVITY_REPEAT_TIME finishes itself, and a different screen is let through.
 * ACTIVITY_REPEAT_TIME is static and TestServer.url() sets it to 0, so this test raises it and
 * puts 0 back in finally.
 */
package com.telnelia.lwgk.base;

import android.app.Activity;

import com.gm.ui.base.BaseActivity;
import com.telnelia.lwgk.R;
import com.telnelia.lwgk.TestServer;
import com.telnelia.lwgk.ui.personal.activity.MyExerciseActivity;
import com.telnelia.lwgk.ui.user.activity.TestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Screens run through the framework's base activity, whose guard finishes a quick second launch. */
@RunWith(RobolectricTestRunner.class)
public class SimpleActivityTest {

    private static Activity open(Class<? extends Activity> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    @Test
    public void sameScreenAgainWithinTheRepeatTimeIsFinishedAnotherScreenIsNot() {
        TestServer.url();
        BaseActivity.ACTIVITY_REPEAT_TIME = 60000;   // a slow first start still counts as quick
        try {
            Activity first = open(MyExerciseActivity.class);
            assertFalse(first.isFinishing());
            assertEquals("我的刷题", TestServer.text(first, R.id.tv_title));
            // The second MyExerciseActivity, opened right after the first, finishes itself.
            // TestActivity does not, and after TestActivity a MyExerciseActivity counts as new
            // again.
            assertTrue(open(MyExerciseActivity.class).isFinishing());
            assertFalse(open(TestActivity.class).isFinishing());
            assertFalse(open(MyExerciseActivity.class).isFinishing());
        } finally {
            BaseActivity.ACTIVITY_REPEAT_TIME = 0;
        }
    }
}
