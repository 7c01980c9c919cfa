/*
 * Covers order requests with the login from setUp. The return status query is parsed into a map
 * keyed by order item id. A cancel and three uploads need only a successful retcode. The cancel
 * and API monitor requests come from the request12306_163 package but go through the same
 * Wire.call check.
 */
package com.netease.huoche.request;

import static com.netease.huoche.request.Wire.*;
import static org.junit.Assert.*;

import com.netease.huoche.TestServer;
import com.netease.huoche.request12306_163.ApiMonitorRequest;
import com.netease.huoche.request12306_163.OrderCancelNewRequest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
	@Rule public TestServer server = new TestServer();

	@Before
	public void setUp() {
		login();
	}

	@Test
	public void returnStatus() throws Exception {
		CheckReturnStatusRequest.CheckReturnStatusResponse r = call(server, "/order/queryTicketReturnStatus.do",
				"{'retcode':200,'object':{'a1':1}}",
				new CheckReturnStatusRequest(new ArrayList<String>(Arrays.asList("a1", "b2"))),
				"POST  " + L + "&order_item_id=a1%7Cb2");
		assertEquals(Integer.valueOf(1), r.getObject().get("a1"));
	}

	@Test
	public void cancelAndUploads() throws Exception {
		assertTrue(call(server, "/order/trip163/cancelOrder.do", OK, new OrderCancelNewRequest("o9"),
				"GET " + L + "&orderId=o9 ").isSuccess());
		assertTrue(call(server, "/m/orderitem/status", OK, new OrderStatusUploadRequest("1,2"),
				"POST  order_item_ids=1%2C2").isSuccess());
		assertTrue(call(server, "/security/uploadTicketBookingInfo.do", OK,
				new UploadOrderInfoRequest("q1", "1", "G1", "O", "o9", "c"),
				"POST  q_id=q1&flag=1&train_no=G1&seat_type=O&order_id=o9&channel_type=c").isSuccess());
		assertTrue(call(server, "/huoche/ticket/api_monitor.do", OK,
				new ApiMonitorRequest("c", "login", "http://x/y", "0", "a=1", null),
				"POST  os=Android&channelType=c&sessionName=login&url=http%3A%2F%2Fx%2Fy&status=0&params=a%3D1")
				.isSuccess());
	}
}
