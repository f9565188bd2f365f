/*
 * Binds the home screen's apply text and event title, and sends clicks on both to the activity,
 * which must implement View.OnClickListener. The activity sets the title text through setTitle.
 */
package com.renvelor.sport.view;

import android.view.View;
import android.widget.TextView;

import com.renvelor.sport.R;
import com.renvelor.sport.base.BaseActivity;

public class HomeView {

	private TextView txApply, txAtitle;
	private BaseActivity activity;

	public HomeView(BaseActivity activity) {
		this.activity = activity;
		initview();
	}

	private void initview() {

		txApply = (TextView) activity.findViewById(R.id.home_apply);
		txAtitle = (TextView) activity.findViewById(R.id.home_event_title);

		txApply.setOnClickListener((View.OnClickListener) activity);
		txAtitle.setOnClickListener((View.OnClickListener) activity);
	}

	public void setTitle(String title) {
		txAtitle.setText(title);
	}
}
