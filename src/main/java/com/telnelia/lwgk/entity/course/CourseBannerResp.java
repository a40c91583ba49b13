/*
 * Gson model of the banner reply: status fields plus a list of DataBean banners.
 */
package com.telnelia.lwgk.entity.course;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CourseBannerResp {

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
         * courseName and url are typed Object and take whatever JSON arrives.
         */
        @SerializedName("courseName")
        public Object courseName;
        @SerializedName("voucherNo")
        public int voucherNo;
        @SerializedName("sort")
        public int sort;
        @SerializedName("courseNo")
        public int courseNo;
        @SerializedName("url")
        public Object url;
        @SerializedName("imgUrl")
        public String imgUrl;
        @SerializedName("appurl")
        public String appurl;
        @SerializedName("type")
        public int type;

        public int courseType;
        public int classType;
    }
}
