/*
 * Looks up daily lowest air fares between two cities. The departure and arrival cities are posted
 * with the security flag on, and the reply is decoded into NTFDailyLowestPriceResponse. A null
 * decode result is replaced by a BaseResponse with retcode -3, so callers should check the type
 * before casting.
 */
package com.netease.huoche.request;

import com.common.huoche.async_http.AsyncHttpParser;
import com.common.huoche.async_http.AsyncHttpRequest;
import com.common.huoche.async_http.BaseResponse;
import com.common.huoche.async_http.StringResponseParser;
import com.common.huoche.httpclient.RequestData;
import com.netease.huoche.CouponSerializer;
import com.netease.huoche.ntfmodel.NTFDailyLowestPriceResponse;

/**
 * 特价机票
 * 
 */
public class SpecialAirTicketRequest extends AsyncHttpRequest {
	String departureCity;
	String arrivalCity;

	public SpecialAirTicketRequest(String departureCity, String arrivalCity) {
		super();
		this.departureCity = departureCity;
		this.arrivalCity = arrivalCity;
	}

	@Override
	protected RequestData createSendData() {
		NTESTrainRequestData requestData = new NTESTrainRequestData(
				"http://flights.travel.example/encrypt/m/dailyLowestPrice.do");
		requestData.setGet(false);
		requestData.setSecurity(true);
		// City values are posted exactly as given; nothing here formats or validates them.
		requestData.addPostParam("departureCity", departureCity);
		requestData.addPostParam("arrivalCity", arrivalCity);
		return requestData;
	}

	@Override
	protected AsyncHttpParser createParser() {
		return new SpecialAirTicketResponseParser(this);
	}

	class SpecialAirTicketResponseParser extends StringResponseParser {
		final SpecialAirTicketRequest request;

		SpecialAirTicketResponseParser(SpecialAirTicketRequest request) {
			super();
			this.request = request;
		}

		@Override
		protected AsyncHttpParser createParser() {
			return null;
		}

		@Override
		protected BaseResponse parser(String jsonStr) {
			BaseResponse response = CouponSerializer.getInstance().fromJson(
					jsonStr, NTFDailyLowestPriceResponse.class);
			if (response == null) {
				response = new BaseResponse();
				response.setRetcode(-3);
			}
			return response;
		}

	}

}
