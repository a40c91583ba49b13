// Stand-in for the live player's video renderer factory: CreateRenderer gives the surface a
// user's video is played into (a plain SurfaceView; nothing is decoded).
package com.baijia.baijiashilian.liveplayer;

import android.content.Context;
import android.view.SurfaceView;
import android.view.View;

public class ViESurfaceViewRenderer {

    public static View CreateRenderer(Context context, boolean useOpenGLES2) {
        return new SurfaceView(context);
    }
}
