/*
 * Second step of registration. It reads a LoginBean from the Intent for the phone, invite code and
 * code, has the user type a password twice, and after validation sends a RegisterReq. On a "200"
 * response it opens the login screen, records the new user id and posts that id to mHandler, which
 * asks JPush to set it as the alias. mAliasCallback then reacts to the JPush result: it sends
 * RegMsgReq with the id, retries after a minute on timeout, or logs the failure. The two
 * checkboxes toggle whether each password field shows plain text.
 */
package com.telnelia.lwgk.ui.user.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.telnelia.lwgk.R;
import com.telnelia.lwgk.base.SimpleActivity;
import com.telnelia.lwgk.entity.personal.BaseBeanResp;
import com.telnelia.lwgk.entity.user.LoginBean;
import com.telnelia.lwgk.entity.user.RegMsgReq;
import com.telnelia.lwgk.entity.user.RegisterReq;
import com.telnelia.lwgk.entity.user.RegisterResp;
import com.telnelia.lwgk.ui.personal.fragment.LoadingFragmentDialog;
import com.telnelia.lwgk.util.ExampleUtil;
import com.gm.common.utils.ActivityUtil;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.utils.GMMd5;
import com.gm.lib.utils.GMStrUtil;
import com.gm.lib.utils.GMToastUtil;

import java.util.Set;

public class RegisterSettingpwActivity extends SimpleActivity {

    /**
     * Log tag shared by the alias handler and the alias callback.
     */
    private static final String TAG = "JPush";

    /**
     * 设置别名
     */
    private static final int MSG_SET_ALIAS = 1001;
    /**
     * 设置标签
     */
    private static final int MSG_SET_TAGS = 1002;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.fl_parent)
    FrameLayout flParent;
    @BindView(R.id.et_pw1)
    EditText etPw1;
    @BindView(R.id.cb_1)
    CheckBox cb1;
    @BindView(R.id.et_pw2)
    EditText etPw2;
    @BindView(R.id.cb_2)
    CheckBox cb2;
    @BindView(R.id.btn_ok)
    Button btnOk;

    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.ll_help)
    LinearLayout llHelp;
    /**
     * Read from the "login" extra in initEventAndData and used by rigister for phone, invite code
     * and code; it is null if the Intent carries no such extra.
     */
    private LoginBean loginBean;
    /**
     * User id from the registration response, later read by mAliasCallback as the userNo it
     * reports.
     */
    private int id;

    /**
     * Puts the bean under the key "login", which must match the key read in initEventAndData.
     */
    public static void launch(Context context, LoginBean loginbean){
        Bundle bundle = new Bundle();
        bundle.putSerializable("login",loginbean);
        ActivityUtil.startActivity(context,RegisterSettingpwActivity.class,bundle);
    }
    @Override
    protected int getLayout() {
        return R.layout.activity_register_setting;
    }

    @Override
    protected void initEventAndData() {
        loginBean = (LoginBean) getIntent().getSerializableExtra("login");

        tvTitle.setText("注册");
        setToolBar(toolBar,"");

        loadingDialog = new LoadingFragmentDialog();

    }

    /**
     * One handler for both clickable views, dispatched by id: btn_ok validates and submits, while
     * tv_help calls initKF.
     */
    @OnClick({R.id.btn_ok, R.id.tv_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                rigister();
                break;
            case R.id.tv_help:
                initKF();
                break;
        }
    }


    /**
     * Checked means show the password as plain text and unchecked means mask it; each box controls
     * only its own field.
     */
    @OnCheckedChanged({R.id.cb_1, R.id.cb_2})
    public void onViewCheckedChanged(CheckBox view) {
        switch (view.getId()) {
            case R.id.cb_1:
                if (!cb1.isChecked()) {
                    //pwview1显示密文
                    etPw1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    //pwview1显示正常
                    etPw1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // Puts the cursor back at the end of the existing text after the display mode
                // changes, so further typing appends.
                etPw1.setSelection(etPw1.getText().length());
                break;
            case R.id.cb_2:
                if (!cb2.isChecked()) {
                    //pwview2显示密文
                    etPw2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    //pwview2显示正常
                    etPw2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                etPw2.setSelection(etPw2.getText().length());
                break;
        }
    }


    /**
     * Handler() binds to the Looper of the thread that constructs the activity, so both the JPush
     * call and the delayed retry run there; msg.obj carries the alias string.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    // Tags are passed as null so that only the alias is set; the outcome arrives
                    // in mAliasCallback.
                    Log.d(TAG, "Set alias in handler.");
                    // 调用 JPush 接口来设置别名。
                    JPushInterface.setAliasAndTags(getApplicationContext(),
                            (String) msg.obj,
                            null,
                            mAliasCallback);
                    break;
                case MSG_SET_TAGS:
                    break;
                default:
                    Log.i(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };
    /**
     * 设置别名
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        // Code 0 is success and 6002 is a timeout; any other code is only logged and never
        // retried.
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.i(TAG, logs);
                    // Reports the user id to the server once the alias is set; the response
                    // handler ignores the result.
                    RegMsgReq regMsgReq = new RegMsgReq();
                    regMsgReq.userNo = id;
                    regMsgReq.httpData(mContext, new GMApiHandler<BaseBeanResp>() {
                        @Override
                        public void onGMSuccess(BaseBeanResp data) {

                        }
                    });
                    break;
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i(TAG, logs);
                    // 延迟 60 秒来调用 Handler 设置别名
                    if (ExampleUtil.isConnected(getApplicationContext())) {
                        // Retries with the alias echoed back by the callback after 1000 * 60 =
                        // 60000 ms; when offline there is no retry at all, so the alias stays
                        // unset.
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
     * 别名 发送
     */
    private void setAlias(String alias) {
        Log.d("tag","tag");
        // Returns silently on an empty alias or on one that ExampleUtil.isValidTagAndAlias
        // rejects, so in those cases neither JPush nor RegMsgReq is ever reached.
        if (TextUtils.isEmpty(alias)) {
            return;
        }
        if (!ExampleUtil.isValidTagAndAlias(alias)) {

            return;
        }
        // The first attempt goes through mHandler rather than calling JPush directly, so it shares
        // one path with the timeout retry.
        Log.d("tag","tag");
        // 调用JPush API设置Alias
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));

    }


    /**
     * Checks run in order and stop at the first failure, each with its own toast: empty first
     * field, empty second field, mismatch, then a GMStrUtil.strLength of pw1 outside 6 to 20
     * inclusive (5 or 21 fails, 6 or 20 passes). Both fields are trimmed first.
     */
    private void rigister() {
        String pw1 = etPw1.getText().toString().trim();
        String pw2 = etPw2.getText().toString().trim();
        if (TextUtils.isEmpty(pw1)) {
            GMToastUtil.showToast("请输入密码");
        } else if (TextUtils.isEmpty(pw2)) {
            GMToastUtil.showToast("请再次输入密码");
        } else if (!pw1.equals(pw2)) {
            GMToastUtil.showToast("两次密码不一致");
        } else if (GMStrUtil.strLength(pw1) < 6 || GMStrUtil.strLength(pw1) > 20) {
            GMToastUtil.showToast("密码长度不符合");
        } else {
            RegisterReq registerReq = new RegisterReq();
            registerReq.phone = loginBean.getPhone();
            registerReq.inviteCode = loginBean.getInvitaCode();
            registerReq.captch = loginBean.getCode();
            // The trimmed password goes through GMMd5.getMD532 twice, the second call taking the
            // first call's output; RestPwActivity uses the same scheme, so the two must change
            // together.
            registerReq.password = GMMd5.getMD532(GMMd5.getMD532(pw1));
            registerReq.httpData(mContext, new GMApiHandler<RegisterResp>() {
                @Override
                public void onGMSuccess(RegisterResp data) {
                    // Only resultCode "200" counts as success; any other code shows the server's
                    // message and leaves the user on this screen.
                    if (data.getResultCode().equals("200")) {
                        GMToastUtil.showToast("注册成功");
                        LoginActivity.launch(mContext);

                        // id is written before setAlias so it is already set when mAliasCallback
                        // later sends RegMsgReq.
                        id = data.getData().getId();
                        setAlias(String.valueOf(data.getData().getId()));

                    } else {
                        GMToastUtil.showToast(data.getMessage());
                    }

                }
            });
        }


    }
}
