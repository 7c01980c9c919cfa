/*
 * Checks the pre-order ticket check and the order-way consult request. The ticket check sends
 * login fields, a fixed product_id and its arguments in a GET query, with station names UTF-8
 * URL-encoded. The consult request sends only the amount and parses five fields from data.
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
public class PreOrderTest {
	@Rule public TestServer server = new TestServer();

	@Before
	public void setUp() {
		login();
	}

	@Test
	public void checkTicketAndOrderWay() throws Exception {
		assertTrue(call(server, "/order/preOrderCheck.do", OK, new CheckTicketRequest("d", "G1", "北京", "上海", "O"),
				"GET " + L + "&product_id=huoche_client&ticket_time=d&train_no=G1"
				+ "&from_station_name=%E5%8C%97%E4%BA%AC&to_station_name=%E4%B8%8A%E6%B5%B7&seat_name=O ")
				.isSuccess());
		com.netease.huoche.request12306_163.BeforeOrderRequest.BeforeOrderResponse b = call(server,
				"/huoche/consult/beforeOrderWay.do", "{'retcode':200,'data':{'orderWay':'W','aviable12306':true,"
				+ "'availableTieyou':false,'couponUsage':'C','couponUsageTimeLimit':30}}",
				new com.netease.huoche.request12306_163.BeforeOrderRequest(12.5f), "GET saveAmount=12.5 ");
		assertEquals("W", b.getOrderWayType());
		assertTrue(b.isAviable12306());
		assertFalse(b.isAvailableTieyou());
		assertEquals("C", b.getCouponUsage());
		assertEquals(30, b.getCouponUsageTimeLimit());
	}
}
