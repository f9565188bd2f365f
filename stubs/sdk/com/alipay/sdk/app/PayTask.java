/*
 * Stand-in for the Alipay SDK's PayTask (the billing SDK is not served from a package registry).
 * It pays nothing: pay() always answers unpaid (resultStatus 6001), no account is found, and
 * getVersion() names this stand-in.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

	public PayTask(Activity activity) {
	}

	public String pay(String payInfo) {
		return "resultStatus={6001};result={};memo={支付未完成（支付宝替身）}";
	}

	public boolean checkAccountIfExist() {
		return false;
	}

	public String getVersion() {
		return "stand-in 0.0";
	}
}
