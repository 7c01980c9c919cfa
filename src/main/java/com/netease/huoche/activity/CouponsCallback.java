package com.netease.huoche.activity;

import android.view.View;

import com.common.huoche.async_http.AsyncHttpCallback;
import com.common.huoche.async_http.BaseResponse;

/**
 * Ends loading and refreshing and hands the coupons to the screen; after a failed load the
 * refresh view is shown so that it can be pulled to try again, after a good one it goes away.
 */
class CouponsCallback implements AsyncHttpCallback {

	private final SelectCouponActivity activity;

	CouponsCallback(SelectCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(BaseResponse response) {
		// hideLoading comes first; the tests take header_loading going GONE as the sign that a
		// load has been handled.
		activity.hideLoading();
		// Ends the refresh so the next pull can start another one.
		activity.refreshView.finishRefreshing();
		activity.handleCouponsResponse(response);
		activity.refreshView.setVisibility(response.isSuccess() ? View.GONE : View.VISIBLE);
	}
}
