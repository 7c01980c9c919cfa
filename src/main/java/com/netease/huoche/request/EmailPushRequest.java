/*
 * Sends a POST carrying only the user id to the push-mail subscription endpoint and reads the
 * reply as a bare BaseResponse with no payload fields. createSendData and createParser are the two
 * hooks the AsyncHttpRequest base uses to build and decode the call.
 */
package com.netease.huoche.request;

import com.common.huoche.async_http.AsyncHttpParser;
import com.common.huoche.async_http.AsyncHttpRequest;
import com.common.huoche.async_http.BaseResponse;
import com.common.huoche.async_http.StringResponseParser;
import com.common.huoche.httpclient.RequestData;
import com.netease.huoche.CouponSerializer;

/**
 * 订阅推送邮件
 * 
 */
public class EmailPushRequest extends AsyncHttpRequest {
	String uid;
	String path = "http://travel.example//m/reg12306/subscribePushMail.do";

	public EmailPushRequest(String uid) {
		super();
		this.uid = uid;
	}

	@Override
	protected RequestData createSendData() {
		NTESTrainRequestData requestData = new NTESTrainRequestData(path);
		requestData.setGet(false);
		requestData.addPostParam("uid", uid);
		// Unlike the other account requests here, this call has the security flag off.
		requestData.setSecurity(false);
		return requestData;
	}

	@Override
	protected AsyncHttpParser createParser() {
		return new SendPhoneCodeResponseParser(this);
	}

	class SendPhoneCodeResponseParser extends StringResponseParser {
		final EmailPushRequest request;

		SendPhoneCodeResponseParser(EmailPushRequest request) {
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
					jsonStr, BaseResponse.class);
			// A null result from the serializer becomes a BaseResponse with retcode -3, so the
			// caller always gets an object.
			if (response == null) {
				response = new BaseResponse();
				response.setRetcode(-3);
			}
			return response;
		}

	}

}
