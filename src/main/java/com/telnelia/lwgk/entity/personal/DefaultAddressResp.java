/*
 * Gson target for the default-address reply. It holds resultCode, message and ext strings and one
 * DataBean with the address id, owner user number, region, street, phone, contact name, zip code,
 * state and audit fields.
 */
package com.telnelia.lwgk.entity.personal;

import com.google.gson.annotations.SerializedName;

public class DefaultAddressResp {

    /**
     * resultCode : 200
     * message : 成功
     * data : {"id":6,"userNo":12,"province":"广东","city":"佛山","address":"sss","nickName":"33","zipCode":"111111","state":1,"createUser":null,"createDate":null,"updateUser":null,"updateDate":null,"createUserName":null,"updateUserName":null}
     * ext : null
     */

    @SerializedName("resultCode")
    public String resultCode;
    @SerializedName("message")
    public String message;
    /**
     * Null when the key is absent or the JSON value is null, so callers check it before reading
     * the address.
     */
    @SerializedName("data")
    public DataBean data;
    @SerializedName("ext")
    public String ext;

    public static class DataBean {
        /**
         * id : 6
         * userNo : 12
         * province : 广东
         * city : 佛山
         * address : sss
         * nickName : 33
         * zipCode : 111111
         * state : 1
         * createUser : null
         * createDate : null
         * updateUser : null
         * updateDate : null
         * createUserName : null
         * updateUserName : null
         */

        @SerializedName("id")
        public int id;
        @SerializedName("userNo")
        public int userNo;
        @SerializedName("province")
        public String province;
        @SerializedName("city")
        public String city;
        @SerializedName("address")
        public String address;
        /**
         * phone is mapped though the sample does not include it; it stays null when absent.
         */
        @SerializedName("phone")
        public String phone;
        @SerializedName("nickName")
        public String nickName;
        /**
         * zipCode is a String, so leading zeros in a code survive parsing.
         */
        @SerializedName("zipCode")
        public String zipCode;
        /**
         * Primitive int, so an absent or null state reads as 0.
         */
        @SerializedName("state")
        public int state;
        /**
         * The audit fields are Object because the sample sends null. Gson fills each with whatever
         * JSON type arrives.
         */
        @SerializedName("createUser")
        public Object createUser;
        @SerializedName("createDate")
        public Object createDate;
        @SerializedName("updateUser")
        public Object updateUser;
        @SerializedName("updateDate")
        public Object updateDate;
        @SerializedName("createUserName")
        public Object createUserName;
        @SerializedName("updateUserName")
        public Object updateUserName;
    }
}
