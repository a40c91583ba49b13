/*
 * Opens a share panel with fixed text and an image loaded from url, offering four platforms, and
 * reports the outcome to the given listener.
 */
package com.telnelia.lwgk.util;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareUtil {

    //打开分享界面
    public static void openShare(Activity mContext,String url,UMShareListener umShareListener){
        UMImage thumb = new UMImage(mContext, url);  //缩略图
        // The image is set as its own thumbnail, so the same picture is used for both.
        thumb.setThumb(thumb);
        thumb.compressStyle = UMImage.CompressStyle.QUALITY;   //压缩方式

        // The display list limits the panel to these four platforms; the callback receives start,
        // result, error and cancel events.
        new ShareAction(mContext).withText("示例学堂")
                .withMedia(thumb).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(umShareListener).open();
    }
}
