/*
 * Sends a passenger list, already serialized by the caller as a JSON string, to
 * passengerinfo/init.do as a secure POST together with the Config login id and token. The reply is
 * read with a SimpleResponseParser.
 */
package com.netease.huoche.request;

import com.common.huoche.async_http.AsyncHttpRequest;
import com.common.huoche.async_http.AsyncHttpParser;
import com.common.huoche.httpclient.RequestData;
import com.netease.huoche.module12306.Config;

public class ContactInitRequest extends AsyncHttpRequest {

    /**
     * Final and passed through unchanged; this class neither builds nor validates the JSON.
     */
    private final String passengerJsonStr;

    public ContactInitRequest(String passengerJsonStr) {
        this.passengerJsonStr = passengerJsonStr;
    }

    @Override
    protected RequestData createSendData() {
        NTESTrainRequestData data = new NTESTrainRequestData("http://booking.example/m/passengerinfo/init.do");
        data.setSecurity(true);

        data.setGet(false);
        data.addPostParam("login_id", Config.getInstance().getLogin_id());
        data.addPostParam("login_token", Config.getInstance().getLogin_token());

        data.addPostParam("passengerJsonStr", passengerJsonStr);

        return data;
    }

    @Override
    protected AsyncHttpParser createParser() {
        return new SimpleResponseParser();
    }
}
