/*
 * Takes the resultStatus and result entries out of a payment SDK's raw result map; other keys are
 * ignored, and missing ones stay null.
 */
package com.telnelia.lwgk.alipay;

import android.text.TextUtils;

import java.util.Map;

/**
 * 描述：支付宝支付结果（resultStatus、result）
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        for (String key : rawResult.keySet()) {
            // TextUtils.equals is null-safe, so a null key in the map is skipped rather than
            // throwing.
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
