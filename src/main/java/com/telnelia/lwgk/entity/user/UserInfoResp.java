/*
 * Gson model for the user-info response. data describes one user: avatar path, integral, phone,
 * nickname, sex code and declaration.
 */
package com.telnelia.lwgk.entity.user;

import com.google.gson.annotations.SerializedName;

/**
 * 用户信息 的 返回实体類
 */
public class UserInfoResp {

    /**
     * resultCode : 200
     * message : 成功
     * data : {"icon":"/head/12.png","integral":10,"phone":"13800000000","nickName":"","sex":1,"declaration":""}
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
     * Null when the response carries no data object, so check it before calling the bean's
     * getters.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * icon : /head/12.png   (relative path, appended to the upload address)
         * integral : 10
         * phone : 13800000000
         * nickName :
         * sex : 1   (1 男, 2 女)
         * declaration :
         */

        @SerializedName("icon")
        private String icon;
        /**
         * An int, so a missing key deserializes as 0 rather than null.
         */
        @SerializedName("integral")
        private int integral;
        @SerializedName("phone")
        private String phone;
        @SerializedName("nickName")
        private String nickName;
        /**
         * A missing key gives 0, which matches neither documented code.
         */
        @SerializedName("sex")
        private int sex;
        @SerializedName("declaration")
        private String declaration;

        public String getIcon() {
            return icon;
        }

        public int getIntegral() {
            return integral;
        }

        public String getPhone() {
            return phone;
        }

        public String getNickName() {
            return nickName;
        }

        public int getSex() {
            return sex;
        }

        public String getDeclaration() {
            return declaration;
        }
    }
}
