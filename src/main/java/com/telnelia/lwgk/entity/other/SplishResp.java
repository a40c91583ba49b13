/*
 * Gson target for the startup-page list: a status header plus a data array of DataBean entries.
 * Each entry has a type, image url, link url, voucher and course numbers, class and course types,
 * course name, sort value and an untyped appurl.
 */
package com.telnelia.lwgk.entity.other;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SplishResp implements Serializable{

    /**
     * resultCode : 200
     * message : 成功
     * data : [...]
     * ext : null
     */

    @SerializedName("resultCode")
    public String resultCode;
    @SerializedName("message")
    public String message;
    @SerializedName("ext")
    public String ext;
    @SerializedName("data")
    public List<DataBean> data;

    public static class DataBean {
        /**
         * id : 1
         * type : 0
         * state : 2
         * classType : null
         * courseType : null
         * voucherNo : null
         * courseNo : 0
         * courseName : null
         * createUser : null
         * createDate : null
         * updateUser : null
         * updateDate : null
         * appurl : null
         */

        @SerializedName("type")
        public int type;

        @SerializedName("imgUrl")
        public String imgUrl;


        /**
         * voucherNo, courseNo, classType and courseType are primitive ints, though the sample
         * sends null for several of them. Gson leaves a primitive at 0 for JSON null or a missing
         * key, so 0 also stands for absent.
         */
        @SerializedName("voucherNo")
        public int voucherNo;

        @SerializedName("courseNo")
        public int courseNo;

        @SerializedName("url")
        public String url;


        @SerializedName("classType")
        public int classType;

        @SerializedName("courseType")
        public int courseType;

        @SerializedName("courseName")
        public String courseName;

        /**
         * sort is kept as sent; nothing in this class orders the list by it.
         */
        @SerializedName("sort")
        public int sort;

        /**
         * Object because the sample sends null. Gson stores a String, Double, map or list here,
         * depending on the JSON value.
         */
        @SerializedName("appurl")
        public Object appurl;
    }
}
