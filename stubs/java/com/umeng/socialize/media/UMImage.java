// Stand-in for the Umeng share SDK's UMImage (com.umeng.socialize.media), which no registry
// serves here: an image to share, given by its address, with a thumbnail and a compress style.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public enum CompressStyle {
        QUALITY
    }

    public CompressStyle compressStyle;
    private final String mUrl;
    private UMImage mThumb;

    public UMImage(Context context, String url) {
        mUrl = url;
    }

    public void setThumb(UMImage thumb) {
        mThumb = thumb;
    }
}
