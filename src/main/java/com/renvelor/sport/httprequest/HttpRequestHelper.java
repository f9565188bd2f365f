/*
 * Builds URLs or form parameters for four server endpoints and sends them through
 * HttpRequestManager. Each response handler decodes the reply's "data" object with GsonTools into
 * a model, then hands the whole reply to the matching HttpCallBack dispatcher, which decides
 * between success and failure. Decoding is attempted before the status check, so a failing reply
 * that lacks "data" produces a null model rather than an error. Only httpHomeInfo forwards a
 * Response.ErrorListener for transport failures.
 */
package com.renvelor.sport.httprequest;

import android.content.Context;

import com.android.volley.Response;
import com.renvelor.sport.model.ApplySuccess;
import com.renvelor.sport.model.EventDetil;
import com.renvelor.sport.model.HomeData;
import com.renvelor.sport.model.NewsDetail;
import com.renvelor.sport.net.HttpRequestManager;
import com.renvelor.sport.util.GsonTools;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpRequestHelper {

	/**
	 * 获取主页首页数据
	 */
	public void httpHomeInfo(Context mContext, String pageNum, final HttpCallBack.HttpCallBackDatatListener callBackListener, Response.ErrorListener errorListener) {
		// The page number is appended unencoded, so pageNum "2" ends the query with &page=2.
		String url = "http://sport-api.example/index.php?s=/Api/Run/get_news.html&client=android&page="+pageNum;
		HttpRequestManager.getRequestHttp(mContext, url, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				HomeData homeData = null;
				try {
					// If "data" is missing or not an object, homeData stays null, but the
					// dispatcher still runs and reads "error_code" itself.
					homeData = GsonTools.getVo(response.getJSONObject("data").toString(), HomeData.class);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				HttpCallBack.HttpCallBackData(response, homeData, callBackListener);
			}
		}, errorListener);
	}

	/**
	 * 获取新闻详情
	 */
	public void httpNewsDetail(Context mContext, String url, final HttpCallBack.HttpCallBackNewsLisener callBackListener) {
		// Unlike the other methods, the caller supplies the complete URL here.
		HttpRequestManager.getRequestHttp(mContext, url, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				NewsDetail newsDetail = null;
				try {
					// The detail is decoded only when "result" is true, so a false reply passes
					// null to the dispatcher, which then calls fail().
					if(response.getBoolean("result")){
						newsDetail = GsonTools.getVo(response.getJSONObject("data").toString(), NewsDetail.class);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// HttpCallBackNews does not cancel the LoadingDialog, unlike the other dispatchers
				// used in this class.
				HttpCallBack.HttpCallBackNews(response,newsDetail,callBackListener);
			}
		});
	}

	/**
	 * 获取活动详情
	 */
	public void httpEventDetail(Context mContext, String id, final HttpCallBack.HttpCallBackListener callBackListener) {
		// The id is appended unencoded as the event_id query value.
		String url = "http://sport-api.example/index.php?s=/Api/Run/activityDetail.html&client=android&event_id="+id;
		HttpRequestManager.getRequestHttp(mContext, url, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				EventDetil eventDetil = null;
				try {
					eventDetil = GsonTools.getVo(response.getJSONObject("data").toString(), EventDetil.class);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Java picks the overload from the listener's type: HttpCallBackListener gets
				// "message" as a String on failure.
				HttpCallBack.callBack(response,eventDetil,callBackListener);
			}
		});
	}

	/**
	 * 提交 活动信息
	 * @param mContext
	 * @param callBackListener
	 */
	public void httpEventApply(Context mContext, String name, String phone, String gender, String sfz, String birthday,String mail, final HttpCallBack.HttpCallBackDatatListener callBackListener) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("name", name);
		params.put("phone", phone);
		params.put("gender", gender);
		// The server key differs from the parameter name here: sfz is sent as "idcard", and mail
		// is sent as "email" below.
		params.put("idcard", sfz);
		params.put("birthday", birthday);
		params.put("email", mail);
		String url = "http://sport-api.example/index.php?s=/Api/Run/dosign.html&client=android";
		// The map is sent as the POST body, while the URL carries only the route and client.
		HttpRequestManager.postRequestHttp(mContext, url, params, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				ApplySuccess applySuccess = null;
				try {
					applySuccess = GsonTools.getVo(response.getJSONObject("data").toString(), ApplySuccess.class);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				HttpCallBack.HttpCallBackData(response, applySuccess, callBackListener);
			}
		});
	}
}
