/*
 * Maps the voucher list reply: each entry carries name, count, denomination, prefix, code, begin
 * and stop dates, ids and states, plus course and photo fields.
 */
package com.telnelia.lwgk.entity.personal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VocherResp {

    @SerializedName("resultCode")
    public String resultCode;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public List<VocherResp.DataBean> data;
    @SerializedName("ext")
    public String ext;

    public static class DataBean {

        @SerializedName("name")
        public String name;
        /**
         * count and the other int fields read as 0 when their keys are absent from the JSON.
         */
        @SerializedName("count")
        public int count;
        @SerializedName("denomination")
        public String denomination;
        @SerializedName("prefix")
        public String prefix;
        @SerializedName("code")
        public String code;
        @SerializedName("beginDate")
        public String beginDate;
        @SerializedName("stopDate")
        public String stopDate;
        /**
         * These three are Object, so Gson stores whatever JSON type arrives, such as a string or a
         * map.
         */
        @SerializedName("applyBeginDate")
        public Object applyBeginDate;
        @SerializedName("applyStopDate")
        public Object applyStopDate;
        @SerializedName("id")
        public int id;
        @SerializedName("state")
        public int state;
        @SerializedName("type")
        public int type;
        @SerializedName("remarks")
        public Object remarks;
        @SerializedName("userVoucherId")
        public int userVoucherId;
        @SerializedName("userVoucherState")
        public int userVoucherState;
        /**
         * The initializer runs when the no-arg constructor builds the entry, so this text stays if
         * the JSON has no courseName key; an explicit null in the JSON replaces it.
         */
        @SerializedName("courseName")
        public String courseName = "全站课程";
        @SerializedName("actPhoto")
        public String actPhoto;
        @SerializedName("sharePhoto")
        public String sharePhoto;
    }
}
