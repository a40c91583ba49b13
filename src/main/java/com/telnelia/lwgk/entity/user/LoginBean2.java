/*
 * Gson model for the login response, whose data object carries the user id and the session token.
 */
package com.telnelia.lwgk.entity.user;

import com.google.gson.annotations.SerializedName;

/**
 * 登录 的 返回实体類
 */
public class LoginBean2 {

    /**
     * resultCode : 200
     * message : 成功
     * data : {"id":12,"token":"..."}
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
     * Null when the response has no data object, so check resultCode or null before reading the
     * token.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * id : 12
         * token : ...
         */

        @SerializedName("id")
        private int id;
        @SerializedName("token")
        private String token;

        public int getId() {
            return id;
        }

        /**
         * The token is returned exactly as received; this class neither stores nor checks it.
         */
        public String getToken() {
            return token;
        }
    }
}
