/*
 * Maps the test list reply, whose data object carries a list of id and subject pairs plus one
 * separate default pair with the same two fields.
 */
package com.telnelia.lwgk.entity.personal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyDistrictListResp {

    @SerializedName("resultCode")
    public String resultCode;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public DataBean data;
    @SerializedName("ext")
    public String ext;

    public static class DataBean {

        @SerializedName("testList")
        public List<TestListBean> testList;
        /**
         * The JSON key default is a Java keyword, so the field is named defaultX and bound to the
         * key through SerializedName.
         */
        @SerializedName("default")
        public DefaultBean defaultX;

        public static class TestListBean {

            @SerializedName("id")
            public int id;
            @SerializedName("subject")
            public String subject;
        }

        public static class DefaultBean {

            @SerializedName("id")
            public int id;
            @SerializedName("subject")
            public String subject;
        }
    }
}
