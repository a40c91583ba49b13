package com.telnelia.lwgk.entity.other;

import com.google.gson.annotations.SerializedName;

public class AppShareResp {


    /**
     * resultCode : 200
     * message : 成功
     * data : {...}
     * ext :
     */

    @SerializedName("resultCode")
    public String resultCode;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public DataBean data;
    @SerializedName("ext")
    public String ext;


    /**
     * Only url and imgUrl are mapped; Gson skips the other keys listed below, such as id and
     * title.
     */
    public static class DataBean {
        /**
         * id : 3
         * title : 分享课程
         * createUser : null
         * createDate : null
         * updateUser : null
         * updateDate : null
         */

        @SerializedName("url")
        public String url;
        @SerializedName("imgUrl")
        public String imgUrl;

    }
}
