/*
 * Turns a parsed server JSON reply into a call on one of four listener interfaces, passing along a
 * model object that the caller has already decoded. HttpCallBackNews reads a boolean "result". The
 * other three methods read an integer "error_code", where 0 means success, and on failure pass
 * "message" as a string or JSON object, plus "data" when it is present. Those three close the
 * shared LoadingDialog afterward, whether or not the reply parsed. A missing or wrongly typed
 * field raises a JSONException, which is only printed, so no listener is called.
 */
package com.renvelor.sport.httprequest;

import com.renvelor.sport.widget.LoadingDialog;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpCallBack {

	public static void HttpCallBackNews(JSONObject jsonObject, Serializable object, HttpCallBackNewsLisener callBackListener) {
		try {
			// getBoolean throws if "result" is absent or not a boolean, so neither success nor
			// fail runs in that case.
			if(jsonObject.getBoolean("result")){
				if(callBackListener!=null){
					callBackListener.success(object);
				}
			}else if(callBackListener!=null){
				callBackListener.fail();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public static void HttpCallBackData(JSONObject jsonObject, Serializable object,HttpCallBackDatatListener callBackListener) {
		try {
			// For example, {"error_code":3,"message":"bad"} with no "data" object takes the
			// two-argument fail(3, "bad").
			if(jsonObject.getInt("error_code")==0){
				if(callBackListener!=null){
					callBackListener.success(object);
				}
			}else{
				if(callBackListener!=null){
					// optJSONObject returns null when "data" is absent or is not an object, and
					// that choice selects the fail overload.
					if(jsonObject.optJSONObject("data")!=null){
						callBackListener.fail(jsonObject.getInt("error_code"), jsonObject.getString("message"),jsonObject.optJSONObject("data"));
					}else{
						callBackListener.fail(jsonObject.getInt("error_code"), jsonObject.getString("message"));
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// This sits outside the try, so the dialog is cancelled even after a JSONException.
		LoadingDialog.cancelProgressDialog();
	}

	public static void callBack(JSONObject jsonObject, Serializable object,HttpCallBackListener callBackListener) {
		try {
			if(jsonObject.getInt("error_code")==0){
				if(callBackListener!=null){
					callBackListener.success(object);
				}
			}else{
				if(callBackListener!=null){
					callBackListener.fail(jsonObject.getString("message"));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		LoadingDialog.cancelProgressDialog();
	}
	public static void callBack(JSONObject jsonObject, Serializable object,HttpCallBackObjectListener callBackListener) {
		try {
			if(jsonObject.getInt("error_code")==0){
				if(callBackListener!=null){
					callBackListener.success(object);
				}
			}else{
				if(callBackListener!=null){
					// getJSONObject throws when "message" is a plain string, so such a reply
					// reaches neither callback.
					callBackListener.fail(jsonObject.getJSONObject("message"));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		LoadingDialog.cancelProgressDialog();
	}

	public interface HttpCallBackListener {
		void success(Serializable object);
		void fail(String msg);
	}

	public interface HttpCallBackObjectListener {
		void success(Serializable object);
		void fail(JSONObject msg);
	}

	public interface HttpCallBackDatatListener {
		void success(Serializable object);
		void fail(int error_code,String msg,JSONObject data);
		void fail(int error_code,String msg);
	}

	public interface HttpCallBackNewsLisener {
		void success(Serializable object);
		void fail();
	}

}
