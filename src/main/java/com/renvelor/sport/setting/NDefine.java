/*
 * Holds the string name used to signal that the address list should refresh.
 */
package com.renvelor.sport.setting;

public abstract class NDefine {

	// 刷新地址列表的通知
	public static final String NOTIFICATION_refreshAddressList = "notification_refreshaddressList";

}
