/*
 * Covers coupon requests with the login from setUp: listing available coupons, exchanging a code
 * for an order, querying the balance and paying with a coupon. The GET requests here put the login
 * and parameters in the query with an empty body. The coupon payment puts them in the POST body
 * instead.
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
public class CouponsPayTest {
	@Rule public TestServer server = new TestServer();

	@Before
	public void setUp() {
		login();
	}

	@Test
	public void availableCoupons() throws Exception {
		GetAllAvailableCouponsRequest.AvailableCouponsResponse r = call(server, "/m/order/available_code.do",
				"{'retcode':200,'object':[{'id':'c1','amount':5}]}", new GetAllAvailableCouponsRequest(),
				"GET " + L + " ");
		assertEquals("c1", r.getList()[0].getId());
		assertEquals(5, r.getList()[0].getAmount());
	}

	@Test
	public void exchangeBalanceAndUnpaid() throws Exception {
		CouponExchangeRequest x = new CouponExchangeRequest("X1");
		x.setOrder_id("o9");
		// setOrder_id adds order_id after the code in the query.
		assertTrue(call(server, "/m/order/assign_code.do", OK, x, "GET " + L + "&code=X1&order_id=o9 ").isSuccess());
		QueryBalanceRequest.QueryBalanceResponse b = call(server, "/order/queryBalance.do",
				"{'retcode':200,'activated':true,'object':'8.5'}", new QueryBalanceRequest(), "GET " + L + " ");
		assertTrue(b.isActivated());
		assertEquals("8.5", b.getObject());
		// A retcode of 402 makes isSuccess false, and retdesc comes through as the server sent it,
		// here a non-ASCII message.
		com.common.huoche.async_http.BaseResponse p = call(server, "/m/coupon/pay.do",
				"{'retcode':402,'retdesc':'未支付'}", new PayWithCouponRequest("g1", "ali", "c1"),
				"POST  " + L + "&gorder_id=g1&pay_method=ali&code_id=c1");
		assertFalse(p.isSuccess());
		assertEquals("未支付", p.getRetdesc());
	}
}
