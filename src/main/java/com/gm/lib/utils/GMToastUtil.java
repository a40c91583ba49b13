/*
 * Forwards to ToastUtil and resolves resource ids through ResUtil; each overload ends in the
 * global-context toast, which is short unless a duration is given.
 */
package com.gm.lib.utils;

import com.gm.common.utils.ResUtil;
import com.gm.common.utils.ToastUtil;

/***
 * Toast，不需要传Context
 *
 */
public class GMToastUtil {

    public static void showToast(String message) {
        ToastUtil.show(message);
    }

    public static void showToast(int resId) {
        ToastUtil.show(ResUtil.getString(resId));
    }

    public static void showToast(String message, int duration) {
        ToastUtil.show(message, duration);
    }
}
