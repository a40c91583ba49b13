/*
 * Maps the isLogin reply; data is an Object, so Gson keeps whatever JSON type the server returns
 * there.
 */
package com.telnelia.lwgk.entity.personal;

import com.google.gson.annotations.SerializedName;

public class UserHasLoginResp {

    @SerializedName("resultCode")
    public String resultCode;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public Object data;
    @SerializedName("ext")
    public String ext;
}
