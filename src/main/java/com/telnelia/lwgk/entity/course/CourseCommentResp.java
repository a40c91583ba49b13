/*
 * Holds the parsed reply of the course review list: status strings at the top level and a list of
 * review entries under data. Gson maps each field by its SerializedName key. Fields without an
 * annotation are matched on their own names.
 */
package com.telnelia.lwgk.entity.course;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 *
 * 描述：课程评价列表返回实体
 */
public class CourseCommentResp implements Serializable {

    @SerializedName("ext")
    public String ext;
    @SerializedName("message")
    public String message;
    @SerializedName("resultCode")
    public String resultCode;
    @SerializedName("data")
    public List<DataBean> data;


    public static class DataBean {

        @SerializedName("reviewDate")
        public String reviewDate;
        @SerializedName("externalNumber")
        public String externalNumber;
        @SerializedName("reviewUser")
        public int reviewUser;
        @SerializedName("reviewUserName")
        public String reviewUserName;
        @SerializedName("replyContent")
        public String replyContent;
        @SerializedName("replyUser")
        public String replyUser;
        @SerializedName("reviewContent")
        public String reviewContent;
        @SerializedName("icon")
        public String icon;

        @SerializedName("type")
        public int type;
        @SerializedName("updateDate")
        public String updateDate;
        @SerializedName("id")
        public int id;
        @SerializedName("nickName")
        public String nickName;
        @SerializedName("starReview")
        public int starReview;
        @SerializedName("state")
        public int state;
        /**
         * replyDate, userPhone and userIcon have no annotation, so Gson matches them on these
         * exact field names.
         */
        public String replyDate;

        public String userPhone;
        public String userIcon;
    }
}
