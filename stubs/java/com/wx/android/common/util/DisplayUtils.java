// Stand-in for AndroidCommon's DisplayUtils (com.wx.android.common.util), which no registry serves
// here: the screen height.
package com.wx.android.common.util;

import android.content.Context;

public class DisplayUtils {

    /** Screen height in pixels. */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
