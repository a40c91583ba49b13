/*
 * Order-confirmation and payment flow for a course detail bean, paid through the BCPay SDK. On
 * start it shows the name and final amount, hides the address row when isSend is 0, and loads both
 * the default address and the available vouchers. A result with request code 100 and result code
 * 200 is read as a voucher choice; it updates the displayed total and vouchersId. The pay button
 * validates its inputs, then creates an order carrying the address, course id and voucher. A
 * returned status of 2 counts as already paid; otherwise the order goes to Alipay or WeChat
 * through BCPay with the shared callback. That callback picks a message into toastMsg and posts it
 * to mHandler for display.
 */
package com.telnelia.lwgk.ui.course.recommend.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.beecloud.BCPay;
import cn.beecloud.async.BCCallback;
import cn.beecloud.async.BCResult;
import cn.beecloud.entity.BCPayResult;

import com.telnelia.lwgk.R;
import com.telnelia.lwgk.base.SimpleActivity;
import com.telnelia.lwgk.entity.course.CourseDetailsResp;
import com.telnelia.lwgk.entity.course.CourseOrderAddReq;
import com.telnelia.lwgk.entity.course.CourseOrderAddResp;
import com.telnelia.lwgk.entity.course.PayVoucherReq;
import com.telnelia.lwgk.entity.course.PayVoucherResp;
import com.telnelia.lwgk.entity.personal.DefaultAddressReq;
import com.telnelia.lwgk.entity.personal.DefaultAddressResp;
import com.telnelia.lwgk.ui.personal.activity.AddressActivity;
import com.telnelia.lwgk.ui.personal.activity.MyCourseActivity;
import com.genmodel.StringUtil;
import com.gm.common.utils.ActivityUtil;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.utils.GMStrUtil;
import com.gm.lib.utils.GMToastUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * 订单确认
 */
public class OrderActivity2 extends SimpleActivity {


    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.fl_parent)
    FrameLayout flParent;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_tag)
    ImageView ivTag;
    @BindView(R.id.iv_tag1)
    TextView ivTag1;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_tag2)
    ImageView ivTag2;
    @BindView(R.id.iv_tag3)
    TextView ivTag3;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_tip_msg)
    TextView tvTipMsg;
    @BindView(R.id.rl_info)
    RelativeLayout rlInfo;
    @BindView(R.id.checkbox_alipay)
    CheckBox checkboxAlipay;
    @BindView(R.id.checkbox_wechat)
    CheckBox checkboxWechat;
    @BindView(R.id.tv_vouchar)
    TextView tvVouchar;

    /**
     * Filled by the address callback. It is required at pay time only when isSend is not 0.
     */
    private String addressNo = null;
    /**
     * 0 means no choice yet, and onViewClicked blocks the order until it is set.
     */
    private int payType;//支付类型 1-支付宝 2-微信支付
    private CourseDetailsResp.DataBean bean;

    private ProgressDialog loadingDialog;

    /**
     * Null means no voucher. It is set or cleared in onActivityResult and sent as part of the
     * order request.
     */
    private String vouchersId;//选择的代金券id
    private String toastMsg;

    /**
     * The bean goes in under "bean", the key initEventAndData casts back to
     * CourseDetailsResp.DataBean.
     */
    public static void launch(Context context, CourseDetailsResp.DataBean bean) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        ActivityUtil.startActivity(context, OrderActivity2.class, bundle);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_oreder;
    }

    @Override
    protected void initEventAndData() {
        // bean must be read before initView. initWeChat must run before either payment method,
        // because it builds loadingDialog.
        bean = (CourseDetailsResp.DataBean) getIntent().getSerializableExtra("bean");
        initWeChat();
        initView();

        setListener();

        getDefaultAddress();
    }

    private void initView() {
        tvTitle.setText("订单确认");
        setToolBar(toolBar, "");

        tvGoodsName.setText(bean.name);

        tvPrice.setText("¥" + bean.finalAmount);
        tvMoney.setText("¥" + bean.finalAmount);

        // isSend is copied from the bean here for onViewClicked. A value of 0 hides the address
        // row, and the address check is skipped.
        isSend = bean.isSend;
        if(bean.isSend == 0){
            rlInfo.setVisibility(View.GONE);
        }

        // Vouchers are requested only after bean is set, because the request needs bean.id.
        getVoucher();
    }

    private void setListener() {
        // A click unchecks the other box and records this box's type, even when the click unchecks
        // the box itself.
        checkboxAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkboxWechat.setChecked(false);
                payType = 1;
            }
        });
        checkboxWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkboxAlipay.setChecked(false);
                payType = 2;
            }
        });
    }

    /**
     * 获取默认收货地址
     */
    private void getDefaultAddress() {

        DefaultAddressReq req=new DefaultAddressReq();


        req.httpData(mContext, new GMApiHandler<DefaultAddressResp>() {
            @Override
            public void onGMSuccess(DefaultAddressResp data) {
                if(data.data == null){
                    tvTipMsg.setVisibility(View.VISIBLE);
                    tvName.setText("");
                    tvPhone.setText("");
                    tvAddress.setText("");
                }else{
                    tvTipMsg.setVisibility(View.GONE);
                    tvName.setText(data.data.nickName);
                    tvPhone.setText("电话：" + data.data.phone);
                    tvAddress.setText(data.data.province + "  " + data.data.city + "  " + data.data.address);
                    // Records the address id for the order request. An empty response leaves the
                    // previous value in place.
                    addressNo = String.valueOf(data.data.id);
                }
            }
        });
    }


    /**
     * 微信支付初始化
     */
    private void initWeChat() {
        String appId = "YOUR_WECHAT_APP_ID";
        // Any non-null return is treated as an error message and shown; the loading dialog is
        // created either way.
        String initInfo = BCPay.initWechatPay(this, appId);
        if (initInfo != null) {
            Toast.makeText(this, "微信初始化失败：" + initInfo, Toast.LENGTH_LONG).show();
        }

        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("处理中，请稍候...");
        loadingDialog.setIndeterminate(true);
        loadingDialog.setCancelable(true);
    }


    /**
     * 获取代金券
     */
    private void getVoucher() {
        PayVoucherReq req = new PayVoucherReq();
        req.courseNo = bean.id;
        req.httpData(mContext, new GMApiHandler<PayVoucherResp>() {
            @Override
            public void onGMSuccess(PayVoucherResp data) {
                // An empty list shows the no-voucher label and disables the row. Either way, the
                // listener passes the full response to UseVoucherActivity.
                if (data.data.size() == 0) {
                    tvVouchar.setText("无可用代金券");
                    rlCoupon.setEnabled(false);
                } else {
                    tvVouchar.setText("选择代金券");
                    rlCoupon.setEnabled(true);
                }
                rlCoupon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UseVoucherActivity.launch(mContext, data);
                    }
                });
            }
        });
    }

    /**
     * 获取订单信息
     */
    private void getOrder() {
        CourseOrderAddReq req = new CourseOrderAddReq();
        req.addressNo = addressNo;
        req.externalNo = bean.id;
        req.vouchersId = vouchersId;
        req.httpData(mContext, new GMApiHandler<CourseOrderAddResp>() {
            @Override
            public void onStart() {
                btnPay.setEnabled(false);
            }

            @Override
            public void onFinish() {
                btnPay.setEnabled(true);
            }

            @Override
            public void onGMSuccess(CourseOrderAddResp data) {
                // Status 2 means the order is already settled, for example when a voucher covers
                // the full price. No SDK payment is started; the screen closes and opens the
                // course list.
                if(data.data.status == 2){
                    GMToastUtil.showToast("支付成功");
                    finish();
                    MyCourseActivity.launch(mContext);
                }else if (payType == 1) {
                    alipay(data);
                } else {
                    weChatPay(data);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the request 100 / result 200 pair. A voucherId of 0 resets the total to
        // bean.finalAmount and clears the selection.
        if (requestCode == 100 && resultCode == 200) {
            if (data.getIntExtra("voucherId", 0) == 0) {
                tvMoney.setText("¥" + bean.finalAmount);
                vouchersId = null;
                tvVouchar.setText("选择代金券");
            } else {
                String vidName = data.getStringExtra("name");
                // A missing name keeps the current label, though the amount and id are still
                // applied.
                if (vidName != null) {
                    Log.e("vidName", vidName);
                    tvVouchar.setText(vidName);
                }

                // Subtracts the voucher's money from the price and floors the result at zero. For
                // example, 99.00 minus 20.5 gives 78.50 after rounding half-up to 2 places, and a
                // voucher of 120 gives 0.00.
                double money = Double.parseDouble(bean.finalAmount) - data.getDoubleExtra("money", 0);
                if(money < 0){
                    money = 0;
                }
                BigDecimal bd = new BigDecimal(money).setScale(2, BigDecimal.ROUND_HALF_UP);
                tvMoney.setText("¥" + bd);
                // The id is read again from the extra and stored as text for the order request.
                vouchersId = String.valueOf(data.getIntExtra("voucherId", 0));
            }
        }
    }


    /**
     * The Handler is created along with the activity, so it runs on that thread. It shows whatever
     * toastMsg holds when it runs, whatever msg.what is.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        public boolean handleMessage(Message msg) {
            Toast.makeText(OrderActivity2.this, toastMsg, Toast.LENGTH_SHORT).show();
            return true;
        }
    });

    /**
     * Shared by both payment methods. It dismisses the dialog, casts the result to BCPayResult,
     * and maps SUCCESS, CANCEL, FAIL and UNKNOWN to messages; any other value gets a generic text.
     */
    BCCallback callback = new BCCallback() {
        public void done(BCResult bcResult) {
            loadingDialog.dismiss();
            final BCPayResult bcPayResult = (BCPayResult) bcResult;
            String result = bcPayResult.getResult();
            Message msg = mHandler.obtainMessage();
            msg.what = 2;

            if (result.equals("SUCCESS")) {
                toastMsg = "支付成功";
                // On success it opens the course list and closes this screen before the toast
                // message is posted.
                MyCourseActivity.launch(mContext);
                finish();
            } else if (result.equals("CANCEL")) {
                toastMsg = "取消支付";
            } else if (result.equals("FAIL")) {
                // The failure text joins the SDK's error code, message and detail info, separated
                // by " # ".
                toastMsg = "支付失败, 原因: " + bcPayResult.getErrCode() +
                        " # " + bcPayResult.getErrMsg() +
                        " # " + bcPayResult.getDetailInfo();
            } else if (result.equals("UNKNOWN")) {
                toastMsg = "订单状态未知";
            } else {
                // 这里既不是失败也不是成功，而是系统或未知错误导致
                toastMsg = "invalid return";
            }

            // 提示交给 mHandler 显示
            mHandler.sendMessage(msg);
        }
    };


    /**
     * 微信支付
     */
    private void weChatPay(CourseOrderAddResp resp) {
        // The dialog is shown before the support check, so the unsupported branch must dismiss it
        // itself.
        loadingDialog.show();

        // The title is shortened with GMStrUtil.cutString to 31, then every '+' and '-' is
        // removed.
        String billTitle = GMStrUtil.cutString(bean.name, 31);
        billTitle = billTitle.replace("+", "").replace("-", "");
        Map<String, String> mapOptional = new HashMap<>();
        // Converts the amount to hundredths for the SDK and drops any fraction; for example, 12.5
        // becomes 1250.
        int money = (int) (resp.data.finalAmount * 100);
        if (!(BCPay.isWXAppInstalledAndSupported() && BCPay.isWXPaySupported())) {
            Toast.makeText(this, "您尚未安装微信或者安装的微信版本不支持", Toast.LENGTH_LONG).show();
            loadingDialog.dismiss();
            return;
        }
        // The order number from the server identifies the bill. The result arrives asynchronously
        // in callback.
        BCPay.getInstance(this).reqWXPaymentAsync(billTitle, money, resp.data.orderNumber, mapOptional, callback);
    }

    private void alipay(CourseOrderAddResp resp) {
        loadingDialog.show();
        String billTitle = GMStrUtil.cutString(bean.name, 31);
        billTitle = billTitle.replace("+", "").replace("-", "");
        Map<String, String> mapOptional = new HashMap<>();
        // Uses the same title and hundredths conversion as weChatPay, but with no WeChat-style
        // support check before calling the SDK.
        int money = (int) (resp.data.finalAmount * 100);
        BCPay.getInstance(this).reqAliPaymentAsync(
                billTitle,
                money,
                resp.data.orderNumber,
                mapOptional,
                callback);

    }


    /**
     * Copied from bean in initView; 0 means the order needs no shipping address.
     */
    private int isSend;

    @OnClick(R.id.btn_pay)
    public void onViewClicked() {
        // When isSend is 0, only the payment type is checked. Otherwise the address is checked
        // first, then the payment type.
        if(isSend == 0){
            if (payType == 0) {
                GMToastUtil.showToast("请选择支付方式");
            } else {
                getOrder();
            }
        }else{
            if (StringUtil.isEmpty(addressNo)) {
                GMToastUtil.showToast("请填写收货地址");
            } else if (payType == 0) {
                GMToastUtil.showToast("请选择支付方式");
            } else {
                getOrder();
            }
        }
    }


    /**
     * 选择地址
     */
    @OnClick(R.id.rl_info)
    public void goAddress() {
        AddressActivity.launch(mContext);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the default address when returning from another screen, such as the address
        // screen opened by goAddress.
        getDefaultAddress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the initWechatPay call made in initWeChat.
        BCPay.detachWechat();
        BCPay.clear();
    }
}
