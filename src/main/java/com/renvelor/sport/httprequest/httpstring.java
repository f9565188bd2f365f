/*
 * Defines a Volley request whose result is the raw response body as a string. The caller's map is
 * supplied as form parameters. The request logs its URL on construction and logs each decoded
 * body. A fixed retry policy is set in the constructor and returned from getRetryPolicy.
 */
package com.renvelor.sport.httprequest;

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

public class httpstring extends Request<String> {

	private Response.Listener<String> mListener;
	private Map<String, String> mMap;
	/**
	 * The timeout is 5000 ms with one retry, using Volley's default backoff multiplier.
	 */
	private RetryPolicy retryPolicy = new DefaultRetryPolicy(5000,1,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

	public httpstring(int method, String mUrl, Response.Listener<String> listener, Response.ErrorListener errorListener, Map<String, String> map) {
		super(method, mUrl, errorListener);
		mListener = listener;
		this.mMap = map;
		setRetryPolicy(retryPolicy);

		// A null URL is passed to the superclass unchanged; only the log line is skipped.
		if (mUrl != null)
		{
		Log.d("HTTPURL", "URL===="+ mUrl);
		}
		
	}
	
	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		// Volley builds the request body from this map; the same map object the caller passed is
		// returned.
		return mMap;
	}
	
	@Override
	protected Response<String> parseNetworkResponse(NetworkResponse response) {
		Response<String> result;
		try {
			// Bytes are decoded with the charset that HttpHeaderParser finds in the response
			// headers.
			String parsed = new String(response.data,
					HttpHeaderParser.parseCharset(response.headers));
			Log.d("JsonTAG", "json====" + parsed);
			result = Response
					.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			// An unsupported charset becomes a ParseError, which goes to the error listener
			// instead of mListener.
			result = Response.error(new ParseError(e));
		}
		return result;

	}

	@Override
	protected void deliverResponse(String response) {
		mListener.onResponse(response);
	}
	
	 @Override
	 public RetryPolicy getRetryPolicy() {  
	        return retryPolicy;  
	    }  
}
