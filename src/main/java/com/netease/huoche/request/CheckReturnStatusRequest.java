/*
 * Asks the server for the return status of one or more order items. The request is a secure POST
 * carrying the login id and token from the Config singleton and the item ids joined by '|'. The
 * reply is deserialized by CouponSerializer into CheckReturnStatusResponse, whose object field
 * maps string keys to integer values. A null deserialization result becomes a plain BaseResponse
 * with retcode -3.
 */
package com.netease.huoche.request;

import com.common.huoche.async_http.StringResponseParser;
import com.common.huoche.async_http.AsyncHttpRequest;
import com.common.huoche.async_http.BaseResponse;
import com.common.huoche.async_http.AsyncHttpParser;
import com.common.huoche.httpclient.RequestData;
import com.netease.huoche.CouponSerializer;
import com.netease.huoche.module12306.Config;

import java.util.ArrayList;
import java.util.HashMap;

public class CheckReturnStatusRequest extends AsyncHttpRequest {
    /**
     * The initial empty list is replaced by the constructor argument and kept by reference, so
     * changes made to that list before createSendData runs are included in what is sent.
     */
    private ArrayList<String> orderItemIds = new ArrayList<String>();

    public CheckReturnStatusRequest(ArrayList<String> orderItemIds) {
        this.orderItemIds = orderItemIds;
    }

    @Override
    protected RequestData createSendData() {
        NTESTrainRequestData data = new NTESTrainRequestData("http://booking.example/order/queryTicketReturnStatus.do");

        data.setGet(false);
        // Credentials are read from Config when the send data is built, not when the request is
        // constructed.
        data.addPostParam("login_id", Config.getInstance().getLogin_id());
        data.addPostParam("login_token", Config.getInstance().getLogin_token());
        // Each id is followed by '|' and the final separator is then cut off: ids a and b give
        // "a|b|" and then "a|b". An empty list gives an empty string and skips the substring step.
        String result = "";
        for (String str : orderItemIds) {
            result += str;
            result += "|";
        }
        result = result.length() > 0 ? result.substring(0, result.length() - 1) : result;
        data.addPostParam("order_item_id", result);

        data.setSecurity(true);

        return data;
    }

    @Override
    protected AsyncHttpParser createParser() {
        return new CheckReturnStatusParser(this);
    }

    static class CheckReturnStatusParser extends StringResponseParser {
        final CheckReturnStatusRequest request;

        CheckReturnStatusParser(final CheckReturnStatusRequest request) {
            this.request = request;
        }

        @Override
        protected AsyncHttpParser createParser() {
            return null;
        }

        @Override
        protected BaseResponse parser(String json) {
            // Callers receive either a CheckReturnStatusResponse or, when fromJson returns null, a
            // BaseResponse with retcode -3, so they must check before casting.
            BaseResponse response = CouponSerializer.getInstance().fromJson(json, CheckReturnStatusResponse.class);
            if (response == null) {
                response = new BaseResponse();
                response.setRetcode(-3);
            }
            return response;
        }
    }

    public static class CheckReturnStatusResponse extends BaseResponse {

        private HashMap<String, Integer> object;

        public HashMap<String, Integer> getObject() {
            return object;
        }

        public void setObject(HashMap<String, Integer> object) {
            this.object = object;
        }

    }
}
