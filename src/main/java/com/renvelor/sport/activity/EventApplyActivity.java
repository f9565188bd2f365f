/*
 * Collects a personal registration form, submits it, sends the user through Alipay's WAP gateway
 * to pay the fee, then forwards them to ApplySuccessActivity. Submit first runs the checks in
 * getEtInfo and asks for confirmation before calling httpSubmit. The server answer is held in
 * applyInfo. constructAndToAlipay uses its order id, title and price to fetch a request token,
 * then opens the signed authorisation URL in InterWebActivity for a result. A RESULT_OK from that
 * screen passes applyInfo and the image URL on to the success page.
 */
package com.renvelor.sport.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.renvelor.sport.InterWebActivity;
import com.renvelor.sport.R;
import com.renvelor.sport.alipay.Alipay;
import com.renvelor.sport.base.BaseActivity;
import com.renvelor.sport.httprequest.HttpCallBack;
import com.renvelor.sport.httprequest.HttpRequestHelper;
import com.renvelor.sport.httprequest.httpstring;
import com.renvelor.sport.model.ApplySuccess;
import com.renvelor.sport.net.RequestManager;
import com.renvelor.sport.util.GsonTools;
import com.renvelor.sport.util.MD5;
import com.renvelor.sport.view.EventApplyView;
import com.renvelor.sport.widget.DialogForResult;
import com.renvelor.sport.widget.LoadingDialog;

import java.io.Serializable;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人报名页面
 * 
 */
public class EventApplyActivity extends BaseActivity implements
		View.OnClickListener, Alipay.AliPayStatus {

	private EventApplyView applyView;
	/**
	 * Gender code sent to the server: "1" for 男 and "2" for 女. Only sexClickListener sets it, so
	 * it stays null until a choice is made.
	 */
	private String sex;
	/**
	 * Result of the last submit. It is kept so that onActivityResult can pass it to the success
	 * page after payment.
	 */
	ApplySuccess applyInfo;
	/**
	 * Cover URL from the caller, forwarded to the success page when not null.
	 */
	private String ivUrl;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_apply);
		getTopBarHandler().setMidTitle("活动报名");

		applyView = new EventApplyView(baseActivity);
		// This activity is registered as the AliPayStatus listener, so the helper calls back
		// aliPaySuccess.
		alipay = new Alipay(baseActivity);
		alipay.setPayStatus(this);

		getEventDetailInfo();
	}

	/**
	 * 获取上个页面的数据
	 */
	private void getEventDetailInfo() {
		Intent intent = getIntent();
		ivUrl = intent.getStringExtra("imageUrl");
		if (ivUrl != null) {
			applyView.setIvIcon(ivUrl);
		}

	}

	/**
	 * 获取用户填写的信息
	 */
	private void getEtInfo() {
		// The checks run in this order and stop at the first failure, each with its own dialog:
		// the four required fields are non-empty, the rules are agreed, the phone format is valid,
		// then the ID format is valid. Birth date and email are not required.
		if (applyView.getEtIcard().length() > 0
				&& applyView.getEtName().length() > 0
				&& applyView.getEtPhone().length() > 0
				&& applyView.getEtSex().length() > 0) {
			if (!applyView.isAgree()) {
				DialogForResult.showDialogforResult(baseActivity, "请同意参与规则",
						"温馨提示");
			} else {
				if (!isMobileNO(applyView.getEtPhone())) {
					DialogForResult.showDialogforResult(baseActivity,
							"请填写正确手机号码", "温馨提示");
				} else {
					if (!isIdcard(applyView.getEtIcard())) {
						DialogForResult.showDialogforResult(baseActivity,
								"请填写正确的身份证号码", "温馨提示");
					} else {
						DialogForResult.showDialogforResult(baseActivity,
								"报名后将前往支付报名费", "是否确认提交？", "取消", "确定",
								new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										DialogForResult.cancelDialogforResult();
										// Nothing is sent until the user presses 确定 in the
										// confirmation dialog.
										httpSubmit();
									}

								});

					}
				}

			}
		} else {
			DialogForResult
					.showDialogforResult(baseActivity, "请填写完整信息", "温馨提示");

		}
	}

	/**
	 * 获取性别出现Dialog
	 */
	private void showGenderDialog() {
		new AlertDialog.Builder(this).setTitle("请选择性别")
				.setItems(new String[] { "男", "女" }, new sexClickListener())
				.show();
	}

	/**
	 * 提交信息，并联网请求响应信息
	 */
	private void httpSubmit() {
		LoadingDialog.showProgressDialog(baseActivity, "加载中...");
		HttpRequestHelper helper = new HttpRequestHelper();
		helper.httpEventApply(baseActivity, applyView.getEtName(),
				applyView.getEtPhone(), sex, applyView.getEtIcard(),
				applyView.getEtBirth(), applyView.getEtEmail(),
				new HttpCallBack.HttpCallBackDatatListener() {

					@Override
					public void success(Serializable successData) {
						applyInfo = (ApplySuccess) successData;
						// Payment starts only when the answer carries event content; otherwise
						// nothing further happens on success.
						if (applyInfo.getEvent_content() != null) {
							constructAndToAlipay(applyInfo.getOid(),
									applyInfo.getEvent_content().getTitle(),
									applyInfo.getEvent_content().getPrice()
											+ "");
						}
					}

					@Override
					public void fail(int errcode, String message,
							JSONObject fail) {
						// The error body is parsed as ApplySuccess too, because the status
						// branches below read the order id and event content from it.
						applyInfo = GsonTools.getVo(fail.toString(),
								ApplySuccess.class);
						try {
							if (errcode != 0 && fail != null) {
								// Status "0" sends the user to pay for the returned order. Status
								// "1" shows the server message and opens the success page
								// directly. Any other status does nothing.
								if (fail.getString("status").equals("0")) {
									constructAndToAlipay(
											applyInfo.getOid(),
											applyInfo.getEvent_content()
													.getTitle(),
											applyInfo.getEvent_content()
													.getPrice());
								}

								else if (fail.getString("status").equals("1")) {
									showToast(message + "");
									Intent intent = new Intent(baseActivity,
											ApplySuccessActivity.class);
									intent.putExtra("applyInfo", applyInfo);
									if (ivUrl != null) {
										intent.putExtra("ivUrl", ivUrl);
									}
									startActivity(intent);
									finish();
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}

					}

					@Override
					public void fail(int errcode, String message) {
						// A failure without a body only shows the message.
						showToast(message + "");
					}
				});

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Both views open the same gender picker.
		case R.id.event_apply_sex:
		case R.id.event_apply_sex_item:
			showGenderDialog();
			break;
		case R.id.event_apply_birth:
			// The chosen date comes back through DatePickerFragment.onDateSet.
			DatePickerFragment datePicker = new DatePickerFragment();
			datePicker.show(getFragmentManager(), "datePicker");
			break;

		case R.id.event_apply_agree:
			Intent intent = new Intent(baseActivity, RulesActivity.class);
			startActivity(intent);

			break;

		case R.id.event_apply_submit:
			getEtInfo();
			break;

		default:
			break;
		}

	}

	/**
	 * 选择出生日期
	 */
	public static class DatePickerFragment extends DialogFragment implements
			DatePickerDialog.OnDateSetListener {

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			// Use the current date as the default date in the picker
			final Calendar c = Calendar.getInstance();
			// Calendar months are zero-based, which matches what DatePickerDialog expects.
			int year = c.get(Calendar.YEAR);
			int month = c.get(Calendar.MONTH);
			int day = c.get(Calendar.DAY_OF_MONTH);

			// Create a new instance of DatePickerDialog and return it
			return new DatePickerDialog(getActivity(), this, year, month, day);
		}

		@Override
		public void onDateSet(DatePicker view, int year, int month, int day) {
			// The date is written as year-month-day, with the month shifted to 1-based and no zero
			// padding. For example, year 1990, month 2, day 5 gives "1990-3-5". The fragment must
			// be shown from EventApplyActivity, because getActivity() is cast to it.
			Log.d("OnDateSet", "select year:" + year + ";month:" + month
					+ ";day:" + day);
			// month is zero-based
			((EventApplyActivity) getActivity()).applyView.setBirth(year + "-" + (month + 1) + "-" + day);
		}

	}

	protected class sexClickListener implements
			android.content.DialogInterface.OnClickListener {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// which is the item index in {"男", "女"}; any other index leaves sex unchanged.
			switch (which) {
			case 0:
				applyView.setEtSex("男");
				sex = "1";
				break;
			case 1:
				applyView.setEtSex("女");
				sex = "2";
				break;
			}
		}

	}

	/**
	 * Sent as the "partner" parameter in both gateway calls.
	 */
	private String partnerId = "YOUR_ALIPAY_PARTNER_ID";
	private Alipay alipay;
	/**
	 * Inserted as seller_account_name in the trade request XML.
	 */
	private String sellerId = "seller@pay.example"; // 卖家支付宝账户
	/**
	 * Key used by MD5.sign for both the token request and the final URL.
	 */
	private String md5key = "YOUR_ALIPAY_MD5_KEY";// md5密钥（安全检验码）

	@Override
	public void aliPaySuccess() {
		// Only a toast. Moving to the success page happens in onActivityResult.
		showToast("success");
	}

	/**
	 * Payment runs in two steps. First it POSTs alipay.wap.trade.create.direct to obtain a
	 * request_token. Then it builds a signed alipay.wap.auth.authAndExecute URL around that token
	 * and opens it in a web page. The same pay_notify URL serves as both the notify address and
	 * the callback address.
	 */
	private void constructAndToAlipay(String tradeNum, String orderName,
			String totalFee) {
		// 支付结果通知及回调地址
		final StringBuilder url = new StringBuilder(
				"http://pay.sport.example/index.php?s=/Api/Run/pay_notify.html");

		// The %s slots are filled in this order: seller, trade number, subject, notify URL,
		// callback URL and fee.
		String format = "<direct_trade_create_req><seller_account_name>%s</seller_account_name><out_trade_no>%s</out_trade_no>"
				+ "<subject>%s</subject><notify_url>%s</notify_url><call_back_url>%s</call_back_url><total_fee>%s</total_fee></direct_trade_create_req>";
		String reqData = String.format(format, sellerId, tradeNum, orderName,
				url, url, totalFee);
		// The current time in milliseconds is appended so that each attempt on the same order gets
		// a new id. For example, trade "A123" at time 42 gives "A12342".
		final String reqId = tradeNum + System.currentTimeMillis();
		// Values and names are parallel arrays, with the names in alphabetical order. The signed
		// string is joined in that same order.
		String[] paramValues = { "utf-8", "xml", partnerId, reqData, reqId, "MD5",
				"alipay.wap.trade.create.direct", "2.0" };
		String[] paramNames = { "_input_charset", "format", "partner", "req_data",
				"req_id", "sec_id", "service", "v" };
		StringBuffer signContent = new StringBuffer();
		Map<String, String> params = new HashMap<String, String>();
		// Each pair goes into the POST map and into the "k=v" string. Only the first pair has no
		// leading "&", giving "_input_charset=utf-8&format=xml&partner=…&v=2.0".
		for (int i = 0; i < paramValues.length; i++) {
			params.put(paramNames[i], paramValues[i]);
			if (i == 0) {
				signContent.append(paramNames[i]).append("=").append(paramValues[i]);
			} else {
				signContent.append("&").append(paramNames[i]).append("=")
						.append(paramValues[i]);
			}
		}
		final String sign = MD5.sign(signContent.toString(), md5key, "utf-8");
		// The signature is added to the POST parameters only, never to the string that was signed.
		params.put("sign", sign);
		final httpstring postRequest = new httpstring(Request.Method.POST,
				"http://wappaygw.alipay.com/service/rest.htm",
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						// The response is URL-decoded and reduced by the regex to the text between
						// the request_token tags. If the tags are absent, replaceAll leaves the
						// whole decoded response unchanged.
						String requestToken = Uri
								.decode(response)
								.replaceAll(
										".*?<request_token>(.*?)</request_token>.*",
										"$1");
						// The second request is built the same way: keys in alphabetical order,
						// joined with "&", then signed with md5key.
						StringBuffer requestString = new StringBuffer();
						requestString.append("_input_charset=utf-8" + "&call_back_url="
								+ url + "&format=xml" + "&notify_url=" + url
								+ "&partner=" + partnerId);
						requestString
								.append("&req_data=<auth_and_execute_req><request_token>")
								.append(requestToken)
								.append("</request_token></auth_and_execute_req>");
						requestString.append("&req_id=").append(reqId)
								.append("&sec_id=MD5&service=")
								.append("alipay.wap.auth.authAndExecute")
								.append("&v=2.0");
						String signv = MD5.sign(requestString.toString(),
								md5key, "utf-8");
						String requestUrl = String
								.format("http://wappaygw.alipay.com/service/rest.htm?%s&sign=%s",
										requestString, signv);
						Intent intent = new Intent(baseActivity,
								InterWebActivity.class);
						intent.putExtra("title", "支付宝");
						intent.putExtra("url", requestUrl);

						// onActivityResult checks only the result code, not this request code 10.
						EventApplyActivity.this.startActivityForResult(intent,
								10);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
					}
				}, params);
		RequestManager.getRequestQueue().add(postRequest);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// On RESULT_OK the success page receives the stored applyInfo. Any other result leaves the
		// user on the form.
		switch (resultCode) {
		case RESULT_OK:
			Intent intent = new Intent(baseActivity,
					ApplySuccessActivity.class);
			intent.putExtra("applyInfo", applyInfo);
			if (ivUrl != null) {
				intent.putExtra("ivUrl", ivUrl);
			}
			startActivity(intent);
			finish();
			break;

		default:
			break;
		}
	}

}
