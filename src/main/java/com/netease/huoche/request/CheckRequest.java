package com.netease.huoche.request;

import com.common.huoche.async_http.BaseRequest;
import com.common.huoche.async_http.Parser;
import com.common.huoche.httpclient.SendData;

public class CheckRequest extends BaseRequest {
    private int check;
    private String ticketTime = "";

    public CheckRequest(String ticketTime, int check) {
        this.ticketTime = ticketTime;
        this.check = check;
    }

    @Override
    protected SendData createSendData() {
        NTESTrainRequestData data = new NTESTrainRequestData("http://booking.example/order/checkEnable.do");

        data.setGet(true);

        data.addGetParam("check_type", String.valueOf(check));
        data.addGetParam("ticket_time", ticketTime);

        return data;
    }

    @Override
    protected Parser createParser() {
        return new SimpleResponseParser();
    }
}
