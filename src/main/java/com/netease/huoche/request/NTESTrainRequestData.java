package com.netease.huoche.request;

import com.common.huoche.httpclient.RequestData;

/**
 * The request data of the booking servers' requests: a param whose value is null is left out.
 */
public class NTESTrainRequestData extends RequestData {

	public NTESTrainRequestData(String url) {
		super(url);
	}

	@Override
	public void addGetParam(String key, String value) {
		// Dropping null keeps the base class from sending the text null; an empty string is still
		// sent.
		if (value != null) {
			super.addGetParam(key, value);
		}
	}

	@Override
	public void addPostParam(String key, String value) {
		if (value != null) {
			super.addPostParam(key, value);
		}
	}
}
