/*
 * Starts the app against the test server and lets its home screen settle. It then prints every
 * text the screen shows and saves the drawn screen as a PNG. TestServer.url() runs first because
 * it points the app's base address at the server, and the home screen's requests use that address.
 */
package com.telnelia.lwgk;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.telnelia.lwgk.ui.home.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** The README's start command: runs the app to its home screen, prints its texts, saves a picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("server: " + TestServer.url());
        MainActivity home = AppStart.home();
        // The main looper's clock moves on by 100 ms in each of twenty rounds, and the thread also
        // sleeps that long, so the request library's worker threads get about two seconds of real
        // time to answer.
        for (int i = 0; i < 20; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        View root = home.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        AppStart.texts(root, texts);
        System.out.println("== " + home.getClass().getSimpleName() + " ==");
        for (String text : texts) {
            System.out.println(text);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/home.png");
        // mkdirs creates target/screens on the first run and leaves an existing folder as it is;
        // each run overwrites home.png.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + file.getAbsolutePath());
    }
}
