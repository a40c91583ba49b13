package com.telnelia.lwgk;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnelia.lwgk.ui.home.activity.MainActivity;
import com.telnelia.lwgk.ui.user.activity.AdActivity;
import com.telnelia.lwgk.ui.user.activity.SplashActivity;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Does the host's part of a start: the launcher, the splash, the start-up ad, then the home screen. */
public final class AppStart {
    private AppStart() {
    }

    /** Lets time run on the screen until it starts the next one, and creates that one. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) throws Exception {
        long deadline = System.currentTimeMillis() + 20000;
        Intent intent;
        while ((intent = shadowOf(from).getNextStartedActivity()) == null) {
            assertTrue("no screen after " + from.getClass().getSimpleName(), System.currentTimeMillis() < deadline);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(20);
        }
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(cls.getName()));
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    public static MainActivity home() throws Exception {
        TestServer.url();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AdActivity ad = next(splash, AdActivity.class);
        return next(ad, MainActivity.class);
    }

    /** The texts that the shown views hold, in screen order. */
    public static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }
}
