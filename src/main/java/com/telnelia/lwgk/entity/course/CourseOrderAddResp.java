/*
 * Holds the parsed reply of the order request: status strings and one DataBean describing the
 * order, with its amounts, delivery address and voucher fields. Gson maps each field by its
 * SerializedName key, and Object-typed keys keep whatever JSON shape arrives.
 */
package com.telnelia.lwgk.entity.course;

import com.google.gson.annotations.SerializedName;

/**
 * @描述： {课程下单 返回实体类}
 */

public class CourseOrderAddResp {

    /**
     * A single object, null when the reply has no data key.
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

        @SerializedName("address")
        public String address;
        /**
         * Parsed as an int, while CourseOrderAddReq holds addressNo as a String; convert before
         * comparing the two.
         */
        @SerializedName("addressNo")
        public int addressNo;
        @SerializedName("city")
        public String city;
        @SerializedName("createDate")
        public String createDate;
        @SerializedName("deliveryCompany")
        public Object deliveryCompany;
        @SerializedName("deliveryDate")
        public Object deliveryDate;
        @SerializedName("deliveryNumber")
        public Object deliveryNumber;
        /**
         * Comes back as a String, whereas the request sends externalNo from an int field.
         */
        @SerializedName("externalNo")
        public String externalNo;
        /**
         * finalAmount, orderAmount and vouchersValue are doubles and can carry fractional amounts;
         * freight is an int.
         */
        @SerializedName("finalAmount")
        public double finalAmount;
        @SerializedName("freight")
        public int freight;
        @SerializedName("goodsName")
        public String goodsName;
        @SerializedName("integralValue")
        public int integralValue;
        @SerializedName("isIntegral")
        public int isIntegral;
        @SerializedName("isVouchers")
        public int isVouchers;
        @SerializedName("lwCourse")
        public Object lwCourse;
        @SerializedName("orderAmount")
        public double orderAmount;
        @SerializedName("orderNumber")
        public String orderNumber;
        @SerializedName("orderShow")
        public String orderShow;
        @SerializedName("payDate")
        public Object payDate;
        @SerializedName("phone")
        public String phone;
        @SerializedName("province")
        public String province;
        @SerializedName("remark")
        public Object remark;
        @SerializedName("status")
        public int status;
        @SerializedName("teacherList")
        public Object teacherList;
        @SerializedName("type")
        public int type;
        @SerializedName("userName")
        public String userName;
        @SerializedName("userNo")
        public int userNo;
        /**
         * Typed Object, so a numeric id arrives as a Double: 5 becomes 5.0.
         */
        @SerializedName("vouchersId")
        public Object vouchersId;
        @SerializedName("vouchersValue")
        public double vouchersValue;
        @SerializedName("zipCode")
        public String zipCode;
    }
}
