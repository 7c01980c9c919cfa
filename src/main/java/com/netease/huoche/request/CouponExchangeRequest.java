package com.netease.huoche.request;

import com.common.huoche.async_http.BaseRequest;
import com.common.huoche.async_http.Parser;
import com.common.huoche.httpclient.SendData;
import com.common.huoche.util.CommonUtil;
import com.netease.huoche.module12306.Config;

public class CouponExchangeRequest extends BaseRequest {
    private String code;
    private String order_id;

    public CouponExchangeRequest(String code) {
        this.code = code;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    @Override
    protected SendData createSendData() {
        NTESTrainRequestData data = new NTESTrainRequestData("http://booking.example/m/order/assign_code.do");

        data.setSecurity(true);

        data.addGetParam("login_id", Config.getInstance().getLogin_id());
        data.addGetParam("login_token", Config.getInstance().getLogin_token());
        data.addGetParam("code", code);
        if (CommonUtil.isNotEmpty((Object) order_id)) {
            data.addGetParam("order_id", order_id);
        }

        return data;
    }

    @Override
    protected Parser createParser() {
        return new SimpleResponseParser();
    }
}
