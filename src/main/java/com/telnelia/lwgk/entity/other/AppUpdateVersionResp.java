/*
 * Gson target for the version check. It holds resultCode, message and ext as strings, plus a data
 * object with the version name, file, message text and numeric version code.
 */
package com.telnelia.lwgk.entity.other;

import com.google.gson.annotations.SerializedName;

public class AppUpdateVersionResp {

    /**
     * resultCode : 200
     * message : 成功
     * data : {"versionCode":0,"versionNo":"1.0.2","file":"..."}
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

    public static class DataBean {
        /**
         * versionCode : 0
         * versionNo : 1.0.2
         * file
         * msg
         */

        @SerializedName("versionNo")
        public String versionNo;
        @SerializedName("file")
        public String file;
        @SerializedName("msg")
        public String msg;
        /**
         * Unannotated, so Gson maps it by the field name versionCode. It stays 0 when the key is
         * absent.
         */
        public int versionCode;

    }
}
