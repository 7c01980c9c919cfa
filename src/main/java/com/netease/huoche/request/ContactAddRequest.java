/*
 * Adds a passenger contact with a secure POST to passengerinfo/add.do. The request carries the
 * Config login id and token and the PassengerEntry fields under the server's names: phone, idType,
 * id, userType and passengerName. The reply goes to a SimpleResponseParser.
 */
package com.netease.huoche.request;

import com.common.huoche.async_http.AsyncHttpRequest;
import com.common.huoche.async_http.AsyncHttpParser;
import com.common.huoche.httpclient.RequestData;
import com.netease.huoche.model.PassengerEntry;
import com.netease.huoche.module12306.Config;

public class ContactAddRequest extends AsyncHttpRequest {

    /**
     * Read only when createSendData runs, so edits made to the entry before the data is built are
     * the ones sent.
     */
    private PassengerEntry entry;

    public ContactAddRequest(PassengerEntry entry) {
        this.entry = entry;
    }

    @Override
    protected RequestData createSendData() {
        NTESTrainRequestData data = new NTESTrainRequestData("http://booking.example/m/passengerinfo/add.do");

        data.setGet(false);
        data.setSecurity(true);

        data.addPostParam("login_id", Config.getInstance().getLogin_id());
        data.addPostParam("login_token", Config.getInstance().getLogin_token());

        data.addPostParam("phone", entry.getMobileno());
        data.addPostParam("idType", entry.getCardtype());
        data.addPostParam("id", entry.getCardno());
        data.addPostParam("userType", entry.getPassengertype());
        data.addPostParam("passengerName", entry.getName());

        // The boolean from isIs12306User is sent as the flag parameter, "1" for true and "0" for
        // false.
        if (entry.isIs12306User()) {
            data.addPostParam("flag", "1");
        } else
            data.addPostParam("flag", "0");

        return data;
    }

    @Override
    protected AsyncHttpParser createParser() {
        return new SimpleResponseParser();
    }

}
