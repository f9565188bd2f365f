/*
 * Shows one event's details. The constructor binds the text fields and two buttons from the
 * activity's layout, sends both button clicks to the activity, and hides the second button. The
 * activity then fills the text through setDetail and the banner through setIvIcon, and shows the
 * second button with showBtn(true).
 */
package com.renvelor.sport.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.renvelor.sport.R;
import com.renvelor.sport.base.BaseActivity;
import com.renvelor.sport.util.ImageCacheManager;
import com.renvelor.sport.util.ScreenUtility;
import com.renvelor.sport.util.TimeDataOrString;

public class EventDetailsView {

	private TextView txIntroduce, txAddress, txTime, txTel, txPay;
	private Button btnApply,btnLook;
	private NetworkImageView ivIcon;
	private BaseActivity activity;

	public EventDetailsView(BaseActivity activity) {
		this.activity = activity;
		initview();
	}

	private void initview() {
		txAddress = (TextView) activity.findViewById(R.id.event_detatil_address);
		txIntroduce = (TextView) activity.findViewById(R.id.event_detatil_introduce);
		txPay = (TextView) activity.findViewById(R.id.event_detatil_pay);
		txTel = (TextView) activity.findViewById(R.id.event_detatil_tel);
		txTime = (TextView) activity.findViewById(R.id.event_detatil_time);
		btnApply = (Button) activity.findViewById(R.id.event_detatil_apply);
		btnApply.setOnClickListener((View.OnClickListener) activity);
		ivIcon = (NetworkImageView) activity.findViewById(R.id.event_detatil_icon);
		btnLook=(Button) activity.findViewById(R.id.event_detatil_look);
		btnLook.setOnClickListener((View.OnClickListener) activity);
		// The second button stays hidden until showBtn(true) is called.
		btnLook.setVisibility(View.GONE);
		
	}

	/**
	 *@Title:setDetail
	 *@param introduce
	 *@param time  活动时间，单位为秒
	 *@param tel
	 *@param address
	 *@param pay
	 *@return void
	 */
	public void setDetail(String introduce, String time, String tel,
			String address, String pay) {
		// time is a count of seconds as a decimal string; multiplying by 1000 gives the
		// milliseconds the formatter takes, e.g. "1500000000" becomes 1500000000000. A null or
		// non-numeric time throws NumberFormatException before any field is set.
		String stime = TimeDataOrString.getStringDate6(Long.parseLong(time) * 1000);
		// Concatenating with the empty string turns a null introduce into the text "null".
		txIntroduce.setText(""+introduce);
		txAddress.setText("活动地点：" + address);
		txPay.setText("参赛费用：" + pay + "元/人");
		txTel.setText("咨询热线：" + tel);
		txTime.setText("活动时间：" + stime);
		
	}

	/**
	 * Full screen width at a 2:1 ratio, e.g. 720 by 360 px, loaded from the fixed image host with
	 * the default banner on loading and error.
	 */
	public void setIvIcon(String url) {

		int width = ScreenUtility.getScreenWidth(activity);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,
				width / 2);
		ivIcon.setLayoutParams(params);
		// 设置错误图片
		ivIcon.setErrorImageResId(R.drawable.default_icon_banner);
		// 设置加载过程中的图片
		ivIcon.setDefaultImageResId(R.drawable.default_icon_banner);

		ivIcon.setImageUrl("http://images.example/" + url,
				ImageCacheManager.getInstance().getImageLoader());

	}
	
	/**
	 * false uses GONE, so the button takes no space in the layout rather than leaving a gap.
	 */
	public void showBtn(boolean b){
		
		if(b){
			btnLook.setVisibility(View.VISIBLE);
		}else{
			btnLook.setVisibility(View.GONE);
		}
		
	}

}
