/*
 * Shows the activity_maing layout after the base activity's own creation setup has run.
 */
package com.renvelor.sport;

import android.os.Bundle;

import com.renvelor.sport.base.BaseActivity;

public class MainActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Android requires super.onCreate to be called, so it runs before the layout is set.
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_maing);
		
	}
	
}
