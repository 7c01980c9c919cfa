/*
 * Base screen that wires a header into whatever layout it is given. setContentView hooks up the
 * back view if the layout has one. The other helpers look up the title, right button and loading
 * view by id. One progress dialog is made on first use and reused.
 */
package com.netease.huoche.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.huoche.R;

/**
 * Base of the screens with a header (back button, title, right button, loading view) in their
 * layout; gives them a progress dialog, a loading view and toasts.
 */
public class BaseActivity extends Activity implements View.OnClickListener {

	private ImageView headerRightButton;
	private ProgressDialog progressDialog;

	@Override
	public void onClick(View v) {
		// The right button's clicks also land here but do nothing in this class, so a subclass
		// that overrides onClick gets them.
		if (v.getId() == R.id.header_back) {
			finish();
		}
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		View back = findViewById(R.id.header_back);
		// A layout without header_back is allowed, and it is simply not wired.
		if (back != null) {
			back.setOnClickListener(this);
		}
	}

	public void setHeaderTitle(String title) {
		((TextView) findViewById(R.id.header_title)).setText(title);
	}

	public void setHeaderRightButtonVisibility(int visibility) {
		getHeaderRightButton().setVisibility(visibility);
	}

	public ImageView getHeaderRightButton() {
		// Looked up and wired only once, on first use. A layout without header_right_button makes
		// this lookup return null, and the next line then throws.
		if (headerRightButton == null) {
			headerRightButton = (ImageView) findViewById(R.id.header_right_button);
			headerRightButton.setOnClickListener(this);
		}
		return headerRightButton;
	}

	public void showProgressDialog(String message) {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
			// Not cancelable, so the dialog stays until dismissProgressDialog is called.
			progressDialog.setCancelable(false);
		}
		progressDialog.setMessage(message);
		progressDialog.show();
	}

	public void dismissProgressDialog() {
		// Does nothing if no dialog was ever created.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	public void showLoading() {
		// Both loading helpers need header_loading in the layout, or findViewById returns null and
		// the call throws.
		findViewById(R.id.header_loading).setVisibility(View.VISIBLE);
	}

	public void hideLoading() {
		findViewById(R.id.header_loading).setVisibility(View.GONE);
	}

	public void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}
}
