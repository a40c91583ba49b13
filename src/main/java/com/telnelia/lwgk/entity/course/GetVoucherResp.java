/*
 * Gson-mapped reply to claiming a voucher; data is an Object, so whatever JSON it carries stays
 * untyped, and callers read the outcome from resultCode and message.
 */
package com.telnelia.lwgk.entity.course;

import com.google.gson.annotations.SerializedName;

/**
 * 代金券返回实体
 */
public class GetVoucherResp {

    /**
     * data :
     * ext :
     * message :
     * resultCode : 200
     */

    @SerializedName("data")
    public Object data;
    @SerializedName("ext")
    public String ext;
    @SerializedName("message")
    public String message;
    @SerializedName("resultCode")
    public String resultCode;
}
