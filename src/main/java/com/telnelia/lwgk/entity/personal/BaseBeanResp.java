package com.telnelia.lwgk.entity.personal;

import com.google.gson.annotations.SerializedName;

/**
 * 通用 的 返回实体類 (resultCode / message only); data is Object because nothing reads it.
 */
public class BaseBeanResp {

    /**
     * resultCode : 200
     * message : 成功
     * data : null
     * ext :
     */

    @SerializedName("resultCode")
    private String resultCode;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private Object data;
    @SerializedName("ext")
    private String ext;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }
}
