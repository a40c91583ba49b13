/*
 * Casts findViewById results to whatever view type the caller expects; a mismatched type shows up
 * as a ClassCastException at the call site.
 */
package com.gm.common.utils;

import android.app.Activity;
import android.view.View;

/**
 * findViewById的简写
 */
public class ViewUtil {

    public static <T extends View> T find(View view, int id) {
        return (T) view.findViewById(id);
    }

    public static <T extends View> T find(Activity activity, int id) {
        return (T) activity.findViewById(id);
    }
}
