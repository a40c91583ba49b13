/*
 * Hides the soft keyboard by telling InputMethodManager to close input for the window that holds
 * the given view.
 */
package com.gm.lib.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/***
 * 软键盘
 *
 */
public class InputMethodManagerUtil {

    /**
     * 收起view所在窗口的软键盘
     */
    public static void closeInputMethodManager(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // When the service is unavailable, the call does nothing.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
