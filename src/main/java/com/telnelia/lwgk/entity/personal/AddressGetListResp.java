/*
 * Gson model for the address-list response, where data holds one DataBean per saved address.
 * DataBean is Serializable and is the only part with a setter, setState, so a caller can change an
 * address's state flag on the local object.
 */
package com.telnelia.lwgk.entity.personal;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 地址列表 的 返回实体類
 */
public class AddressGetListResp {

    /**
     * resultCode : 200
     * message : 成功
     * data : [{"id":6,"province":"广东","city":"佛山","address":"sss","nickName":"33","phone":"13800000000","zipCode":"111111","state":1}]
     * ext :
     */

    @SerializedName("resultCode")
    private String resultCode;
    @SerializedName("message")
    private String message;
    /**
     * Null when the response carries no data key.
     */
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

    /**
     * One address; Serializable because the edit screen receives it in an Intent.
     */
    public static class DataBean implements Serializable {
        /**
         * id : 6
         * province : 广东
         * city : 佛山
         * address : sss
         * nickName : 33
         * phone : 13800000000
         * zipCode : 111111
         * state : 1   (1 默认地址)
         */

        @SerializedName("id")
        private int id;
        @SerializedName("province")
        private String province;
        @SerializedName("city")
        private String city;
        @SerializedName("address")
        private String address;
        @SerializedName("nickName")
        private String nickName;
        /**
         * phone and zipCode are strings, so leading zeros survive; for example, a postcode
         * starting with 0 keeps its first digit.
         */
        @SerializedName("phone")
        private String phone;
        @SerializedName("zipCode")
        private String zipCode;
        /**
         * An int, so a missing key reads as 0, which is not the default-address value 1.
         */
        @SerializedName("state")
        private int state;

        public int getId() {
            return id;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getAddress() {
            return address;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPhone() {
            return phone;
        }

        public String getZipCode() {
            return zipCode;
        }

        public int getState() {
            return state;
        }

        /**
         * Changes only this in-memory object; nothing here sends the new state to the server.
         */
        public void setState(int state) {
            this.state = state;
        }
    }
}
