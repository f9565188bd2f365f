/*
 * Treats null, "" and strings of only whitespace such as "  " as empty.
 */
package com.renvelor.sport.util;

public class StringUtils {

	/**
	 * null 或只有空白时为空
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.trim().length() == 0;
	}
}
