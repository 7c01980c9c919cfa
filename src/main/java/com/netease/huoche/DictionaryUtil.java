/*
 * Hashes text with MD5 and writes each of the 16 hash bytes as two lower-case hex digits, which
 * gives 32 characters.
 */
package com.netease.huoche;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DictionaryUtil {

	/** The MD5 of the text's UTF-8 bytes, as lower-case hex. */
	public static String digest(String text) {
		try {
			byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
			StringBuilder sb = new StringBuilder();
			for (byte b : hash) {
				// The & 0xff turns a negative byte into 0 to 255, so -1 prints as ff.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
