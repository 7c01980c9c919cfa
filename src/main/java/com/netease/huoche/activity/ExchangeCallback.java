package com.netease.huoche.activity;

import com.common.huoche.async_http.AsyncHttpCallback;
import com.common.huoche.async_http.BaseResponse;

/**
 * Ends the exchange: success closes the dialog and reloads the coupons, failure shows retdesc.
 */
class ExchangeCallback implements AsyncHttpCallback {

	private final SelectCouponActivity activity;

	ExchangeCallback(SelectCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(BaseResponse response) {
		// The progress dialog closes on both outcomes.
		activity.dismissProgressDialog();
		if (response.isSuccess()) {
			activity.exchangeDialog.dialog.dismiss();
			activity.loadCoupons();
		} else {
			// describe in AsyncHttpRequest has given every failure a retdesc, so this is never
			// null.
			activity.showToast(response.getRetdesc());
		}
	}
}
