/*
 * Gson target for the feedback reply. data is Object because the sample sends null, so resultCode
 * and message carry the outcome.
 */
package com.telnelia.lwgk.entity.other;

import com.google.gson.annotations.SerializedName;

public class FeedbackResp {

    /**
     * resultCode : 200
     * message : 成功
     * data : null
     * ext :
     */

    @SerializedName("resultCode")
    public String resultCode;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public Object data;
    @SerializedName("ext")
    public String ext;


}
