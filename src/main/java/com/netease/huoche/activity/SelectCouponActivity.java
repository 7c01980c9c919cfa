/*
 * Lets the user pick one of the available coupons for an order, redeem a code for a new coupon, or
 * pick the header row instead, and reports the choice to the caller as the activity result.
 * onCreate reads the caller's chosen coupon id ("codeId") and order amount ("totalMoney"), builds
 * the list with a header row and the exchange dialog, then loadCoupons requests the coupon list.
 * handleCouponsResponse fills the adapter and marks the caller's coupon. Picking a coupon row
 * returns result 1000 with the coupon as JSON under "couponItem"; tapping the header row returns
 * 1001 with no data. selectedPosition tracks the chosen row so the previous choice can be
 * unmarked.
 */
package com.netease.huoche.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.common.huoche.async_http.BaseResponse;
import com.netease.huoche.CouponAdapter;
import com.netease.huoche.CouponSerializer;
import com.netease.huoche.R;
import com.netease.huoche.ntfmodel.NTFCoupon;
import com.netease.huoche.ntfmodel.NTFCouponRef;
import com.netease.huoche.pulgin.utils.BundleUtil;
import com.netease.huoche.request.CouponExchangeRequest;
import com.netease.huoche.request.GetAllAvailableCouponsRequest;
import com.netease.huoche.request.GetAllAvailableCouponsRequest.AvailableCouponsResponse;
import com.netease.huoche.view.RefreshableView;
import com.netease.huoche.view.RefreshableView.RefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SelectCouponActivity extends BaseActivity implements OnItemClickListener, RefreshListener{

	/**
	 * Backs the list, but listView.getAdapter() returns a header-wrapped adapter, so list
	 * positions are one higher than positions in this adapter.
	 */
	private CouponAdapter adapter;
	
	ListView listView;
	RefreshableView refreshView;
	
	/**
	 * Only stores the position; it marks no coupon and does not refresh the list.
	 */
	public void setSelectedPosition(int selectedPosition){
		this.selectedPosition=selectedPosition;
	}

	/**
	 * Built once in initExchangeDialog and reused by every showExchangeDialog call, so it is null
	 * until onCreate has run.
	 */
	ExchangeDialogHolder exchangeDialog;
	/**
	 * Receives this activity; showExchangeDialog posts message 0 to it 60 ms after the dialog is
	 * shown.
	 */
	@SuppressLint("HandlerLeak")
	private final Handler handler = new ExchangeHandler(this);

	@SuppressLint("InflateParams")
	private void initExchangeDialog() {
		exchangeDialog = new ExchangeDialogHolder();
		Dialog dialog = new Dialog(this, R.style.trainNoActionDialogStyle);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);

		LinearLayout dlgViewLayout = (LinearLayout) LayoutInflater.from(this)
				.inflate(R.layout.inputcertification_layout, null);
		EditText editview = (EditText) dlgViewLayout
				.findViewById(R.id.input_certification_edtiview);
		Button button = (Button) dlgViewLayout
				.findViewById(R.id.certification_input_enter_btn);
		button.setOnClickListener(new ExchangeButtonClickListener(this, button,
				editview));
		editview.setOnEditorActionListener(new ExchangeEditorActionListener(
				this, editview, button));
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		// The window's width is set to match the parent and its gravity to the bottom, so the
		// dialog spans the screen width and sits at the bottom edge.
		params.gravity = Gravity.BOTTOM;
		dialog.addContentView(dlgViewLayout, params);
		Window window = dialog.getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
		window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		window.setAttributes(wl);
		exchangeDialog.dialog = dialog;
		exchangeDialog.button = button;
		exchangeDialog.editText = editview;
	}

	/**
	 * The tag and label are reset to "兑换" on every call, so the dialog reopens in the same state
	 * whatever was set on them before.
	 */
	private void showExchangeDialog(String inputText) {
		exchangeDialog.editText.setText(inputText);
		exchangeDialog.button.setTag("兑换");
		exchangeDialog.button.setText("兑换");
		exchangeDialog.dialog.show();
		handler.sendEmptyMessageDelayed(0, 60);
	}

	/**
	 * The progress dialog is shown before the request starts, and the result goes to
	 * ExchangeCallback, which holds this activity.
	 */
	final void exchangeCoupon(String couponCode) {
		showProgressDialog("正在为您兑换红包...");
		new CouponExchangeRequest(couponCode)
				.StartRequest(new ExchangeCallback(this));
	}

	/**
	 * The header icon is set to chosen first; handleCouponsResponse switches it to unchosen only
	 * on success with no coupon matching codeId, so a failed load leaves it chosen. Needs
	 * initViews to have set selectedIconView.
	 */
	final void loadCoupons() {
		showLoading();
		selectedIconView.setImageResource(R.drawable.ic_select_chosen);
		new GetAllAvailableCouponsRequest()
				.StartRequest(new CouponsCallback(this));
	}

	private View exchangeButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_coupon);
		// Extras must be read before loadCoupons, because handleCouponsResponse compares against
		// couponCodeId, and initViews must run before it because loadCoupons uses
		// selectedIconView.
		readIntentExtras();
		this.initViews();
		initExchangeDialog();
		loadCoupons();
	}
	
	private LinearLayout headerView;
	private ImageView selectedIconView;
	private LinearLayout selectedConfirmLayout;
	/**
	 * -1 means nothing picked here yet. Values count the header as position 0, so the first coupon
	 * is 1.
	 */
	private int selectedPosition =-1;

	private String couponCodeId;
	/**
	 * Defaults to 0 when the extra is missing. Then any coupon with a limit of 0 or more is
	 * refused in onItemClick.
	 */
	private float totalMoney;
	
	/**
	 * Also sets the screen title.
	 */
	private boolean readIntentExtras() {
		couponCodeId = getIntent().getStringExtra("codeId");
		totalMoney = getIntent().getFloatExtra("totalMoney", 0.0F);
		setHeaderTitle("选择红包");
		return true;
	}
	
	private void initViews() {
		listView = (ListView) findViewById(R.id.activity_select_coupon_list);
		
		headerView = (LinearLayout) View.inflate(this, R.layout.coupon_list_header, null);
		selectedConfirmLayout = (LinearLayout) headerView.findViewById(R.id.coupon_layout);
		selectedIconView = (ImageView) selectedConfirmLayout.findViewById(R.id.ic_select_toggle);
		selectedConfirmLayout.setOnClickListener(this);
		
		listView.addHeaderView(headerView);
		listView.setOnItemClickListener(this);
		refreshView = (RefreshableView) findViewById(R.id.activity_select_coupon_refresh_list_view);
		exchangeButton = findViewById(R.id.activity_select_coupon_exchange_bt);
		exchangeButton.setOnClickListener(this);
		setHeaderRightButtonVisibility(View.VISIBLE);
		getHeaderRightButton().setImageResource(R.drawable.in_detail);
		refreshView = (RefreshableView) findViewById(R.id.activity_select_coupon_refresh_list_view);
        refreshView.setRefreshEnabled(true);
        refreshView.setRefreshListener(this, 6);
        refreshView.bringToFront();
        refreshView.setVisibility(View.GONE);
        
        adapter = new CouponAdapter(this);
        listView.setAdapter(adapter);
            
		setupEmptyView();
	}
	
	/**
	 * The guard stops a second container from being added. The wrapped adapter counts as empty
	 * when the coupon adapter is, so this view replaces the whole list, header included, when no
	 * coupons load.
	 */
	private void setupEmptyView() {
		if (listView.getEmptyView() == null) {
			LinearLayout emptyViewContainer = new LinearLayout(this);
			LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT);
			emptyViewContainer.setOrientation(LinearLayout.VERTICAL);
			emptyViewContainer.setGravity(Gravity.CENTER);
			emptyViewContainer.setLayoutParams(ll);
			ImageView imageView = new ImageView(this);
			LinearLayout.LayoutParams ll2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			imageView.setLayoutParams(ll2);
			imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			imageView.setImageResource(R.drawable.emptyview_coupon);
			emptyViewContainer.addView(imageView);
			TextView emptyText = new TextView(this);
			emptyText.setLayoutParams(ll2);
			emptyText.setGravity(Gravity.CENTER);
			emptyText.setTextColor(getResources().getColor(
					R.color.text_dark_cyan));
			emptyText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
			emptyText.setPadding(0,20, 0,0);
			emptyText.setText("没有可用的红包~");
			emptyViewContainer.addView(emptyText);
			((ViewGroup) listView.getParent()).addView(emptyViewContainer, ll);
			listView.setEmptyView(emptyViewContainer);
		}
	}
	
	/**
	 * On success, every returned coupon is wrapped in an NTFCouponRef. A successful response of
	 * another type leaves the list empty, which clears the adapter.
	 */
	void handleCouponsResponse(BaseResponse response) {
		if (response.isSuccess()) {
			List<NTFCouponRef> couponRefs=new ArrayList<NTFCouponRef>();
			if (response instanceof AvailableCouponsResponse) {
				NTFCoupon[] coupons = ((AvailableCouponsResponse) response).getList();
				for(NTFCoupon coupon:coupons){
					couponRefs.add(new NTFCouponRef(coupon));
				}
			} 
			// mark the coupon passed in as "codeId" as chosen
			boolean noneMatched = true;
			// Only the first coupon whose id equals codeId is marked. For example, with ids a, b,
			// c and codeId "b", b is chosen and the header icon stays chosen.
			for(NTFCouponRef couponRef:couponRefs){
				if (couponRef.getCoupon().getId().equals(couponCodeId)) {
					couponRef.setChosen(true);
					noneMatched = false;
					break;
				} 
			}
			if(noneMatched){
				selectedIconView.setImageResource(R.drawable.ic_select_unchose);
			} 
			adapter.setCoupons(couponRefs);
		} else {
			// On failure the server's description is shown and the adapter keeps its old data.
			showToast(response.getRetdesc());
		}
	}

	@Override
	public void onRefresh(RefreshableView view) {
		loadCoupons();
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		// The header row clears the tracked choice and returns 1001 with no intent. The right
		// header button opens the explanation page through a URL, with a "pagetype" extra.
		if(v ==exchangeButton){
			showExchangeDialog("");
		}else if(v == getHeaderRightButton()){
			Bundle bundle = new Bundle();
			bundle.putString("pagetype", "coupon_select_instruction_prompt");
			BundleUtil.startActivityByUrl(this, "train163://ticketExplain", bundle);
		}else if(v == selectedConfirmLayout){
			selectedIconView.setImageResource(R.drawable.ic_select_unchose);
			clearChosenCoupon();
			setResult(1001);
			finish();
		}
	}
	
	//清除原来选中的项目
	private void clearChosenCoupon(){
		if(selectedPosition>=1 && selectedPosition<listView.getAdapter().getCount()){
			NTFCouponRef couponRef = (NTFCouponRef) listView.getAdapter().getItem(selectedPosition);
			if(couponRef!= null && adapter != null){
				couponRef.setChosen(false);
				adapter.notifyDataSetChanged();
			}
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		// pos comes from the header-wrapped adapter; the header row has no coupon, and its choice
		// is handled through onClick via selectedConfirmLayout, not here.
		NTFCouponRef couponRef = (NTFCouponRef) listView.getAdapter().getItem(pos); 
		// Also covers the header row, whose item from the wrapped adapter is null.
		if(couponRef == null){
			return;
		}
		NTFCoupon coupon = couponRef.getCoupon();
		// The check is strict. With totalMoney 50, a coupon whose limit is 50 is refused, while
		// one whose limit is 49.9 is allowed.
		if(totalMoney <= coupon.getBuyAmountLimit()){
			showToast("订单金额大于"+coupon.getBuyAmountLimit()+"元时才能使用该红包");
			return;
		}
		// The new row is marked before the old one is cleared. When the same row is picked again,
		// clearing is skipped; otherwise it would unmark the row just marked.
		couponRef.setChosen(true);
		if(selectedIconView != null){
			selectedIconView.setImageResource(R.drawable.ic_select_chosen);
		}
		if(pos != selectedPosition){
			clearChosenCoupon();
		}
		selectedPosition = pos;
		adapter.notifyDataSetChanged();
		
		// The coupon goes back as JSON under "couponItem" with result code 1000, and the screen
		// closes.
		String jsonStr =CouponSerializer.getInstance().toJson(couponRef.getCoupon());
		Intent intent = new Intent();
		intent.putExtra("couponItem", jsonStr);
		setResult(1000, intent);
		finish();
	}
}
