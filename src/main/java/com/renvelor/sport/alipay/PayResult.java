/*
 * Splits a raw payment answer of the form key={value};key={value} into resultStatus, result and
 * memo. Each part is found by its own regex search, so the order of keys does not matter and a
 * missing key stays null. A null input leaves all three null.
 */
package com.renvelor.sport.alipay;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 支付结果：resultStatus={..};result={..};memo={..}
 */
public class PayResult {

	private String resultStatus;
	private String result;
	private String memo;

	public PayResult(String rawResult) {
		if (rawResult == null) {
			return;
		}
		resultStatus = getValue(rawResult, "resultStatus");
		result = getValue(rawResult, "result");
		memo = getValue(rawResult, "memo");
	}

	private String getValue(String content, String key) {
		// The key must start the string or follow a semicolon, and the lazy group stops at the
		// first "}" followed by ";" or the end. For example, "resultStatus={9000};memo={}" gives
		// "9000" for resultStatus and "" for memo.
		Matcher matcher = Pattern.compile("(?:^|;)" + key + "=\\{(.*?)\\}(?=;|$)")
				.matcher(content);
		return matcher.find() ? matcher.group(1) : null;
	}

	@Override
	public String toString() {
		// The output always writes memo before result, whatever order the input had.
		return "resultStatus={" + resultStatus + "};memo={" + memo
				+ "};result={" + result + "}";
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getResult() {
		return result;
	}
}
