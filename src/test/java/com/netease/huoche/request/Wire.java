package com.netease.huoche.request;

import static org.junit.Assert.assertEquals;

import com.common.huoche.async_http.AsyncHttpRequest;
import com.common.huoche.async_http.BaseResponse;
import com.netease.huoche.TestServer;
import com.netease.huoche.module12306.Config;

import stubs.BookingServer;

/** Sends a request to the stand-in and checks what the server got. */
final class Wire {
	static final String OK = "{'retcode':200}", L = "login_id=u1&login_token=t1";

	static void login() {
		Config.getInstance().setLogin_id("u1");
		Config.getInstance().setLogin_token("t1");
	}

	/**
	 * Replies at path (' read as "), sends q, checks the path as sent and "method query body"
	 * as the server got them, and returns what the callback got.
	 */
	@SuppressWarnings("unchecked")
	static <T extends BaseResponse> T call(TestServer s, String path, String reply,
			AsyncHttpRequest q, String got) throws Exception {
		s.reply(path, reply.replace('\'', '"'));
		BaseResponse r = TestServer.send(q);
		BookingServer.Request in = s.last(path);
		// The path is compared raw, so a doubled slash in path must reach the server as written.
		assertEquals(path, in.path);
		// The three parts are joined by single spaces, so "POST  x" means an empty query and "GET
		// q " an empty body.
		assertEquals(got, in.method + " " + in.query + " " + in.body);
		return (T) r;
	}
}
