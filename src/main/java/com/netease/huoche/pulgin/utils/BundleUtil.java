/*
 * Opens the screen a URL names, through a VIEW intent that carries the given extras.
 */
package com.netease.huoche.pulgin.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Starts screens by url.
 */
public class BundleUtil {

	public static void startActivityByUrl(Context context, String url, Bundle bundle) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		intent.putExtras(bundle);
		// A context that is not an activity has no task to start in, so the new-task flag is
		// needed there.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}
}
