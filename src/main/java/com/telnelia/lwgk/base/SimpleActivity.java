/*
 * Base activity for the app's screens, built on GMBaseActivity. A subclass supplies only its
 * layout id and its setup code, while this class does the view binding and starts the setup from
 * GMBaseActivity's hooks. The Toolbar back arrow and the hardware back key both go through one
 * overridable method. initKF shows a loading dialog, starts a customer-service session, and opens
 * the chat screen when the session begins.
 */
package com.telnelia.lwgk.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.gm.lib.base.GMBaseActivity;
import com.gm.lib.utils.GMToastUtil;
import com.moor.imkf.IMChatManager;
import com.moor.imkf.OnSessionBeginListener;
import com.telnelia.lwgk.receiver.UserPermissionFailure;
import com.telnelia.lwgk.ui.personal.activity.CustomerActivity;
import com.telnelia.lwgk.ui.personal.fragment.LoadingFragmentDialog;

/**
 * 描述：Activity基类。布局为getLayout()，setupViews()绑定ButterKnife，initData()调用initEventAndData()；
 * 在前台时接收登录超时广播"base.SimpleActivity"。
 */
public abstract class SimpleActivity extends GMBaseActivity {

    /**
     * 客服会话的对方编号
     */
    public static final String KF_PEER_ID = "10000";

    public LoadingFragmentDialog loadingDialog;
    /**
     * Does the actual handling of the timeout broadcast; the receiver below only forwards to it.
     */
    private UserPermissionFailure userPermissionFailure = new UserPermissionFailure();
    /**
     * 登录超时的对话框需要以当前Activity为Context，所以转交给UserPermissionFailure时传入本Activity
     */
    private BroadcastReceiver permissionFailureReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            userPermissionFailure.onReceive(SimpleActivity.this, intent);
        }
    };

    @Override
    protected int getRootViewId() {
        return getLayout();
    }

    @Override
    protected void setupViews() {
        // Binds this activity's annotated view fields to the views in its layout.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        initEventAndData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered in onResume and unregistered in onPause, so only the foreground activity
        // reacts. The two calls must stay paired, because unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        registerReceiver(permissionFailureReceiver, new IntentFilter("base.SimpleActivity"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(permissionFailureReceiver);
    }

    /**
     * 设置Toolbar为ActionBar，返回箭头调用onBackPressedSupport()
     */
    protected void setToolBar(Toolbar toolbar, String title) {
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar has just been called.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar arrow takes the same path as the hardware back key, so a single
                // override covers both.
                onBackPressedSupport();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Sends the system back key through the overridable hook.
        onBackPressedSupport();
    }

    /**
     * 返回键处理，子类可重写
     */
    public void onBackPressedSupport() {
        // This is the only route to the default back behaviour, because onBackPressed itself is
        // redirected here.
        super.onBackPressed();
    }

    /**
     * 联系客服：开始客服会话，成功后打开在线客服页面
     */
    public void initKF() {
        // loadingDialog must be assigned before initKF is called; the dialog stays up until one of
        // the session callbacks dismisses it.
        loadingDialog.show(getSupportFragmentManager(), "loading");
        IMChatManager.getInstance().beginSession(KF_PEER_ID, new OnSessionBeginListener() {
            @Override
            public void onSuccess() {
                loadingDialog.dismiss();
                // The chat screen opens only after the session has begun, using the same peer id.
                CustomerActivity.launch(mContext, KF_PEER_ID);
            }

            @Override
            public void onFailed() {
                loadingDialog.dismiss();
                GMToastUtil.showToast("客服连接失败，请稍后再试");
            }
        });
    }

    /**
     * Layout resource id, handed to GMBaseActivity through getRootViewId.
     */
    protected abstract int getLayout();

    /**
     * Subclass setup, run from initData.
     */
    protected abstract void initEventAndData();
}
