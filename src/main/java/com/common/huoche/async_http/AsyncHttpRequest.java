package com.common.huoche.async_http;

import android.os.Handler;
import android.os.Looper;

import com.common.huoche.httpclient.RequestData;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A request to the booking servers: {@link #StartRequest} sends it off the main thread and
 * hands the parsed response to the callback on the main thread; a failed response always carries
 * a retdesc that a screen can show.
 */
public abstract class AsyncHttpRequest {

	/**
	 * Bounds connecting and each read. A timeout before the status arrives gives -1, and one while
	 * reading the body gives -3.
	 */
	private static final int TIMEOUT_MS = 15000;

	protected abstract RequestData createSendData();

	protected abstract AsyncHttpParser createParser();

	/**
	 * Each call starts its own thread. The Handler is bound to the main looper, so the callback
	 * runs there whatever thread calls this.
	 */
	public void StartRequest(final AsyncHttpCallback callback) {
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				// describe runs before the post, so the callback never sees a failure without
				// retdesc.
				final BaseResponse response = describe(execute());
				handler.post(new Runnable() {
					@Override
					public void run() {
						callback.onResponse(response);
					}
				});
			}
		}, getClass().getSimpleName()).start();
	}

	/**
	 * Gives retcode -1 when there is no connection or no status, the HTTP status when it is not
	 * 200, and -3 when the body cannot be read or parsed. Otherwise it gives what the parser
	 * returns.
	 */
	private BaseResponse execute() {
		HttpURLConnection connection;
		int status;
		try {
			RequestData data = createSendData();
			connection = (HttpURLConnection) new URL(data.getRequestUrl()).openConnection();
			connection.setConnectTimeout(TIMEOUT_MS);
			connection.setReadTimeout(TIMEOUT_MS);
			// A GET sends only the URL; its params are already in the query from getRequestUrl.
			if (!data.isGet()) {
				byte[] body = data.getPostBody().getBytes("UTF-8");
				connection.setRequestMethod("POST");
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type",
						"application/x-www-form-urlencoded; charset=UTF-8");
				OutputStream out = connection.getOutputStream();
				out.write(body);
				out.close();
			}
			// Reading the status sends the request. Any exception up to here becomes the -1
			// network failure.
			status = connection.getResponseCode();
		} catch (Exception e) {
			return failure(-1, "网络连接失败，请稍后重试");
		}
		// Only 200 reaches the parser. retdesc stays null so describe writes the status into it:
		// 500 gives 服务器错误(500).
		if (status != HttpURLConnection.HTTP_OK) {
			connection.disconnect();
			return failure(status, null);
		}
		try {
			InputStream in = connection.getInputStream();
			// The stream is closed even when the parser throws, and the outer finally disconnects
			// on every outcome.
			try {
				return createParser().parse(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			return failure(-3, null);
		} finally {
			connection.disconnect();
		}
	}

	/** Gives a failed response with no retdesc of its own the text of its kind of failure. */
	private static BaseResponse describe(BaseResponse response) {
		// A parsed response's own retcode is described the same way: a 200 reply whose body has
		// retcode 404 and no retdesc gets 服务器错误(404).
		if (!response.isSuccess() && response.getRetdesc() == null) {
			int retcode = response.getRetcode();
			response.setRetdesc(retcode == -3 ? "数据解析失败" : "服务器错误(" + retcode + ")");
		}
		return response;
	}

	/**
	 * retdesc may be null here; describe fills it in before the callback.
	 */
	private static BaseResponse failure(int retcode, String retdesc) {
		BaseResponse response = new BaseResponse();
		response.setRetcode(retcode);
		response.setRetdesc(retdesc);
		return response;
	}
}
