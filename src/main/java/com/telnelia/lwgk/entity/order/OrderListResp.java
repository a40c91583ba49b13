/*
 * Maps the order-list JSON through Gson annotations. The top level carries resultCode, message and
 * ext as strings, plus a data array of DataBean orders. Each order holds its amount, display text,
 * status and delivery info, plus one nested LwCourseDTOBean describing the course. That course
 * lists its teachers as LwTeacherDTOSBean entries. Keys missing from the JSON leave fields at Java
 * defaults, 0 or null.
 */
package com.telnelia.lwgk.entity.order;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderListResp {
    /**
     * resultCode : 200
     * message : 成功
     * data : [{"finalAmount":0,"orderShow":"18800","status":2,"lwCourseDTO":{"id":38,"name":"你是我心中的油菜花","orderNumber":"170309022674","type":"","status":0,"classHour":"","startDate":"2017-03-07","endDate":"2019-03-04","enrollment":120,"state":0,"sendData":"","lwTeacherDTOS":[...]}}]
     * ext :
     */

    @SerializedName("resultCode")
    public String resultCode;
    @SerializedName("message")
    public String message;
    @SerializedName("ext")
    public String ext;
    /**
     * Gson leaves this null when the key is absent or null, and gives an empty list for an empty
     * array, so callers need both checks.
     */
    @SerializedName("data")
    public List<DataBean> data;


    public static class DataBean {
        /**
         * finalAmount : 0
         * orderShow : 18800
         * status : 2
         * lwCourseDTO : {"id":38,"name":"你是我心中的油菜花","orderNumber":"170309022674","type":"","status":0,"classHour":"","startDate":"2017-03-07","endDate":"2019-03-04","enrollment":120,"state":0,"sendData":"","lwTeacherDTOS":[...]}
         */

        @SerializedName("finalAmount")
        public float finalAmount;
        @SerializedName("orderShow")
        public String orderShow;
        @SerializedName("status")
        public int status;
        /**
         * One course object per order; null when the key is absent.
         */
        @SerializedName("lwCourseDTO")
        public LwCourseDTOBean lwCourseDTO;
        @SerializedName("deliveryNumber")
        public String deliveryNumber;
        /**
         * Unannotated, so Gson matches it by its own name. The nested course object maps the same
         * key into its own separate field.
         */
        public String deliveryCompany;

        public static class LwCourseDTOBean {
            /**
             * id : 38
             * name : 你是我心中的油菜花
             * orderNumber : 170309022674
             * type :
             * status : 0
             * classHour :
             * startDate : 2017-03-07
             * endDate : 2019-03-04
             * enrollment : 120
             * state : 0
             * sendData :
             */

            @SerializedName("id")
            public int id;
            @SerializedName("name")
            public String name;
            @SerializedName("orderNumber")
            public String orderNumber;
            /**
             * type, sendData and courseType are Object because the sample sends empty strings or
             * null. Gson fills an Object field with whatever value arrives: a String, a Double for
             * numbers, a map, a list or null.
             */
            @SerializedName("type")
            public Object type;
            @SerializedName("status")
            public int status;
            @SerializedName("icon")
            public String icon;
            @SerializedName("classHour")
            public String classHour;
            @SerializedName("startDate")
            public String startDate;
            @SerializedName("endDate")
            public String endDate;
            @SerializedName("enrollment")
            public int enrollment;
            @SerializedName("state")
            public int state;
            @SerializedName("sendData")
            public Object sendData;
            /**
             * The course's teachers. Only nickName and icon are mapped per teacher; other keys in
             * each entry are ignored.
             */
            @SerializedName("lwTeacherDTOS")
            public List<LwTeacherDTOSBean> lwTeacherDTOS;
            @SerializedName("isSend")
            public int isSend;
            @SerializedName("viewEndDate")
            public String viewEndDate;
            @SerializedName("courseType")
            public Object courseType;
            /**
             * Same key as the order-level finalAmount but typed String here. Gson reads a JSON
             * number into a String field as its text, while the order level holds it as a float.
             */
            @SerializedName("finalAmount")
            public String finalAmount;
            @SerializedName("noSaleDate")
            public String noSaleDate;
            @SerializedName("deliveryCompany")
            public String deliveryCompany;



            public static class LwTeacherDTOSBean {

                @SerializedName("nickName")
                public String nickName;
                @SerializedName("icon")
                public String icon;

            }
        }
    }
}
