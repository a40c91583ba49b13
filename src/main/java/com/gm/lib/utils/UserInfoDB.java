/*
 * Static helpers that read and write Android SharedPreferences in private mode. Each group of
 * values has its own preference file: the phone number and token share one file, the first-login
 * key has another, and free key/value pairs share a third. Every write goes through an editor and
 * commit(), which writes synchronously, so a read made right after it sees the new value. The
 * three static fields hold process-wide values; nothing here copies them to or from the preference
 * files.
 */
package com.gm.lib.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class UserInfoDB {
	/**
	 * Kept in memory only and shared by the whole process; these methods neither save nor load
	 * them.
	 */
	public static String user_id = "";
	public static String token = "";
	public static String url = "http://203.0.113.49";

	/**
	 * 保存手机号码及Token
     */
	public static void saveUserInfo(String phone, String token, Context con){
		// Both values go into "phones", the same file that getPhone, getToken and clearUserInfo
		// use.
		SharedPreferences sp = con.getSharedPreferences("phones", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("phone", phone);
		editor.putString("token", token);
		editor.commit();
	}
	/**
	 * 获取手机号码
     */
	public static String getPhone(Context context){
		SharedPreferences sp = context.getSharedPreferences("phones", Context.MODE_PRIVATE);
		// An unset phone yields "" rather than null, and getToken does the same.
		return sp.getString("phone", "");
	}
	/**
	 * 获取Token
	 */
	public static String getToken(Context context){
		SharedPreferences sp = context.getSharedPreferences("phones", Context.MODE_PRIVATE);
		return sp.getString("token", "");
	}

	/**
	 * 清除当前保存的登录信息
	 */
	public static void clearUserInfo(Context con){
		SharedPreferences sp = con.getSharedPreferences("phones", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		// clear() wipes every key in "phones", so phone and token go together; the first-login key
		// and the "userinfoid" pairs sit in other files and survive.
		editor.clear();
		editor.commit();
	}

	/**
	 * 保存首次登录时的key值
	 */
	public static void saveFirstLoginKey(Context con,String key){
		SharedPreferences sp = con.getSharedPreferences("firstLoginInfo", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("key", key);
		editor.commit();
	}
	/**
	 * 获取首次登录时的key值
	 */
	public static String getFirstLoginkey(Context con){
		SharedPreferences sp = con.getSharedPreferences("firstLoginInfo", Context.MODE_PRIVATE);
		// Unlike getPhone and getToken, this returns null when no key has been stored, so callers
		// must check for null.
		return sp.getString("key", null);
	}

	public static void setShare(Context con,String fileName,String key, String value) {
		SharedPreferences sp = con.getSharedPreferences(fileName,Context.MODE_PRIVATE);
	}
	public static String getPW(Context con) {
		SharedPreferences sp = con.getSharedPreferences("userinfo",Context.MODE_PRIVATE);
		// Reads "pw" from the "userinfo" file, and returns null when it is absent.
		return sp.getString("pw", null);
	}
	public static String getValueByKey(Context con, String key) {
		SharedPreferences sp = con.getSharedPreferences("userinfoid",Context.MODE_PRIVATE);
		// Pairs with save and ClearData through the "userinfoid" file; a key that was never saved
		// gives null.
		return sp.getString(key, null);
	}
	public static void save(Context con,String key, String value) {
		SharedPreferences sp = con.getSharedPreferences("userinfoid",Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(key, value);
		// A second save under the same key overwrites the earlier value.
		editor.commit();
	}
	public static void ClearData(Context con) {
		SharedPreferences sp = con.getSharedPreferences("userinfoid",Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		// Empties only "userinfoid"; the "phones" and "firstLoginInfo" files are untouched.
		editor.clear();
		editor.commit();
	}
}
