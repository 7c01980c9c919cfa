package com.common.huoche.httpclient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What a request sends: its URL, method, params and whether it goes over https.
 */
public class RequestData {

	private final String url;
	/**
	 * Starts as GET. Only setGet(false) makes AsyncHttpRequest send postParams as a form body.
	 */
	private boolean get = true;
	private boolean security;
	/**
	 * Params go out in insertion order. Adding a key again replaces its value but keeps its place.
	 */
	private final Map<String, String> getParams = new LinkedHashMap<String, String>();
	private final Map<String, String> postParams = new LinkedHashMap<String, String>();

	public RequestData(String url) {
		this.url = url;
	}

	public void setGet(boolean get) {
		this.get = get;
	}

	public boolean isGet() {
		return get;
	}

	public void setSecurity(boolean security) {
		this.security = security;
	}

	public void addGetParam(String key, String value) {
		getParams.put(key, value);
	}

	public void addPostParam(String key, String value) {
		postParams.put(key, value);
	}

	/**
	 * The URL with the GET params added to its query. A secure request goes over https; the
	 * system property huoche.server, when set, takes the place of the scheme and host, and the
	 * path and query stay as written.
	 */
	public String getRequestUrl() {
		String result = url;
		if (security && result.startsWith("http://")) {
			result = "https://" + result.substring("http://".length());
		}
		String server = System.getProperty("huoche.server");
		if (server != null) {
			// The path starts at the first slash after the host; a double slash there is kept.
			int path = result.indexOf('/', result.indexOf("://") + 3);
			result = server + (path < 0 ? "" : result.substring(path));
		}
		String query = encode(getParams);
		if (query.length() > 0) {
			// Joined with & when the URL already has a query, as in ...?id=7&q=a+b.
			result += (result.indexOf('?') < 0 ? "?" : "&") + query;
		}
		return result;
	}

	/** The POST params as a form body. */
	public String getPostBody() {
		return encode(postParams);
	}

	private static String encode(Map<String, String> params) {
		StringBuilder sb = new StringBuilder();
		try {
			for (Map.Entry<String, String> entry : params.entrySet()) {
				if (sb.length() > 0) {
					sb.append('&');
				}
				// URLEncoder writes a space as +, so a b goes as a+b. String.valueOf sends a null
				// value as the text null.
				sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
			}
		} catch (UnsupportedEncodingException e) {
			// Every Java platform supports UTF-8, so this is not reached.
			throw new IllegalStateException(e);
		}
		return sb.toString();
	}
}
