/*
 * Handles the exchange button. Only while the button's tag is the exchange label does it trim the
 * code field. It then either asks for a code with a toast or passes the code to exchangeCoupon.
 */
package com.netease.huoche.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

/**
 * Sends the code in the exchange dialog; a blank code asks for one.
 */
class ExchangeButtonClickListener implements View.OnClickListener {

	private final SelectCouponActivity activity;
	private final Button button;
	private final EditText editText;

	ExchangeButtonClickListener(SelectCouponActivity activity, Button button, EditText editText) {
		this.activity = activity;
		this.button = button;
		this.editText = editText;
	}

	@Override
	public void onClick(View v) {
		// A button with any other tag ignores the click.
		if ("兑换".equals(button.getTag())) {
			// Because of the trim, a code made only of spaces counts as blank.
			String code = editText.getText().toString().trim();
			if (code.length() == 0) {
				activity.showToast("请输入兑换码");
			} else {
				activity.exchangeCoupon(code);
			}
		}
	}
}
