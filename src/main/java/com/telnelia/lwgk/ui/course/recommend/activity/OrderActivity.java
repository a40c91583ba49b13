/*
 * Order-confirmation screen for an item passed in the launch bundle: it shows the item's name and
 * price, loads the user's default shipping address, and records a payment type from two
 * checkboxes. The address callback sets addressNo and the checkbox listeners set payType; the pay
 * button reads both before posting an order-creation request. When that request succeeds and
 * payType is not 1, weChatPay checks that WeChat is installed and supports the API before showing
 * the loading dialog. The address is fetched again in onRestart, so returning from the address
 * screen refreshes it.
 */
package com.telnelia.lwgk.ui.course.recommend.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnelia.lwgk.R;
import com.telnelia.lwgk.alipay.PayResult;
import com.telnelia.lwgk.base.SimpleActivity;
import com.telnelia.lwgk.entity.course.CourseGetHatListResp;
import com.telnelia.lwgk.entity.course.CourseOrderAddReq;
import com.telnelia.lwgk.entity.course.CourseOrderAddResp;
import com.telnelia.lwgk.entity.personal.DefaultAddressReq;
import com.telnelia.lwgk.entity.personal.DefaultAddressResp;
import com.telnelia.lwgk.ui.personal.activity.AddressActivity;
import com.genmodel.StringUtil;
import com.gm.common.utils.ActivityUtil;
import com.gm.common.utils.ToastUtil;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.utils.GMToastUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * 订单确认
 */
public class OrderActivity extends SimpleActivity {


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

    /**
     * Set only when the server returns an address; while it is null or empty, a pay click asks for
     * an address instead of creating an order.
     */
    private String addressNo = null;
    /**
     * Starts at 0, which onViewClicked reads as no choice made.
     */
    private int payType;//支付类型 1-支付宝 2-微信支付

    // IWXAPI 是第三方app和微信通信的openApi接口
    private IWXAPI api;
    private CourseGetHatListResp.DataBean bean;

    private static final int SDK_PAY_FLAG = 1;
    private ProgressDialog loadingDialog;
    private String toastMsg;

    /**
     * Handles only SDK_PAY_FLAG messages, whose obj must be a Map for PayResult. Status "9000"
     * gives the success toast, "8000" the pending-confirmation toast, and anything else, including
     * null, the failure toast.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                PayResult payResult = new PayResult((Map) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtil.show("支付成功");
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    ToastUtil.show("支付结果确认中");
                } else {
                    ToastUtil.show("支付失败");
                }
            }
        }
    };

    /**
     * Stores the bean under "bean", the same key initEventAndData reads back.
     */
    public static void launch(Context context, CourseGetHatListResp.DataBean bean) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        ActivityUtil.startActivity(context, OrderActivity.class, bundle);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_oreder;
    }

    @Override
    protected void initEventAndData() {

        // This handle is what weChatPay later uses for its install and API-support checks.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");


        // Must run before initView, which dereferences bean. initWeChat must run before any
        // payment path, because it creates loadingDialog.
        bean = (CourseGetHatListResp.DataBean) getIntent().getSerializableExtra("bean");
        initWeChat();
        initView();

        setListener();

        getDefaultAddress();
    }

    private void initView() {
        tvTitle.setText("订单确认");
        setToolBar(toolBar, "");

        tvGoodsName.setText(bean.getName());

        // Both labels show the same amount, since this screen applies no discount.
        tvPrice.setText("¥" + bean.getMoney());
        tvMoney.setText("¥" + bean.getMoney());

    }

    private void setListener() {
        // Each click unchecks the other box and records its own type. payType is set even when the
        // click unchecks the clicked box itself.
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
                // An empty response shows the tip and blanks the fields but leaves addressNo as it
                // was.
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
                    // String concatenation turns the id into text, for example 42 becomes "42".
                    addressNo=data.data.id+"";
                }
            }
        });
    }


    /**
     * 初始化加载框
     */
    private void initWeChat() {
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("处理中，请稍候...");
        loadingDialog.setIndeterminate(true);
        // Cancelable, so the user can dismiss it with back.
        loadingDialog.setCancelable(true);
    }







    /**
     * 获取订单信息
     */
    private void getOrder() {
        CourseOrderAddReq req=new CourseOrderAddReq();
        req.addressNo=addressNo;
        // The order is tied to the chosen address and to the item's id.
        req.externalNo=bean.getId();
        req.httpData(mContext, new GMApiHandler<CourseOrderAddResp>() {
            @Override
            public void onStart() {
                // Disabling the button until onFinish blocks duplicate order submissions while the
                // request is in flight.
                btnPay.setEnabled(false);
            }

            @Override
            public void onFinish() {
                btnPay.setEnabled(true);
            }

            @Override
            public void onGMSuccess(CourseOrderAddResp data) {
                // Only a non-Alipay selection continues into the WeChat path after the order is
                // created.
                if (payType != 1) {
                    weChatPay(data);
                }
            }
        });
    }

    /**
     * 微信支付
     */
    private void weChatPay(CourseOrderAddResp resp) {
        // Both checks return early with a toast, so the dialog appears only when WeChat is
        // installed and supports the API.
        if (!api.isWXAppInstalled()) {
            GMToastUtil.showToast("您没有安装微信");
            return;
        }
        // 判断手机是否支持微信支付
        boolean isPaySupported = api.isWXAppSupportAPI();
        if (!isPaySupported) {
            GMToastUtil.showToast("您的微信不支持支付");
            return;
        }
        loadingDialog.show();
    }


    @OnClick(R.id.btn_pay)
    public void onViewClicked() {
        // The address is checked before the payment type, so a user missing both sees only the
        // address prompt.
        if (StringUtil.isEmpty(addressNo)) {
            GMToastUtil.showToast("请填写收货地址");
        } else if (payType == 0) {
            GMToastUtil.showToast("请选择支付方式");
        } else {
            getOrder();
        }
    }


    /**
     * 选择地址
     */
    @OnClick(R.id.rl_info)
    public void goAddress(){
        // The picked address is not returned here; onRestart reloads the default address when this
        // screen comes back.
        AddressActivity.launch(mContext);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs when the activity returns from being stopped, for example after the address screen
        // closes.
        getDefaultAddress();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
