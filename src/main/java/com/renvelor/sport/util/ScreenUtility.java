/*
 * Converts dp to pixels using the display density, and reads the screen width in pixels.
 */
package com.renvelor.sport.util;

import android.content.Context;

public class ScreenUtility {

	/**
	 * dp 转 px
	 */
	public static int dip2px(Context context, int dp) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel: at density 1.5, 15 dp gives
		// 22.5 + 0.5, so 23 px rather than 22.
		return (int) (dp * scale + 0.5f);
	}

	/**
	 * 屏幕宽度，单位 px
	 */
	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}
