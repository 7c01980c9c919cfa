/*
 * Asks for the logged-in user's balance. The login id and token from the Config singleton travel
 * as query parameters, and the reply is decoded into QueryBalanceResponse, which carries an
 * activated flag and a string payload. When decoding yields null, the parser returns a plain
 * BaseResponse with retcode -3, so callers must check the type before reading those fields.
 */
package com.netease.huoche.request;

import com.common.huoche.async_http.AsyncHttpParser;
import com.common.huoche.async_http.AsyncHttpRequest;
import com.common.huoche.async_http.BaseResponse;
import com.common.huoche.async_http.StringResponseParser;
import com.common.huoche.httpclient.RequestData;
import com.netease.huoche.CouponSerializer;
import com.netease.huoche.module12306.Config;

public class QueryBalanceRequest extends AsyncHttpRequest {

    @Override
    protected RequestData createSendData() {
        NTESTrainRequestData requestData = new NTESTrainRequestData(
                "http://travel.example/order/queryBalance.do");
        requestData.setSecurity(true);
        // Credentials are taken from Config each time createSendData runs, not when the request is
        // built.
        requestData.addGetParam("login_id", Config.getInstance().getLogin_id());
        requestData.addGetParam("login_token", Config.getInstance().getLogin_token());
        return requestData;
    }

    @Override
    protected AsyncHttpParser createParser() {
        return new QueryBalanceResponseParser(this);
    }

    class QueryBalanceResponseParser extends StringResponseParser {
        final QueryBalanceRequest request;

        QueryBalanceResponseParser(QueryBalanceRequest request) {
            this.request = request;
        }

        @Override
        protected AsyncHttpParser createParser() {
            return null;
        }

        @Override
        protected BaseResponse parser(String jsonStr) {
            BaseResponse response = CouponSerializer.getInstance().fromJson(jsonStr,
                    QueryBalanceResponse.class);
            if (response == null) {
                response = new BaseResponse();
                response.setRetcode(-3);
            }
            return response;
        }
    }

    public static class QueryBalanceResponse extends BaseResponse {

        /**
         * A primitive, so it reads false whenever nothing has set it.
         */
        private boolean activated;
        /**
         * The payload is kept as a raw string; nothing here parses its content.
         */
        private String object;

        /**
         * @return the activated
         */
        public boolean isActivated() {
            return activated;
        }

        /**
         * @param activated
         *            the activated to set
         */
        public void setActivated(boolean activated) {
            this.activated = activated;
        }

        /**
         * @return the object
         */
        public String getObject() {
            return object;
        }

        /**
         * @param object
         *            the object to set
         */
        public void setObject(String object) {
            this.object = object;
        }
    }
}
