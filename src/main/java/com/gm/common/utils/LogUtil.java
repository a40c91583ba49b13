/*
 * Sends all five log levels to android.util.Log under one fixed tag, passing each message through
 * format first.
 */
package com.gm.common.utils;

import android.util.Log;

/**
 * 日志：有参数时按String.format格式化，没有参数时原样输出
 */
public class LogUtil {

    private static final String TAG = "GMLog";

    public static void v(String msg, Object... args) {
        Log.v(TAG, format(msg, args));
    }

    public static void d(String msg, Object... args) {
        Log.d(TAG, format(msg, args));
    }

    public static void i(String msg, Object... args) {
        Log.i(TAG, format(msg, args));
    }

    public static void w(String msg, Object... args) {
        Log.w(TAG, format(msg, args));
    }

    public static void e(String msg, Object... args) {
        Log.e(TAG, format(msg, args));
    }

    /**
     * A null msg logs the text "null"; with no args msg is returned as it is, so a literal % in it
     * is harmless; with args String.format runs, e.g. ("id=%s", 5) gives "id=5".
     */
    private static String format(String msg, Object... args) {
        if (msg == null) {
            return "null";
        }
        if (args == null || args.length == 0) {
            return msg;
        }
        return String.format(msg, args);
    }
}
