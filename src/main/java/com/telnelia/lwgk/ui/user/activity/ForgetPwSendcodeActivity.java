/*
 * Password-recovery screen: the user enters a phone number, requests an SMS code, types the code
 * and moves on to RestPwActivity. Each press of the send button builds a fresh 60-second
 * countdown. Its ticks disable the button and show the seconds left, and its end re-enables the
 * button. The countdown starts only after the phone passes validation. The send response records
 * an unregistered number in resultCode, which next checks before anything else.
 */
package com.telnelia.lwgk.ui.user.activity;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnelia.lwgk.R;
import com.telnelia.lwgk.base.SimpleActivity;
import com.telnelia.lwgk.entity.user.LoginBean;
import com.telnelia.lwgk.entity.user.SendcodeReq;
import com.telnelia.lwgk.entity.user.SendscodeResp;
import com.telnelia.lwgk.ui.personal.fragment.LoadingFragmentDialog;
import com.telnelia.lwgk.util.RegexUtils;
import com.telnelia.lwgk.util.TimeDownTool;
import com.gm.common.utils.ActivityUtil;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.utils.GMToastUtil;

import cz.msebera.android.httpclient.util.TextUtils;

public class ForgetPwSendcodeActivity extends SimpleActivity implements TimeDownTool.OnTimeDownListener {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.ll_help)
    LinearLayout llHelp;
    @BindView(R.id.fl_parent)
    FrameLayout flParent;
    @BindView(R.id.ll_invite)
    LinearLayout llInvite;
    @BindView(R.id.et_invite)
    EditText etInvite;
    private TimeDownTool timer;

    private String invateCode;
    /**
     * Holds the last send response code when it was 109 and is empty otherwise; it starts empty so
     * next can call equals on it.
     */
    private String resultCode = "";

    public static void launch(Context mContext) {
        ActivityUtil.startActivity(mContext, ForgetPwSendcodeActivity.class);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_register_send;
    }

    @Override
    protected void initEventAndData() {
        tvTitle.setText("找回密码");
        setToolBar(toolBar, "");
        // The invite-code row of this layout is hidden for password recovery.
        llInvite.setVisibility(View.GONE);
        loadingDialog = new LoadingFragmentDialog();
    }

    @OnClick({R.id.btn_send, R.id.btn_next, R.id.tv_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send:
                sendVerif();
                break;
            case R.id.btn_next:
                next();
                break;
            case R.id.tv_help:
                initKF();
                break;
        }
    }

    /**
     * A new TimeDownTool is made on each press, but sendSms starts it only for a valid phone, so
     * an empty or invalid number leaves the button enabled.
     */
    private void sendVerif() {
        timer = new TimeDownTool(60 * 1000, 1000);
        timer.setOnTimeDownListener(this);
        sendSms();
    }

    /**
     * Countdown over: the button becomes clickable again with its original text and orange color.
     */
    @Override
    public void onFinish() {
        btnSend.setEnabled(true);
        btnSend.setText("获取验证码");
        btnSend.setTextColor(mContext.getResources().getColor(R.color.color_text_orange));
    }

    /**
     * Each tick keeps the button disabled and shows whole seconds left, so 42000 ms shows 42.
     */
    @Override
    public void onTick(long millisUntilFinished) {
        btnSend.setTextColor(mContext.getResources().getColor(R.color.white));
        btnSend.setEnabled(false);
        btnSend.setText(millisUntilFinished / 1000 + "秒后重发");
    }

    private void sendSms() {
        final String phone = tvPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            GMToastUtil.showToast("请输入手机号");
            return;
        }
        if (!RegexUtils.isMobilePhoneNumber(phone)) {
            GMToastUtil.showToast("请输入正确手机号");
            return;
        }
        // The countdown starts before the request is sent, so the button locks whatever the
        // response turns out to be.
        timer.start();
        final SendcodeReq sendcodeReq = new SendcodeReq();
        sendcodeReq.phone = phone;
        sendcodeReq.state="2";
        sendcodeReq.httpData(mContext, new GMApiHandler<SendscodeResp>() {
            @Override
            public void onGMSuccess(SendscodeResp data) {
                // 200 clears any earlier unregistered flag and 109 sets it; any other code shows
                // nothing and leaves resultCode as it was.
                if (data.getResultCode().equals("200")) {
                    GMToastUtil.showToast("已发送验证码");
                    resultCode = "";
                } else if (data.getResultCode().equals("109")) {
                    GMToastUtil.showToast("该手机号未注册");
                    resultCode = data.getResultCode();
                }
            }
        });
    }

    /**
     * resultCode is checked first and reflects the last send response, not the number typed now,
     * so after a 109 only a later successful send lets the user pass. The code is only checked for
     * being non-empty here; it travels to RestPwActivity inside the LoginBean.
     */
    private void next() {
        final String phone = tvPhone.getText().toString().trim();
        final String code = etCode.getText().toString().trim();
        if (resultCode.equals("109")) {
            GMToastUtil.showToast("该手机号未注册");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            GMToastUtil.showToast("请输入手机号");
            return;
        }
        if (!RegexUtils.isMobilePhoneNumber(phone)) {
            GMToastUtil.showToast("请输入正确手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            GMToastUtil.showToast("请输入正确的验证码");
            return;
        }
        RestPwActivity.launch(mContext, new LoginBean(phone, code, invateCode));
    }

    /**
     * Detaches the listener so a running countdown no longer updates this activity's button.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.setOnTimeDownListener(null);
        }
    }
}
