// Stand-in for the video cloud downloader's task manager (the superclass of the in-tree
// VideoDownloadManager). It records each task and writes the task's file, named by its key
// (e.g. "<vid>_low"), into the target folder. The file holds the request's URL: the stand-in
// fetches nothing from the cloud.
package com.baijiahulian.downloader.download;

import com.baijiahulian.downloader.ContextHolder;
import com.baijiahulian.downloader.a.DownloadRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DownloadManager {

    /** One queued download. */
    static class Task {
        String tag;
        String key;
        String url;
        int id;
        int level;
        int isEncrypt;
        File file;
        boolean done;
    }

    private final List<Task> tasks = new ArrayList<>();
    private String targetFolder;

    protected DownloadManager() {
    }

    public void setTargetFolder(String targetFolder) {
        this.targetFolder = targetFolder;
    }

    public void addVideoTask(String key, DownloadRequest request, Object listener, int id, int level, int isEncrypt) {
        addVideoTask(null, key, request, listener, id, level, isEncrypt);
    }

    public void addVideoTask(String tag, String key, DownloadRequest request, Object listener, int id, int level, int isEncrypt) {
        Task task = new Task();
        task.tag = tag;
        task.key = key;
        task.url = request.getUrl();
        task.id = id;
        task.level = level;
        task.isEncrypt = isEncrypt;
        File folder = targetFolder != null ? new File(targetFolder) : ContextHolder.getContext().getFilesDir();
        task.file = new File(folder, key);
        tasks.add(task);
        task.done = write(task);
    }

    private boolean write(Task task) {
        task.file.getParentFile().mkdirs();
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(task.file);
            out.write((task.url + "\n").getBytes("UTF-8"));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
