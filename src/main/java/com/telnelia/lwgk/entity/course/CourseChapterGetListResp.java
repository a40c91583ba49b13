/*
 * Gson model of the chapter list reply, a list of DataBean chapters with room, media, timing and
 * file fields. Both classes are Serializable, and the nested one must be, since serializing the
 * response writes each list element. DownloadDbManager.getDownloadList also builds DataBean
 * objects by hand from the local database, filling only id, title, timeLength, courseId and
 * fileName.
 */
package com.telnelia.lwgk.entity.course;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CourseChapterGetListResp implements Serializable{

    @SerializedName("resultCode")
    public String resultCode;
    @SerializedName("message")
    public String message;
    @SerializedName("ext")
    public String ext;
    @SerializedName("data")
    public List<DataBean> data;

    public static class DataBean implements Serializable {
        @SerializedName("adminCode")
        public Object adminCode;
        /**
         * roomId is a long, so ids beyond the int limit of about 2.1 billion still parse.
         */
        @SerializedName("roomId")
        public long roomId;
        @SerializedName("mediaType")
        public int mediaType;
        /**
         * From the server this is the chapter's id. In objects built by getDownloadList it is the
         * local download_chapter row id instead.
         */
        @SerializedName("id")
        public int id;
        @SerializedName("maxUsers")
        public Object maxUsers;
        @SerializedName("preEnterTime")
        public int preEnterTime;
        @SerializedName("createDate")
        public Object createDate;
        @SerializedName("createUser")
        public Object createUser;
        @SerializedName("updateDate")
        public Object updateDate;
        @SerializedName("updateUser")
        public Object updateUser;
        @SerializedName("state")
        public int state;
        @SerializedName("type")
        public int type;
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
        @SerializedName("startDate")
        public Object startDate;
        @SerializedName("endDate")
        public Object endDate;
        @SerializedName("sort")
        public int sort;
        @SerializedName("courseName")
        public Object courseName;
        @SerializedName("teacherCode")
        public Object teacherCode;
        @SerializedName("studentCode")
        public Object studentCode;
        @SerializedName("createUserName")
        public Object createUserName;
        @SerializedName("updateUserName")
        public Object updateUserName;
        @SerializedName("speakCameraTurnon")
        public int speakCameraTurnon;
        @SerializedName("teacherNeedDetectDevice")
        public int teacherNeedDetectDevice;
        @SerializedName("studentNeedDetectDevice")
        public int studentNeedDetectDevice;
        /**
         * courserName is the JSON key as written, separate from the Object-typed courseName above.
         */
        @SerializedName("courserName")
        public String courserName;
        @SerializedName("fileName")
        public String fileName;
        @SerializedName("chapterStatus")
        public int chapterStatus;
        @SerializedName("chapterType")
        public int chapterType;
        public int classType;
    }
}
