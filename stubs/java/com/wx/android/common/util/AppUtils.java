// Stand-in for AndroidCommon's AppUtils (com.wx.android.common.util), which no registry serves
// here: the installed app's version code.
package com.wx.android.common.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {

    /** The app's versionCode, or -1 when the package cannot be found. */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
