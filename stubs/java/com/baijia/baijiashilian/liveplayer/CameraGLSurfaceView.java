// Stand-in for the live player's camera preview surface. There is no camera: it is a plain
// SurfaceView.
package com.baijia.baijiashilian.liveplayer;

import android.content.Context;
import android.view.SurfaceView;

public class CameraGLSurfaceView extends SurfaceView {

    public CameraGLSurfaceView(Context context) {
        super(context);
    }
}
