/*
 * Checks how getRequestUrl builds a URL from the security flag, the huoche.server property and one
 * GET param.
 */
package com.common.huoche.httpclient;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

public class RequestDataTest {

	@After
	public void clearServer() {
		// The property is set for the whole process, so it is cleared after each test.
		System.clearProperty("huoche.server");
	}

	private static String url(String url, boolean security) {
		RequestData data = new RequestData(url);
		data.setSecurity(security);
		// The space is encoded as +, which is why every expected URL ends with q=a+b.
		data.addGetParam("q", "a b");
		return data.getRequestUrl();
	}

	@Test
	public void secureRequestsGoOverHttpsAndTheServerSettingKeepsPathAndQuery() {
		assertEquals("https://travel.example/x.do?q=a+b", url("http://travel.example/x.do", true));
		assertEquals("http://travel.example/x.do?q=a+b", url("http://travel.example/x.do", false));
		System.setProperty("huoche.server", "http://127.0.0.1:8306");
		assertEquals("http://127.0.0.1:8306//huoche/a.do?id=7&q=a+b", url("https://booking.example//huoche/a.do?id=7", true));
	}
}
