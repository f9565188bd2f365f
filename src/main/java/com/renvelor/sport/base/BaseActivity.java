/*
 * Base class for the app's screens. It lazily creates one TopBarHandler per activity and
 * initialises it each time the content view changes. It also reaches the shared Setting through
 * MyApplication, shows short toasts, and checks phone and ID-card input with regular expressions.
 */
package com.renvelor.sport.base;

import android.app.Activity;
import android.widget.Toast;

import com.renvelor.sport.application.MyApplication;
import com.renvelor.sport.setting.Setting;

/**
 * 所有页面的基类：顶部栏、设置、提示和报名信息校验
 */
public class BaseActivity extends Activity {

	protected BaseActivity baseActivity = this;

	private TopBarHandler topBarHandler = null;

	/**
	 * 内容视图设置后初始化顶部栏
	 */
	@Override
	public void onContentChanged() {
		super.onContentChanged();
		getTopBarHandler().Init();
	}

	public TopBarHandler getTopBarHandler() {
		// Creating on first use lets onContentChanged, which runs inside setContentView, reach the
		// handler before anything else has set it up.
		if (topBarHandler == null) {
			topBarHandler = new TopBarHandler(this);
		}
		return topBarHandler;
	}

	public Setting getSetting() {
		// The cast works only when the app's application class is MyApplication.
		return ((MyApplication) getApplication()).getSetting();
	}

	public void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 手机号码：1开头的11位大陆号码
	 */
	public boolean isMobileNO(String mobiles) {
		// String.matches requires the whole string to match. "13800000001" passes, "12800000001"
		// fails on its second digit, and 10 or 12 digits fail on length. A null argument throws.
		return mobiles.matches("1[3-9]\\d{9}");
	}

	/**
	 * 身份证号码：15位数字，或17位数字加一位数字或X
	 */
	public boolean isIdcard(String idcard) {
		// Only the shape is checked, not a checksum. "11010119900102123X" passes as 17 digits plus
		// X, while 16 digits match neither branch.
		return idcard.matches("\\d{15}|\\d{17}[\\dXx]");
	}
}
