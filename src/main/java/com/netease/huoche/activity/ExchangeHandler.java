/*
 * Shows the soft keyboard for the exchange dialog's code field when message 0 arrives.
 */
package com.netease.huoche.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;

/**
 * Message 0 shows the soft keyboard for the exchange dialog's code field.
 */
class ExchangeHandler extends Handler {

	private final SelectCouponActivity activity;

	ExchangeHandler(SelectCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Any other message code is ignored.
		if (msg.what == 0) {
			// Focus comes first, because showSoftInput only opens the keyboard for the focused
			// view.
			activity.exchangeDialog.editText.requestFocus();
			InputMethodManager imm = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(activity.exchangeDialog.editText, InputMethodManager.SHOW_IMPLICIT);
		}
	}
}
