/*
 * Builds button backgrounds from drawable resource ids: either one plain drawable, or a
 * StateListDrawable that shows the second image while pressed and the first one otherwise.
 */
package com.renvelor.sport.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

/**
 * 按钮背景：普通背景，或按下时换成第二张图的背景
 */
public class BackgroundHelper {

	private Context context;

	public BackgroundHelper(Context context) {
		this.context = context;
	}

	public Drawable setbg(int normal) {
		return context.getResources().getDrawable(normal);
	}

	public Drawable setbg(int normal, int pressed) {
		StateListDrawable bg = new StateListDrawable();
		bg.addState(new int[] { android.R.attr.state_pressed }, setbg(pressed));
		// The empty state set matches every state, and StateListDrawable uses the first entry that
		// matches, so this entry must come after the pressed one.
		bg.addState(new int[] {}, setbg(normal));
		return bg;
	}
}
