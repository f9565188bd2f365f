/*
 * Parses a JSON string into an instance of the given class, using a new default Gson for each
 * call.
 */
package com.renvelor.sport.util;

import com.google.gson.Gson;

public class GsonTools {

	/**
	 * json 转对象
	 */
	public static <T> T getVo(String json, Class<T> cls) {
		return new Gson().fromJson(json, cls);
	}
}
