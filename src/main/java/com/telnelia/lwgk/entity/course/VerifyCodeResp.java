/*
 * Gson-mapped reply to an invite-code check; data carries only an int state, which reads 0 both
 * when the server sends 0 and when the key is missing.
 */
package com.telnelia.lwgk.entity.course;

import com.google.gson.annotations.SerializedName;

/**
 * 验证邀请码返回
 */
public class VerifyCodeResp {

    /**
     * data : {"state":0}
     * ext :
     * message :
     * resultCode : 200
     */

    @SerializedName("data")
    public DataBean data;
    @SerializedName("ext")
    public String ext;
    @SerializedName("message")
    public String message;
    @SerializedName("resultCode")
    public String resultCode;

    public static class DataBean {
        /**
         * state : 0
         */

        @SerializedName("state")
        public int state;
    }
}
