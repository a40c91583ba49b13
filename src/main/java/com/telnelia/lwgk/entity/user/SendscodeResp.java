package com.telnelia.lwgk.entity.user;

import com.google.gson.annotations.SerializedName;

/**
 * 获取验证码 的 返回实体類; the code itself comes by text message, not in data.
 */
public class SendscodeResp {

    /**
     * resultCode : 200
     * message : 成功
     * data :
     * ext :
     */

    @SerializedName("resultCode")
    private String resultCode;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private String data;
    @SerializedName("ext")
    private String ext;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
