/*
 * Sends a GET to the checkEnable endpoint with the check type and ticket time as query parameters,
 * and hands the reply to a SimpleResponseParser.
 */
package com.netease.huoche.request;

import com.common.huoche.async_http.AsyncHttpRequest;
import com.common.huoche.async_http.AsyncHttpParser;
import com.common.huoche.httpclient.RequestData;

public class CheckRequest extends AsyncHttpRequest {
    private int check;
    /**
     * The empty default is always overwritten by the constructor argument, which may itself be
     * null.
     */
    private String ticketTime = "";

    public CheckRequest(String ticketTime, int check) {
        this.ticketTime = ticketTime;
        this.check = check;
    }

    @Override
    protected RequestData createSendData() {
        NTESTrainRequestData data = new NTESTrainRequestData("http://booking.example/order/checkEnable.do");

        data.setGet(true);

        // The int is sent as its decimal string, so 2 becomes "2".
        data.addGetParam("check_type", String.valueOf(check));
        data.addGetParam("ticket_time", ticketTime);

        return data;
    }

    @Override
    protected AsyncHttpParser createParser() {
        return new SimpleResponseParser();
    }
}
