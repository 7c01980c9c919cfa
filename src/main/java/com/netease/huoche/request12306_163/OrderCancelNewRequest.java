/*
 * Cancels one 12306 order by id through a GET marked with setSecurity(true). login_id and
 * login_token are read from the Config singleton inside createSendData, so they reflect Config at
 * send time, not at construction. OrderCancelNewRequestParse maps the reply into a plain
 * BaseResponse, using retcode -3 when nothing could be deserialized.
 */
package com.netease.huoche.request12306_163;

import com.common.huoche.async_http.AsyncHttpRequest;
import com.common.huoche.async_http.BaseResponse;
import com.common.huoche.async_http.AsyncHttpParser;
import com.common.huoche.async_http.StringResponseParser;
import com.common.huoche.httpclient.RequestData;
import com.netease.huoche.CouponSerializer;
import com.netease.huoche.module12306.Config;
import com.netease.huoche.request.NTESTrainRequestData;

/**
 * 取消12306订单
 */
public class OrderCancelNewRequest extends AsyncHttpRequest {


    private String login_token;
    private String username;
    private String orderId;
	/**
	 *  取消12306订单
	 * @param orderId   订单id
     */
    public OrderCancelNewRequest(String orderId) {
        this.orderId=orderId;
    }

    @Override
    protected RequestData createSendData() {
        NTESTrainRequestData sendData = new NTESTrainRequestData("https://travel.example/order/trip163/cancelOrder.do");
        sendData.setSecurity(true);
        // Both credentials come from the shared Config instance, so Config must hold a logged-in
        // session before this request is sent.
        sendData.addGetParam("login_id", Config.getInstance().getLogin_id());
        sendData.addGetParam("login_token", Config.getInstance().getLogin_token());
        sendData.addGetParam("orderId", orderId);

        return sendData;
    }

    @Override
    protected AsyncHttpParser createParser() {
        return new OrderCancelNewRequestParse();
    }

    /**
     * 取消12306订单
     */
    public static class OrderCancelNewRequestParse extends StringResponseParser {
        @Override
        protected AsyncHttpParser createParser() {
            return null;
        }

        @Override
        protected BaseResponse parser(String jsonStr) {
            // Only the BaseResponse fields are read from the body, because a cancel reply needs no
            // extra data here.
            BaseResponse res = CouponSerializer.getInstance().fromJson(jsonStr, BaseResponse.class);
            if (res == null) {
                res = new BaseResponse();
                res.setRetcode(-3);
            }
            return res;
        }
    }
}
