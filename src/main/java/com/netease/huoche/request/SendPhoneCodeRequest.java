/*
 * Asks the server to send a verification code to a mobile number for registration. The number goes
 * out as the mobile POST parameter with the security flag on, and the reply is read as a bare
 * BaseResponse. If decoding yields null, a BaseResponse with retcode -3 is returned, so the caller
 * always receives a response object.
 */
package com.netease.huoche.request;

import com.common.huoche.async_http.AsyncHttpParser;
import com.common.huoche.async_http.AsyncHttpRequest;
import com.common.huoche.async_http.BaseResponse;
import com.common.huoche.async_http.StringResponseParser;
import com.common.huoche.httpclient.RequestData;
import com.netease.huoche.CouponSerializer;

/**
 * 注册发送验证码
 *
 */
public class SendPhoneCodeRequest extends AsyncHttpRequest {
    String phone;
    /**
     * Fixed endpoint; only the phone number varies between calls.
     */
    String path = "http://travel.example/m/reg12306/sendVerificationCode.do";

    public SendPhoneCodeRequest(String phone) {
        super();
        this.phone = phone;
    }

    @Override
    protected RequestData createSendData() {
        NTESTrainRequestData requestData = new NTESTrainRequestData(path);
        requestData.setGet(false);
        // Uses the key mobile, the same name the registration request sends the number under.
        requestData.addPostParam("mobile", phone);
        requestData.setSecurity(true);
        return requestData;
    }

    @Override
    protected AsyncHttpParser createParser() {
        return new SendPhoneCodeResponseParser(this);
    }

    class SendPhoneCodeResponseParser extends StringResponseParser {
        final SendPhoneCodeRequest request;

        SendPhoneCodeResponseParser(SendPhoneCodeRequest request) {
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
            if (response == null) {
                response = new BaseResponse();
                response.setRetcode(-3);
            }
            return response;
        }

    }

}
