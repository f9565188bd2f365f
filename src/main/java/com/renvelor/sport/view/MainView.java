/*
 * Holds the activity it is given and does nothing else with it.
 */
package com.renvelor.sport.view;

import com.renvelor.sport.base.BaseActivity;

public class MainView {

	private BaseActivity activity;
public MainView(BaseActivity activity){
	this.activity=activity;
}
}
