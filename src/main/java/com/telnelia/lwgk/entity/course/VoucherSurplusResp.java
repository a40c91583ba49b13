/*
 * Gson-mapped reply holding the remaining voucher count as an int in data, which reads 0 when the
 * key is missing.
 */
package com.telnelia.lwgk.entity.course;

import com.google.gson.annotations.SerializedName;

/**
 * 查询代金券还剩余多少张
 */
public class VoucherSurplusResp {

    /**
     * data :
     * ext :
     * message :
     * resultCode : 200
     */

    @SerializedName("data")
    public int data;
    @SerializedName("ext")
    public String ext;
    @SerializedName("message")
    public String message;
    @SerializedName("resultCode")
    public String resultCode;
}
