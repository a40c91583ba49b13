/*
 * Reply to entering a live room: the usual data, ext, message and resultCode envelope, plus room
 * and viewer fields. The extra fields have no SerializedName, so Gson reads them under their own
 * field names, and if their keys are missing the "" defaults stay. The class is Serializable so
 * the whole reply can be passed on as one object.
 */
package com.telnelia.lwgk.entity.course;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 进入直播间返回
 */
public class InroomResp implements Serializable {

    /**
     * data : null
     * ext :
     * message :
     * resultCode : 200
     */

    @SerializedName("data")
    public String data;
    @SerializedName("ext")
    public String ext;
    @SerializedName("message")
    public String message;
    @SerializedName("resultCode")
    public String resultCode;
    //直播间id
    public long roomId;
    //用户编号
    public String userNumber ="";
    //用户名
    public String userName="";
    //用户头像
    public String userAvatar="";
    //签名
    public String sign="";
    //令牌
    public String token;

    /**
     * Builds a one-line text of every field except token, which is left out of the result.
     */
    @Override
    public String toString() {
        return "InroomResp{" +
                "resultCode='" + resultCode + '\'' +
                ", message='" + message + '\'' +
                ", data='" + data + '\'' +
                ", ext='" + ext + '\'' +
                ", roomId=" + roomId +
                ", userNumber='" + userNumber + '\'' +
                ", userName='" + userName + '\'' +
                ", userAvatar='" + userAvatar + '\'' +
                ", sign='" + sign + '\'' +
                '}';
    }
}
