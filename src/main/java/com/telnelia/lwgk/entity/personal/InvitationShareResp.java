/*
 * Holds the share reply's four JSON fields as strings; data is a plain string here, not a nested
 * object.
 */
package com.telnelia.lwgk.entity.personal;

import com.google.gson.annotations.SerializedName;

public class InvitationShareResp {

    @SerializedName("resultCode")
    public String resultCode;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public String data;
    @SerializedName("ext")
    public String ext;
}
