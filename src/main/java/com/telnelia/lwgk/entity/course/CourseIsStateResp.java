/*
 * Holds the reply shared by the like, collection and review-update requests; its only payload is
 * the integer data.state.
 */
package com.telnelia.lwgk.entity.course;

import com.google.gson.annotations.SerializedName;

/**
 * @描述： {课程点赞收藏--填写评价状态 的 返回实体類}
 */

public class CourseIsStateResp {


    /**
     * data : {"state":2}
     * ext : {}
     * message : null
     * resultCode : 100
     */

    @SerializedName("data")
    public DataBean data;
    @SerializedName("ext")
    public String ext;
    @SerializedName("message")
    public String message;
    @SerializedName("resultCode")
    public String resultCode;


    public static class DataBean {
        /**
         * state : 2
         */

        @SerializedName("state")
        public int state;
    }
}
