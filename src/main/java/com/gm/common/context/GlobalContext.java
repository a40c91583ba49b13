/*
 * Keeps one Context in a static field for code that has none of its own; getContext returns null
 * until setContext has run.
 */
package com.gm.common.context;

import android.content.Context;

/**
 * 全局Context，由Application在启动时设置
 */
public class GlobalContext {

    private static Context sContext;

    public static void setContext(Context context) {
        sContext = context;
    }

    public static Context getContext() {
        return sContext;
    }
}
