/*
 * Unit tests for the app's small helpers under Robolectric: the notification center, MD5 signing,
 * time formatting and parsing, MapManager, HttpCallBack's dispatch on error_code, the Volley
 * requests' timeout and retry policy, and DialogForResult. No backend is involved. Only the dialog
 * test starts an activity, to give the dialogs a window.
 */
package com.renvelor.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.renvelor.sport.application.NotificationCenter;
import com.renvelor.sport.httprequest.HttpCallBack;
import com.renvelor.sport.httprequest.httpstring;
import com.renvelor.sport.net.HttpVolleyRequest;
import com.renvelor.sport.util.MD5;
import com.renvelor.sport.util.MapManager;
import com.renvelor.sport.util.TimeDataOrString;
import com.renvelor.sport.widget.DialogForResult;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

	/**
	 * The center is given the method name "onNews" as a string. The observer records each object
	 * delivered, so tests can count deliveries per observer.
	 */
	public static class Observer {
		public final List<Object> received = new ArrayList<Object>();

		public void onNews(Object obj) {
			received.add(obj);
		}
	}

	@Test
	public void notificationCenterSendsToObserversUntilRemoved() {
		NotificationCenter center = new NotificationCenter();
		Observer one = new Observer(), two = new Observer();
		center.addObserver(one, "a", "onNews");
		center.addObserver(one, "b", "onNews");
		center.addObserver(two, "b", "onNews");
		// Only "b" is sent. Each observer subscribed to "b" gets "x" once, and one's "a"
		// subscription gets nothing, so one holds exactly one object.
		center.sendNotification("b", "x");
		assertEquals(1, one.received.size());
		assertEquals("x", two.received.get(0));

		// The two-argument form drops only two's "b" subscription. The one-argument form drops
		// every name one subscribed to, so neither "a" nor "b" reaches anyone afterwards and both
		// counts stay at 1.
		center.removeObserver(two, "b");
		center.removeObserver(one);
		center.sendNotification("a", "y");
		center.sendNotification("b", "y");
		assertEquals(1, one.received.size());
		assertEquals(1, two.received.size());
	}

	@Test
	public void md5SignsContentWithTheKeyAndVerifies() {
		// The charset decides which bytes of the content are hashed. The GBK case covers non-ASCII
		// content.
		assertEquals("1c123a5dc12e90deeaa1cd94681f0d88", MD5.sign("a=1&b=2", "key", "utf-8"));
		assertEquals("41e5f8bce94f4e7dd4b4fdfdd39c3614", MD5.sign("报名", "key", "GBK"));
		// verify accepts the digest that sign produced for the same content, key and charset.
		// Changed content (b=3) or a null signature gives false.
		assertTrue(MD5.verify("a=1&b=2", "1c123a5dc12e90deeaa1cd94681f0d88", "key", "utf-8"));
		assertFalse(MD5.verify("a=1&b=3", "1c123a5dc12e90deeaa1cd94681f0d88", "key", "utf-8"));
		assertFalse(MD5.verify("a=1&b=2", null, "key", "utf-8"));
	}

	@Test
	public void timeFormatsAndParsesInTheDefaultZone() {
		TimeZone zone = TimeZone.getDefault();
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
		try {
			// 1777680000000 ms is 1777680000 s. That is 1767225600 s (2026-01-01 00:00 UTC) plus
			// 121 days of 86400 s, which gives 2026-05-02 00:00 UTC, or 08:00 at UTC+8.
			long time = 1777680000000L;
			assertEquals("2026/05/02", TimeDataOrString.getStringDate1(time));
			assertEquals("2026-05-02", TimeDataOrString.getStringDate5(time));
			assertEquals("2026-05-02 08:00", TimeDataOrString.getStringDate2(time));
			assertEquals("08:00", TimeDataOrString.getStringDate3(time));
			assertEquals("05-02 08:00", TimeDataOrString.getStringDate4(time));
			assertEquals("2026年05月02日  08:00", TimeDataOrString.getStringDate6(time));
			// updatetime reads "yyyy/MM/dd HH:mm" in the default zone and returns seconds, so
			// 08:00 gives the same instant divided by 1000. A string in another pattern gives 0.
			assertEquals(1777680000L, TimeDataOrString.updatetime("2026/05/02 08:00"));
			assertEquals(0L, TimeDataOrString.updatetime("2026-05-02"));
		} finally {
			TimeZone.setDefault(zone);
		}
	}

	@Test
	public void mapManagerPairsKeysWithValuesOnlyWhenTheLengthsMatch() {
		MapManager.setMap(new String[] { "a", "b" }, new String[] { "1", "2" });
		assertEquals("2", MapManager.getMap().get("b"));
		// Unequal lengths leave the map empty. Neither the pairs from the earlier call nor a
		// partial pairing remain.
		MapManager.setMap(new String[] { "a" }, new String[] { "1", "2" });
		assertTrue(MapManager.getMap().isEmpty());
	}

	@Test
	public void httpCallBackBranches() throws Exception {
		final List<String> calls = new ArrayList<String>();
		// The traced order is as follows. error_code 0 calls success with the second argument.
		// Code 1 with a data object calls the three-argument fail. Code 2 without data calls the
		// two-argument fail. A body without error_code calls nothing, which is why the list ends
		// with four entries.
		HttpCallBack.HttpCallBackDatatListener data = new HttpCallBack.HttpCallBackDatatListener() {
			public void success(Serializable object) {
				calls.add("success " + object);
			}

			public void fail(int error_code, String msg, JSONObject fail) {
				calls.add("fail " + error_code + " " + msg + " " + fail.optString("status"));
			}

			public void fail(int error_code, String msg) {
				calls.add("fail " + error_code + " " + msg);
			}
		};
		HttpCallBack.HttpCallBackData(new JSONObject("{error_code:0}"), "ok", data);
		HttpCallBack.HttpCallBackData(new JSONObject("{error_code:1,message:'m',data:{status:'0'}}"), null, data);
		HttpCallBack.HttpCallBackData(new JSONObject("{error_code:2,message:'no data'}"), null, data);
		HttpCallBack.HttpCallBackData(new JSONObject("{message:'no code'}"), null, data);
		// callBack passes only the server's message to its listener's fail.
		HttpCallBack.callBack(new JSONObject("{error_code:1,message:'活动不存在'}"), null,
				new HttpCallBack.HttpCallBackListener() {
					public void success(Serializable object) {
						calls.add("success");
					}

					public void fail(String msg) {
						calls.add("fail " + msg);
					}
				});
		// result false with a null listener must not throw and adds no entry.
		HttpCallBack.HttpCallBackNews(new JSONObject("{result:false}"), null, null);
		assertEquals("[success ok, fail 1 m 0, fail 2 no data, fail 活动不存在]", calls.toString());
	}

	@Test
	public void requestsWaitFiveSecondsAndRetryOnceThenGiveUp() {
		// Both request classes are built the same way: a 5000 ms timeout and a retry policy that
		// allows one retry.
		Request<?>[] requests = { new HttpVolleyRequest(Request.Method.GET, "http://x/", null, null, null),
				new httpstring(Request.Method.POST, "http://x/", null, null, null) };
		for (Request<?> request : requests) {
			assertEquals(5000, request.getTimeoutMs());
			try {
				// The first retry returns normally. The second throws the passed error back, which
				// ends the try block before fail is reached.
				request.getRetryPolicy().retry(new TimeoutError());
				request.getRetryPolicy().retry(new TimeoutError());
				fail("retried twice");
			} catch (VolleyError expected) {
				// one retry, then the error goes to the caller
			}
		}
	}

	@Test
	public void dialogForResultHasOneAndTwoButtonForms() {
		// The dialogs need an activity; the content view's first child is checked as a
		// FrameLayout.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertTrue(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0) instanceof FrameLayout);
		// The three-argument form shows a single 确定 button. The right button and the divider are
		// hidden, and tapping the left button dismisses the dialog.
		DialogForResult.showDialogforResult(activity, "网络请求失败", "温馨提示");
		AlertDialog one = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(View.GONE, one.findViewById(R.id.dialog_btnright).getVisibility());
		assertEquals(View.GONE, one.findViewById(R.id.dialog_center_xian).getVisibility());
		assertEquals("确定", ((TextView) one.findViewById(R.id.dialog_btnleft)).getText().toString());
		one.findViewById(R.id.dialog_btnleft).performClick();
		assertFalse(one.isShowing());

		final boolean[] confirmed = new boolean[1];
		// The five-argument form shows both buttons. The listener is attached to the right one,
		// and the left one dismisses.
		DialogForResult.showDialogforResult(activity, "报名后将前往支付报名费", "是否确认提交？", "取消", "确定",
				new View.OnClickListener() {
					public void onClick(View v) {
						confirmed[0] = true;
					}
				});
		AlertDialog two = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(View.VISIBLE, two.findViewById(R.id.dialog_btnright).getVisibility());
		two.findViewById(R.id.dialog_btnright).performClick();
		assertTrue(confirmed[0]);
		two.findViewById(R.id.dialog_btnleft).performClick();
		assertFalse(two.isShowing());
	}
}
