/*
 * Calendar cell descriptor that adds a price, a special-price flag and an origin-date marker to
 * MonthCellDescriptor. The constructor sets hintText to the formatted price only for a positive
 * price on a selectable current-month cell, and to empty otherwise. The origin-date flag overrides
 * this with "原日期", and then resetday and resetRest run.
 */
package com.netease.huoche.view.timessquare;

import com.common.huoche.util.CommonUtil;

import java.util.Date;

/**
 * Describes a date cell which can be selected.
 */
class AirMonthCellDescriptor extends MonthCellDescriptor{

	/**
     * "原日期" or empty
     */
	@Override
	public void resetHint() {
		
		// The origin-date flag wins. A price of zero or less clears the hint, while a positive
		// price keeps the current hint.
		if (bDrawOriginDateText == true) {
			resetHint("原日期");
		}else if (price <= 0) {
			resetHint("");
		}
		
	}
	
	public void resetHint(String hint) {
		this.hintText = hint;
	}
	
	private Float price = -1F;
	
	private Boolean ifSpeicalPrice;
	
	private boolean bDrawOriginDateText = false;

	AirMonthCellDescriptor(Date date, boolean isCurrentMonth, boolean isSelectable, boolean isToday, boolean isHighlighted,
			int value, RangeState rangeState, Float price, Boolean ifSpeicalPrice, boolean bDrawOriginDateText) {
		super(date, isCurrentMonth, isSelectable, isToday, isHighlighted, value, rangeState);
		this.price = price;
		this.ifSpeicalPrice = ifSpeicalPrice;
		this.bDrawOriginDateText = bDrawOriginDateText;

		// price is unboxed here, so a null price throws NullPointerException.
		if(price > 0 && isCurrentMonth && isSelectable){
			resetHint("¥"+CommonUtil.formatPrice(price));		
		}else {
			resetHint("");
		}
		
		if (this.bDrawOriginDateText) {
			hintText = "原日期";
		}
		
		resetday();
		resetRest();
	}

	public Float getPrice() {
		return price;
	}

	public void setPrice(Float price) {
		this.price = price;
	}

	public Boolean getIfSpeicalPrice() {
		return ifSpeicalPrice;
	}

	public void setIfSpeicalPrice(Boolean ifSpeicalPrice) {
		this.ifSpeicalPrice = ifSpeicalPrice;
	}
	
	
}
