/*
 * Scans a QR code with the camera to approve a login elsewhere: the scanned text is split as a
 * URL, its code and codeUUID values are sent in a request, and on success a toast is shown and the
 * screen closes. Camera preview and recognition follow the activity lifecycle, starting in
 * onStart, stopping in onStop and releasing the scanner in onDestroy.
 */
package com.telnelia.lwgk.ui.personal.activity;

import android.content.Context;
import android.os.Vibrator;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.telnelia.lwgk.R;
import com.telnelia.lwgk.base.SimpleActivity;
import com.telnelia.lwgk.entity.personal.UserPhoneCodeReq;
import com.telnelia.lwgk.entity.personal.UserPhoneCodeResp;
import com.gm.common.utils.ActivityUtil;
import com.gm.lib.net.GMApiHandler;
import com.gm.lib.utils.GMStrUtil;
import com.gm.lib.utils.GMToastUtil;

import java.util.Map;

public class QRCodeActivity extends SimpleActivity implements QRCodeView.Delegate {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.fl_parent)
    FrameLayout flParent;
    @BindView(R.id.zabr_view)
    ZBarView zabrView;

    public static void launch(Context context) {
        ActivityUtil.startActivity(context, QRCodeActivity.class);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_qrcode;
    }

    /**
     * The delegate must be set before recognition starts so scan results reach
     * onScanQRCodeSuccess.
     */
    @Override
    protected void initEventAndData() {
        zabrView.setDelegate(this);
        zabrView.startSpot(); // 开始识别
        tvTitle.setText("扫码登录");
        setToolBar(toolBar, "");
    }

    /**
     * An empty result only shows a failure toast; anything else is sent as a login request.
     */
    @Override
    public void onScanQRCodeSuccess(String result) {
        if (GMStrUtil.isEmpty(result)) {
            GMToastUtil.showToast("扫码失败");
        } else {
            Map<String,String> mData = GMStrUtil.urlSplit(result);
            UserPhoneCodeReq req = new UserPhoneCodeReq();
            req.code = mData.get("code");
            req.codeUUID = mData.get("codeUUID");
            req.httpData(mContext, new GMApiHandler<UserPhoneCodeResp>() {
                @Override
                public void onGMSuccess(UserPhoneCodeResp data) {
                    GMToastUtil.showToast("登录成功");
                    finish();
                }
            });
            // The phone vibrates as soon as the request is sent, before any answer arrives.
            vibrate();
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e("qrcode", "打开相机出错");
        GMToastUtil.showToast("打开相机出错");
    }

    /**
     * Recognition is restarted on every start, so returning to the screen resumes scanning.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // 打开后置摄像头开始预览，但是并未开始识别
        zabrView.startCamera();
        // 显示扫描框，并开始识别
        zabrView.showScanRect();
        zabrView.startSpot();
    }

    /**
     * The camera is stopped before super.onStop so it is released while the activity is still in a
     * valid state.
     */
    @Override
    protected void onStop() {
        // 关闭摄像头预览，并且隐藏扫描框
        zabrView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        zabrView.onDestroy(); // 销毁二维码扫描控件
        super.onDestroy();
    }

    /**
     * Vibrates for 200 milliseconds.
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }
}
