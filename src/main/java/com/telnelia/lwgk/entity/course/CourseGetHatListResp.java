/*
 * Gson model for a course-list response. resultCode and message report the outcome, and data holds
 * one DataBean per course, each with its own TeacherListBean list. The outer class has only
 * getters and private fields, so its values come from deserialization. DataBean and
 * TeacherListBean are both Serializable, so a course can be serialized together with its teachers.
 */
package com.telnelia.lwgk.entity.course;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 课程列表 (精品推荐 / 直播 / 视频 / 面授 / 套餐 / 我的收藏) 的 返回实体類
 */
public class CourseGetHatListResp {

    /**
     * resultCode : 200
     * message : 成功
     * data : [{"id":1,"courseNo":"1","name":"","courseName":"","courseType":"0","type":0,"classType":0,"money":"99.00","enrollment":0,"icon":"","startDate":"2018-01-01 08:00","endDate":"2018-02-01 08:00","noSaleDate":"2018-01-01 08:00","teacherList":[{"nickName":"","icon":""}]}]
     * ext :
     */

    @SerializedName("resultCode")
    private String resultCode;
    @SerializedName("message")
    private String message;
    /**
     * Gson leaves this null when the response has no data key, so check for null before iterating.
     */
    @SerializedName("data")
    private List<DataBean> data;
    /**
     * ext has no getter, so only Gson touches it.
     */
    @SerializedName("ext")
    private String ext;

    /**
     * Success arrives as the string "200", not a number, so compare it with equals.
     */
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
     * One course; Serializable because the order screen receives it in an Intent.
     * courseType "0" is a single course and "1" a combo; for a single course type/classType
     * 0 is live, 1 recorded video and 2 face-to-face.
     */
    public static class DataBean implements Serializable {
        /**
         * id : 1
         * courseNo : 1
         * name :
         * courseName :
         * courseType : 0
         * type : 0
         * classType : 0
         * money : 99.00
         * enrollment : 0
         * icon :
         * startDate : 2018-01-01 08:00
         * endDate : 2018-02-01 08:00
         * noSaleDate : 2018-01-01 08:00
         * teacherList : [{"nickName":"","icon":""}]
         */

        @SerializedName("id")
        private int id;
        /**
         * courseNo is text even when, as in the sample, it holds a number-like value.
         */
        @SerializedName("courseNo")
        private String courseNo;
        @SerializedName("name")
        private String name;
        @SerializedName("courseName")
        private String courseName;
        @SerializedName("courseType")
        private String courseType;
        @SerializedName("type")
        private int type;
        /**
         * classType is public and has no getter, unlike the other fields, so callers read the
         * field directly.
         */
        @SerializedName("classType")
        public int classType;
        /**
         * money stays a decimal string such as "99.00", which keeps both decimal places for
         * display. Parse it before doing any arithmetic.
         */
        @SerializedName("money")
        private String money;
        @SerializedName("enrollment")
        private int enrollment;
        @SerializedName("icon")
        private String icon;
        /**
         * The dates are kept as year-month-day hour:minute text and are not parsed here.
         */
        @SerializedName("startDate")
        private String startDate;
        @SerializedName("endDate")
        private String endDate;
        @SerializedName("noSaleDate")
        private String noSaleDate;
        /**
         * Null when the key is missing; an empty JSON array gives an empty list instead.
         */
        @SerializedName("teacherList")
        private List<TeacherListBean> teacherList;

        public int getId() {
            return id;
        }

        public String getCourseNo() {
            return courseNo;
        }

        public String getName() {
            return name;
        }

        public String getCourseName() {
            return courseName;
        }

        /**
         * Returned as a String, so compare it with "0".equals(...), whereas type and classType are
         * ints.
         */
        public String getCourseType() {
            return courseType;
        }

        public int getType() {
            return type;
        }

        public String getMoney() {
            return money;
        }

        public int getEnrollment() {
            return enrollment;
        }

        public String getIcon() {
            return icon;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getNoSaleDate() {
            return noSaleDate;
        }

        public List<TeacherListBean> getTeacherList() {
            return teacherList;
        }

        /**
         * Must also be Serializable because DataBean holds a list of these, and serializing a
         * DataBean writes every element of that list.
         */
        public static class TeacherListBean implements Serializable {
            /**
             * nickName :
             * icon :
             */

            @SerializedName("nickName")
            private String nickName;
            @SerializedName("icon")
            private String icon;

            public String getNickName() {
                return nickName;
            }

            public String getIcon() {
                return icon;
            }
        }
    }
}
