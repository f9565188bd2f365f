/*
 * Fills the screen shown after a successful registration. The constructor binds the labels, the
 * detail button and the banner image from the activity's inflated layout, and sets the fixed
 * explanation text. The activity then calls setInfo with the entry's fields and setIvIcon with the
 * image path.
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

public class ApplySuccessView {

	private TextView txName, txPhone, txSex, txIcard, txPay, txBirth, txEmail,
			txexplain;
	private Button btnDetail;
	private NetworkImageView ivIcon;
	private BaseActivity activity;

	public ApplySuccessView(BaseActivity activity) {
		this.activity = activity;
		initview();
	}

	private void initview() {

		txBirth = (TextView) activity.findViewById(R.id.apply_success_birth);
		txEmail = (TextView) activity.findViewById(R.id.apply_success_email);
		txIcard = (TextView) activity.findViewById(R.id.apply_success_icard);
		txName = (TextView) activity.findViewById(R.id.apply_success_name);
		txPay = (TextView) activity.findViewById(R.id.apply_success_pay);
		txPhone = (TextView) activity.findViewById(R.id.apply_success_phone);
		txSex = (TextView) activity.findViewById(R.id.apply_success_sex);
		txexplain = (TextView) activity.findViewById(R.id.apply_success_explain);
		btnDetail = (Button) activity.findViewById(R.id.apply_success_detail);
		// The activity handles the click itself, so it must implement View.OnClickListener or this
		// cast throws ClassCastException.
		btnDetail.setOnClickListener((View.OnClickListener) activity);
		setExplain();
		ivIcon = (NetworkImageView) activity.findViewById(R.id.apply_success_icon);

	}
	
	private void setExplain(){
		txexplain.setText("关于活动更多信息，敬请关注示例体育微信（demo_sport）");
	}

	/**
	 * Each label gets a fixed prefix plus the raw value. Pay and sex are mapped to fixed text
	 * instead, and since methods are called on both, neither may be null.
	 */
	public void setInfo(String name, String phone, String sex, String icard,
			String pay, String email, String birth) {

		txBirth.setText("出生年月：" + birth);
		txEmail.setText("邮件地址：" + email);
		txIcard.setText("身份证号码：" + icard);
		txName.setText("姓名：" + name);
		txPhone.setText("手机号码：" + phone);

		// Only the exact string "0" shows the unpaid text; any other value, such as "1" or "50",
		// shows the paid text.
		if (pay.equals("0")) {
			txPay.setText("报名费用：未缴费");
		} else {
			txPay.setText("报名费用：已缴费");
		}

		// Only the last character counts: "1" or "11" shows male, while "0", "2" or an empty
		// string shows female.
		if (sex.endsWith("1")) {
			txSex.setText("性别：男");
		} else {
			txSex.setText("性别：女");
		}

	}

	/**
	 * The banner is the full screen width at a 2:1 ratio, so 720 px wide gives 360 px high. The
	 * path is appended to the fixed image host and loaded through the shared Volley loader, with
	 * the default banner shown while loading and on error.
	 */
	public void setIvIcon(String ivUrl) {
		int width = ScreenUtility.getScreenWidth(activity);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,
				width / 2);
		ivIcon.setLayoutParams(params);
		// 设置错误图片
		ivIcon.setErrorImageResId(R.drawable.default_icon_banner);
		// 设置加载过程中的图片
		ivIcon.setDefaultImageResId(R.drawable.default_icon_banner);
		ivIcon.setImageUrl("http://images.example/" + ivUrl,
				ImageCacheManager.getInstance().getImageLoader());
	}
}
