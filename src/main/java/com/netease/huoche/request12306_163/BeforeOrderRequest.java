/*
 * Asks the server which booking route to offer, sending the amount saved as a GET parameter, and
 * the reply is converted by BeforeOrderParser into a BeforeOrderResponse. That response exposes
 * route flags, order way and coupon details, which setData can fill from the nested "data" map.
 */
package com.netease.huoche.request12306_163;

import com.common.huoche.async_http.AsyncHttpRequest;
import com.common.huoche.async_http.BaseResponse;
import com.common.huoche.async_http.AsyncHttpParser;
import com.common.huoche.async_http.StringResponseParser;
import com.common.huoche.httpclient.RequestData;
import com.common.huoche.util.CommonUtil;
import com.netease.huoche.CouponSerializer;
import com.netease.huoche.request.NTESTrainRequestData;

import java.util.HashMap;

/**
 * 获取订票方式
 */
public class BeforeOrderRequest extends AsyncHttpRequest {

	private float saveAmount;

	/**
	 * 获取订票方式
	 * @param saveAmount   节省的钱
     */
	public BeforeOrderRequest(float saveAmount) {
		this.saveAmount=saveAmount;
	}

	@Override
	protected RequestData createSendData() {
		NTESTrainRequestData sendData = new NTESTrainRequestData("http://travel.example/huoche/consult/beforeOrderWay.do");
		// Concatenation uses Java's float-to-string form, so 12.5f is sent as "12.5" and 10f as
		// "10.0".
		sendData.addGetParam("saveAmount", saveAmount+"");

		return sendData;
	}

	@Override
	protected AsyncHttpParser createParser() {
		return new BeforeOrderParser();
	}

	/**
	 * 获取订票方式数据解析
	 */
	class BeforeOrderParser extends StringResponseParser {
		@Override
		protected AsyncHttpParser createParser() {
			return null;
		}
		@SuppressWarnings("unchecked")
		@Override
		protected  BaseResponse parser(String jsonStr) {
			// The whole body is deserialized straight into BeforeOrderResponse. A null result,
			// such as for an empty or unparseable body, becomes a plain BaseResponse with retcode
			// -3.
			BaseResponse res = CouponSerializer.getInstance().fromJson(jsonStr,BeforeOrderResponse.class);

			if(res==null){
				res = new BaseResponse();
				res.setRetcode(-3);
			}
			return res;

		}

	}

	/**
	 * The typed fields mirror keys inside the "data" map, so each can be set directly or through
	 * setData.
	 */
	public static class BeforeOrderResponse extends BaseResponse {
		private boolean availableTieyou;
		private boolean aviable12306;
		private String orderWayType;
		HashMap data;
		private String couponUsage;
		private int couponUsageTimeLimit;

		public boolean isAvailableTieyou() {
			return availableTieyou;
		}

		public void setAvailableTieyou(boolean availableTieyou) {
			this.availableTieyou = availableTieyou;
		}

		public boolean isAviable12306() {
			return aviable12306;
		}

		public void setAviable12306(boolean aviable12306) {
			this.aviable12306 = aviable12306;
		}

		public String getOrderWayType() {
			return orderWayType;
		}

		public void setOrderWayType(String orderWayType) {
			this.orderWayType = orderWayType;
		}

		public HashMap getData() {
			return data;
		}

		/**
		 * When called with a non-null map, setData overwrites five typed fields from the map's
		 * keys. "orderWay" fills orderWayType, and couponUsageTimeLimit is converted by
		 * CommonUtil.toInt rather than cast.
		 */
		public void setData(HashMap data) {
			this.data = data;
			if(data!=null){
				setOrderWayType((String) data.get("orderWay"));
				setAviable12306((Boolean) data.get("aviable12306"));
				setAvailableTieyou((Boolean) data.get("availableTieyou"));
				setCouponUsage((String) data.get("couponUsage"));
				setCouponUsageTimeLimit(CommonUtil.toInt(data.get("couponUsageTimeLimit")));
			}
		}

		public String getCouponUsage() {
			return couponUsage;
		}

		public void setCouponUsage(String couponUsage) {
			this.couponUsage = couponUsage;
		}

		public int getCouponUsageTimeLimit() {
			return couponUsageTimeLimit;
		}

		public void setCouponUsageTimeLimit(int couponUsageTimeLimit) {
			this.couponUsageTimeLimit = couponUsageTimeLimit;
		}
	}
}
