package com.common.huoche.async_http;

import java.io.InputStream;

/**
 * Turns a response body into a BaseResponse.
 */
public interface AsyncHttpParser {
	/**
	 * Runs on the request thread; any exception it throws becomes a response with retcode -3.
	 */
	BaseResponse parse(InputStream body) throws Exception;
}
