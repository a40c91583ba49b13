// Stand-in for the video cloud downloader's service entry point: getDownloadManager(Context)
// keeps the application context for the downloader and returns the one VideoDownloadManager.
// Downloads run in the manager itself, so nothing is started and no manifest entry is needed.
package com.baijiahulian.downloader.download;

import android.content.Context;

import com.baijiahulian.downloader.ContextHolder;

public class VideoDownloadService {

    public static VideoDownloadManager getDownloadManager(Context context) {
        ContextHolder.setContext(context);
        return VideoDownloadManager.getInstance();
    }
}
