/*
 * Fetches the home-screen banner slides with a POST that has no parameters, and decodes the reply
 * into HomeBannerResponse, whose object field holds the Banner array. The AsyncHttpRequest base
 * builds the call from createSendData and reads the body with the parser from createParser.
 */
package com.netease.huoche.request;

import com.common.huoche.async_http.AsyncHttpParser;
import com.common.huoche.async_http.AsyncHttpRequest;
import com.common.huoche.async_http.BaseResponse;
import com.common.huoche.async_http.StringResponseParser;
import com.common.huoche.httpclient.RequestData;
import com.netease.huoche.CouponSerializer;
import com.netease.huoche.model.Banner;

/**
 * 首页banner
 * 
 */
public class HomeBannerRequest extends AsyncHttpRequest {

	@Override
	protected RequestData createSendData() {
		NTESTrainRequestData requestData = new NTESTrainRequestData(
				"http://travel.example/m/huoche/getAppSlide.html");
		requestData.setGet(false);
		requestData.setSecurity(false);
		return requestData;
	}

	@Override
	protected AsyncHttpParser createParser() {
		return new HomeBannerResponseParser(this);
	}

	class HomeBannerResponseParser extends StringResponseParser {
		final HomeBannerRequest request;

		HomeBannerResponseParser(HomeBannerRequest request) {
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
					jsonStr, HomeBannerResponse.class);
			// If decoding yields null, a BaseResponse with retcode -3 takes its place, so the
			// caller must check the type before casting to HomeBannerResponse.
			if (response == null) {
				response = new BaseResponse();
				response.setRetcode(-3);
			}
			return response;
		}
	}

	public static class HomeBannerResponse extends BaseResponse {
	    /**
	     * Null until set; nothing here substitutes an empty array.
	     */
	    private Banner[] object;

		public Banner[] getObject() {
			return object;
		}

		public void setObject(Banner[] object) {
			this.object = object;
		}
		
	}
}
