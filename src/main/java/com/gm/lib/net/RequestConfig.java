/*
 * Server base addresses. BaseUrl is taken from SettingPreference once, when this class
 * initializes.
 */
package com.gm.lib.net;

import com.gm.lib.data.SettingPreference;

public class RequestConfig {

    /**
     * 测试地址："http://203.0.113.10";
     */
    public  static final String TEST_URL = "http://203.0.113.10";
    /**
     * 正式地址：
     */
    public static final String OFFICIAL_URL = "http://www.school.example/lwgk";
    public static final String DEFAULT_URL = OFFICIAL_URL;
    /**
     * Later setBaseUrl calls do not change this field unless it is reassigned.
     */
    public  static  String BaseUrl = SettingPreference.getInstance().getBaseUrl();



}
