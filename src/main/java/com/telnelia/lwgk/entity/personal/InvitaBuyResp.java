/*
 * Gson target for a list of invite-to-buy activities: status strings plus a data array of DataBean
 * entries. Each entry carries the activity id, date window, condition count, remarks, share photo,
 * effect count, course name, activity name, and course, invite, class and course type numbers.
 */
package com.telnelia.lwgk.entity.personal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InvitaBuyResp {

    /**
     * resultCode : 200
     * message : 成功
     * data : [{"id":2,"courseNo":57,"inviteCode":0,"beginDate":"2017-07-31 10:00:00","stopDate":"2017-11-30 10:00:00","cond":5,"remarks":"2121","effectNum":"0","courseName":"字体设计：硬笔书法","courseType":2,"classType":null}]
     * ext :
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
         * id : 2
         * courseNo : 57
         * inviteCode : 0
         * beginDate : 2017-07-31 10:00:00
         * stopDate : 2017-11-30 10:00:00
         * cond : 5
         * remarks : 2121
         * effectNum : 0
         * courseName : 字体设计：硬笔书法
         * courseType : 2
         * classType : null
         */

        @SerializedName("id")
        public int id;

        /**
         * Dates stay as the sample's date-time strings; no parsing happens here.
         */
        @SerializedName("beginDate")
        public String beginDate;
        @SerializedName("stopDate")
        public String stopDate;
        @SerializedName("cond")
        public int cond;
        @SerializedName("remarks")
        public String remarks;
        @SerializedName("sharePhoto")
        public String sharePhoto;
        /**
         * effectNum is a String because the sample sends it quoted, unlike the numeric cond.
         */
        @SerializedName("effectNum")
        public String effectNum;
        @SerializedName("courseName")
        public String courseName;
        @SerializedName("actName")
        public String actName;



        /**
         * These four fields are unannotated, so Gson matches them by field name. The sample sends
         * classType as null, which leaves the int at 0.
         */
        public int courseNo;
        public int inviteCode;
        public int classType;
        public int courseType;

    }
}
