/*
 * Drives EventDetailsActivity under Robolectric against the backend. Each test opens the page with
 * an eventId extra and waits for the asynchronous answer before checking the filled texts, the
 * look button, the intents its buttons start and the error toast. One test pins the default time
 * zone so the event time has a fixed wall-clock value. The @After hook puts back the zone that was
 * default when the test instance was made.
 */
package com.renvelor.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.renvelor.sport.activity.ApplySuccessActivity;
import com.renvelor.sport.activity.EventApplyActivity;
import com.renvelor.sport.activity.EventDetailsActivity;
import com.renvelor.sport.application.MyApplication;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.TimeZone;

public class EventDetailsActivityTest extends BackendTestCase {

	/**
	 * JUnit 4 builds a new instance for every test method, so this holds the zone that was default
	 * just before the current test ran.
	 */
	private final TimeZone zone = TimeZone.getDefault();

	@After
	public void restoreZone() {
		TimeZone.setDefault(zone);
	}

	/**
	 * setup() runs the activity through create, start and resume. The detail request answers
	 * later, so callers wait before reading server-filled fields. A null id is still put as an
	 * extra and reaches the page as null.
	 */
	private static EventDetailsActivity open(String eventId) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventDetailsActivity.class);
		return Robolectric.buildActivity(EventDetailsActivity.class, intent.putExtra("eventId", eventId))
				.setup().get();
	}

	@Test
	public void showsTheCurrentEventAndApplyOpensTheFormWithTheCover() {
		// The formatted time depends on the default zone. At UTC+8 the event's instant reads
		// 08:00, which the time assertion below expects.
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
		// The backend treats a null, empty or "null" event_id as the current event, so this shows
		// the same event as id "12".
		EventDetailsActivity page = open(null);
		// A non-empty fee text marks that the answer has been applied; the following assertions
		// read the other fields as already filled.
		waitFor(() -> text(page, R.id.event_detatil_pay).length() > 0);
		assertEquals("2026城市春季马拉松", text(page, R.id.txt_topmenu_mid));
		assertEquals("全程42.195公里，半程21.0975公里，欢迎跑友报名参加。",
				text(page, R.id.event_detatil_introduce));
		assertEquals("活动时间：2026年05月02日  08:00", text(page, R.id.event_detatil_time));
		assertEquals("咨询热线：010-12345678", text(page, R.id.event_detatil_tel));
		assertEquals("活动地点：城市中心广场", text(page, R.id.event_detatil_address));
		assertEquals("参赛费用：100元/人", text(page, R.id.event_detatil_pay));
		// Without the paid flag set in this test, the look button stays gone.
		assertEquals(View.GONE, page.findViewById(R.id.event_detatil_look).getVisibility());

		page.findViewById(R.id.event_detatil_apply).performClick();
		Intent form = shadowOf(page).getNextStartedActivity();
		assertEquals(EventApplyActivity.class.getName(), form.getComponent().getClassName());
		// The form receives the cover path from the detail answer as its imageUrl extra.
		assertEquals("cover/event.png", form.getStringExtra("imageUrl"));
		// the top bar has no wifi images: setting them changes nothing
		page.getTopBarHandler().setLeftImageWifiStatus(null);
		page.getTopBarHandler().setLeftImageWifiLevel(null);
		// The left top-bar button closes the page.
		page.findViewById(R.id.btn_topmenu_left).performClick();
		assertTrue(page.isFinishing());
	}

	@Test
	public void lookButtonShowsAfterAPaidRegistrationAndOpensTheResult() {
		((MyApplication) RuntimeEnvironment.getApplication()).getSetting().setIsPaySuccess(true);
		EventDetailsActivity page = open("12");
		View look = page.findViewById(R.id.event_detatil_look);
		assertEquals(View.VISIBLE, look.getVisibility());
		look.performClick();
		assertEquals(ApplySuccessActivity.class.getName(),
				shadowOf(page).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void unknownEventShowsTheServersMessage() {
		// "99" is not the current event's id, so the backend answers error_code 1 with 活动不存在, and
		// the page shows that message as a toast.
		open("99");
		waitFor(() -> "活动不存在".equals(ShadowToast.getTextOfLatestToast()));
	}
}
