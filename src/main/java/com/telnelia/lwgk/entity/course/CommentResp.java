/*
 * Gson model for a list of reviews: resultCode, message and ext, plus data as a list of DataBean
 * entries. Each entry carries course dates, teacher details, the review text with starReview, and
 * reply fields. Both classes are Serializable, so a whole response can go through Java
 * serialization. The nested class needs this too, because the list's elements are written with it.
 */
package com.telnelia.lwgk.entity.course;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CommentResp implements Serializable{

    @SerializedName("resultCode")
    public String resultCode;
    @SerializedName("message")
    public String message;
    @SerializedName("ext")
    public String ext;
    @SerializedName("data")
    public List<DataBean> data;

    /**
     * int fields stay 0 when their key is absent, e.g. starReview on an entry sent without it. The
     * Object-typed fields at the end take whatever JSON arrives.
     */
    public static class DataBean implements Serializable {
        @SerializedName("id")
        public int id;
        @SerializedName("courseName")
        public String courseName;
        @SerializedName("courseStartDate")
        public String courseStartDate;
        @SerializedName("courseEndDate")
        public String courseEndDate;
        @SerializedName("externalNumber")
        public String externalNumber;
        @SerializedName("teacherNo")
        public int teacherNo;
        @SerializedName("reviewContent")
        public String reviewContent;
        @SerializedName("teacherName")
        public String teacherName;
        @SerializedName("teacherIcon")
        public String teacherIcon;
        @SerializedName("reviewUser")
        public int reviewUser;
        @SerializedName("reviewDate")
        public String reviewDate;
        @SerializedName("replyContent")
        public String replyContent;
        @SerializedName("replyDate")
        public String replyDate;
        @SerializedName("starReview")
        public int starReview;
        @SerializedName("state")
        public int state;
        @SerializedName("updateDate")
        public String updateDate;
        @SerializedName("type")
        public int type;
        @SerializedName("reviewUserName")
        public Object reviewUserName;
        @SerializedName("nickName")
        public Object nickName;
        @SerializedName("icon")
        public Object icon;
        @SerializedName("replyUser")
        public Object replyUser;
    }
}
