/*
 * Wraps the registration form inside the activity's inflated layout. Callers read the trimmed
 * entries through the getters. After their pickers, they write sex and birth date back through the
 * setters, since those two fields are plain text views that only forward clicks.
 */
package com.renvelor.sport.view;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.renvelor.sport.R;
import com.renvelor.sport.base.BaseActivity;
import com.renvelor.sport.util.ImageCacheManager;
import com.renvelor.sport.util.ScreenUtility;

/**
 * Holds the registration form. The activity must implement View.OnClickListener because the submit
 * button, agreement text, sex field, sex row and birth date field all send their clicks to it.
 */
public class EventApplyView {

	private TextView txAgree, etSex, etBirth;
	private EditText etIcard, etPhone, etName, etEmail;
	private CheckBox ckAgree;
	private Button btnSubmit;
	private LinearLayout llsexItem;
	private NetworkImageView ivIcon;
	private BaseActivity activity;

	public EventApplyView(BaseActivity activity) {
		this.activity = activity;
		initview();
	}

	private void initview() {
		etIcard = (EditText) activity.findViewById(R.id.event_apply_icard);
		etName = (EditText) activity.findViewById(R.id.event_apply_name);
		etPhone = (EditText) activity.findViewById(R.id.event_apply_phone);
		etSex = (TextView) activity.findViewById(R.id.event_apply_sex);
		etEmail = (EditText) activity.findViewById(R.id.event_apply_email);
		etBirth = (TextView) activity.findViewById(R.id.event_apply_birth);
		txAgree = (TextView) activity.findViewById(R.id.event_apply_agree);
		ckAgree = (CheckBox) activity
				.findViewById(R.id.event_apply_agree_check);
		btnSubmit = (Button) activity.findViewById(R.id.event_apply_submit);
		llsexItem = (LinearLayout) activity
				.findViewById(R.id.event_apply_sex_item);

		btnSubmit.setOnClickListener((View.OnClickListener) activity);
		txAgree.setOnClickListener((View.OnClickListener) activity);
		etSex.setOnClickListener((View.OnClickListener) activity);
		llsexItem.setOnClickListener((View.OnClickListener) activity);
		etBirth.setOnClickListener((View.OnClickListener) activity);

		// The agreement box starts checked, so isAgree returns true until the user clears it.
		ckAgree.setChecked(true);
		ivIcon = (NetworkImageView) activity.findViewById(R.id.event_apply_icon);
	}

	/**
	 * Uses the same banner sizing as the other screens: screen width by half of it, e.g. 1080 by
	 * 540 px, with the default banner while loading or on failure.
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

	/**
	 * Each getter trims surrounding whitespace, so an entry of only spaces comes back as an empty
	 * string.
	 */
	public String getEtName() {
		return etName.getText().toString().trim();
	}

	/**
	 * Returns the text setEtSex last wrote, or the layout's initial text if it was never set.
	 */
	public String getEtSex() {
		return etSex.getText().toString().trim();
	}

	public String getEtIcard() {
		return etIcard.getText().toString().trim();
	}

	public String getEtPhone() {
		return etPhone.getText().toString().trim();
	}

	
	public String getEtEmail(){
		
		return etEmail.getText().toString().trim();
	}
	public String getEtBirth(){
		return etBirth.getText().toString().trim();
	}
	/**
	 * Reflects the box as it is now, starting from the checked state set during binding.
	 */
	public boolean isAgree() {
		return ckAgree.isChecked();
	}

	/**
	 * The sex and birth fields are declared as TextViews here, so values picked elsewhere reach
	 * them through these setters.
	 */
	public void setEtSex(String sex) {
		etSex.setText(sex);
	}

	public void setBirth(String birth) {
		etBirth.setText(birth);
	}
}
