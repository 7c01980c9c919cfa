package com.netease.huoche.activity;

import android.app.Dialog;
import android.widget.Button;
import android.widget.EditText;

/**
 * The coupon exchange dialog and its button and code field.
 */
class ExchangeDialogHolder {
	/**
	 * Read by ExchangeCallback, ExchangeHandler and the tests through the activity's
	 * exchangeDialog.
	 */
	Dialog dialog;
	Button button;
	EditText editText;
}
