package com.common.huoche.util;

import android.util.Base64;

import java.nio.charset.Charset;

public class EncodeUtil {

	/** Base64 of the text's UTF-8 bytes, on one line; null stays null. */
	public static String encode(String text) {
		if (text == null) {
			return null;
		}
		// NO_WRAP leaves out the line breaks that the default flags would put into long output.
		return Base64.encodeToString(text.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
	}
}
