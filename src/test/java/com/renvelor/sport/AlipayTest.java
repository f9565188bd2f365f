/*
 * Robolectric tests for the payment helpers. Alipay's version and check calls report through
 * toasts, SignUtils output verifies against the matching public key, and PayResult parses both
 * full and partial answers.
 */
package com.renvelor.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.renvelor.sport.activity.EventApplyActivity;
import com.renvelor.sport.alipay.Alipay;
import com.renvelor.sport.alipay.PayResult;
import com.renvelor.sport.alipay.SignUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

@RunWith(RobolectricTestRunner.class)
public class AlipayTest {

	@Test
	public void checkAndVersionToastThePayTasksAnswers() {
		Alipay alipay = new Alipay(Robolectric.buildActivity(EventApplyActivity.class).setup().get());
		alipay.getSDKVersion();
		// The version toast is read right after the call, so getSDKVersion must show it before
		// returning.
		assertEquals("stand-in 0.0", ShadowToast.getTextOfLatestToast());
		alipay.check(null);
		// The check's toast does not appear at once, so waitFor pumps the main looper until it
		// does.
		BackendTestCase.waitFor(() -> "检查结果为：false".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void signUtilsSignsWithAPkcs8KeyAndFailsOnThePlaceholder() throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		// A fresh key pair is made for each run. getEncoded on its private key yields PKCS#8
		// bytes, which is the form sign expects.
		generator.initialize(1024);
		KeyPair keys = generator.generateKeyPair();
		String order = new Alipay(null).getOrderInfo("报名费", "2026城市春季马拉松", "100", "RUN1");
		String sign = SignUtils.sign(order, Base64.encodeToString(keys.getPrivate().getEncoded(), Base64.DEFAULT));

		// Verification uses the same SHA1withRSA algorithm over the same UTF-8 bytes. The DEFAULT
		// Base64 decoder also accepts the NO_WRAP output.
		Signature verifier = Signature.getInstance("SHA1withRSA");
		verifier.initVerify(keys.getPublic());
		verifier.update(order.getBytes("UTF-8"));
		assertTrue(verifier.verify(Base64.decode(sign, Base64.DEFAULT)));
		// With Alipay.RSA_PRIVATE as the key, sign takes its catch path and returns null.
		assertNull(SignUtils.sign(order, Alipay.RSA_PRIVATE));
	}

	@Test
	public void payResultReadsFullAndPartialAnswers() {
		// memo={} parses to an empty string, while a missing key gives null, as the partial case
		// below shows.
		PayResult paid = new PayResult("resultStatus={9000};result={partner=\"1\"&success=\"true\"};memo={}");
		assertEquals("9000", paid.getResultStatus());
		assertEquals("partner=\"1\"&success=\"true\"", paid.getResult());
		// toString puts memo before result even though the input had result first.
		assertEquals("resultStatus={9000};memo={};result={partner=\"1\"&success=\"true\"}", paid.toString());

		PayResult partial = new PayResult("resultStatus={6001}");
		assertEquals("6001", partial.getResultStatus());
		assertNull(partial.getResult());
	}
}
