/*
 * Writes debug log lines, and a null message is logged as the text null.
 */
package com.netease.huoche;

import android.util.Log;

public class LogUtil {

	public static void debug(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}
}
