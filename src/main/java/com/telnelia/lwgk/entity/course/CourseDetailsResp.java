/*
 * Holds the parsed reply of the course details request: top-level status strings and one DataBean
 * with the course and its teachers. The outer class and both nested beans implement Serializable,
 * so the whole object can go through Java serialization. Many keys are typed Object, which leaves
 * Gson to fill them with whatever shape the JSON holds.
 */
package com.telnelia.lwgk.entity.course;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CourseDetailsResp implements Serializable {

    /**
     * data : {}
     * ext : {}
     * message : null
     * resultCode : 100
     */

    @SerializedName("ext")
    public String ext;
    @SerializedName("message")
    public String message;
    @SerializedName("resultCode")
    public String resultCode;
    /**
     * A single object here, unlike the list replies in this package; it is null when the reply has
     * no data key.
     */
    @SerializedName("data")
    public DataBean data;


    public static class DataBean implements Serializable {

        /**
         * lwCourseList and the other Object fields hold a List, a Map, a String, a Double, a
         * Boolean or null, depending on the JSON value, and carry no element type.
         */
        @SerializedName("lwCourseList")
        public Object lwCourseList;
        @SerializedName("createUserName")
        public Object createUserName;
        @SerializedName("lwCourseIds")
        public Object lwCourseIds;
        @SerializedName("enrollment")
        public int enrollment;
        @SerializedName("updateUserName")
        public Object updateUserName;
        /**
         * courseAmount is parsed as a double, while finalAmount below stays a String, so the two
         * need different handling when compared or shown.
         */
        @SerializedName("courseAmount")
        public double courseAmount;
        /**
         * favourable has no SerializedName, so Gson matches it on the field name.
         */
        public String favourable;
        @SerializedName("status")
        public int status;
        @SerializedName("id")
        public int id;
        @SerializedName("createDate")
        public String createDate;
        @SerializedName("icon")
        public String icon;
        @SerializedName("sysDate")
        public String sysDate;
        @SerializedName("updateDate")
        public String updateDate;
        @SerializedName("subjectIds")
        public Object subjectIds;
        @SerializedName("teacherNickNameList")
        public Object teacherNickNameList;
        public String beginDate;
        /**
         * Typed Object, so Gson turns a JSON number into a Double: a courseNo of 12 comes back as
         * 12.0, and code reading it must convert.
         */
        @SerializedName("courseNo")
        public Object courseNo;
        @SerializedName("type")
        public int type;
        @SerializedName("content")
        public String content;
        @SerializedName("chapterList")
        public Object chapterList;
        @SerializedName("courseType")
        public String courseType;
        @SerializedName("keyword")
        public String keyword;
        @SerializedName("viewEndDate")
        public String viewEndDate;
        @SerializedName("noSaleDate")
        public String noSaleDate;
        @SerializedName("name")
        public String name;
        @SerializedName("realEnrollment")
        public int realEnrollment;
        @SerializedName("sort")
        public int sort;
        @SerializedName("remark")
        public String remark;
        @SerializedName("createUser")
        public int createUser;
        @SerializedName("teacherIds")
        public Object teacherIds;
        @SerializedName("endDate")
        public String endDate;
        @SerializedName("classHour")
        public String classHour;
        @SerializedName("subjectList")
        public Object subjectList;
        @SerializedName("startDate")
        public String startDate;
        @SerializedName("seoName")
        public String seoName;
        @SerializedName("updateUser")
        public int updateUser;
        @SerializedName("subjectNameList")
        public Object subjectNameList;
        @SerializedName("isSend")
        public int isSend;
        @SerializedName("finalAmount")
        public String finalAmount;
        /**
         * teacherList is the only typed list in this bean; each element becomes a TeacherListBean.
         */
        @SerializedName("teacherList")
        public List<TeacherListBean> teacherList;
        @SerializedName("sendData")
        public String sendData;

        @SerializedName("shareUrl")
        public String shareUrl;

        @SerializedName("state")
        public int state;

        public String stopDate;

        /**
         * Keeps id, icon and nickName typed and leaves every other key as Object. It must be
         * Serializable as well, because it is reached through DataBean's teacherList, and Java
         * serialization fails on a non-serializable element.
         */
        public static class TeacherListBean implements Serializable {
            @SerializedName("createDate")
            public Object createDate;
            @SerializedName("createUser")
            public Object createUser;
            @SerializedName("icon")
            public String icon;
            @SerializedName("id")
            public int id;
            @SerializedName("integral")
            public Object integral;
            @SerializedName("nickName")
            public String nickName;
            @SerializedName("openId")
            public Object openId;
            @SerializedName("phone")
            public Object phone;
            @SerializedName("qqId")
            public Object qqId;
            @SerializedName("realName")
            public Object realName;
            @SerializedName("sex")
            public Object sex;
            @SerializedName("state")
            public Object state;
            @SerializedName("type")
            public Object type;
            @SerializedName("updateDate")
            public Object updateDate;
            @SerializedName("updateUser")
            public Object updateUser;
            @SerializedName("wbId")
            public Object wbId;
        }
    }
}
