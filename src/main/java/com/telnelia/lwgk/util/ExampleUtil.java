package com.telnelia.lwgk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.regex.Pattern;

/**
 * Helpers for the push alias: network check and alias check.
 */
public class ExampleUtil {
    /**
     * An alias or tag is letters, digits, Chinese characters, '_', '@', '!', '#', '$', '&', '*', '+',
     * '=', '.' and '|'.
     */
    private static final String TAG_ALIAS = "^[\u4E00-\u9FA5A-Za-z0-9_!@#$&*+=.|]+$";

    public static boolean isValidTagAndAlias(String s) {
        return Pattern.matches(TAG_ALIAS, s);
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
