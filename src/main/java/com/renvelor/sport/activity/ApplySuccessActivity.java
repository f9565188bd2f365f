/*
 * Shows a person's registration details after applying. The details come from the ApplySuccess
 * object passed in the intent, or from the values cached in the settings when no object is passed.
 * When the object is present, its fields are written back to the settings and the paid flag is
 * set. A later open without the object therefore still shows the same person.
 */
package com.renvelor.sport.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renvelor.sport.R;
import com.renvelor.sport.base.BaseActivity;
import com.renvelor.sport.model.ApplySuccess;
import com.renvelor.sport.view.ApplySuccessView;

/**
 * 报名成功
 */
public class ApplySuccessActivity extends BaseActivity implements View.OnClickListener {

	private ApplySuccessView successView;
	private ApplySuccess applyInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_apply_success);
		successView = new ApplySuccessView(baseActivity);
		getTopBarHandler().setMidTitle("活动报名");

		getApplyInfo();
	};

	/**
	 * 获取上个页面传来的数据
	 */
	private void getApplyInfo() {
		Intent intent = getIntent();
		applyInfo = (ApplySuccess) intent.getSerializableExtra("applyInfo");
		String ivUrl = intent.getStringExtra("ivUrl");
		// The icon is set only when the caller passed a URL. EventApplyActivity and
		// EventDetailsActivity both pass it only once they have one.
		if (ivUrl != null) {
			successView.setIvIcon(ivUrl);
		}
		setInfo();
	}

	private void setInfo() {
		if (applyInfo != null) {
			successView.setInfo(applyInfo.getName(), applyInfo.getPhone(),
					applyInfo.getGender(), applyInfo.getIdcard(), "1",
					applyInfo.getEmail(), applyInfo.getBirthday());
			saveInfo();
		} else {
			// EventDetailsActivity opens this page without "applyInfo", so that path always reads
			// the cache.
			getSavedInfo();
		}

	}

	/**
	 * 直接从缓存获取信息
	 */
	private void getSavedInfo() {
		successView.setInfo(getSetting().getName(), getSetting().getPhone(),
				getSetting().getSex(), getSetting().getIdcard(), "1",
				getSetting().getEmail(), getSetting().getBirth());
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		case R.id.apply_success_detail:
			finish();
			break;

		default:
			break;
		}
	}

	/**
	 * 将信息存入缓存
	 */
	private void saveInfo() {
		getSetting().setBirth(applyInfo.getBirthday());
		getSetting().setEmail(applyInfo.getEmail());
		getSetting().setIdcard(applyInfo.getIdcard());
		getSetting().setName(applyInfo.getName());
		getSetting().setPhone(applyInfo.getPhone());
		getSetting().setSex(applyInfo.getGender());
		// EventDetailsActivity.onResume reads this flag to decide which button to show.
		getSetting().setIsPaySuccess(true);
	}

}
