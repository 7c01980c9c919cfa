package com.netease.huoche.activity;

import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

/**
 * The keyboard's action on the code field presses the exchange button.
 */
class ExchangeEditorActionListener implements TextView.OnEditorActionListener {

	private final Button button;

	ExchangeEditorActionListener(SelectCouponActivity activity, EditText editText, Button button) {
		this.button = button;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Every action id goes through the button, so the same tag and blank checks apply as for a
		// tap.
		button.performClick();
		// true consumes the action.
		return true;
	}
}
