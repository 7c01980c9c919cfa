/*
 * Registers an account by mobile number: a POST sends the phone, SMS code and password, and the
 * reply is decoded into RegisterPhoneEmailResponse. That response's setData copies the
 * "mainAccount" and "mobAccount" entries of the returned map into their own fields, so callers can
 * read them through getters instead of the raw map. A null decode result is replaced by a
 * BaseResponse with retcode -3.
 */
package com.netease.huoche.request;

import com.common.huoche.async_http.AsyncHttpParser;
import com.common.huoche.async_http.AsyncHttpRequest;
import com.common.huoche.async_http.BaseResponse;
import com.common.huoche.async_http.StringResponseParser;
import com.common.huoche.httpclient.RequestData;
import com.netease.huoche.CouponSerializer;

import java.util.HashMap;

/**
 * 注册手机邮箱
 * 
 */
public class RegisterPhoneEmailRequest extends AsyncHttpRequest {
	String phone;
	String smscode;
	String passcode;
	String path = "http://travel.example/m/reg12306/regMobAccount.do";

	public RegisterPhoneEmailRequest(String phone, String smscode,
			String passcode) {
		super();
		this.phone = phone;
		this.smscode = smscode;
		this.passcode = passcode;
	}

	@Override
	protected RequestData createSendData() {
		NTESTrainRequestData requestData = new NTESTrainRequestData(path);
		requestData.setGet(false);
		// The constructor's phone and passcode go out under the keys mobile and password, so the
		// field names differ from the names sent on the wire.
		requestData.addPostParam("mobile", phone);
		requestData.addPostParam("smscode", smscode);
		requestData.addPostParam("password", passcode);
		requestData.setSecurity(true);
		return requestData;

	}

	@Override
	protected AsyncHttpParser createParser() {
		return new RegisterPhoneEmailResponseParser(this);
	}

	class RegisterPhoneEmailResponseParser extends StringResponseParser {
		final RegisterPhoneEmailRequest request;

		RegisterPhoneEmailResponseParser(
				RegisterPhoneEmailRequest request) {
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
					jsonStr, RegisterPhoneEmailResponse.class);
			if (response == null) {
				response = new BaseResponse();
				response.setRetcode(-3);
			}
			return response;
		}

	}

	public static class RegisterPhoneEmailResponse extends BaseResponse {
		private HashMap data;

		public HashMap getData() {
			return data;
		}

		/**
		 * Both entries are cast to String: a non-string value throws ClassCastException, a missing
		 * key gives null, and a null map leaves the two fields unchanged.
		 */
		public void setData(HashMap data) {
			this.data = data;
			if (data != null) {
				setMainAccount((String) data.get("mainAccount"));
				setMobAccount((String) data.get("mobAccount"));
			}
		}

		private String mainAccount;
		private String mobAccount;

		public void setMainAccount(String mainAccount) {
			this.mainAccount = mainAccount;
		}

		public void setMobAccount(String mobAccount) {
			this.mobAccount = mobAccount;
		}

		public String getMainAccount() {
			return mainAccount;
		}

		public String getMobAccount() {
			return mobAccount;
		}

	}

}
