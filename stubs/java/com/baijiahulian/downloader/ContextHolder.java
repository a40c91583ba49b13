// Stand-in for the video cloud downloader's context holder: keeps the application context that
// VideoDownloadService.getDownloadManager(Context) hands it.
package com.baijiahulian.downloader;

import android.content.Context;

public class ContextHolder {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context c) {
        context = c.getApplicationContext();
    }
}
