/*
 * Gson target for the invitation reply: a status header and one DataBean. The DataBean combines
 * the invitation activity (InvitationBean), a top-level invite code and a list of users
 * (UserListBean). Every nested class also implements Serializable, which Java serialization
 * requires of the objects reached from the top. Most nullable columns are typed Object because the
 * sample sends null for them. Primitive fields take 0 when a key is absent or null.
 */
package com.telnelia.lwgk.entity.personal;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class InvitationResp implements Serializable{


    /**
     * resultCode : 200
     * message : 成功
     * data : {"invitation":{"id":1,"state":1,"courseNo":1,"courseName":"木雕","courseType":1,"actPhoto":null,"actIntroduce":null,"sharePhoto":null,"url":null,"createUser":null,"updateUser":1,"createDate":null,"updateDate":null},"inviteCode":1,"userList":[{"id":null,"nickName":null,"realName":null,"sex":null,"age":null,"phone":"12345678900","isApp":1,"wbId":null,"qqId":null,"guide":"分享好了!","email":null,"cardNo":null,"position":null,"token":null,"password":null,"type":null,"declaration":null,"longitude":null,"latitude":null,"loginIp":null,"loginDate":null,"state":1,"createUser":null,"updateUser":null,"createDate":"2017-05-13 11:34:19","updateDate":null,"openId":null,"userName":null,"createUserName":null,"updateUserName":null,"inviteCode":0,"integral":0,"invitationNo":0}]}
     * ext :
     */

    @SerializedName("resultCode")
    public String resultCode;
    @SerializedName("message")
    public String message;
    /**
     * Null when the key is absent; invitation, inviteCode and userList are all read through it.
     */
    @SerializedName("data")
    public DataBean data;
    @SerializedName("ext")
    public String ext;

    public static class DataBean implements Serializable {
        /**
         * invitation : {"id":1,"state":1,"courseNo":1,"courseName":"木雕","courseType":1,"actPhoto":null,"actIntroduce":null,"sharePhoto":null,"url":null,"createUser":null,"updateUser":1,"createDate":null,"updateDate":null}
         * inviteCode : 1
         * userList : [{"id":null,"nickName":null,"realName":null,"sex":null,"age":null,"phone":"12345678900","isApp":1,"wbId":null,"qqId":null,"guide":"分享好了!","email":null,"cardNo":null,"position":null,"token":null,"password":null,"type":null,"declaration":null,"longitude":null,"latitude":null,"loginIp":null,"loginDate":null,"state":1,"createUser":null,"updateUser":null,"createDate":"2017-05-13 11:34:19","updateDate":null,"openId":null,"userName":null,"createUserName":null,"updateUserName":null,"inviteCode":0,"integral":0,"invitationNo":0}]
         */

        @SerializedName("invitation")
        public InvitationBean invitation;
        /**
         * Top-level invite code, separate from the inviteCode field that each UserListBean
         * carries.
         */
        @SerializedName("inviteCode")
        public int inviteCode;
        /**
         * Users tied to this invitation: null when the key is absent, and an empty list when the
         * array is empty.
         */
        @SerializedName("userList")
        public List<UserListBean> userList;

        /**
         * Activity record: id, state, course number, name and type, promotion photo and text,
         * share photo and url, audit fields, plus three unannotated counters.
         */
        public static class InvitationBean implements Serializable {
            /**
             * id : 1
             * state : 1
             * courseNo : 1
             * courseName : 木雕
             * courseType : 1
             * actPhoto : null
             * actIntroduce : null
             * sharePhoto : null
             * url : null
             * createUser : null
             * updateUser : 1
             * createDate : null
             * updateDate : null
             */

            @SerializedName("id")
            public int id;
            @SerializedName("state")
            public int state;
            @SerializedName("courseNo")
            public int courseNo;
            @SerializedName("courseName")
            public String courseName;
            @SerializedName("courseType")
            public int courseType;
            /**
             * actPhoto, actIntroduce and sharePhoto are Strings though the sample sends null; they
             * stay null until the server fills them.
             */
            @SerializedName("actPhoto")
            public String actPhoto;
            @SerializedName("actIntroduce")
            public String actIntroduce;
            @SerializedName("sharePhoto")
            public String sharePhoto;
            /**
             * url is Object rather than String, so a text value arrives as a String instance that
             * callers must cast.
             */
            @SerializedName("url")
            public Object url;
            @SerializedName("createUser")
            public Object createUser;
            /**
             * updateUser is int here while createUser is Object; the sample sends a number for one
             * and null for the other.
             */
            @SerializedName("updateUser")
            public int updateUser;
            @SerializedName("createDate")
            public Object createDate;
            @SerializedName("updateDate")
            public Object updateDate;
            /**
             * isNum, noNum and userNum are unannotated, so Gson matches JSON keys of the same
             * names. They are not in the sample and default to 0 when absent.
             */
            public int isNum;
            public int noNum;
            public int userNum;
        }

        /**
         * One listed user: mostly profile columns, many typed Object because the sample sends null
         * for them, plus the row index.
         */
        public static class UserListBean implements Serializable {
            /**
             * id : null
             * nickName : null
             * realName : null
             * sex : null
             * age : null
             * phone : 12345678900
             * isApp : 1
             * wbId : null
             * qqId : null
             * guide : 分享好了!
             * email : null
             * cardNo : null
             * position : null
             * token : null
             * password : null
             * type : null
             * declaration : null
             * longitude : null
             * latitude : null
             * loginIp : null
             * loginDate : null
             * state : 1
             * createUser : null
             * updateUser : null
             * createDate : 2017-05-13 11:34:19
             * updateDate : null
             * openId : null
             * userName : null
             * createUserName : null
             * updateUserName : null
             * inviteCode : 0
             * integral : 0
             * invitationNo : 0
             */

            @SerializedName("id")
            public Object id;
            @SerializedName("nickName")
            public Object nickName;
            @SerializedName("realName")
            public Object realName;
            /**
             * sex is int though the sample sends null. Gson leaves a primitive at 0 for null, so 0
             * cannot tell an unset value from a real 0.
             */
            @SerializedName("sex")
            public int sex;
            @SerializedName("age")
            public Object age;
            /**
             * icon and url are not in the sample; they stay null when absent.
             */
            @SerializedName("icon")
            public String icon;
            /**
             * phone is the one identity field the sample fills, kept as a String so every digit
             * survives.
             */
            @SerializedName("phone")
            public String phone;
            @SerializedName("isApp")
            public int isApp;
            @SerializedName("url")
            public String url;
            @SerializedName("wbId")
            public Object wbId;
            @SerializedName("qqId")
            public Object qqId;
            /**
             * guide is Object though the sample holds text; a text value arrives as a String
             * instance.
             */
            @SerializedName("guide")
            public Object guide;
            @SerializedName("email")
            public Object email;
            @SerializedName("cardNo")
            public Object cardNo;
            @SerializedName("position")
            public Object position;
            @SerializedName("token")
            public Object token;
            @SerializedName("password")
            public Object password;
            /**
             * type is int here, so the sample's null becomes 0.
             */
            @SerializedName("type")
            public int type;
            @SerializedName("declaration")
            public Object declaration;
            @SerializedName("longitude")
            public Object longitude;
            @SerializedName("latitude")
            public Object latitude;
            @SerializedName("loginIp")
            public Object loginIp;
            @SerializedName("loginDate")
            public Object loginDate;
            @SerializedName("state")
            public int state;
            @SerializedName("createUser")
            public Object createUser;
            @SerializedName("updateUser")
            public Object updateUser;
            /**
             * createDate is the only date typed String, holding the sample's date-time text
             * unparsed.
             */
            @SerializedName("createDate")
            public String createDate;
            @SerializedName("updateDate")
            public Object updateDate;
            @SerializedName("openId")
            public Object openId;
            @SerializedName("userName")
            public Object userName;
            @SerializedName("createUserName")
            public Object createUserName;
            @SerializedName("updateUserName")
            public Object updateUserName;
            /**
             * Each listed user's own inviteCode, read from that list entry rather than from the
             * top level.
             */
            @SerializedName("inviteCode")
            public int inviteCode;
            /**
             * integral and invitationNo are ints, 0 in the sample and also 0 when absent.
             */
            @SerializedName("integral")
            public int integral;
            @SerializedName("invitationNo")
            public int invitationNo;
            /**
             * The JSON key row_index differs from the Java name, so this annotation alone links
             * them; changing it breaks the mapping.
             */
            @SerializedName("row_index")
            public int rowIndex;

        }
    }
}
