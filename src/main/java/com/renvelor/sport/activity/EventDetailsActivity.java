/*
 * Loads one event's details for the id passed in the intent and shows them, then lets the user
 * apply or view an existing registration. The cover URL from the response is kept in ivUrl and
 * handed to both next screens. Before the response arrives it is null, so no image is forwarded.
 * onResume chooses the visible button from the paid flag that ApplySuccessActivity stores in the
 * settings.
 */
package com.renvelor.sport.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renvelor.sport.R;
import com.renvelor.sport.base.BaseActivity;
import com.renvelor.sport.httprequest.HttpCallBack;
import com.renvelor.sport.httprequest.HttpRequestHelper;
import com.renvelor.sport.model.EventDetil;
import com.renvelor.sport.view.EventDetailsView;
import com.renvelor.sport.widget.LoadingDialog;

import java.io.Serializable;

/**
 * 赛事详情
 */
public class EventDetailsActivity extends BaseActivity implements
		View.OnClickListener {

	private EventDetailsView detailsView;
	private EventDetil eventDetil;
	private String eventid;
	private String ivUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_event_detatil);

		detailsView = new EventDetailsView(baseActivity);
		getTopBarHandler().setLeftButtonHidden().setVisibility(View.VISIBLE);
		// getInfo must run first because it sets eventid. HomeActivity starts this screen without
		// an "eventId" extra, so eventid is null on that path.
		getInfo();
		httpDetail(eventid);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so the button is refreshed after returning from a registration
		// that set the flag.
		detailsView.showBtn(getSetting().getIsPaySuccess());
	}

	/**
	 * 从上个页面获取赛事ID
	 */
	private void getInfo() {
		Intent intent = getIntent();
		eventid = intent.getStringExtra("eventId");
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		case R.id.event_detatil_apply:
			Intent intent = new Intent(this, EventApplyActivity.class);
			if (ivUrl != null) {
				intent.putExtra("imageUrl", ivUrl);
			}
			startActivity(intent);
			break;
		case R.id.event_detatil_look:
			// No applyInfo is passed here, so the success page falls back to the cached settings.
			Intent intent2 = new Intent(this, ApplySuccessActivity.class);
			if (ivUrl != null) {
				intent2.putExtra("ivUrl", ivUrl);
			}
			startActivity(intent2);
			break;

		default:
			break;
		}
	}

	/**
	 * @param eventid
	 *            联网获取信息
	 */
	private void httpDetail(String eventid) {
		LoadingDialog.showProgressDialog(baseActivity, "加载中...");

		HttpRequestHelper helper = new HttpRequestHelper();
		helper.httpEventDetail(baseActivity, eventid,
				new HttpCallBack.HttpCallBackListener() {

					@Override
					public void success(Serializable successData) {
						eventDetil = (EventDetil) successData;
						// Appending "" keeps a null title from failing; it then shows as "null".
						getTopBarHandler().setMidTitle(
								eventDetil.getTitle() + "");
						detailsView.setDetail(eventDetil.getExplain(),
								eventDetil.getsTime(), eventDetil.getContact(),
								eventDetil.getAddress(), eventDetil.getPrice());
						detailsView.setIvIcon(eventDetil.getCover());
						ivUrl = eventDetil.getCover();
					}

					@Override
					public void fail(String fail) {
						showToast(fail);
					}
				});
	}
}
