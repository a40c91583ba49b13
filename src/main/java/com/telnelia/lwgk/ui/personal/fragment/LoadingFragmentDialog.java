/*
 * Shows a plain dialog with a spinning ProgressBar and no title while work is in progress. Only
 * touches outside the dialog are stopped from closing it.
 */
package com.telnelia.lwgk.ui.personal.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * 描述：加载中对话框
 */
public class LoadingFragmentDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(getActivity()));
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
