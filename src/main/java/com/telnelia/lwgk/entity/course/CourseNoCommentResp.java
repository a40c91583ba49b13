/*
 * Holds the parsed reply of the unreviewed-course list: status strings and a list of course
 * entries under data, each with its teachers as TeacherListResp items. The outer class and
 * DataBean are Serializable so the list can go through Java serialization, which also requires
 * every TeacherListResp in it to be Serializable.
 */
package com.telnelia.lwgk.entity.course;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * @描述： {我的未评课程列表}
 */

public class CourseNoCommentResp implements Serializable {

    @SerializedName("data")
    public List<DataBean> data;
    @SerializedName("ext")
    public String ext;
    @SerializedName("message")
    public String message;
    @SerializedName("resultCode")
    public String resultCode;


    public static class DataBean implements Serializable {

        /**
         * Keys typed Object take whatever Gson finds: a String, a Double for numbers, a List, a
         * Map or null.
         */
        @SerializedName("courseType")
        public Object courseType;
        @SerializedName("courseName")
        public String courseName;
        @SerializedName("courseNo")
        public int courseNo;
        @SerializedName("createDate")
        public Object createDate;
        @SerializedName("createUser")
        public Object createUser;
        @SerializedName("id")
        public int id;
        @SerializedName("type")
        public int type;
        @SerializedName("updateDate")
        public Object updateDate;
        @SerializedName("updateUser")
        public Object updateUser;
        @SerializedName("classHour")
        public String classHour;
        @SerializedName("icon")
        public String icon;
        @SerializedName("startDate")
        public String startDate;
        @SerializedName("endDate")
        public String endDate;
        @SerializedName("enrollment")
        public Object enrollment;
        @SerializedName("finalAmount")
        public Object finalAmount;
        @SerializedName("teacherList")
        public List<TeacherListResp> teacherList;
        @SerializedName("userNo")
        public int userNo;
        @SerializedName("state")
        public int state;
        /**
         * review and state are plain ints, so a missing key leaves them at 0.
         */
        @SerializedName("review")
        public int review;

    }
}
