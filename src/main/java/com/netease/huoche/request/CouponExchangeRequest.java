/*
 * Redeems a coupon code, optionally against an order. The code, the Config login id and token, and
 * an optional order id go as query parameters to assign_code.do with security on. The reply goes
 * to a SimpleResponseParser.
 */
package com.netease.huoche.request;

import com.common.huoche.async_http.AsyncHttpRequest;
import com.common.huoche.async_http.AsyncHttpParser;
import com.common.huoche.httpclient.RequestData;
import com.common.huoche.util.CommonUtil;
import com.netease.huoche.module12306.Config;

public class CouponExchangeRequest extends AsyncHttpRequest {
    private String code;
    private String order_id;

    public CouponExchangeRequest(String code) {
        this.code = code;
    }

    /**
     * Optional, and must be called before the send data is built for the order id to be included.
     */
    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    @Override
    protected RequestData createSendData() {
        NTESTrainRequestData data = new NTESTrainRequestData("http://booking.example/m/order/assign_code.do");

        data.setSecurity(true);

        data.addGetParam("login_id", Config.getInstance().getLogin_id());
        data.addGetParam("login_token", Config.getInstance().getLogin_token());
        data.addGetParam("code", code);
        // order_id is added only when CommonUtil.isNotEmpty returns true for it; otherwise the
        // parameter is left out of the query.
        if (CommonUtil.isNotEmpty(order_id)) {
            data.addGetParam("order_id", order_id);
        }

        return data;
    }

    @Override
    protected AsyncHttpParser createParser() {
        return new SimpleResponseParser();
    }
}
