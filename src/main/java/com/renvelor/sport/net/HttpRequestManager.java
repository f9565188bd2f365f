/*
 * Builds HttpVolleyRequest objects for POST and GET calls and adds each one to the shared queue
 * from RequestManager.getRequestQueue(), which runs the request and later calls back on the
 * listeners. Each verb has two forms. One passes the caller's error listener through unchanged.
 * The other installs a listener that closes the loading dialog, shows a failure dialog on the
 * given context and logs the error. The context is used only by those built-in error listeners.
 */
package com.renvelor.sport.net;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.renvelor.sport.widget.DialogForResult;
import com.renvelor.sport.widget.LoadingDialog;

import java.util.Map;

import org.json.JSONObject;

public class HttpRequestManager {

	/**
	 * post请求，错误由调用方处理
	 * 
	 * @param base
	 * @param url
	 * @param map
	 * @param listener
	 * @param errorListener
	 */
	public static void postRequestHttp(final Context base, String url,
			Map<String, String> map,
			Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener) {
		HttpVolleyRequest request = new HttpVolleyRequest(Method.POST, url,
				listener, errorListener, map);
		RequestManager.getRequestQueue().add(request);

	}

	/**
	 * post请求，失败时关闭进度框并弹出提示
	 * 
	 * @param base
	 * @param url
	 * @param map
	 * @param listener
	 */
	public static void postRequestHttp(final Context base, String url,
			Map<String, String> map, Response.Listener<JSONObject> listener) {
		HttpVolleyRequest request = new HttpVolleyRequest(Method.POST, url,
				listener, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// The dialog is cancelled before the null check, so it closes even when no
						// error object arrives.
						LoadingDialog.cancelProgressDialog();
						if (error != null) {
							try {
								// Any exception thrown while showing the dialog is swallowed, so
								// the log line after it still runs.
								DialogForResult.showDialogforResult(base,
										"网络请求失败", "温馨提示");
							} catch (Exception e) {

							}
							Log.d("ErrorTAG", error.getMessage(), error);
						}
					}
				}, map);
		RequestManager.getRequestQueue().add(request);
	}


	/**
	 * get请求，错误由调用方处理
	 * 
	 * @param base
	 * @param url
	 * @param listener
	 * @param errorListener
	 */
	public static void getRequestHttp(final Context base, String url,
			Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener) {

		// A GET sends no form parameters, so the map is null and getParams returns null.
		HttpVolleyRequest request = new HttpVolleyRequest(Method.GET, url,
				listener, errorListener, null);
		RequestManager.getRequestQueue().add(request);
	}

	/**
	 * get请求，失败时关闭进度框并弹出提示
	 * 
	 * @param base
	 * @param url
	 * @param listener
	 */
	public static void getRequestHttp(final Context base, String url,
			Response.Listener<JSONObject> listener) {
		HttpVolleyRequest request = new HttpVolleyRequest(Method.GET, url,
				listener, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						LoadingDialog.cancelProgressDialog();
						if (error != null) {

							// Unlike the POST form, this skips the dialog when no context was
							// passed, but it still logs.
							if (base != null) {
								try {
									DialogForResult.showDialogforResult(base,
											"网络请求失败", "温馨提示");
								} catch (Exception e) {

								}
							}
							Log.d("ErrorTAG", error.getMessage(), error);
						}
					}
				}, null);
		RequestManager.getRequestQueue().add(request);
	}

}
