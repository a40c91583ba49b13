/*
 * Builds an explicit Intent for the target Activity class, copies an optional Bundle into its
 * extras, and starts it either plainly or for a result.
 */
package com.gm.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 启动Activity，可带Bundle参数
 */
public class ActivityUtil {

    public static void startActivity(Context context, Class<?> cls) {
        startActivity(context, cls, null);
    }

    public static void startActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // 不是从Activity启动时需要新的任务栈
        if (!(context instanceof Activity)) {
            // Starting an activity from an Application or Service context without NEW_TASK makes
            // startActivity throw, because there is no task to join.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startActivityForResult(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // No NEW_TASK check is needed here, since the caller is an Activity; the result comes back
        // to its onActivityResult with requestCode.
        activity.startActivityForResult(intent, requestCode);
    }
}
