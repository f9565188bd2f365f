/*
 * Checks that the result page shows each field of an ApplySuccess passed as the "applyInfo" extra,
 * and that it marks payment in Setting. It also checks that the detail button closes the page, and
 * that a later launch with no extra shows the same registration again.
 */
package com.renvelor.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.renvelor.sport.activity.ApplySuccessActivity;
import com.renvelor.sport.model.ApplySuccess;
import com.renvelor.sport.util.GsonTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApplySuccessActivityTest {

	/**
	 * SHOWN and VIEWS are parallel arrays: entry i of SHOWN is the expected text of view VIEWS[i],
	 * so both must keep the same order and length.
	 */
	private static final String[] SHOWN = { "姓名：王五", "性别：女", "出生年月：1991-3-4",
			"身份证号码：110101199103041234", "手机号码：13700000003", "邮件地址：wang@example.com",
			"报名费用：已缴费" };

	private static final int[] VIEWS = { R.id.apply_success_name, R.id.apply_success_sex,
			R.id.apply_success_birth, R.id.apply_success_icard, R.id.apply_success_phone,
			R.id.apply_success_email, R.id.apply_success_pay };

	private static void assertShown(ApplySuccessActivity page) {
		for (int i = 0; i < VIEWS.length; i++) {
			assertEquals(SHOWN[i], ((TextView) page.findViewById(VIEWS[i])).getText().toString());
		}
	}

	@Test
	public void showsAndStoresWhatItWasGivenThenShowsTheStoredRegistration() {
		// Gson reads the JSON leniently, so the unquoted keys and single quotes are accepted.
		// Gender '2' appears as 女, and the pay line reads 已缴费.
		ApplySuccess applyInfo = GsonTools.getVo("{oid:'RUN7',name:'王五',gender:'2',birthday:'1991-3-4',"
				+ "idcard:'110101199103041234',phone:'13700000003',email:'wang@example.com'}", ApplySuccess.class);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplySuccessActivity.class)
				.putExtra("applyInfo", applyInfo);
		ApplySuccessActivity page = Robolectric.buildActivity(ApplySuccessActivity.class, intent).setup().get();
		assertShown(page);
		// After setup, the shared Setting reports the registration as paid.
		assertTrue(page.getSetting().getIsPaySuccess());
		page.findViewById(R.id.apply_success_detail).performClick();
		assertTrue(page.isFinishing());

		// This launch has no intent extra; passing the same checks shows that the page kept the
		// earlier record.
		assertShown(Robolectric.buildActivity(ApplySuccessActivity.class).setup().get());
	}
}
