/*
 * Gson model of the package reply: the status fields resultCode, message and ext, plus data
 * holding a chapter list and a course list. Each @SerializedName maps a JSON key to the field
 * beneath it.
 */
package com.telnelia.lwgk.entity.course;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ComboCourseResp {

    @SerializedName("resultCode")
    public String resultCode;
    @SerializedName("message")
    public String message;
    @SerializedName("ext")
    public String ext;
    @SerializedName("data")
    public DataBean data;

    /**
     * Either list is null when its key is absent from data.
     */
    public static class DataBean {
        @SerializedName("chapterList")
        public List<ChapterListBean> chapterList;
        @SerializedName("courseList")
        public List<CourseListBean> courseList;

        /**
         * startDate, endDate and finalAmount are typed Object, so Gson fills them with whatever
         * JSON arrives: a String, a Double for numbers, a map, a list or null.
         */
        public static class ChapterListBean {
            @SerializedName("id")
            public int id;
            @SerializedName("startDate")
            public Object startDate;
            @SerializedName("endDate")
            public Object endDate;
            @SerializedName("courseId")
            public int courseId;
            @SerializedName("title")
            public String title;
            @SerializedName("finalAmount")
            public Object finalAmount;
            @SerializedName("timeLength")
            public String timeLength;
            @SerializedName("url")
            public String url;
        }

        /**
         * int and double fields keep 0 when their key is missing. Object fields such as
         * lwTeacherDTOS and userVoucherId take the raw JSON shape.
         */
        public static class CourseListBean {
            @SerializedName("id")
            public int id;
            @SerializedName("name")
            public String name;
            @SerializedName("status")
            public int status;
            @SerializedName("state")
            public int state;
            @SerializedName("icon")
            public String icon;
            @SerializedName("startDate")
            public String startDate;
            @SerializedName("endDate")
            public String endDate;
            @SerializedName("enrollment")
            public int enrollment;
            /**
             * finalAmount is a double here but an Object in ChapterListBean, so the two cannot be
             * read the same way.
             */
            @SerializedName("finalAmount")
            public double finalAmount;
            @SerializedName("lwTeacherDTOS")
            public Object lwTeacherDTOS;
            @SerializedName("stopDate")
            public Object stopDate;
            @SerializedName("beginDate")
            public Object beginDate;
            @SerializedName("noSaleDate")
            public String noSaleDate;
            @SerializedName("isSend")
            public int isSend;
            @SerializedName("classHour")
            public String classHour;
            @SerializedName("sendData")
            public String sendData;
            @SerializedName("type")
            public int type;
            @SerializedName("courseType")
            public Object courseType;
            @SerializedName("sysDate")
            public String sysDate;
            @SerializedName("userVoucherId")
            public Object userVoucherId;
            @SerializedName("userVoucherState")
            public Object userVoucherState;
            @SerializedName("viewEndDate")
            public String viewEndDate;
        }
    }
}
