package com.netease.huoche;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.common.huoche.async_http.AsyncHttpCallback;
import com.common.huoche.async_http.AsyncHttpRequest;
import com.common.huoche.async_http.BaseResponse;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import stubs.BookingServer;

/** The stand-in server on a free port with the test's own replies, with huoche.server pointing at it. */
public class TestServer extends ExternalResource {
	private final TemporaryFolder replies = new TemporaryFolder();
	private BookingServer server;

	@Override
	protected void before() throws Throwable {
		replies.create();
		server = BookingServer.start(0, replies.getRoot());
		// Set once the port is known, so every request built during the test goes to this server.
		System.setProperty("huoche.server", "http://127.0.0.1:" + server.getPort());
	}

	@Override
	protected void after() {
		// Cleared before stopping, so nothing built afterwards points at a stopped server.
		System.clearProperty("huoche.server");
		server.stop();
		replies.delete();
	}

	public void reply(String path, String json) throws Exception {
		// A path starting with / still lands under the folder; mkdirs makes its directories.
		File file = new File(replies.getRoot(), path);
		file.getParentFile().mkdirs();
		// Files.write replaces an earlier reply at the same path. The tests rely on this to change
		// a reply between loads.
		Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
	}

	public BookingServer.Request last(String path) {
		return server.last(path);
	}

	/** Starts the request and returns what its callback got, checking that it got it on the main thread. */
	public static BaseResponse send(AsyncHttpRequest request) throws Exception {
		// An array so the inner class can store the result.
		final BaseResponse[] got = new BaseResponse[1];
		request.StartRequest(new AsyncHttpCallback() {
			@Override
			public void onResponse(BaseResponse response) {
				assertTrue(Looper.myLooper() == Looper.getMainLooper());
				got[0] = response;
			}
		});
		// The callback is posted to the main looper, which here runs only when idled.
		idleUntil(() -> got[0] != null);
		return got[0];
	}

	/** Runs the main looper until the condition holds, 10 s at most. */
	public static void idleUntil(Callable<Boolean> condition) throws Exception {
		// 10 s is below AsyncHttpRequest's 15 s timeout, so a hung request fails here first.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.call()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			// The sleep lets the request thread run; idle then runs what it posted.
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
