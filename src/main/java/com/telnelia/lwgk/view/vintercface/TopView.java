/*
 * Four no-argument callbacks raised from a live view's top bar.
 */
package com.telnelia.lwgk.view.vintercface;

/**
 * 描述：直播顶部栏的回调
 */
public interface TopView {
    void onSwitch();

    void onShare();

    void onFinish();

    void onGoBack();
}
