/*
 * Checks that OrderEntry.getOrderEntry builds an order from a server map and derives its
 * countdowns, and that setOrderEntry holds a single unpaid order for getNoPayInstance. order()
 * fixes payLimitTime at 12:30:00 and limitTime at 12:15:00. The tests vary only currentTime, given
 * as epoch seconds in a number, as a numeric string or as junk.
 */
package com.netease.huoche.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;

public class OrderEntryTest {

	private static HashMap<String, Object> order(Object currentTime) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("trainCode", "G101");
		map.put("payLimitTime", "2024-05-01 12:30:00");
		map.put("limitTime", "2024-05-01 12:15:00");
		map.put("currentTime", currentTime);
		map.put("helpGrab", true);
		return map;
	}

	private static long seconds(String time) throws Exception {
		// Turns a time in the map's pattern into epoch seconds, the unit currentTime is given in.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime() / 1000;
	}

	@Test
	public void orderFromServerMapCountsDownToItsPayLimit() throws Exception {
		// Now is 12:28:20, which is 100 seconds before the 12:30:00 payLimitTime, hence the
		// expected getTimeleft of 100.
		OrderEntry order = OrderEntry.getOrderEntry(order(seconds("2024-05-01 12:28:20")));
		assertEquals("G101", order.getTrainCode());
		assertEquals(true, order.isHelpGrab());
		assertEquals(15, order.getPayTime12306());
		assertEquals(100, order.getTimeleft());

		// A current time past the pay limit (12:31:00) gives 0 rather than a negative count.
		assertEquals(0, OrderEntry.getOrderEntry(order(String.valueOf(seconds("2024-05-01 12:31:00")))).getTimeleft());

		// An unparsable currentTime zeroes only the countdown, while a limitTime that isn't a full
		// date-time zeroes getPayTime12306.
		OrderEntry badNow = OrderEntry.getOrderEntry(order("soon"));
		assertEquals(15, badNow.getPayTime12306());
		assertEquals(0, badNow.getTimeleft());
		HashMap<String, Object> badLimit = order("1");
		badLimit.put("limitTime", "12:15");
		assertEquals(0, OrderEntry.getOrderEntry(badLimit).getPayTime12306());
	}

	@Test
	public void oneUnpaidOrderIsHeld() {
		OrderEntry order = new OrderEntry();
		OrderEntry.setOrderEntry(order);
		assertSame(order, OrderEntry.getNoPayInstance());
		OrderEntry.setOrderEntry(null);
		assertNull(OrderEntry.getNoPayInstance());
	}
}
