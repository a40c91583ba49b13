/*
 * Shows a login-timeout dialog whenever this receiver gets a broadcast, whatever the intent holds:
 * one button opens the login screen, the other only closes the dialog.
 */
package com.telnelia.lwgk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.telnelia.lwgk.ui.user.activity.LoginActivity;

public class UserPermissionFailure extends BroadcastReceiver {
    /**
     * Overwritten on each broadcast, so it refers to the most recently shown dialog.
     */
    public static AlertDialog dialog;
    @Override
    public void onReceive(final Context context, Intent intent) {
        Log.e("add", "add");
        dialog = new android.support.v7.app.AlertDialog.Builder(context)
                .setMessage("登录超时，请重新登录！")
                .setNegativeButton("重新登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the login screen with the receiver's context before the dialog is
                        // dismissed.
                        LoginActivity.launch(context);
                        // Here dialog is the listener's parameter, not the static field.
                        dialog.dismiss();
                    }
                }).setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }
}
