package com.common.huoche.async_http;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Reads the whole body as UTF-8 text and hands it to {@link #parser(String)}.
 */
public abstract class StringResponseParser implements AsyncHttpParser {

	@Override
	public BaseResponse parse(InputStream body) throws Exception {
		// The whole body is collected before decoding, so a multi-byte character split across two
		// reads is decoded whole.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while ((n = body.read(buffer)) != -1) {
			out.write(buffer, 0, n);
		}
		return parser(out.toString("UTF-8"));
	}

	protected abstract AsyncHttpParser createParser();

	protected abstract BaseResponse parser(String json);
}
