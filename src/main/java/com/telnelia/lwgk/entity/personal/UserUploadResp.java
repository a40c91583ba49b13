package com.telnelia.lwgk.entity.personal;

import com.google.gson.annotations.SerializedName;

/**
 * 上传文件 的 返回实体類; data is the relative path of the stored file.
 */
public class UserUploadResp {

    /**
     * resultCode : 200
     * message : 成功
     * data : /head/1500000000000.png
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
