/*
 * Shows three payment options with an icon on the current one, taken from the "curPayType" extra
 * (0, 1 or 2; 0 when missing). Each onClick... method stores its option number and returns it as
 * "selectedpaytype" with RESULT_OK. Their public (View) signature is the form used by
 * android:onClick attributes in layouts. Cancel and back set no result, so the caller gets
 * RESULT_CANCELED.
 */
package com.netease.huoche.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.netease.huoche.R;

public class SelectPayTypeActivtiy extends Activity implements OnClickListener {

	private ImageView zfbClientIcon;
	private ImageView zfbNetPageIcon;
	private ImageView wangyibaoIcon;
	
	private int selectedPayType;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_pay_type);
		zfbClientIcon = (ImageView) findViewById(R.id.select_pay_type_alipay_client_icon);
		zfbNetPageIcon = (ImageView) findViewById(R.id.select_pay_type_alipay_print_prt_icon);
		wangyibaoIcon = (ImageView) findViewById(R.id.select_pay_type_wyb_icon);
		
		Intent intent = getIntent();
		if(intent != null){
			selectedPayType = intent.getIntExtra("curPayType", 0);
		}
		updateSelection();
	}
	
	
	/**
	 * Any value other than 0, 1 or 2 leaves the icons as the layout set them.
	 */
	private void updateSelection(){
		switch (selectedPayType) {
		case 0:
			zfbClientIcon.setVisibility(View.VISIBLE);
			zfbNetPageIcon.setVisibility(View.INVISIBLE);
			wangyibaoIcon.setVisibility(View.INVISIBLE);
			break;
		case 1:
			zfbClientIcon.setVisibility(View.INVISIBLE);
			zfbNetPageIcon.setVisibility(View.VISIBLE);
			wangyibaoIcon.setVisibility(View.INVISIBLE);
			break;
		case 2:
			zfbClientIcon.setVisibility(View.INVISIBLE);
			zfbNetPageIcon.setVisibility(View.INVISIBLE);
			wangyibaoIcon.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onClick(View v) {
		
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
	
	/**
	 * Every exit path (back, cancel or a selection) goes through here, so each one plays the
	 * top-to-bottom slide animation.
	 */
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.pictures_in_top_to_bottom,R.anim.pictures_out_top_to_bottom);
		
	}
	
	/**
	 * Callers must set selectedPayType first, since its value is what goes back to the caller.
	 */
	private void returnResult(){
		Intent intent = new Intent();
		intent.putExtra("selectedpaytype", selectedPayType);
		setResult(RESULT_OK, intent);
		finish();
	}
	
	public void onClickZfbClient(View v){
		selectedPayType = 0;
		returnResult();
	}
	public void onClickZfbNetPage(View v){
		selectedPayType = 1;
		returnResult();
	}
	public void onClickWangyibao(View v){
		selectedPayType = 2;
		returnResult();
	}
	public void onClickCancel(View v){
		finish();
	}
}
