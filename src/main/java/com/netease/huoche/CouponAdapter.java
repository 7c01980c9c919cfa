/*
 * Shows a list of coupon refs as rows. Each row is inflated from coupon_list_item only when no
 * recycled row is given, then filled with the coupon's name, its amount after a ¥ sign, and a
 * chosen or unchosen mark taken from the ref. setCoupons swaps in a whole new list and redraws,
 * and getItem and getItemId answer by position.
 */
package com.netease.huoche;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.huoche.ntfmodel.NTFCoupon;
import com.netease.huoche.ntfmodel.NTFCouponRef;

import java.util.ArrayList;
import java.util.List;

/**
 * The coupon rows: name, amount and chosen mark.
 */
public class CouponAdapter extends BaseAdapter {

	private final LayoutInflater inflater;
	/**
	 * Starts empty, so getCount is 0 until setCoupons is called.
	 */
	private List<NTFCouponRef> coupons = new ArrayList<NTFCouponRef>();

	public CouponAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	public void setCoupons(List<NTFCouponRef> coupons) {
		this.coupons = coupons;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return coupons.size();
	}

	@Override
	public NTFCouponRef getItem(int position) {
		return coupons.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so a row's id changes whenever the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		// A recycled row still shows its old coupon, so every field below must be set on each
		// call.
		if (row == null) {
			row = inflater.inflate(R.layout.coupon_list_item, parent, false);
		}
		NTFCouponRef couponRef = getItem(position);
		NTFCoupon coupon = couponRef.getCoupon();
		((TextView) row.findViewById(R.id.coupon_item_name)).setText(coupon.getName());
		((TextView) row.findViewById(R.id.coupon_item_amount)).setText("¥" + coupon.getAmount());
		((ImageView) row.findViewById(R.id.coupon_item_chosen)).setImageResource(
				couponRef.isChosen() ? R.drawable.ic_select_chosen : R.drawable.ic_select_unchose);
		return row;
	}
}
