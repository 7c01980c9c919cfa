package com.netease.huoche.ntfmodel;

/**
 * A coupon: its amount, and the order total it needs to be above.
 */
public class NTFCoupon {

	private String id;
	private String name;
	/**
	 * Shown by CouponAdapter as ¥ and the number, so 5 shows as ¥5.
	 */
	private int amount;
	/**
	 * In the tests a coupon with limit 100 is refused for a total of 50, and one with limit 20 is
	 * taken.
	 */
	private int buyAmountLimit;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public int getBuyAmountLimit() {
		return buyAmountLimit;
	}

	public void setBuyAmountLimit(int buyAmountLimit) {
		this.buyAmountLimit = buyAmountLimit;
	}
}
