/*
 * Password reset screen. It reads a LoginBean from the Intent for the phone number and code, has
 * the user enter a new password twice, and after the same checks as registration sends a
 * RestPassworReq. A "200" response shows a toast and opens the login screen; any other result
 * shows the server message. The two checkboxes toggle plain-text display of their own password
 * field, and the help text calls initKF.
 */
package com.telnelia.lwgk.ui.user.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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

import com.telnelia.lwgk.R;
import com.telnelia.lwgk.base.SimpleActivity;
import com.telnelia.lwgk.entity.user.LoginBean;
import com.telnelia.lwgk.entity.user.RegisterResp;
import com.telnelia.lwgk.entity.user.RestPassworReq;
import com.telnelia.lwgk.ui.personal.fragment.LoadingFragmentDialog;
import com.gm.common.utils.ActivityUtil;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.utils.GMMd5;
import com.gm.lib.utils.GMStrUtil;
import com.gm.lib.utils.GMToastUtil;

import cz.msebera.android.httpclient.util.TextUtils;

public class RestPwActivity extends SimpleActivity {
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
     * Package-visible, unlike the private field in RegisterSettingpwActivity; it is set from the
     * "login" extra and read only when the reset request is built.
     */
    LoginBean loginBean;

    /**
     * The key "login" must match the one read in initEventAndData; the bean must supply phone and
     * code, but no invite code is used here.
     */
    public static void launch(Context context, LoginBean loginbean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("login", loginbean);
        ActivityUtil.startActivity(context, RestPwActivity.class, bundle);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_reset_pw;
    }

    @Override
    protected void initEventAndData() {
        loadingDialog = new LoadingFragmentDialog();

        loginBean = (LoginBean) getIntent().getSerializableExtra("login");

        tvTitle.setText("找回密码");
        setToolBar(toolBar, "");
    }

    /**
     * Single click handler dispatched by view id; ids other than these two are ignored.
     */
    @OnClick({R.id.btn_ok, R.id.tv_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                restPassword();
                break;
            case R.id.tv_help:
                initKF();
                break;
        }
    }

    /**
     * Checked shows the field's text plainly and unchecked masks it; the cursor is then moved back
     * to the end so typing continues after the existing characters.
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
     * Validation stops at the first failing check with a toast: empty first field, empty second
     * field, mismatch, then a GMStrUtil.strLength outside 6 to 20 inclusive (5 fails, 6 passes).
     * TextUtils here comes from the httpclient package, not android.text.
     */
    private void restPassword() {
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
            RestPassworReq restPassworReq = new RestPassworReq();
            restPassworReq.phone = loginBean.getPhone();
            restPassworReq.captch = loginBean.getCode();
            // Uses the same double application of GMMd5.getMD532 as RegisterSettingpwActivity; the
            // two must stay in step so a reset password is encoded like a registered one.
            restPassworReq.password = GMMd5.getMD532(GMMd5.getMD532(pw1));
            restPassworReq.httpData(mContext, new GMApiHandler<RegisterResp>() {
                @Override
                public void onGMSuccess(RegisterResp data) {
                    // Success means only resultCode "200". The response is typed as RegisterResp,
                    // but only its code and message are read here, and no push alias is set.
                    if (data.getResultCode().equals("200")) {
                        GMToastUtil.showToast("修改成功");
                        LoginActivity.launch(mContext);
                    } else {
                        GMToastUtil.showToast(data.getMessage());
                    }

                }
            });
        }
    }

}
