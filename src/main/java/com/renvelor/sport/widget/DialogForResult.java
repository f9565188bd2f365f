/*
 * Shows one custom alert with one or two buttons, held in a static field. Each show call dismisses
 * the previous dialog, builds and shows a new one, then swaps in the custom layout and fills the
 * title, message, button names and listeners. The overloads supply defaults for button count,
 * back-key behaviour and listeners, and cancelDialogforResult dismisses and clears the shared
 * dialog.
 */
package com.renvelor.sport.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvelor.sport.R;

public class DialogForResult {

	/**
	 * Only one dialog is held at a time; every overload and cancelDialogforResult share it.
	 */
	private static AlertDialog dialog = null;

	/**
	 * 
	 * 
	 *@Title:showDialogforResult
	 *@Description: 中间有竖线
	 *@param context  传入进来的上下文对象
	 *@param isFinish  是否点击物理按钮退出
	 *@param showRightBtn  是否显示右侧btn
	 *@param message  数据内容
	 *@param title  数据标题
	 *@param leftName   左侧按钮名称
	 *@param rightName  右侧按钮名称
	 *@param leftListener  左侧按钮点击事件(若在此方法内传入点击事件 将使用此方法) 若不使用 可传入null(若不传人 点击事件将在页面内单独增加)
	 *@param rightListener  右侧按钮点击事件(若在此方法内传入点击事件 将使用此方法) 若不使用 可传入null(若不传人 点击事件将在页面内单独增加)
	 *@return void
	 */
	public static void showDialogforResult(final Context context,
			final boolean isFinish, boolean showRightBtn, String message,
			String title, String leftName, String rightName,
			View.OnClickListener leftListener, View.OnClickListener rightListener) {
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
		if (dialog == null) {
			dialog = new AlertDialog.Builder(context).create();
			// The dialog is shown before its window content is replaced, so the custom layout set
			// next is what stays on screen.
			dialog.show();
		}
		dialog.setCanceledOnTouchOutside(false);
		dialog.getWindow().setContentView(R.layout.dialog_custom);

		TextView messageTitle = (TextView) dialog.getWindow().findViewById(
				R.id.message_title);
		TextView messageContent = (TextView) dialog.getWindow().findViewById(
				R.id.message_content);

		ImageView ivXian = (ImageView) dialog.getWindow().findViewById(
				R.id.dialog_center_xian);
		messageTitle.setText(title);
		messageContent.setText(message);

		Button btnLeft = (Button) dialog.getWindow().findViewById(
				R.id.dialog_btnleft);
		Button btnRight = (Button) dialog.getWindow().findViewById(
				R.id.dialog_btnright);
		btnRight.setText(rightName);
		btnLeft.setText(leftName);
		// A null listener means this method attaches no click handler to that button, leaving that
		// to the caller.
		if (leftListener != null) {
			btnLeft.setOnClickListener(leftListener);
		}
		if (rightListener != null) {
			btnRight.setOnClickListener(rightListener);
		}

		// With one button, the right button and the divider are hidden and the left button takes
		// the single-button background.
		if (!showRightBtn) {
			btnRight.setVisibility(View.GONE);
			btnLeft.setBackgroundResource(R.drawable.dialog_base_btn_one);
			ivXian.setVisibility(View.GONE);
		} else {
			btnRight.setVisibility(View.VISIBLE);
			btnLeft.setBackgroundResource(R.drawable.dialog_base_btn_left);
			ivXian.setVisibility(View.VISIBLE);
		}

		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {

				// Back dismisses the dialog and consumes the key. With isFinish set, the context
				// must be an Activity, which is then finished. Other keys pass through.
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					dialog.dismiss();

					if (isFinish) {
						((Activity) context).finish();
					}
					return true;
				}
				return false;
			}
		});
	}

	/**
	 * 
	 * 
	 * @Title:showDialogforResult
	 * @Description:中间有竖线
	 * @param context
	 *            当前上下文
	 * @param message
	 *            提示信息
	 * @param title
	 *            标题
	 * @param leftName
	 *            左边按钮名称
	 * @param rightName
	 *            右边按钮名称
	 * @void
	 */
	public static void showDialogforResult(Context context, String message,
			String title, String leftName, String rightName,
			View.OnClickListener leftListener, View.OnClickListener rightListener) {
		showDialogforResult(context, false, true, message, title, leftName,
				rightName, leftListener, rightListener);
	}

	public static void showDialogforResult(Context context, String message,
			String title, String leftName, String rightName,
			View.OnClickListener rightListener) {
		// Two-button form whose left button just closes the dialog through cancelDialogforResult.
		showDialogforResult(context, false, true, message, title, leftName,
				rightName, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						cancelDialogforResult();
					}
				}, rightListener);
	}

	public static void showDialogforResult(Context context, String message,
			String title, String leftName, View.OnClickListener leftListener) {
		// One-button form, where back only closes the dialog.
		showDialogforResult(context, false, false, message, title, leftName,
				null, leftListener, null);
	}

	public static void showDialogforResult(Context context, String message,
			String title) {

		// The single button carries the fixed label. On click it dismisses whatever dialog the
		// static field then holds, which is this one unless a later show call replaced it.
		showDialogforResult(context, message, title, "确定",
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
	}

	/**
	 * @Title:showdialogforReturnCancel
	 * @Description: 点击返回键时关闭对话框并结束当前页面
	 */
	public static void showdialogforReturnCancel(Context context,
			String message, String title, String leftName, String rightName,
			View.OnClickListener leftListener, View.OnClickListener rightListener) {
		// Same as the two-button form, except that back also finishes the calling activity.
		showDialogforResult(context, true, true, message, title, leftName,
				rightName, leftListener, rightListener);
	}

	public static void showdialogforReturnCancel(Context context,
			String message, String title, String leftName,
			View.OnClickListener leftListener) {
		// One-button form, where back also finishes the calling activity.
		showDialogforResult(context, true, false, message, title, leftName,
				null, leftListener, null);
	}

	/**
	 * @Title:cancelDialogforResult
	 * @Description: 取消对话框
	 * @return void
	 */
	public static void cancelDialogforResult() {
		// Does nothing when no dialog is held. Clearing the field lets the next show call build a
		// fresh dialog.
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}

}
