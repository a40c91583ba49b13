/*
 * Asks ConnectivityManager for the active network and reports whether it is connected.
 */
package com.gm.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.gm.common.context.GlobalContext;

/**
 * 网络状态
 */
public class NetUtil {

    /**
     * @return 当前是否有可用的网络连接；context为null时用全局Context
     */
    public static boolean checkNetwork(Context context) {
        // A null context falls back to the global one, which must already be set.
        if (context == null) {
            context = GlobalContext.getContext();
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network (airplane mode, for example) info is null, so the result is false
        // rather than an exception.
        return info != null && info.isConnected();
    }
}
