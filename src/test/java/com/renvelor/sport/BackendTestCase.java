package com.renvelor.sport;

import android.app.Activity;
import android.app.ActivityThread;
import android.widget.TextView;

import com.renvelor.sport.backend.Backend;
import com.renvelor.sport.net.RequestManager;
import com.renvelor.sport.widget.DialogForResult;
import com.renvelor.sport.widget.LoadingDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/**
 * Runs each test against the backend stand-in, reached through the JVM's http proxy setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTestCase {

	protected Backend backend;

	@Before
	public void startBackend() {
		// a phone that is touched is in touch mode, so lists start at their top
		ActivityThread.currentActivityThread().getInstrumentation().setInTouchMode(true);
		backend = Backend.start();
	}

	@After
	public void stopBackend() {
		// the app's dialogs are static: close them before this test's looper goes
		DialogForResult.cancelDialogforResult();
		LoadingDialog.cancelProgressDialog();
		RequestManager.getRequestQueue().stop();
		backend.stop();
	}

	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Runs the main looper until the condition holds (answers arrive on Volley's threads).
	 */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			ShadowLooper.idleMainLooper();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
