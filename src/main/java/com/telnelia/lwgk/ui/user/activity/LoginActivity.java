/*
 * Shows the phone-and-password sign-in screen and, on success, stores the session and registers a
 * JPush alias for the user. Taps arrive through onViewClicked; a login tap validates input in
 * login(), hashes the password and posts a LoginReq whose handler shows a blocking progress dialog
 * for the life of the request. A "200" result saves credentials to SpUtils and App, calls setAlias
 * and opens MainActivity. setAlias hands the alias to mHandler, which calls JPush. mAliasCallback
 * then reports back and, on a timeout while connected, re-posts the same message a minute later.
 */
package com.telnelia.lwgk.ui.user.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.afollestad.materialdialogs.MaterialDialog;
import com.telnelia.lwgk.R;
import com.telnelia.lwgk.app.App;
import com.telnelia.lwgk.base.SimpleActivity;
import com.telnelia.lwgk.entity.user.LoginBean2;
import com.telnelia.lwgk.entity.user.LoginReq;
import com.telnelia.lwgk.ui.home.activity.MainActivity;
import com.telnelia.lwgk.ui.home.fragment.SlideFragment;
import com.telnelia.lwgk.util.ExampleUtil;
import com.telnelia.lwgk.util.RegexUtils;
import com.telnelia.lwgk.util.SpUtils;
import com.gm.common.utils.ActivityUtil;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.utils.GMMd5;
import com.gm.lib.utils.GMToastUtil;
import com.gm.lib.utils.UserInfoDB;

import cz.msebera.android.httpclient.util.TextUtils;

import de.greenrobot.event.EventBus;

import java.util.Set;

public class LoginActivity extends SimpleActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.fl_parent)
    FrameLayout flParent;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pw)
    EditText etPw;
    @BindView(R.id.cb_1)
    CheckBox cb1;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_forget_pw)
    TextView tvForgetPw;
    /**
     * Created in the request's onStart and dismissed in onFinish. It stays null until the first
     * login request starts.
     */
    MaterialDialog loginDialog = null;

    /**
     * Static entry point for other screens; it only starts this activity through ActivityUtil.
     */
    public static void launch(Context context) {
        ActivityUtil.startActivity(context, LoginActivity.class);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText("登录");
        // Passes an empty title; the visible title text comes from tvTitle, set above.
        setToolBar(toolBar, "");
    }

    @OnClick({R.id.btn_ok, R.id.tv_register, R.id.tv_forget_pw})
    public void onViewClicked(View view) {
        // Each case matches an id listed in @OnClick. Register and forgot-password only open their
        // own screens.
        switch (view.getId()) {
            case R.id.btn_ok:   //点击登陆
                login();
                break;
            case R.id.tv_register:  //注册
                RegisterSendcodeActivity.launch(mContext);
                break;
            case R.id.tv_forget_pw: //忘记密码
                ForgetPwSendcodeActivity.launch(mContext);
                break;
            default:
                break;
        }
    }

    @OnCheckedChanged(R.id.cb_1)
    public void onViewCheckedChanged() {
        // Checked means show the password: HideReturnsTransformationMethod displays characters as
        // typed, while PasswordTransformationMethod masks them.
        if (!cb1.isChecked()) {
            etPw.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            etPw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        // Changing the transformation method moves the cursor, so it is put back at the end of the
        // text.
        etPw.setSelection(etPw.getText().length());
    }

    /**
     * 登陆
     */
    private void login() {
        // Both fields are trimmed, so input made only of spaces counts as empty.
        final String phone = etPhone.getText().toString().trim();
        String password = etPw.getText().toString().trim();
        // The checks run in order and stop at the first failure with a toast. No request is sent
        // unless the phone is non-empty, passes RegexUtils.isMobilePhoneNumber, and a password is
        // present.
        if (TextUtils.isEmpty(phone)) {
            GMToastUtil.showToast("请输入手机号");
        } else if (!RegexUtils.isMobilePhoneNumber(phone)) {
            GMToastUtil.showToast("请输入正确手机号");
        } else if (TextUtils.isEmpty(password)) {
            GMToastUtil.showToast("请输入密码");
        } else {
            // The password is hashed with GMMd5.getMD532, and then that result is hashed again.
            // Only this value is sent and stored, never the typed text.
            final String pwd = GMMd5.getMD532(GMMd5.getMD532(password));
            LoginReq loginReq = new LoginReq();
            loginReq.phone = phone;
            loginReq.password = pwd;
            loginReq.httpData(mContext, new GMApiHandler<LoginBean2>() {
                @Override
                public void onStart() {
                    super.onStart();
                    // cancelable(false) keeps the user from dismissing the dialog, so it stays up
                    // until onFinish.
                    loginDialog = new MaterialDialog.Builder(LoginActivity.this)
                            .content("正在登录...")
                            .progress(true, 0)
                            .cancelable(false)
                            .show();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // Guards against a dialog that was never created or has already been
                    // dismissed.
                    if (loginDialog != null && loginDialog.isShowing()) {
                        loginDialog.dismiss();
                    }
                }

                @Override
                public void onGMSuccess(LoginBean2 data) {
                    // Only "200" counts as success. Any other code shows the server's message and
                    // leaves the user on this screen.
                    if (data.getResultCode().equals("200")) {
                        SpUtils.putString(mContext, "userid", phone);
                        // The "token" key receives the double-hashed password; the server's token
                        // goes to App on the next line.
                        SpUtils.putString(mContext, "token", pwd);
                        App.getInstance().setToken(data.getData().getToken());
                        App.getInstance().setUserId(String.valueOf(data.getData().getId()));
                        // The server's numeric user id, converted to a string, becomes the JPush
                        // alias.
                        setAlias(String.valueOf(data.getData().getId()));
                        MainActivity.launch(mContext);
                        // Posts SlideFragment's class name as a plain String event on the default
                        // EventBus.
                        EventBus.getDefault().post(SlideFragment.class.getName());
                    } else {
                        GMToastUtil.showToast(data.getMessage());
                    }
                }
            });
        }
    }

    private static final String TAG = "JPush";

    private static final int MSG_SET_ALIAS = 1001;
    private static final int MSG_SET_TAGS = 1002;

    /**
     * Created with the no-argument constructor while the activity is being built, so its messages
     * run on the main thread. Both the first alias call and any delayed retries pass through here.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d(TAG, "Set alias in handler.");
                    // Tags are passed as null; the outcome arrives in mAliasCallback.
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;
                case MSG_SET_TAGS:

                    break;
                default:
                    Log.i(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };

    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            // Following the log texts, 0 is treated as success and 6002 as a timeout. Every other
            // code is only logged.
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.i(TAG, logs);
                    // Records under the key "TAG" that the JPush alias was set.
                    UserInfoDB.save(LoginActivity.this, "TAG", "Jpush");
                    break;

                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i(TAG, logs);
                    // Retries only while a network is available. With no network, the alias stays
                    // unset until a later login calls setAlias again.
                    if (ExampleUtil.isConnected(getApplicationContext())) {
                        // Re-posts the same alias as MSG_SET_ALIAS after 1000 * 60 = 60,000 ms, so
                        // each repeated timeout schedules another retry one minute later.
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    } else {
                        Log.i(TAG, "No network");
                    }
                    break;

                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e(TAG, logs);
            }
        }

    };

    /**
     * Returns without action for an empty alias, or for one that ExampleUtil.isValidTagAndAlias
     * rejects. Otherwise the JPush call is made from mHandler rather than directly here.
     */
    private void setAlias(String alias) {
        Log.e("tag", "tag");
        if (android.text.TextUtils.isEmpty(alias)) {
            return;
        }
        if (!ExampleUtil.isValidTagAndAlias(alias)) {
            return;
        }
        Log.e("tag", "tag");
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
    }
}
