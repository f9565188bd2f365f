/*
 * Keeps one app-wide Volley RequestQueue in a static field. init must run before getRequestQueue,
 * which returns null until then, and each init call replaces the queue.
 */
package com.renvelor.sport.net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * 全局的 volley 请求队列
 */
public class RequestManager {

	private static RequestQueue mRequestQueue;

	public static void init(Context context) {
		mRequestQueue = Volley.newRequestQueue(context);
	}

	public static RequestQueue getRequestQueue() {
		return mRequestQueue;
	}
}
