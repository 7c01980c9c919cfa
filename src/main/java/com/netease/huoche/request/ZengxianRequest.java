/*
 * Posts a customer list and a train order ID, together with the login ID and token from the Config
 * singleton, as a secured request whose reply SimpleResponseParser handles.
 */
package com.netease.huoche.request;

import com.common.huoche.async_http.AsyncHttpParser;
import com.common.huoche.async_http.AsyncHttpRequest;
import com.common.huoche.httpclient.RequestData;
import com.netease.huoche.module12306.Config;

public class ZengxianRequest extends AsyncHttpRequest {

    private String customerList;
    private String orderId;

    public ZengxianRequest(String customerList, String orderId) {
        this.customerList = customerList;
        this.orderId = orderId;
    }

    @Override
    protected RequestData createSendData() {
        NTESTrainRequestData sendData = new NTESTrainRequestData(
                "http://rail-api.example/m/insurance/buy");
        sendData.setGet(false);
        sendData.setSecurity(true);
        sendData.addPostParam("customerList", customerList);
        // The constructor's orderId travels under the key train_order_id, while customerList is
        // sent exactly as the caller formatted it.
        sendData.addPostParam("train_order_id", orderId);
        // The credentials are read when the send data is built, not captured by the constructor,
        // so the values currently in Config are used.
        sendData.addPostParam("login_id", Config.getInstance().getLogin_id());
        sendData.addPostParam("login_token", Config.getInstance().getLogin_token());
        return sendData;
    }

    @Override
    protected AsyncHttpParser createParser() {
        return new SimpleResponseParser();
    }

}
