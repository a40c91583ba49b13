/*
 * Callbacks that mirror the BaseActivity lifecycle steps, each given the activity, so observers
 * can react without subclassing it.
 */
package com.gm.ui.utils;

import com.gm.ui.base.BaseActivity;

/**
 * 监听BaseActivity生命周期
 */
public interface IActivityLife {

    void onCreate(BaseActivity activity);

    void onResume(BaseActivity activity);

    void onPause(BaseActivity activity);

    void onStart(BaseActivity activity);

    void onStop(BaseActivity activity);

    void onDestroy(BaseActivity activity);

    void onNewIntent(BaseActivity activity);
}
