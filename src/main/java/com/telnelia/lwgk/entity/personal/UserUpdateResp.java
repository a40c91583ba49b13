package com.telnelia.lwgk.entity.personal;

import com.google.gson.annotations.SerializedName;

/**
 * 修改用户信息 的 返回实体類; data is Object because nothing reads it.
 */
public class UserUpdateResp {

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
