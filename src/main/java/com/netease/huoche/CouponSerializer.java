package com.netease.huoche;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.HashMap;

/**
 * Turns the servers' JSON into the app's types and back, with Jackson. Unknown properties are
 * ignored; nested JSON objects read into untyped fields come back as maps.
 */
public class CouponSerializer {

	/**
	 * One mapper shared by all callers. Jackson's ObjectMapper is thread-safe once configured, and
	 * configure runs in the initializer before any use.
	 */
	private static final CouponSerializer INSTANCE = new CouponSerializer();

	private final ObjectMapper mapper = new ObjectMapper()
			.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

	public static CouponSerializer getInstance() {
		return INSTANCE;
	}

	/** The text as that type, or null where it is no JSON of that shape. */
	public <T> T fromJson(String json, Class<T> type) {
		// Malformed text, a type mismatch and read errors all give null, as does the JSON text
		// null.
		try {
			return mapper.readValue(json, type);
		} catch (Exception e) {
			return null;
		}
	}

	/** A parsed map or list as that type, or null where it has another shape. */
	public <T> T fromJson(Object json, Class<T> type) {
		try {
			// convertValue reports a shape mismatch as IllegalArgumentException, which gives null.
			return mapper.convertValue(json, type);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	public <T> T fromMap(HashMap<String, Object> map, Class<T> type) {
		return fromJson((Object) map, type);
	}

	public String toJson(Object value) {
		try {
			// Gives null when Jackson cannot write the value.
			return mapper.writeValueAsString(value);
		} catch (Exception e) {
			return null;
		}
	}
}
