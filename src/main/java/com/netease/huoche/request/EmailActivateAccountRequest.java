/*
 * Builds a POST that sends a user id, user name, password and mobile number to the
 * account-activation endpoint, then parses the JSON reply. The AsyncHttpRequest base gets the
 * outgoing data from createSendData and the reply reader from createParser. The inner parser turns
 * the body into an EmailActivateAccountResponse, whose setData also fills wapMailUrl from the
 * returned map.
 */
package com.netease.huoche.request;

import android.util.Log;

import com.common.huoche.async_http.AsyncHttpParser;
import com.common.huoche.async_http.AsyncHttpRequest;
import com.common.huoche.async_http.BaseResponse;
import com.common.huoche.async_http.StringResponseParser;
import com.common.huoche.httpclient.RequestData;
import com.netease.huoche.CouponSerializer;

import java.util.HashMap;

/**
 * 邮箱激活账户
 * 
 */
public class EmailActivateAccountRequest extends AsyncHttpRequest {
	String uid;
	String userName;
	String password;
	String mobile;
	/**
	 * Fixed endpoint; the constructor values reach the POST body only when createSendData runs.
	 */
	String path = "http://travel.example/m/reg12306/activateAccount.do";

	public EmailActivateAccountRequest(String uid, String userName,
			String password, String mobile) {
		super();
		this.uid = uid;
		this.userName = userName;
		this.password = password;
		this.mobile = mobile;
	}

	@Override
	protected RequestData createSendData() {
		NTESTrainRequestData requestData = new NTESTrainRequestData(path);
		requestData.setGet(false);
		requestData.addPostParam("uid", uid);
		requestData.addPostParam("userName", userName);
		requestData.addPostParam("password", password);
		requestData.addPostParam("mobile", mobile);
		requestData.setSecurity(true);
		return requestData;

	}

	@Override
	protected AsyncHttpParser createParser() {
		return new SendPhoneCodeResponseParser(this);
	}

	class SendPhoneCodeResponseParser extends StringResponseParser {
		final EmailActivateAccountRequest request;

		SendPhoneCodeResponseParser(EmailActivateAccountRequest request) {
			super();
			this.request = request;
		}

		@Override
		protected AsyncHttpParser createParser() {
			return null;
		}

		@Override
		protected BaseResponse parser(String jsonStr) {
			// Logs the raw reply body at debug level before it is parsed.
			Log.d("", "EmailPushRequest response:" + jsonStr);
			BaseResponse response = CouponSerializer.getInstance().fromJson(
					jsonStr, EmailActivateAccountResponse.class);
			// When the serializer yields null, a plain BaseResponse with retcode -3 is returned
			// instead, so parser never returns null.
			if (response == null) {
				response = new BaseResponse();
				response.setRetcode(-3);
			}
			return response;
		}

	}

	public static class EmailActivateAccountResponse extends BaseResponse {
		private HashMap data;

		public HashMap getData() {
			return data;
		}

		/**
		 * Besides storing the map, copies its "wapMailUrl" entry into its own field; the cast
		 * throws ClassCastException if that entry is not a String, and a null map leaves
		 * wapMailUrl as it was.
		 */
		public void setData(HashMap data) {
			this.data = data;
			if (data != null) {
				setWapMailUrl((String) data.get("wapMailUrl"));
			}
		}

		private String wapMailUrl;

		public String getWapMailUrl() {
			return wapMailUrl;
		}

		public void setWapMailUrl(String wapMailUrl) {
			this.wapMailUrl = wapMailUrl;
		}

	}

}
