/*
 * Stores app settings in a private SharedPreferences file through a lazily created singleton. The
 * settings are the daily-reminder flag, the first-launch flag, the intro flag and the base URL.
 * Each setter opens an editor, writes one key and commits synchronously. Getters supply defaults
 * when a key is absent: true for the booleans and RequestConfig.DEFAULT_URL for the base URL.
 * RequestConfig reads the base URL from here when it initializes.
 */
package com.gm.lib.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.gm.common.context.GlobalContext;
import com.gm.lib.net.RequestConfig;

/***
 *
 * 存储Setting
 */

public class SettingPreference {



    private static final String fileName = "setting_preference";

    SharedPreferences mSharedPreferences;
    private String KEY_Everyday_Remind = "KEY_Everyday_Remind";
    private String KEY_Is_First_Launch = "KEY_Is_first_launch";
    private String KEY_SHOW_APP_INTRODUCE = "KEY_SHOW_APP_INTRODUCE2";
    private String KEY_BASE_URL = "KEY_BASE_URL";
    Context mContext;





    private SettingPreference(Context context) {
        mContext = context;
        mSharedPreferences = context.getSharedPreferences(fileName,
                Context.MODE_PRIVATE);
    }

    private static SettingPreference mSettingPreference;

    /**
     * Built on the first call from GlobalContext.getContext() and reused afterwards. If that
     * context is null, the constructor throws NullPointerException.
     */
    public static SettingPreference getInstance() {

        if (mSettingPreference == null) {
            mSettingPreference = new SettingPreference(
                    GlobalContext.getContext());
        }

        return mSettingPreference;
    }

    //设置每日提醒
    public void setEverydayRemind(boolean isOpen){
        Editor editor = mSharedPreferences.edit();
        editor.putBoolean(KEY_Everyday_Remind, isOpen);
        // commit() writes synchronously and returns a success flag, which is ignored here.
        editor.commit();
    }

    public boolean getEverydayRemind() {
        // Defaults to true, so the reminder counts as on until it is explicitly set false.
        return mSharedPreferences.getBoolean(KEY_Everyday_Remind,true);
    }

    //设置是否第一次启动
    public void setFirstLaunch(boolean isOpen){
        Editor editor = mSharedPreferences.edit();
        editor.putBoolean(KEY_Is_First_Launch, isOpen);
        editor.commit();
    }

    public boolean isFirstLaunch() {
        // Stays true until setFirstLaunch(false) has been committed.
        return mSharedPreferences.getBoolean(KEY_Is_First_Launch,true);
    }


    public void setShowAppIntroduce(boolean isOpen){
        Editor editor = mSharedPreferences.edit();
        editor.putBoolean(KEY_SHOW_APP_INTRODUCE, isOpen);
        editor.commit();
    }

    public boolean isShowAppIntroduce() {
        return mSharedPreferences.getBoolean(KEY_SHOW_APP_INTRODUCE,true);
    }


    /**
     * 注销 清除数据
     */
    public void clearSharedPrefs(Context context) {
        Editor editor = mSharedPreferences.edit();
        // Removes every key in this file, including the base URL. Afterwards getBaseUrl returns
        // DEFAULT_URL and every boolean reads true again.
        editor.clear();
        editor.commit();
    }

    public void setBaseUrl(String baseUrl ){
        Editor editor = mSharedPreferences.edit();
        editor.putString(KEY_BASE_URL, baseUrl);
        editor.commit();
    }

    public String getBaseUrl(){
        String baseUrl = mSharedPreferences.getString(KEY_BASE_URL, RequestConfig.DEFAULT_URL);
        // A stored empty string also falls back; for example, setBaseUrl("") followed by
        // getBaseUrl() yields DEFAULT_URL.
        if(baseUrl == null || baseUrl.length() < 1){
            baseUrl = RequestConfig.DEFAULT_URL;
        }
        return baseUrl;
    }

}
