/*
 * Converts dp to pixels with the display density, rounding half up: 10dp at density 1.5 gives
 * 15.5, which is truncated to 15.
 */
package com.gm.lib.utils;

import android.content.Context;

/***
 * dp与px换算
 *
 */
public class GMDipHelper {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
