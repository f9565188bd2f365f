/*
 * Holds message text constants as static final fields in one place.
 */
package com.renvelor.sport.setting;

/**
 * 消息统一配置区域
 */
public class MessageConfig {

	public final static String s = "";

}
