package com.telnelia.lwgk.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences wrapper over the file "config".
 * Keys in use: "userid" (phone), "token" (double MD5 of the password), "wifi".
 */
public class SpUtils {
    private static final String NAME = "config";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * @return the stored value, or null when the key is absent
     */
    public static String getString(Context context, String key) {
        return getSp(context).getString(key, null);
    }

    public static void putString(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getSp(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }
}
