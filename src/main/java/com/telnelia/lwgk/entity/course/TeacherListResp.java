package com.telnelia.lwgk.entity.course;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 老师接口返回
 */
public class TeacherListResp implements Serializable {

    /**
     * id : 0
     * openId : null
     * wbId : null
     * qqId : null
     * nickName :
     * realName : null
     * sex : null
     * phone :
     * type : null
     * icon :
     * integral : null
     * state : null
     * createDate :
     * updateDate :
     * createUser : null
     * updateUser : null
     */

    @SerializedName("id")
    public int id;
    /**
     * A single teacher object, without resultCode or message. Fields seen only as null are Object;
     * a real value arrives as String, Double or map.
     */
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
    /**
     * Object though the sample shows strings; check the type before casting.
     */
    @SerializedName("createDate")
    public Object createDate;
    @SerializedName("updateDate")
    public Object updateDate;
    @SerializedName("createUser")
    public Object createUser;
    @SerializedName("updateUser")
    public Object updateUser;
}
