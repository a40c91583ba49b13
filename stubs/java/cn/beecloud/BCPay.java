// Stand-in for the BeeCloud pay SDK's BCPay (cn.beecloud), which no registry serves here. No
// payment channel is reachable: WeChat is not installed, so WeChat Pay is not available, and every
// payment request is answered unpaid (result FAIL with its reason) on the main thread.
package cn.beecloud;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

import cn.beecloud.async.BCCallback;
import cn.beecloud.entity.BCPayResult;

public class BCPay {

    /** Error code of a payment channel that cannot be reached. */
    public static final int CHANNEL_UNAVAILABLE_ERR_CODE = -1;

    private static BCPay sInstance;
    private static String sWechatAppId;

    private BCPay() {
    }

    public static synchronized BCPay getInstance(Activity activity) {
        if (sInstance == null) {
            sInstance = new BCPay();
        }
        return sInstance;
    }

    /** Keeps the WeChat app id; returns null, as no initialisation error occurred. */
    public static String initWechatPay(Activity activity, String appId) {
        sWechatAppId = appId;
        return null;
    }

    public static boolean isWXAppInstalledAndSupported() {
        return false;
    }

    public static boolean isWXPaySupported() {
        return false;
    }

    public void reqWXPaymentAsync(String billTitle, int billTotalFee, String billNum,
                                  Map<String, String> optional, BCCallback callback) {
        answerUnpaid(callback, "未安装微信，微信支付不可用");
    }

    public void reqAliPaymentAsync(String billTitle, int billTotalFee, String billNum,
                                   Map<String, String> optional, BCCallback callback) {
        answerUnpaid(callback, "本机没有可用的支付宝支付服务");
    }

    private void answerUnpaid(final BCCallback callback, final String detail) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.done(new BCPayResult(BCPayResult.RESULT_FAIL, CHANNEL_UNAVAILABLE_ERR_CODE,
                        "支付渠道不可用", detail));
            }
        });
    }

    public static void detachWechat() {
        sWechatAppId = null;
    }

    public static void clear() {
        sInstance = null;
    }
}
