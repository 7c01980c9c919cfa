/*
 * Posts a list of order item IDs, given as one preformatted string, as a secured request, and
 * parses the reply with SimpleResponseParser.
 */
package com.netease.huoche.request;

import com.common.huoche.async_http.AsyncHttpParser;
import com.common.huoche.async_http.AsyncHttpRequest;
import com.common.huoche.httpclient.RequestData;

public class OrderStatusUploadRequest extends AsyncHttpRequest {
    
    private String ticketIds;

    public OrderStatusUploadRequest(String ticketIds) {
        this.ticketIds = ticketIds;
    }

    @Override
    protected RequestData createSendData() {
        NTESTrainRequestData sendData = new NTESTrainRequestData(
                "http://rail-api.example/m/orderitem/status");
        sendData.setGet(false);
        sendData.setSecurity(true);
        // The caller must join the IDs beforehand; the string is sent unchanged under
        // order_item_ids.
        sendData.addPostParam("order_item_ids", ticketIds);
        return sendData;
    }

    @Override
    protected AsyncHttpParser createParser() {
        return new SimpleResponseParser();
    }

}
