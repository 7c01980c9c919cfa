package com.common.huoche.util;

public class CommonUtil {

	/** False for null and an empty text. */
	public static boolean isNotEmpty(Object value) {
		if (value == null) {
			return false;
		}
		// Any other non-null value counts as not empty, an empty list too.
		if (value instanceof CharSequence) {
			return ((CharSequence) value).length() > 0;
		}
		return true;
	}

	/** A number, or a text that holds one; null is 0. A text that holds none throws. */
	public static long toLong(Object value) {
		if (value == null) {
			return 0;
		}
		// A Double is truncated: 12.7 gives 12.
		if (value instanceof Number) {
			return ((Number) value).longValue();
		}
		// Text such as 12.0, or empty text, throws NumberFormatException.
		return Long.parseLong(value.toString().trim());
	}

	/** As {@link #toLong(Object)}; a JSON number may come as a Double. */
	public static int toInt(Object value) {
		// Keeps the low 32 bits: 4294967297 gives 1.
		return (int) toLong(value);
	}
}
