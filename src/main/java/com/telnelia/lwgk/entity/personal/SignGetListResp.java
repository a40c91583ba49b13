/*
 * Gson model for the sign-in list response, where each DataBean holds one sign-in time in epoch
 * milliseconds.
 */
package com.telnelia.lwgk.entity.personal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 签到列表 的 返回实体類
 */
public class SignGetListResp {

    /**
     * resultCode : 200
     * message : 成功
     * data : [{"signDate":1500000000000}]
     * ext :
     */

    @SerializedName("resultCode")
    private String resultCode;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private List<DataBean> data;
    @SerializedName("ext")
    private String ext;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * signDate : 1500000000000   (epoch milliseconds of the sign-in)
         */

        @SerializedName("signDate")
        private long signDate;

        /**
         * A long is required: a value such as 1500000000000 is far above the int maximum of about
         * 2.1 billion.
         */
        public long getSignDate() {
            return signDate;
        }
    }
}
