package com.netease.huoche.ntfmodel;

/**
 * A coupon as a row of the coupon list holds it, with whether it is chosen.
 */
public class NTFCouponRef {

	private final NTFCoupon coupon;
	/**
	 * Starts false; only setChosen changes it.
	 */
	private boolean chosen;

	public NTFCouponRef(NTFCoupon coupon) {
		this.coupon = coupon;
	}

	public NTFCoupon getCoupon() {
		return coupon;
	}

	public boolean isChosen() {
		return chosen;
	}

	public void setChosen(boolean chosen) {
		this.chosen = chosen;
	}
}
