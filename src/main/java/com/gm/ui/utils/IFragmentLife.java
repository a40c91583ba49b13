/*
 * Observer hooks for the BaseFragment lifecycle, including the visibility changes from
 * setUserVisibleHint and onHiddenChanged, each given the fragment.
 */
package com.gm.ui.utils;

import com.gm.ui.base.BaseFragment;

/**
 * 监听BaseFragment生命周期
 */
public interface IFragmentLife {

    void onCreate(BaseFragment fragment);

    void onResume(BaseFragment fragment);

    void onPause(BaseFragment fragment);

    void onStart(BaseFragment fragment);

    void onStop(BaseFragment fragment);

    void onDestroy(BaseFragment fragment);

    void setUserVisibleHint(BaseFragment fragment);

    void onHiddenChanged(BaseFragment fragment);
}
