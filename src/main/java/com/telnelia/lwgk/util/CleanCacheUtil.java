/*
 * Measures and clears the app's cache folders. getTotalCacheSize walks both folders with
 * getFolderSize and turns the byte total into text with getFormatSize. clearAllCache empties the
 * same folders with deleteDir on a new thread. The external folder is counted or cleared only
 * while external storage is mounted.
 */
package com.telnelia.lwgk.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * 缓存大小与清理: the app's internal cache folder and, when external storage is mounted, its
 * external cache folder.
 */
public class CleanCacheUtil {

    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // getExternalCacheDir can return null; getFolderSize then counts it as 0.
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * Deletes the cache on a worker thread, then calls the listener on that thread.
     */
    public static void clearAllCache(final Context context, final OnCleanCompleteListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                deleteDir(context.getCacheDir());
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    deleteDir(context.getExternalCacheDir());
                }
                if (listener != null) {
                    listener.onCleanCompleteListener();
                }
            }
        }).start();
    }

    /**
     * Deletes what the folder holds; the folder itself stays.
     */
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        // listFiles returns null when the folder cannot be read, and the folder is then left as it
        // is.
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // A subfolder is emptied first, because File.delete does not remove a folder that
                // still has content.
                deleteDir(child);
            }
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // The sum is taken over the whole tree. For example, a folder holding a 100-byte
                // file and a subfolder with a 50-byte file totals 150.
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * 格式化单位: "0B", "512B", "1.2KB", "3.4MB", "1.0GB"
     */
    private static String getFormatSize(long size) {
        // Under 1024 bytes, the whole number is shown as it is, with no decimals.
        if (size < 1024) {
            return size + "B";
        }
        // For example, 1536 bytes gives 1.5, shown as "1.5KB"; 1048576 bytes gives 1024.0 KB and
        // so moves on to "1.0MB".
        double kb = size / 1024d;
        if (kb < 1024) {
            // Locale.US keeps the decimal separator a dot whatever the device language is.
            return String.format(Locale.US, "%.1fKB", kb);
        }
        double mb = kb / 1024d;
        if (mb < 1024) {
            return String.format(Locale.US, "%.1fMB", mb);
        }
        return String.format(Locale.US, "%.1fGB", mb / 1024d);
    }

    public interface OnCleanCompleteListener {
        void onCleanCompleteListener();
    }
}
