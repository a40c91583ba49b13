/*
 * Maps the message list reply: a result code, message and ext string around a list of message
 * entries, each with ids, type, state, title, text and creation date as plain fields.
 */
package com.telnelia.lwgk.entity.personal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessagerResp {

    @SerializedName("resultCode")
    public String resultCode;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public List<MessagerResp.DataBean> data;
    @SerializedName("ext")
    public String ext;

    public static class DataBean {


        /**
         * courseNo and voucherNo are typed Object, so Gson fills them with whatever JSON type
         * arrives, such as a string, number or map.
         */
        @SerializedName("courseNo")
        public Object courseNo;
        @SerializedName("voucherNo")
        public Object voucherNo;
        @SerializedName("id")
        public int id;
        @SerializedName("createDate")
        public String createDate;
        @SerializedName("iconNo")
        public int iconNo;
        @SerializedName("type")
        public int type;
        @SerializedName("title")
        public String title;
        @SerializedName("msg")
        public String msg;
        @SerializedName("state")
        public int state;
    }
}
