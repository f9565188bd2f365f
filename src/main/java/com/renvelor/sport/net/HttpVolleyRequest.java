/*
 * A Volley request that sends form parameters from a map, decodes the reply body as a JSON object
 * and hands it to a success listener. The constructor stores the listener and the map and attaches
 * a fixed retry policy. Volley then calls getParams for the body, parseNetworkResponse to decode
 * the reply, and deliverResponse with the parsed object.
 */
package com.renvelor.sport.net;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定volley请求
 */
public class HttpVolleyRequest extends Request<JSONObject> {
	/**
	 * getParams returns this as it is, and it is null for the GET requests built by
	 * HttpRequestManager.
	 */
	private Map<String, String> mMap;
	private Response.Listener<JSONObject> mListener;
	// 超时5秒，最多重试1次；每次重试都用这同一个策略，重试次数才会累计
	private final RetryPolicy policy = new DefaultRetryPolicy(1000 * 5, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

	public HttpVolleyRequest(int method, String url,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorListener,
			Map<String, String> map) {
		super(method, url, errorListener);
		this.mListener = listener;
		this.mMap = map;
		setRetryPolicy(policy);
		if (url != null) {
			Log.d("HTTPURL", "URL====" + url);
		}
	}

	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		return mMap;
	}

	@Override
	protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
		JSONObject jsonObject;

		try {

			// The charset comes from the Content-Type header, with Volley's default when the
			// header names none.
			String json = new String(response.data,
					HttpHeaderParser.parseCharset(response.headers));
			Log.d("JsonTAG", "json====" + json);

			// A body that is not a JSON object, such as an array or empty text, ends in a
			// JSONException, and the error listener receives a ParseError.
			jsonObject = new JSONObject(json);

			return Response.success(jsonObject,
					HttpHeaderParser.parseCacheHeaders(response));

		} catch (UnsupportedEncodingException e) {

			return Response.error(new ParseError(e));
		} catch (JSONException je) {
			return Response.error(new ParseError(je));
		}

	}

	@Override
	public RetryPolicy getRetryPolicy() {
		return policy;
	}

	@Override
	protected void deliverResponse(JSONObject response) {
		mListener.onResponse(response);
	}
}
