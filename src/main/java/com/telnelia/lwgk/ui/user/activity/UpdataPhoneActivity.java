/*
 * Lets a signed-in user replace the account phone number with a new one confirmed by an SMS code.
 * On start it fetches the user's info to show the current phone. The send button checks the new
 * number, starts a 60-second countdown that drives the button's label and enabled state through
 * onTick and onFinish, and then requests a code. The OK button checks the number and the code and
 * submits the change. On a "200" result it posts PersonalActivity's class name on the default
 * EventBus and closes.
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
import com.telnelia.lwgk.entity.personal.UpdatePhoneReq;
import com.telnelia.lwgk.entity.personal.UpdatePhoneResp;
import com.telnelia.lwgk.entity.user.SendcodeReq;
import com.telnelia.lwgk.entity.user.SendscodeResp;
import com.telnelia.lwgk.entity.user.UserInfoReq;
import com.telnelia.lwgk.entity.user.UserInfoResp;
import com.telnelia.lwgk.ui.personal.activity.PersonalActivity;
import com.telnelia.lwgk.ui.personal.fragment.LoadingFragmentDialog;
import com.telnelia.lwgk.util.RegexUtils;
import com.telnelia.lwgk.util.TimeDownTool;
import com.gm.common.utils.ActivityUtil;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.utils.GMToastUtil;

import cz.msebera.android.httpclient.util.TextUtils;

import de.greenrobot.event.EventBus;

public class UpdataPhoneActivity extends SimpleActivity implements TimeDownTool.OnTimeDownListener {


    @BindView(R.id.tv_old_phone)
    TextView tvOldPhone;
    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.ll_help)
    LinearLayout llHelp;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.fl_parent)
    FrameLayout flParent;
    /**
     * Recreated on each press of send and set to null in onDestroy, which stops the countdown
     * callbacks from touching the views.
     */
    private TimeDownTool timer;
    /**
     * Starts empty and is set only when the code request answers "108".
     */
    private String resultCode = "";

    public static void launch(Context context) {
        ActivityUtil.startActivity(context, UpdataPhoneActivity.class);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_updata_phone;
    }

    @Override
    protected void initEventAndData() {
        loadingDialog = new LoadingFragmentDialog();
        tvTitle.setText("更改账号");
        setToolBar(toolBar,"");
        getData();
    }

    /**
     * The timer is built before sendSms because sendSms starts it once the phone passes
     * validation; if validation fails, the new timer is never started.
     */
    private void sendVerif() {
        timer = new TimeDownTool(60 * 1000, 1000);
        timer.setOnTimeDownListener(this);
        sendSms();


    }

    @Override
    public void onFinish() {
        // After onDestroy the timer is null, so a late finish callback leaves the destroyed views
        // alone.
        if (timer != null) {
            btnSend.setEnabled(true);
            btnSend.setText("获取验证码");
            btnSend.setTextColor(mContext.getResources().getColor(R.color.color_text_orange));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the listener stops the countdown from calling back into this destroyed
        // activity.
        if (timer != null) {
            timer.setOnTimeDownListener(null);
        }
        timer = null;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (timer != null) {
            btnSend.setTextColor(mContext.getResources().getColor(R.color.white));
            btnSend.setEnabled(false);
            // Integer division truncates, so 59400 ms remaining shows as 59 seconds.
            btnSend.setText(millisUntilFinished / 1000 + "秒后重发");

        }
    }

    @OnClick({R.id.btn_send, R.id.btn_ok, R.id.ll_help})
    public void onViewClicked(View view) {
        // Only the ids of the three click-bound views are handled; any other id falls through and
        // does nothing.
        switch (view.getId()) {
            case R.id.btn_ok:
                updataInfo();
                break;
            case R.id.btn_send:
                sendVerif();
                break;

            case R.id.ll_help:
                initKF();
                break;
        }
    }

    private void getData() {
        UserInfoReq req = new UserInfoReq();
        req.httpData(mContext, new GMApiHandler<UserInfoResp>() {
            @Override
            public void onGMSuccess(UserInfoResp data) {
                // Any result code other than "200" leaves the old-phone text unchanged and shows
                // no message.
                if (data.getResultCode().equals("200")) {
                    tvOldPhone.setText(data.getData().getPhone());
                }
            }
        });
    }

    private void updataInfo() {

        String phone = tvPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();

        // The checks run in order: empty phone, then phone format via RegexUtils, then empty code.
        // The first failure shows a toast and returns without sending anything.
        if (TextUtils.isEmpty(phone)) {
            GMToastUtil.showToast("手机号不能为空");
            return;
        }
        if (!RegexUtils.isMobilePhoneNumber(phone)) {
            GMToastUtil.showToast("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            GMToastUtil.showToast("请输入验证码");
            return;
        }
        UpdatePhoneReq req = new UpdatePhoneReq();
        req.phone=phone;
        req.captch=code;
        req.httpData(mContext, new GMApiHandler<UpdatePhoneResp>() {
            @Override
            public void onGMSuccess(UpdatePhoneResp data) {
                if (data.getResultCode().equals("200")) {
                    GMToastUtil.showToast("修改成功");
                    // Posted before finish; the event payload is PersonalActivity's class name as
                    // a String.
                    EventBus.getDefault().post(PersonalActivity.class.getName());
                    finish();
                }else {
                    // On a non-"200" result the screen stays open and shows the server's message,
                    // so the user can correct the input and retry.
                    GMToastUtil.showToast(data.getMessage());
                }
            }
        });

    }


    private void sendSms() {
        String phone = tvPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            GMToastUtil.showToast("请输入手机号");
            return;
        }
        if (!RegexUtils.isMobilePhoneNumber(phone)) {
            GMToastUtil.showToast("请输入正确手机号");
            return;
        }
        // The countdown starts as soon as the number passes validation, before the server replies,
        // so the send button is locked even if the request fails.
        timer.start();
        SendcodeReq sendcodeReq = new SendcodeReq();
        sendcodeReq.phone = phone;
        sendcodeReq.state = "1";
        sendcodeReq.httpData(mContext, new GMApiHandler<SendscodeResp>() {
            @Override
            public void onGMSuccess(SendscodeResp data) {
                if (data.getResultCode().equals("200")) {
                    timer.start();
                    GMToastUtil.showToast("已发送验证码");
                } else if (data.getResultCode().equals("108")) {
                    GMToastUtil.showToast("该手机号已注册");
                    resultCode = data.getResultCode();
                } else {
                    GMToastUtil.showToast(data.getMessage());
                }
            }
        });
    }

}
