/*
 * Validates an old password and a new password entered twice, then sends both hashed to the server
 * through UpdatePasswordReq. The layout is bound by ButterKnife before initEventAndData runs,
 * which wires the confirm button to upDatePw and the help row to initKF. The three checkboxes
 * switch each password field between masked and plain text through onViewCheckedChanged. The
 * screen closes only when the server's result code is "200".
 */
package com.telnelia.lwgk.ui.user.activity;

import android.content.Context;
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

import com.telnelia.lwgk.R;
import com.telnelia.lwgk.base.SimpleActivity;
import com.telnelia.lwgk.entity.personal.BaseBeanResp;
import com.telnelia.lwgk.entity.personal.UpdatePasswordReq;
import com.telnelia.lwgk.ui.personal.fragment.LoadingFragmentDialog;
import com.gm.common.utils.ActivityUtil;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.utils.GMMd5;
import com.gm.lib.utils.GMStrUtil;
import com.gm.lib.utils.GMToastUtil;

import cz.msebera.android.httpclient.util.TextUtils;

public class UpdataPwActivity extends SimpleActivity {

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
    @BindView(R.id.et_pw3)
    EditText etPw3;
    @BindView(R.id.cb_3)
    CheckBox cb3;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.ll_help)
    LinearLayout llHelp;

    /**
     * Starts this screen from any Context through ActivityUtil; no extras are passed.
     */
    public static void launch(Context context) {
        ActivityUtil.startActivity(context, UpdataPwActivity.class);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_updata_pw;
    }

    /**
     * Runs after the view fields are bound, so the views it uses are already set; the toolbar gets
     * an empty string and the title goes in tvTitle instead.
     */
    @Override
    protected void initEventAndData() {
        loadingDialog = new LoadingFragmentDialog();
        tvTitle.setText("修改密码");
        setToolBar(toolBar, "");

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                upDatePw();
            }
        });

        llHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initKF();
            }
        });
    }

    /**
     * Checks run in a fixed order and only the first failure is shown as a toast, so "abc" as the
     * old password is rejected for length before the new fields are read at all. Every value is
     * trimmed first, so " abc123 " and "abc123" count as the same password.
     */
    private void upDatePw() {
        String password = etPw1.getText().toString().trim();
        String newPwd1 = etPw2.getText().toString().trim();
        String newPwd2 = etPw3.getText().toString().trim();

        if (TextUtils.isEmpty(password)){
            GMToastUtil.showToast("请输入原密码");
        }else if (GMStrUtil.strLength(password)<6||GMStrUtil.strLength(password)>20){
            GMToastUtil.showToast("原密码长度不符合");
        }else if (TextUtils.isEmpty(newPwd1)){
            GMToastUtil.showToast("请输入新密码");
        }else if (TextUtils.isEmpty(newPwd2)){
            GMToastUtil.showToast("请再一次输入密码");
        }else if (!newPwd1.equals(newPwd2)){
            GMToastUtil.showToast("输入两次新密码不一致");
        }else if (GMStrUtil.strLength(newPwd1)<6||GMStrUtil.strLength(newPwd1)>20){
            GMToastUtil.showToast("新密码长度不符合");
        }else if (password.equals(newPwd1)){
            GMToastUtil.showToast("新密码不能和旧密码一样");
        }else {
            UpdatePasswordReq updatePasswordReq=new UpdatePasswordReq();
            // Both passwords go through getMD532 twice before sending, so the server compares the
            // double hash, never the typed text.
            updatePasswordReq.password= GMMd5.getMD532(GMMd5.getMD532(password));
            updatePasswordReq.newPwd=GMMd5.getMD532(GMMd5.getMD532(newPwd1));
            updatePasswordReq.httpData(mContext,new GMApiHandler<BaseBeanResp>(){

                @Override
                public void onGMSuccess(BaseBeanResp data) {
                    // Only "200" finishes the activity and "101" only shows a toast; any other
                    // code gives the user no feedback and leaves the screen open.
                    if (data.getResultCode().equals("200")){
                        GMToastUtil.showToast("修改成功");
                        finish();
                    }else if (data.getResultCode().equals("101")){
                        GMToastUtil.showToast("原密码错误");
                    }
                }
            });
        }
    }

    /**
     * A checked box shows the text in plain form and an unchecked box masks it; the boolean state
     * is read back from the box rather than passed in.
     */
    @OnCheckedChanged({R.id.cb_1, R.id.cb_2, R.id.cb_3})
    public void onViewCheckedChanged(CheckBox view) {
        switch (view.getId()) {
            case R.id.cb_1:
                if (!cb1.isChecked()) {
                    etPw1.setTransformationMethod(PasswordTransformationMethod.getInstance()); //隐藏密码
                } else {
                    etPw1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());    // 显示密码
                }
                // Changing the transformation method can move the cursor, so it is put back at the
                // end of the text for further typing.
                etPw1.setSelection(etPw1.getText().length());    //光标
                break;
            case R.id.cb_2:
                if (!cb2.isChecked()) {
                    etPw2.setTransformationMethod(PasswordTransformationMethod.getInstance()); //隐藏密码
                } else {
                    etPw2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());    // 显示密码
                }
                etPw2.setSelection(etPw2.getText().length());    //光标
                break;
            case R.id.cb_3:
                if (!cb3.isChecked()) {
                    etPw3.setTransformationMethod(PasswordTransformationMethod.getInstance()); //隐藏密码
                } else {
                    etPw3.setTransformationMethod(HideReturnsTransformationMethod.getInstance());    // 显示密码
                }
                etPw3.setSelection(etPw3.getText().length());    //光标
                break;

        }
    }
}
