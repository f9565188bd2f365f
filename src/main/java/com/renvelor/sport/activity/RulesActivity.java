/*
 * Shows the activity rules page with 活动规则 as the top-bar title; the rules_apply button is the only
 * view given a click listener, and it just closes the screen.
 */
package com.renvelor.sport.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.renvelor.sport.R;
import com.renvelor.sport.base.BaseActivity;

public class RulesActivity extends BaseActivity implements android.view.View.OnClickListener{
	private Button btnReturn ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rules);
		getTopBarHandler().setMidTitle("活动规则");
		btnReturn = (Button) findViewById(R.id.rules_apply);
		btnReturn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Any click that reaches here closes the screen, since no view id is checked.
		finish();
	}

}
