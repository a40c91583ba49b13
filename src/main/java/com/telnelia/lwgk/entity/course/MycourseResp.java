/*
 * Gson-mapped reply listing the user's courses. It is an envelope whose data is a list of
 * DataBean, each a course with its dates and counts and a nested list of TeacherListBean. Every
 * class, nested ones included, implements Serializable so the whole list can be passed on as one
 * object; a nested class without the interface would make serializing fail at runtime.
 */
package com.telnelia.lwgk.entity.course;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 我的课程
 */
public class MycourseResp implements Serializable{


    /**
     * data : [{"courseNo":0,"courseName":"","type":0,"icon":"","classHour":"","state":0,"createDate":null,"updateDate":null,"createUser":null,"updateUser":null,"userNo":0,"endDate":null,"review":0,"id":0,"startDate":null,"enrollment":0,"classType":0,"finalAmount":null,"viewEndDate":null,"courseType":0,"teacherList":[{"id":1,"openId":null,"wbId":null,"qqId":null,"nickName":"后台管理员","realName":null,"sex":null,"phone":"","type":null,"icon":"","integral":null,"state":null,"createDate":null,"updateDate":null,"createUser":null,"updateUser":null}]}]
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
     * One course entry. String-typed dates such as startDate and endDate stay null when the server
     * sends null, so readers must null-check them before parsing or showing them.
     */
    public static class DataBean implements Serializable {
        /**
         * courseNo : 0
         * courseName :
         * type : 0
         * icon :
         * classHour :
         * state : 0
         * createDate : null
         * updateDate : null
         * createUser : null
         * updateUser : null
         * userNo : 0
         * endDate : null
         * review : 0
         * id : 0
         * startDate : null
         * enrollment : 0
         * classType : 0
         * finalAmount : null
         * viewEndDate : null
         * courseType : 0
         * teacherList : [{"id":1,"openId":null,"wbId":null,"qqId":null,"nickName":"后台管理员","realName":null,"sex":null,"phone":"","type":null,"icon":"","integral":null,"state":null,"createDate":null,"updateDate":null,"createUser":null,"updateUser":null}]
         */

        @SerializedName("courseNo")
        public int courseNo;
        @SerializedName("courseName")
        public String courseName;
        @SerializedName("type")
        public int type;
        @SerializedName("icon")
        public String icon;
        @SerializedName("classHour")
        public String classHour;
        @SerializedName("state")
        public int state;
        /**
         * The four audit fields are Object, so Gson keeps their values untyped: text stays a
         * String, a number becomes a Double and a JSON object becomes a map.
         */
        @SerializedName("createDate")
        public Object createDate;
        @SerializedName("updateDate")
        public Object updateDate;
        @SerializedName("createUser")
        public Object createUser;
        @SerializedName("updateUser")
        public Object updateUser;
        /**
         * int fields such as userNo, review and enrollment read 0 when the key is missing, which
         * cannot be told apart from a real 0.
         */
        @SerializedName("userNo")
        public int userNo;
        @SerializedName("endDate")
        public String endDate;
        @SerializedName("review")
        public int review;
        @SerializedName("id")
        public int id;
        @SerializedName("startDate")
        public String startDate;
        @SerializedName("enrollment")
        public int enrollment;
        /**
         * No SerializedName here, so Gson matches the JSON key classType by the field name itself;
         * renaming the field would stop it being filled.
         */
        public int classType;
        /**
         * Object rather than a number type, so an amount sent as a JSON number comes back as a
         * Double and one sent as text comes back as a String; callers must handle both.
         */
        @SerializedName("finalAmount")
        public Object finalAmount;
        @SerializedName("viewEndDate")
        public String viewEndDate;
        @SerializedName("courseType")
        public int courseType;
        /**
         * Null when the key is absent; an empty JSON array gives an empty list.
         */
        @SerializedName("teacherList")
        public List<TeacherListBean> teacherList;

        /**
         * Teacher entry in which only id, nickName and icon are typed; the rest are Object and
         * hold whatever JSON value arrives, including null.
         */
        public static class TeacherListBean implements Serializable{
            /**
             * id : 1
             * openId : null
             * wbId : null
             * qqId : null
             * nickName : 后台管理员
             * realName : null
             * sex : null
             * phone :
             * type : null
             * icon :
             * integral : null
             * state : null
             * createDate : null
             * updateDate : null
             * createUser : null
             * updateUser : null
             */

            @SerializedName("id")
            public int id;
            @SerializedName("openId")
            public Object openId;
            @SerializedName("wbId")
            public Object wbId;
            @SerializedName("qqId")
            public Object qqId;
            @SerializedName("nickName")
            public String nickName;
            @SerializedName("realName")
            public Object realName;
            @SerializedName("sex")
            public Object sex;
            /**
             * Object, so the sample's empty text arrives as an empty String, while a numeric phone
             * would arrive as a Double.
             */
            @SerializedName("phone")
            public Object phone;
            @SerializedName("type")
            public Object type;
            @SerializedName("icon")
            public String icon;
            @SerializedName("integral")
            public Object integral;
            @SerializedName("state")
            public Object state;
            @SerializedName("createDate")
            public Object createDate;
            @SerializedName("updateDate")
            public Object updateDate;
            @SerializedName("createUser")
            public Object createUser;
            @SerializedName("updateUser")
            public Object updateUser;
        }
    }
}
