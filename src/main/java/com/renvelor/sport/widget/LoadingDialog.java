/*
 * Shows one modal loading dialog with a message and an animated image, kept in a static field that
 * all callers share. Each show call dismisses any dialog already held before it builds a new one,
 * and cancelProgressDialog dismisses it and clears the field. Pressing back dismisses the dialog
 * and, if asked, also finishes the calling screen, which then needs the context to be an Activity.
 */
package com.renvelor.sport.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvelor.sport.R;

public class LoadingDialog {

    protected static AlertDialog _progressDialog = null;

    public static void showProgressDialog(final Context context,final Boolean isFinish, String message) {
        // Replaces an earlier dialog so that only one is ever held in the field.
        if (_progressDialog != null) {
            _progressDialog.dismiss();
            _progressDialog = null;
        }
        if (_progressDialog == null) {
            _progressDialog = new AlertDialog.Builder(context).create();
            _progressDialog.show();

        }

        WindowManager.LayoutParams lp = _progressDialog.getWindow().getAttributes();
        lp.dimAmount = 0.5f;//设置周围区域的变暗程度  0.0-不变暗，1.0-完全变暗
        _progressDialog.getWindow().setAttributes(lp);

        // The custom layout is set after show(), so it replaces the window content built by the
        // builder.
        _progressDialog.getWindow().setContentView(R.layout.progress_dialog);
        _progressDialog.setCanceledOnTouchOutside(false);// 设置点击屏幕Dialog不消失
        ImageView progressImage = (ImageView) _progressDialog.getWindow().findViewById(R.id.progress_img);
        TextView txMsg = (TextView) _progressDialog.getWindow().findViewById(R.id.progress_message);
        txMsg.setText(message);
        Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.load_animation);
        progressImage.startAnimation(loadAnimation);

        _progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes back so the default cancel does not also run; other keys
                // pass through.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    if(isFinish){
                        ((Activity) context).finish();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Same dialog, but back also finishes the activity.
     */
    public static void showProgressDialogforFinish(final Context context, String message) {
        showProgressDialog(context,true,message);
    }

    public static void showProgressDialog(final Context context, String message) {
        showProgressDialog(context,false,message);
    }


    /**
     * Does nothing when no dialog is held, so it can be called more than once.
     */
    public static void cancelProgressDialog() {
        if (_progressDialog != null) {
            _progressDialog.dismiss();
            _progressDialog = null;
        }
    }
}
