// Stand-in for the youth Banner's ImageLoader (com.youth.banner.loader), which no registry serves
// here: fills a banner page's ImageView from one of the banner's image objects.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
