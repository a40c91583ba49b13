/*
 * Base fragment that takes its root layout from getLayoutId(), binds the annotated views to the
 * root view, and then calls initView() and initData() in that order. initKF() shows loadingDialog
 * and opens a chat session with the shared peer id. On success it dismisses the dialog and
 * launches the chat screen; on failure it dismisses the dialog and shows a toast.
 */
package com.telnelia.lwgk.base;

import android.view.View;

import butterknife.ButterKnife;

import com.gm.lib.utils.GMToastUtil;
import com.gm.ui.base.BaseFragment;
import com.moor.imkf.IMChatManager;
import com.moor.imkf.OnSessionBeginListener;
import com.telnelia.lwgk.ui.personal.activity.CustomerActivity;
import com.telnelia.lwgk.ui.personal.fragment.LoadingFragmentDialog;

/**
 * 描述：Fragment基类。布局为getLayoutId()，绑定ButterKnife后依次调用initView()、initData()。
 */
public abstract class SimpleFragment extends BaseFragment {

    /**
     * Must be assigned before initKF() runs, because initKF() calls show() and dismiss() on it
     * directly.
     */
    public LoadingFragmentDialog loadingDialog;

    @Override
    protected int getRootViewId() {
        return getLayoutId();
    }

    @Override
    protected void setupViews(View rootView) {
        // Binding comes first so the @BindView fields are already set when initView() and
        // initData() use them.
        ButterKnife.bind(this, rootView);
        initView();
        initData();
    }

    /**
     * 联系客服：开始客服会话，成功后打开在线客服页面
     */
    public void initKF() {
        loadingDialog.show(getFragmentManager(), "loading");
        IMChatManager.getInstance().beginSession(SimpleActivity.KF_PEER_ID, new OnSessionBeginListener() {
            @Override
            public void onSuccess() {
                loadingDialog.dismiss();
                CustomerActivity.launch(mContext, SimpleActivity.KF_PEER_ID);
            }

            @Override
            public void onFailed() {
                loadingDialog.dismiss();
                GMToastUtil.showToast("客服连接失败，请稍后再试");
            }
        });
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();
}
