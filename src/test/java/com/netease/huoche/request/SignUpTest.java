/*
 * Covers the 12306 sign-up requests without a login: sending a phone code, subscribing to push
 * mail, registering a phone account and activating an account. Each request posts its arguments in
 * the body with an empty query. The two registration responses are read from the reply's data
 * object.
 */
package com.netease.huoche.request;

import static com.netease.huoche.request.Wire.*;
import static org.junit.Assert.*;

import com.netease.huoche.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
	@Rule public TestServer server = new TestServer();

	@Test
	public void codeAndPushMail() throws Exception {
		assertTrue(call(server, "/m/reg12306/sendVerificationCode.do", OK, new SendPhoneCodeRequest("138"),
				"POST  mobile=138").isSuccess());
		// This path begins with a doubled slash and is checked as sent.
		assertTrue(call(server, "//m/reg12306/subscribePushMail.do", OK, new EmailPushRequest("u9"),
				"POST  uid=u9").isSuccess());
	}

	@Test
	public void accountsFromData() throws Exception {
		RegisterPhoneEmailRequest.RegisterPhoneEmailResponse r = call(server, "/m/reg12306/regMobAccount.do",
				"{'retcode':200,'data':{'mainAccount':'m1','mobAccount':'p1'}}",
				new RegisterPhoneEmailRequest("138", "6", "pw"), "POST  mobile=138&smscode=6&password=pw");
		// Both accounts are read from data, not from the top level of the reply.
		assertEquals("m1", r.getMainAccount());
		assertEquals("p1", r.getMobAccount());
		EmailActivateAccountRequest.EmailActivateAccountResponse a = call(server, "/m/reg12306/activateAccount.do",
				"{'retcode':200,'data':{'wapMailUrl':'w'}}", new EmailActivateAccountRequest("u9", "n", "pw", "138"),
				"POST  uid=u9&userName=n&password=pw&mobile=138");
		assertEquals("w", a.getWapMailUrl());
	}
}
