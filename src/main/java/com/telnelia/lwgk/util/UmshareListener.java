/*
 * Shows a progress dialog when a share starts and closes it when the share succeeds, fails or is
 * cancelled, with a toast added on failure. The dialog field is shared by all four callbacks.
 */
package com.telnelia.lwgk.util;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.gm.lib.utils.GMToastUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class UmshareListener implements UMShareListener{
    MaterialDialog loadingDialog = null;
    private Context context;

    public UmshareListener(Context context){
        this.context=context;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        // A new dialog replaces the field on each start; it is cancelable, so the user can also
        // close it.
        loadingDialog = new MaterialDialog.Builder(context)
                .content("正在加载...")
                .progress(true, 0)
                .cancelable(true)
                .show();
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // The null check covers a callback arriving before onStart has created a dialog.
        if (loadingDialog!= null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        GMToastUtil.showToast("分享失败");
        if (loadingDialog!= null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        if (loadingDialog!= null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
