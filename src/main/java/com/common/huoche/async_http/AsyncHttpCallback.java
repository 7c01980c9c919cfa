package com.common.huoche.async_http;

/**
 * Gets a request's parsed response on the main thread.
 */
public interface AsyncHttpCallback {
	/**
	 * Called on the main thread. A failed response arrives with retdesc set.
	 */
	void onResponse(BaseResponse response);
}
