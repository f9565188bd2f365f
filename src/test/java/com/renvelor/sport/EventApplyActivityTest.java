/*
 * Drives the registration form EventApplyActivity under Robolectric against the backend started by
 * BackendTestCase. It covers the picker dialogs and rules page, the order of input checks and
 * their dialog texts, and the phone and ID-card patterns from BaseActivity. It also covers both
 * payment routes: a new registration paying through InterWebActivity, and a registered phone sent
 * to payment until the backend records the notification. JUnit runs the superclass @Before first,
 * so each test's fresh form opens after the backend has started.
 */
package com.renvelor.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renvelor.sport.activity.ApplySuccessActivity;
import com.renvelor.sport.activity.EventApplyActivity;
import com.renvelor.sport.activity.RulesActivity;
import com.renvelor.sport.model.ApplySuccess;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;

public class EventApplyActivityTest extends BackendTestCase {

	/**
	 * Every payment URL handed to InterWebActivity must start with this gateway prefix.
	 */
	private static final String GATEWAY = "http://wappaygw.alipay.com/service/rest.htm?";

	/**
	 * The controller is kept so a test can recreate the activity; form must then be reassigned to
	 * the new instance.
	 */
	private ActivityController<EventApplyActivity> controller;
	private EventApplyActivity form;

	@Before
	public void openForm() {
		controller = Robolectric.buildActivity(EventApplyActivity.class).setup();
		form = controller.get();
	}

	/**
	 * Sets the text directly instead of simulating keystrokes.
	 */
	private void type(int id, String text) {
		((TextView) form.findViewById(id)).setText(text);
	}

	/**
	 * Fills every required field. The sex item opens a list dialog and item 0 is picked, and the
	 * birth date is typed rather than chosen in the picker.
	 */
	private void fill(String name, String phone, String idcard) {
		type(R.id.event_apply_name, name);
		form.findViewById(R.id.event_apply_sex_item).performClick();
		// Reading the latest dialog right after the click assumes the click shows the list dialog
		// before returning.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		type(R.id.event_apply_birth, "1990-1-2");
		type(R.id.event_apply_phone, phone);
		type(R.id.event_apply_icard, idcard);
		type(R.id.event_apply_email, "runner@example.com");
	}

	/** Submits and returns the check's dialog. */
	private Dialog submit() {
		form.findViewById(R.id.event_apply_submit).performClick();
		// The checks must show their dialog before the click returns, since the latest dialog is
		// read at once.
		return ShadowDialog.getLatestDialog();
	}

	private static String title(Dialog dialog) {
		return ((TextView) dialog.findViewById(R.id.message_title)).getText().toString();
	}

	private static String message(Dialog dialog) {
		return ((TextView) dialog.findViewById(R.id.message_content)).getText().toString();
	}

	/** Submits good input, confirms, and waits for the page it opens. */
	private Intent confirm() {
		// The activity starts only after a backend reply, so waitFor polls getNextStartedActivity.
		// The hit is stored in a one-element array because a lambda cannot assign a local
		// variable.
		submit().findViewById(R.id.dialog_btnright).performClick();
		Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = shadowOf(form).getNextStartedActivity()) != null);
		return next[0];
	}

	private static void assertPayment(Intent intent, String order) {
		assertEquals(InterWebActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("支付宝", intent.getStringExtra("title"));
		assertTrue(intent.getStringExtra("url").startsWith(GATEWAY));
		// The URL must carry the token for this order inside request_token tags, for example
		// TOKEN-RUN1 for order RUN1.
		assertTrue(intent.getStringExtra("url").contains("<request_token>TOKEN-" + order + "</request_token>"));
	}

	@Test
	public void fieldsOpenTheirDialogsAndTheRules() {
		form.findViewById(R.id.event_apply_sex).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals("女", text(form, R.id.event_apply_sex));

		form.findViewById(R.id.event_apply_birth).performClick();
		// Idling lets the date picker show before the activity is recreated.
		ShadowLooper.idleMainLooper();
		// the open picker comes back with the screen, turned or restored
		form = controller.recreate().get();
		ShadowLooper.idleMainLooper();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months are zero-based, so (1990, 0, 2) is 2 January 1990. The form shows it
		// as "1990-1-2", with a one-based month and no zero padding.
		picker.updateDate(1990, 0, 2);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("1990-1-2", text(form, R.id.event_apply_birth));

		// Clicking the agree text opens RulesActivity. The test builds that page from the same
		// intent and checks its title and that its apply button closes it.
		form.findViewById(R.id.event_apply_agree).performClick();
		Intent rules = shadowOf(form).getNextStartedActivity();
		assertEquals(RulesActivity.class.getName(), rules.getComponent().getClassName());
		RulesActivity page = Robolectric.buildActivity(RulesActivity.class, rules).setup().get();
		assertEquals("活动规则", text(page, R.id.txt_topmenu_mid));
		page.findViewById(R.id.rules_apply).performClick();
		assertTrue(page.isFinishing());
	}

	@Test
	public void checksShowTheirDialogsAndGoodInputAsksToConfirm() {
		// With nothing filled in, the completeness check answers first.
		assertEquals("请填写完整信息", message(submit()));
		fill("张三", "13800000001", "11010119900102123X");
		((CheckBox) form.findViewById(R.id.event_apply_agree_check)).setChecked(false);
		assertEquals("请同意参与规则", message(submit()));
		((CheckBox) form.findViewById(R.id.event_apply_agree_check)).setChecked(true);
		type(R.id.event_apply_phone, "1380000000");
		assertEquals("请填写正确手机号码", message(submit()));
		type(R.id.event_apply_phone, "13800000001");
		// Sixteen digits fit neither the 15-digit nor the 18-character pattern.
		type(R.id.event_apply_icard, "1101011990010212");
		assertEquals("请填写正确的身份证号码", message(submit()));
		type(R.id.event_apply_icard, "11010119900102123X");
		// Good input opens a confirmation dialog, which is identified by its title rather than its
		// message.
		assertEquals("是否确认提交？", title(submit()));
	}

	@Test
	public void phoneAndIdCardRules() {
		assertTrue(form.isMobileNO("13800000001"));
		assertTrue(form.isMobileNO("19912345678"));
		// Rejected because the second digit must be 3 to 9.
		assertFalse(form.isMobileNO("12800000001"));
		assertFalse(form.isMobileNO("1380000000"));
		assertFalse(form.isMobileNO("138000000012"));
		assertFalse(form.isMobileNO("1380000000a"));
		assertTrue(form.isIdcard("110101900102123"));
		assertTrue(form.isIdcard("110101199001021234"));
		assertTrue(form.isIdcard("11010119900102123X"));
		assertFalse(form.isIdcard("1101011990010212"));
		assertFalse(form.isIdcard("11010119900102123Y"));
		// X is allowed only as the last character.
		assertFalse(form.isIdcard("1101011990X1021234"));
	}

	@Test
	public void newRegistrationPaysOnTheGatewayPageThenOpensTheResult() {
		fill("张三", "13800000001", "11010119900102123X");
		Intent pay = confirm();
		assertPayment(pay, "RUN1");

		InterWebActivity web = Robolectric.buildActivity(InterWebActivity.class, pay).setup().get();
		WebView view = (WebView) web.findViewById(R.id.webview);
		assertEquals("支付宝", text(web, R.id.txt_topmenu_mid));
		assertEquals(pay.getStringExtra("url"), shadowOf(view).getLastLoadedUrl());
		// Backing out leaves RESULT_CANCELED. Delivering that to the form starts nothing and keeps
		// it open, so the user can try paying again.
		web.onBackPressed();
		assertEquals(Activity.RESULT_CANCELED, shadowOf(web).getResultCode());
		shadowOf(form).receiveResult(pay, Activity.RESULT_CANCELED, null);
		assertNull(shadowOf(form).getNextStartedActivity());
		assertFalse(form.isFinishing());

		web = Robolectric.buildActivity(InterWebActivity.class, pay).setup().get();
		view = (WebView) web.findViewById(R.id.webview);
		// Calling shouldOverrideUrlLoading directly replays the page navigating to a callback
		// address; any URL containing pay_notify ends the page with RESULT_OK.
		shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view,
				"http://pay.sport.example/index.php?s=/Api/Run/pay_notify.html");
		assertTrue(web.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
		// On RESULT_OK the form starts ApplySuccessActivity with the entered data as applyInfo,
		// then finishes.
		shadowOf(form).receiveResult(pay, Activity.RESULT_OK, null);
		Intent result = shadowOf(form).getNextStartedActivity();
		assertEquals(ApplySuccessActivity.class.getName(), result.getComponent().getClassName());
		ApplySuccess applyInfo = (ApplySuccess) result.getSerializableExtra("applyInfo");
		assertEquals("张三", applyInfo.getName());
		assertEquals("1990-1-2", applyInfo.getBirthday());
		assertEquals("runner@example.com", applyInfo.getEmail());
		assertTrue(form.isFinishing());
	}

	@Test
	public void registeredPhoneGoesToPaymentUntilPaidThenToTheResult() throws Exception {
		fill("李四", "13900000002", "110101199203041234");
		// Two confirms with the same phone both lead to payment for the same order RUN1, so the
		// unpaid registration is reused rather than a second one created.
		assertPayment(confirm(), "RUN1");
		assertPayment(confirm(), "RUN1");

		// Opening the notify URL with java.net.URL reaches the backend directly and marks RUN1 as
		// paid; the backend answers "success".
		try (InputStream notify = new URL(
				"http://api.sport.example/index.php?s=/Api/Run/pay_notify.html&out_trade_no=RUN1").openStream()) {
			assertEquals("success", new String(notify.readAllBytes(), "UTF-8"));
		}
		// The same confirm now goes straight to the result page with a toast, instead of to
		// payment.
		Intent result = confirm();
		assertEquals("您已报名并缴费成功", ShadowToast.getTextOfLatestToast());
		assertEquals(ApplySuccessActivity.class.getName(), result.getComponent().getClassName());
		assertEquals("李四", ((ApplySuccess) result.getSerializableExtra("applyInfo")).getName());
		assertTrue(form.isFinishing());
	}
}
