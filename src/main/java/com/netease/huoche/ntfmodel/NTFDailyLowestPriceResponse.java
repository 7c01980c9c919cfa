/*
 * A response that adds to retcode and retdesc a list of per-day lowest fares. Each entry holds a
 * date string, a price and a special-price flag.
 */
package com.netease.huoche.ntfmodel;

import com.common.huoche.async_http.BaseResponse;

import java.util.List;

/**
 * The lowest air fare of each day.
 */
public class NTFDailyLowestPriceResponse extends BaseResponse {

	/**
	 * Stays null when never set, which is not the same as an empty list.
	 */
	private List<DailyLowestPrice> object;

	public List<DailyLowestPrice> getObject() {
		return object;
	}

	public void setObject(List<DailyLowestPrice> object) {
		this.object = object;
	}

	public static class DailyLowestPrice {
		private String date;
		/**
		 * Boxed types, so a price or flag never set stays null instead of reading 0 or false.
		 */
		private Float price;
		private Boolean ifSpeicalPrice;

		public String getDate() {
			return date;
		}

		public void setDate(String date) {
			this.date = date;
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
}
