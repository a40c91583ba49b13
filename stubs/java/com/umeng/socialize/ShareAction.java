// Stand-in for the Umeng share SDK's ShareAction (com.umeng.socialize), which no registry serves
// here. There is no share service: open() reports the start and then the result for the first
// platform of the display list to the callback; nothing is sent anywhere.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {

    private String mText;
    private UMImage mMedia;
    private SHARE_MEDIA[] mDisplayList = new SHARE_MEDIA[0];
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
    }

    public ShareAction withText(String text) {
        mText = text;
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        mMedia = media;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        mDisplayList = list;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public void open() {
        if (mListener == null || mDisplayList.length == 0) {
            return;
        }
        SHARE_MEDIA platform = mDisplayList[0];
        mListener.onStart(platform);
        mListener.onResult(platform);
    }
}
