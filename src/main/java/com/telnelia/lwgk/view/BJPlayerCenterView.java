/*
 * A FrameLayout built from an activity that adds no behaviour of its own.
 */
package com.telnelia.lwgk.view;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * 描述：播放器中间层，铺在画面之上、顶部栏和底部栏之下
 */
public class BJPlayerCenterView extends FrameLayout {

    public BJPlayerCenterView(Activity activity) {
        super(activity);
    }
}
