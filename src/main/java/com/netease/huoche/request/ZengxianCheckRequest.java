/*
 * Builds a secured GET that takes no constructor arguments. The login ID and token are read from
 * the Config singleton each time createSendData runs, and the reply goes to SimpleResponseParser.
 */
package com.netease.huoche.request;

import com.common.huoche.async_http.AsyncHttpParser;
import com.common.huoche.async_http.AsyncHttpRequest;
import com.common.huoche.httpclient.RequestData;
import com.netease.huoche.module12306.Config;

public class ZengxianCheckRequest extends AsyncHttpRequest {
    @Override
    protected RequestData createSendData() {
        NTESTrainRequestData sendData = new NTESTrainRequestData(
                "http://rail-api.example/m/insurance/select");
        sendData.setGet(true);
        sendData.setSecurity(true);
        // Reading Config here, and not at construction, uses the credentials held when the send
        // data is built.
        sendData.addGetParam("login_id", Config.getInstance().getLogin_id());
        sendData.addGetParam("login_token", Config.getInstance().getLogin_token());
        return sendData;
    }

    @Override
    protected AsyncHttpParser createParser() {
        return new SimpleResponseParser();
    }

}
