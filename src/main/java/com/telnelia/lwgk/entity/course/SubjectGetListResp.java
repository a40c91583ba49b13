/*
 * Gson-mapped list of subjects: an envelope whose data holds Bean entries, each a subject name
 * with its type, state and audit fields.
 */
package com.telnelia.lwgk.entity.course;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 获取命题类型
 */
public class SubjectGetListResp {


    /**
     * data : [{"id":0,"subject":"","type":0,"state":0,"createDate":"","updateDate":null,"createUser":0,"updateUser":null,"createUserName":"","updateUserName":null}]
     * ext :
     * message :
     * resultCode : 200
     */

    @SerializedName("data")
    public List<Bean> data;
    @SerializedName("ext")
    public String ext;
    @SerializedName("message")
    public String message;
    @SerializedName("resultCode")
    public String resultCode;

    /**
     * The audit fields mix types: createUser is an int and reads 0 when missing, while updateUser
     * and updateUserName are Object and keep null or any JSON value untyped.
     */
    public static class Bean {
        /**
         * id : 0
         * subject :
         * type : 0
         * state : 0
         * createDate :
         * updateDate : null
         * createUser : 0
         * updateUser : null
         * createUserName :
         * updateUserName : null
         */

        @SerializedName("id")
        public int id;
        @SerializedName("subject")
        public String subject;
        @SerializedName("type")
        public int type;
        @SerializedName("state")
        public int state;
        @SerializedName("createDate")
        public String createDate;
        /**
         * A String although the sample shows null; a null stays null, so callers must check it
         * before use.
         */
        @SerializedName("updateDate")
        public String updateDate;
        @SerializedName("createUser")
        public int createUser;
        @SerializedName("updateUser")
        public Object updateUser;
        @SerializedName("createUserName")
        public String createUserName;
        @SerializedName("updateUserName")
        public Object updateUserName;
    }
}
