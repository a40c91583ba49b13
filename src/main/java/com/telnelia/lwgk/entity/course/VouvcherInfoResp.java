/*
 * Gson-mapped voucher detail: an envelope around one DataBean with the voucher's name, images,
 * denomination, date windows, counts, and the current user's claim id and state.
 */
package com.telnelia.lwgk.entity.course;

import com.google.gson.annotations.SerializedName;

/**
 * 代金券详情返回
 */
public class VouvcherInfoResp {

    /**
     * data : {"id":0,"name":"","state":0,"type":0,"sharePhoto":"","code":"","prefix":"","actPhoto":"","denomination":"","remarks":"","courseName":"","applyBeginDate":"","applyStopDate":"","beginDate":"","stopDate":"","count":0,"surplus":0,"userVoucherId":"","userVoucherState":""}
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

    /**
     * Compared with the voucher entries in PayVoucherResp, some of the same keys have different
     * Java types here: code, userVoucherId and userVoucherState are Object, while remarks and
     * surplus are typed. Values therefore cannot be copied from one to the other field by field
     * without conversion.
     */
    public static class DataBean {
        /**
         * id : 0
         * name :
         * state : 0
         * type : 0
         * sharePhoto :
         * code :
         * prefix :
         * actPhoto :
         * denomination :
         * remarks :
         * courseName :
         * applyBeginDate :
         * applyStopDate :
         * beginDate :
         * stopDate :
         * count : 0
         * surplus : 0
         * userVoucherId :
         * userVoucherState :
         */

        @SerializedName("id")
        public int id;
        @SerializedName("name")
        public String name;
        @SerializedName("state")
        public int state;
        @SerializedName("type")
        public int type;
        @SerializedName("sharePhoto")
        public String sharePhoto;
        /**
         * Object, so a text code stays a String and a numeric one becomes a Double.
         */
        @SerializedName("code")
        public Object code;
        @SerializedName("prefix")
        public String prefix;
        @SerializedName("actPhoto")
        public String actPhoto;
        @SerializedName("denomination")
        public String denomination;
        @SerializedName("remarks")
        public String remarks;
        @SerializedName("courseName")
        public String courseName;
        @SerializedName("applyBeginDate")
        public String applyBeginDate;
        @SerializedName("applyStopDate")
        public String applyStopDate;
        @SerializedName("beginDate")
        public String beginDate;
        @SerializedName("stopDate")
        public String stopDate;
        @SerializedName("count")
        public int count;
        /**
         * An int here, so a missing key reads 0, which cannot be told apart from a real 0.
         */
        @SerializedName("surplus")
        public int surplus;
        /**
         * Both claim fields are Object and the sample shows them as text, so a value of "" or a
         * number must be converted before comparing.
         */
        @SerializedName("userVoucherId")
        public Object userVoucherId;
        @SerializedName("userVoucherState")
        public Object userVoucherState;
    }
}
