/*
 * Gson-mapped list of vouchers for a course purchase. It is an envelope whose data is a list of
 * DataBean, each a voucher with its name, images, denomination, date windows, counts and the
 * current user's claim state. Both classes are Serializable so one list entry can be handed on as
 * a single object.
 */
package com.telnelia.lwgk.entity.course;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 购买课程代金券可用领取的列表
 */
public class PayVoucherResp implements Serializable {

    /**
     * data : [{"id":0,"name":"","state":0,"type":0,"sharePhoto":"","code":"","prefix":"","actPhoto":"","denomination":"","remarks":null,"applyBeginDate":"","applyStopDate":"","beginDate":"","stopDate":"","count":0,"surplus":null}]
     * ext :
     * message :
     * resultCode : 200
     */

    @SerializedName("data")
    public List<DataBean> data;
    @SerializedName("ext")
    public String ext;
    @SerializedName("message")
    public String message;
    @SerializedName("resultCode")
    public String resultCode;

    /**
     * Dates and denomination are plain strings, so any parsing or arithmetic is left to the
     * caller.
     */
    public static class DataBean implements Serializable {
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
         * remarks : null
         * courseName :
         * applyBeginDate :
         * applyStopDate :
         * beginDate :
         * stopDate :
         * count : 0
         * surplus : null
         * status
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
        @SerializedName("code")
        public String code;
        @SerializedName("prefix")
        public String prefix;
        @SerializedName("actPhoto")
        public String actPhoto;
        @SerializedName("denomination")
        public String denomination;
        @SerializedName("remarks")
        public Object remarks;
        /**
         * Left null when the reply has no courseName key.
         */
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
         * Object, so a count sent as a number arrives as a Double, for example 5 becomes 5.0, and
         * null stays null.
         */
        @SerializedName("surplus")
        public Object surplus;
        @SerializedName("userVoucherState")
        public int userVoucherState;   //当前课程是否领取过代金券
        @SerializedName("userVoucherId")
        public int userVoucherId;   //当前课程代金券id
        /**
         * No SerializedName, so Gson fills it only from a key spelled exactly status; otherwise it
         * stays 0, and being public it can be set by the caller.
         */
        public int status;
    }
}
