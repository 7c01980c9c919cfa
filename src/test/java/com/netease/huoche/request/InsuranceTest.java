/*
 * Checks the insurance select and buy requests after setUp logs in. Select sends only the login
 * fields in a GET query, while buy posts the customer list and order id with the login fields
 * last.
 */
package com.netease.huoche.request;

import static com.netease.huoche.request.Wire.*;
import static org.junit.Assert.*;

import com.netease.huoche.TestServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InsuranceTest {
	@Rule public TestServer server = new TestServer();

	@Before
	public void setUp() {
		login();
	}

	@Test
	public void checkAndBuy() throws Exception {
		assertTrue(call(server, "/m/insurance/select", OK, new ZengxianCheckRequest(), "GET " + L + " ").isSuccess());
		assertTrue(call(server, "/m/insurance/buy", OK, new ZengxianRequest("[]", "o9"),
				"POST  customerList=%5B%5D&train_order_id=o9&" + L).isSuccess());
	}
}
