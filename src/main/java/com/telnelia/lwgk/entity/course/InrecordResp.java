/*
 * Gson-mapped reply to entering a chapter replay; data is a String, so a JSON null, as in the
 * sample, leaves it null.
 */
package com.telnelia.lwgk.entity.course;

import com.google.gson.annotations.SerializedName;

/**
 * 进入回放室返回
 */
public class InrecordResp {

    /**
     * data : null
     * ext :
     * message :
     * resultCode : 200
     */

    @SerializedName("data")
    public String data;
    @SerializedName("ext")
    public String ext;
    @SerializedName("message")
    public String message;
    @SerializedName("resultCode")
    public String resultCode;

}
