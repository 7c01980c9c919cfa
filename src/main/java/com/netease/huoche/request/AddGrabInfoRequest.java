/*
 * Builds an asynchronous POST that reports one order, by its ID, with security turned on, and
 * hands the reply to SimpleResponseParser.
 */
package com.netease.huoche.request;

import com.common.huoche.async_http.AsyncHttpParser;
import com.common.huoche.async_http.AsyncHttpRequest;
import com.common.huoche.httpclient.RequestData;

public class AddGrabInfoRequest extends AsyncHttpRequest {
    
    private String orderId;

    public AddGrabInfoRequest(String orderId) {
        this.orderId = orderId;
    }

    @Override
    protected RequestData createSendData() {
        NTESTrainRequestData sendData = new NTESTrainRequestData(
                "http://rail-api.example/cloudQiangPiao/add_grab_info");
        sendData.setGet(false);
        sendData.setSecurity(true);
        // The flag is always sent as the string "1", so this request can only report success for
        // the order.
        sendData.addPostParam("grab_ticket_success", "1");
        sendData.addPostParam("orderid", orderId);
        return sendData;
    }

    @Override
    protected AsyncHttpParser createParser() {
        return new SimpleResponseParser();
    }

}
