/*
 * Singleton that queues video downloads at a chosen quality level. initDownloadPartner must run
 * first: it builds the info loader from a partner id and a device id saved in preferences. Each
 * addDownloadVideoTask overload asks that loader for the video's info asynchronously. The callback
 * checks that the requested level exists, takes the first CDN URL for that level, and registers
 * the task through the inherited addVideoTask under an id_level key. The caller's listener then
 * gets a success or failure callback.
 */
package com.baijiahulian.downloader.download;

import android.content.Context;
import android.content.SharedPreferences;

import com.baijiahulian.common.networkv2.HttpException;
import com.baijiahulian.downloader.ContextHolder;
import com.baijiahulian.downloader.a.DownloadRequest;
import com.baijiahulian.player.b.f;
import com.baijiahulian.player.bean.VideoItem;
import com.baijiahulian.player.playerview.c;

import java.util.UUID;

/**
 * 视频缓存管理器
 */
public class VideoDownloadManager extends DownloadManager {
    /**
     * volatile is needed by the double-checked locking below, so other threads never see a
     * half-built instance.
     */
    private static volatile VideoDownloadManager mInstance;

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each creating an instance.
     */
    public static VideoDownloadManager getInstance() {
        if (mInstance == null) {
            synchronized (VideoDownloadManager.class) {
                if (mInstance == null) {
                    mInstance = new VideoDownloadManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Level codes choose which playInfo entry (low, high, superHD) and which key suffix are used;
     * any other value falls back to the low entry and the "low" suffix.
     */
    public final static int VIDEO_TYPE_LOW = 0;
    public static final int VIDEO_TYPE_HD = 1;
    public static final int VIDEO_TYPE_SUPER_HD = 2;

    /**
     * Passed through to addVideoTask; the overload without this argument uses VIDEO_ENCRYPT.
     */
    public static final int VIDEO_ENCRYPT = 1;
    public static final int VIDEO_NOT_ENCRYPT = 0;

    /**
     * Null until initDownloadPartner or setInfoLoader runs; while null, every add call fails
     * through the listener with the not-initialized message.
     */
    private c infoLoader;
    private int deploy;

    /**
     * Success fires only after the task is queued; failure carries the not-initialized text, the
     * HTTP exception message, or the missing-definition text.
     */
    public interface OnVideoInfoGetListener{
        /**
         * 获取视频信息成功
         */
        void onVideoInfoGetSuccess();

        /**
         * 获取视频信息失败
         */
        void onVideoInfoGetFailed(String msg);
    }

    /**
     * Reuses the uuid stored in private preferences, or generates and saves a random one on first
     * use, so later calls keep the same id. Each call replaces any previous loader.
     */
    public void initDownloadPartner(long partnerId, int deploy){
        SharedPreferences sharedPreferences =
                ContextHolder.getContext().getApplicationContext()
                        .getSharedPreferences("baijiaCloud_video_player", Context.MODE_PRIVATE);
        String uuid = sharedPreferences.getString("uuid", null);
        if(uuid == null){
            uuid = UUID.randomUUID().toString();
            // apply() saves in the background; the local uuid is used immediately, so nothing
            // waits for the write.
            sharedPreferences.edit().putString("uuid", uuid).apply();
        }
        infoLoader = new c(partnerId, uuid);
        this.deploy = deploy;
    }

    /**
     * 添加下载任务
     */
    public void addDownloadVideoTask(int id, String name,
                                     int level, OnVideoInfoGetListener listener){
        addDownloadVideoTask(id, name, level, VIDEO_ENCRYPT, listener);
    }

    public void addDownloadVideoTask(int id, String name,
                                     int level, int isEncrypt, OnVideoInfoGetListener listener){
        // Public overloads always pass 0 as the partner id to the lookup.
        addDownloadVideoTask(0L, id, name, level, isEncrypt, listener);
    }

    private void addDownloadVideoTask(long partnerId, final int id, final String name,
                                      final int level, final int isEncrypt, final OnVideoInfoGetListener listener){

        if(infoLoader == null){
            if(listener != null){
                listener.onVideoInfoGetFailed("sdk未初始化");
            }
            return ;
        }

        // The lookup reports back through this callback; its result is cast to VideoItem, so
        // anything else would throw ClassCastException.
        infoLoader.a(id, partnerId, deploy, name, new c.b() {
            @Override
            public void onSuccess(Object o) {
                handleVideoItem((VideoItem)o);
            }

            @Override
            public void onFailure(HttpException e) {
                if(listener != null){
                    listener.onVideoInfoGetFailed(e.getMessage());
                }
            }

            public void handleVideoItem(VideoItem item){
                // A null result stops here without calling the listener.
                if(item == null){
                    return ;
                }
                if(!hasThisDefinition(item, level)){
                    if(listener != null){
                        listener.onVideoInfoGetFailed("无此清晰度视频");
                    }
                    return ;
                }
                String downloadUrl = getDownloadUrl(item, level);
                DownloadRequest downloadRequest = new DownloadRequest(downloadUrl);
                // For id 42 and level 1 the key is "42_hd"; the task is registered only after the
                // definition check has passed.
                addVideoTask(getVideoDownloadKey(id, level), downloadRequest, null, id, level, isEncrypt);
                if(listener != null){
                    listener.onVideoInfoGetSuccess();
                }
            }
        });
    }

    /**
     * Same flow as the untagged overloads, except the tag is also handed to addVideoTask.
     */
    public void addDownloadVideoTask(String tag, int id, String name,
                                     int level, int isEncrypt, OnVideoInfoGetListener listener){
        addDownloadVideoTask(tag, 0L, id, name, level, isEncrypt, listener);
    }

    private void addDownloadVideoTask(final String tag, long partnerId, final int id, final String name,
                                      final int level, final int isEncrypt, final OnVideoInfoGetListener listener){

        if(infoLoader == null){
            if(listener != null){
                listener.onVideoInfoGetFailed("sdk未初始化");
            }
            return ;
        }

        infoLoader.a(id, partnerId, deploy, name, new c.b() {
            @Override
            public void onSuccess(Object o) {
                handleVideoItem((VideoItem)o);
            }

            @Override
            public void onFailure(HttpException e) {
                if(listener != null){
                    listener.onVideoInfoGetFailed(e.getMessage());
                }
            }

            public void handleVideoItem(VideoItem item){
                if(item == null){
                    return ;
                }
                if(!hasThisDefinition(item, level)){
                    if(listener != null){
                        listener.onVideoInfoGetFailed("无此清晰度视频");
                    }
                    return ;
                }
                String downloadUrl = getDownloadUrl(item, level);
                DownloadRequest downloadRequest = new DownloadRequest(downloadUrl);
                addVideoTask(tag, getVideoDownloadKey(id, level), downloadRequest, null, id, level, isEncrypt);
                if(listener != null){
                    listener.onVideoInfoGetSuccess();
                }
            }
        });
    }

    /**
     * Example: id 42 with level 2 gives "42_superhd"; level 7 gives "42_low", matching the
     * fallback in getDownloadUrl.
     */
    private String getVideoDownloadKey(long videoId, int level){
        String videoKey;
        videoKey = videoId + "_";
        switch (level){
            case VIDEO_TYPE_LOW:
                videoKey += "low";
                break;
            case VIDEO_TYPE_HD:
                videoKey += "hd";
                break;
            case VIDEO_TYPE_SUPER_HD:
                videoKey += "superhd";
                break;
            default:
                videoKey += "low";
                break;
        }
        return videoKey;
    }

    /**
     * Reads enc_url from the first CDN entry of the chosen level, so it assumes that entry exists.
     * It returns what f.k gives for that string.
     */
    private String getDownloadUrl(VideoItem item, int level){
        String downloadUrl;
        switch (level){
            case VIDEO_TYPE_LOW:
                downloadUrl = item.playInfo.low.cdnList[0].enc_url;
                break;
            case VIDEO_TYPE_HD:
                downloadUrl = item.playInfo.high.cdnList[0].enc_url;
                break;
            case VIDEO_TYPE_SUPER_HD:
                downloadUrl = item.playInfo.superHD.cdnList[0].enc_url;
                break;
            default:
                downloadUrl = item.playInfo.low.cdnList[0].enc_url;
                break;
        }
        return f.k(downloadUrl);
    }

    /**
     * Returns false when playInfo or the requested level's entry is null. For an unknown level it
     * returns true whenever playInfo is non-null, and getDownloadUrl then reads the low entry.
     */
    private boolean hasThisDefinition(VideoItem item, int level){
        if(item.playInfo == null){
            return false;
        }

        switch (level){
            case VIDEO_TYPE_LOW:
                if(item.playInfo.low == null){
                    return false;
                }
                break;
            case VIDEO_TYPE_HD:
                if(item.playInfo.high == null){
                    return false;
                }
                break;
            case VIDEO_TYPE_SUPER_HD:
                if(item.playInfo.superHD == null){
                    return false;
                }
                break;
            default:
                break;
        }
        return true;
    }

    public c getInfoLoader() {
        return infoLoader;
    }

    /**
     * Replacing the loader affects later add calls only; setting null makes them fail with the
     * not-initialized message.
     */
    public void setInfoLoader(c infoLoader) {
        this.infoLoader = infoLoader;
    }

    public int getDeploy() {
        return deploy;
    }

    /**
     * Only lookups started after this call use the new value, because it is read when each add
     * call starts.
     */
    public void setDeploy(int deploy) {
        this.deploy = deploy;
    }
}
