// Stand-in for AndroidCommon's ActivityUtil (com.wx.android.common.util), which no registry serves
// here: starts an activity by its class.
package com.wx.android.common.util;

import android.content.Context;
import android.content.Intent;

public class ActivityUtil {

    public static void startActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }
}
