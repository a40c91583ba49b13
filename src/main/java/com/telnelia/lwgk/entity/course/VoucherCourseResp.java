/*
 * Gson-mapped reply about a voucher's course: data gives the course number, name and state, and
 * the class and shelf types noted on DataBean.
 */
package com.telnelia.lwgk.entity.course;

import com.google.gson.annotations.SerializedName;

/**
 * 代金券的课程是否有课
 */
public class VoucherCourseResp {

    /**
     * data : {"courseNo":0,"state":0,"courseName":""}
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

    public static class DataBean {
        /**
         * courseNo : 0
         * state : 0
         * courseName :
         *
         * classType: 1播课 2直播
         * courseType: 1上架 2下架
         */

        @SerializedName("courseNo")
        public int courseNo;
        @SerializedName("state")
        public int state;
        @SerializedName("courseName")
        public String courseName;
        /**
         * classType and courseType have no SerializedName, so Gson reads them only from keys
         * spelled exactly like the fields; if absent, both read 0, outside the 1 and 2 listed
         * above.
         */
        public int classType;
        public int courseType;
    }
}
