/*
 * Stores the user's profile fields and a payment flag in the private SharedPreferences file named
 * by SAVE_SETTING. Each public getter and setter maps one field to a key constant and goes through
 * the private typed helpers. Those helpers open the file from the stored context on every call,
 * and writes commit synchronously. When a key was never written, getters fall back to null for
 * strings, -1 for numbers and false for booleans, and clear() wipes every key in the file.
 */
package com.renvelor.sport.setting;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

/**
 * 用户数据存储
 */
public class Setting {

	/**
	 * Must be non-null, because every read and write opens the preferences through it.
	 */
	private Context context = null;
	// 用户信息配置
	private static final String USER_NAME = "username";
	private static final String ISPAYSUCCESS = "isapay";
	private static final String PHONE = "phone";
	private static final String SEX = "sex";
	private static final String IDCARD = "idcard";
	private static final String EMAIL = "email";
	private static final String BIRTH = "birth";
	// 保存的setting文件名
	private static final String SAVE_SETTING = "setting";

	public Setting(Context context) {
		super();
		this.context = context;
	}

	// 保存
	private void setSetting(String key, String value) {
		SharedPreferences settings = context.getSharedPreferences(SAVE_SETTING,
				Activity.MODE_PRIVATE);
		Editor editor = settings.edit();
		// Within one editor the later put replaces the pending remove, so the key ends up holding
		// the new value.
		editor.remove(key);
		editor.putString(key, value);
		// commit() writes to disk on the calling thread and blocks until the write finishes,
		// unlike apply().
		editor.commit();
	}

	// 保存
	private void setSetting(String key, int value) {
		SharedPreferences settings = context.getSharedPreferences(SAVE_SETTING,
				Activity.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.remove(key);
		editor.putInt(key, value);
		editor.commit();
	}

	// 保存
	private void setSetting(String key, long value) {
		SharedPreferences settings = context.getSharedPreferences(SAVE_SETTING,
				Activity.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.remove(key);
		editor.putLong(key, value);
		editor.commit();
	}

	/**
	 * In the shown code, only setIsPaySuccess calls this, and it passes a primitive boolean.
	 */
	private void setSetting(String key, Boolean value) {
		SharedPreferences settings = context.getSharedPreferences(SAVE_SETTING,
				Activity.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.remove(key);
		editor.putBoolean(key, value);
		editor.commit();
	}

	// 获取
	private String getStringSetting(String key) {
		SharedPreferences settings = context.getSharedPreferences(SAVE_SETTING,
				Activity.MODE_PRIVATE);
		return settings.getString(key, null);
	}

	// 获取
	private int getIntSetting(String key) {
		SharedPreferences settings = context.getSharedPreferences(SAVE_SETTING,
				Activity.MODE_PRIVATE);
		// A stored -1 cannot be told apart from a key that was never written.
		return settings.getInt(key, -1);
	}

	// 获取
	private long getLongSetting(String key) {
		SharedPreferences settings = context.getSharedPreferences(SAVE_SETTING,
				Activity.MODE_PRIVATE);
		return settings.getLong(key, -1);
	}

	// 获取
	private Boolean getBooleanSetting(String key) {
		SharedPreferences settings = context.getSharedPreferences(SAVE_SETTING,
				Activity.MODE_PRIVATE);
		// An unset flag reads as false, so getIsPaySuccess reports no payment until one is saved.
		return settings.getBoolean(key, false);
	}

	public void clear() {
		SharedPreferences settings = context.getSharedPreferences(SAVE_SETTING,
				Activity.MODE_PRIVATE);
		Editor editor = settings.edit();
		// Removes every key in this file, which includes all profile fields and the payment flag.
		editor.clear();
		editor.commit();
	}

	public void setName(String name) {
		setSetting(USER_NAME, name);
	}

	public String getName() {
		return getStringSetting(USER_NAME);
	}

	/**
	 * 电话
	 */

	public void setPhone(String phone) {
		setSetting(PHONE, phone);
	}

	public String getPhone() {
		return getStringSetting(PHONE);
	}

	public void setSex(String sex) {
		setSetting(SEX, sex);
	}

	public String getSex() {
		return getStringSetting(SEX);
	}
	
	public void setIdcard(String idcard) {
		setSetting(IDCARD, idcard);
	}

	public String getIdcard() {
		return getStringSetting(IDCARD);
	}
	
	public void setEmail(String email) {
		setSetting(EMAIL, email);
	}

	public String getEmail() {
		return getStringSetting(EMAIL);
	}
	
	public void setBirth(String birth) {
		setSetting(BIRTH, birth);
	}

	public String getBirth() {
		return getStringSetting(BIRTH);
	}
	/**
	 * ispaysuccess
	 */

	public void setIsPaySuccess(boolean ispay) {
		setSetting(ISPAYSUCCESS, ispay);
	}

	public boolean getIsPaySuccess() {
		return getBooleanSetting(ISPAYSUCCESS);
	}

}
