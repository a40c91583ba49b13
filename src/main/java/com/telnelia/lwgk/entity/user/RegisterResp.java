/*
 * Gson model for the register and reset-password responses, whose data object carries only the
 * user id.
 */
package com.telnelia.lwgk.entity.user;

import com.google.gson.annotations.SerializedName;

/**
 * 注册 / 重置密码 的 返回实体類
 */
public class RegisterResp {

    /**
     * resultCode : 200
     * message : 成功
     * data : {"id":12}
     * ext :
     */

    @SerializedName("resultCode")
    private String resultCode;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private DataBean data;
    @SerializedName("ext")
    private String ext;

    public String getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null when data is absent from the response.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * id : 12
         */

        @SerializedName("id")
        private int id;

        /**
         * Returns 0 if the id key was missing, because an int field defaults to zero.
         */
        public int getId() {
            return id;
        }
    }
}
