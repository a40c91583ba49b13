/*
 * Gson-mapped reply to a course download lookup: an envelope of data, ext, message and resultCode
 * around one DataBean describing a chapter of a course and its teachers. Nothing here sends a
 * request or checks values, and all fields are public for Gson to fill.
 */
package com.telnelia.lwgk.entity.course;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 课程下载 返回
 */
public class DownloadCourseResp {

    /**
     * data : {"chapterId":0,"classHour":"","courseName":"","title":"","url":1,"courseNo":"","startDate":"","endDate":"","icon":"","timeLength":"","teachers":[{"id":0,"nickName":"","icon":""},{"id":0,"nickName":"","icon":""}]}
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
    /**
     * Held as a String, so a numeric code such as 200 arrives as "200" and must be compared as
     * text.
     */
    @SerializedName("resultCode")
    public String resultCode;

    public static class DataBean {
        /**
         * chapterId : 0
         * classHour :
         * courseName :
         * title :
         * url : 1
         * courseNo :
         * startDate :
         * endDate :
         * icon :
         * timeLength :
         * teachers : [{"id":0,"nickName":"","icon":""},{"id":0,"nickName":"","icon":""}]
         */

        public int chapterId;
        @SerializedName("classHour")
        public String classHour;
        @SerializedName("courseName")
        public String courseName;
        @SerializedName("title")
        public String title;
        /**
         * Typed as Object, so Gson chooses the Java type from the JSON: a number such as the
         * sample's 1 becomes a Double, and text becomes a String.
         */
        @SerializedName("url")
        public Object url;
        @SerializedName("courseNo")
        public String courseNo;
        @SerializedName("startDate")
        public String startDate;
        @SerializedName("endDate")
        public String endDate;
        @SerializedName("icon")
        public String icon;
        @SerializedName("timeLength")
        public String timeLength;
        @SerializedName("teachers")
        public List<TeachersBean> teachers;

        /**
         * Teacher entries keep only id, nickName and icon, and Gson ignores any other keys in each
         * JSON object.
         */
        public static class TeachersBean {
            /**
             * id : 0
             * nickName :
             * icon :
             */

            @SerializedName("id")
            public int id;
            @SerializedName("nickName")
            public String nickName;
            @SerializedName("icon")
            public String icon;
        }
    }
}
