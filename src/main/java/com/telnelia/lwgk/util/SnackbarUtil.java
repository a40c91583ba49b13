/*
 * Shows a message as a Snackbar on the given view, with a long or short duration.
 */
package com.telnelia.lwgk.util;

import android.support.design.widget.Snackbar;
import android.view.View;

public class SnackbarUtil {

    public static void show(View contextView, String content) {
        Snackbar.make(contextView, content, Snackbar.LENGTH_LONG).show();
    }

    public static void showShort(View mContext,String string){
        Snackbar.make(mContext,string,Snackbar.LENGTH_SHORT).show();
    }
}
