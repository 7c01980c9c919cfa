/*
 * Pays an order with a coupon. A POST carries the current login id and token from Config, plus the
 * order id, pay method and coupon id given to the constructor. The reply is decoded by
 * PayRequest's PayParse, so its response type is whatever that parser produces rather than a class
 * defined here.
 */
package com.netease.huoche.request;

import com.common.huoche.async_http.AsyncHttpParser;
import com.common.huoche.async_http.AsyncHttpRequest;
import com.common.huoche.httpclient.RequestData;
import com.netease.huoche.module12306.Config;

/**
 * 使用优惠券支付
 * 
 */
public class PayWithCouponRequest extends AsyncHttpRequest {

    private String gorder_id;
    private String pay_method;
    private String code_id;

    public PayWithCouponRequest(String gorder_id, String pay_method,
            String code_id) {
        super();
        this.gorder_id = gorder_id;
        this.pay_method = pay_method;
        this.code_id = code_id;
    }

    @Override
    protected RequestData createSendData() {
        NTESTrainRequestData requestData = new NTESTrainRequestData(
                "http://travel.example/m/coupon/pay.do");
        requestData.setSecurity(true);
        requestData.setGet(false);
        // Login values are read from Config when the send data is built, not when the request is
        // constructed.
        requestData.addPostParam("login_id", Config.getInstance().getLogin_id());
        requestData.addPostParam("login_token", Config.getInstance().getLogin_token());
        requestData.addPostParam("gorder_id", gorder_id);
        requestData.addPostParam("pay_method", pay_method);
        requestData.addPostParam("code_id", code_id);
        requestData.setSecurity(true);
        return requestData;
    }

    @Override
    protected AsyncHttpParser createParser() {
        return new PayRequest.PayParse();
    }
}
