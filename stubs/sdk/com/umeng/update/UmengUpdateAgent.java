/*
 * Stand-in for the Umeng update SDK's UmengUpdateAgent (the update service SDK is not served from a
 * package registry). The update check finds no update and shows nothing.
 */
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {

	public static void setUpdateOnlyWifi(boolean updateOnlyWifi) {
	}

	public static void update(Context context) {
	}
}
