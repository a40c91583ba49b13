/*
 * Shows a Toast with the global Context; calls made on the main thread show it at once, and calls
 * from other threads post it to a lazily created Handler on the main looper.
 */
package com.gm.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.gm.common.context.GlobalContext;

/**
 * 用全局Context显示Toast；不在主线程调用时转到主线程显示
 */
public class ToastUtil {

    private static Handler sHandler;

    public static void show(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void show(final String message, final int duration) {
        final Context context = GlobalContext.getContext();
        // Before GlobalContext is set, the toast is dropped silently.
        if (context == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, message, duration).show();
            return;
        }
        // The lock keeps racing background threads from each creating their own Handler.
        synchronized (ToastUtil.class) {
            if (sHandler == null) {
                sHandler = new Handler(Looper.getMainLooper());
            }
        }
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, message, duration).show();
            }
        });
    }
}
