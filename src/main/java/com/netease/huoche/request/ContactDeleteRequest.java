/*
 * Deletes a passenger contact by posting its pId securely to passengerinfo/delete.do along with
 * the Config login id and token. Of the given PassengerEntry, only the pId is read.
 */
package com.netease.huoche.request;

import com.common.huoche.async_http.AsyncHttpRequest;
import com.common.huoche.async_http.AsyncHttpParser;
import com.common.huoche.httpclient.RequestData;
import com.netease.huoche.model.PassengerEntry;
import com.netease.huoche.module12306.Config;

public class ContactDeleteRequest extends AsyncHttpRequest {
    private PassengerEntry entry;

    public ContactDeleteRequest(PassengerEntry entry) {
        this.entry = entry;
    }

    @Override
    protected RequestData createSendData() {
        NTESTrainRequestData data = new NTESTrainRequestData("http://booking.example/m/passengerinfo/delete.do");
        data.setGet(false);
        data.setSecurity(true);
        data.addPostParam("login_id", Config.getInstance().getLogin_id());
        data.addPostParam("login_token", Config.getInstance().getLogin_token());

        // Appending "" turns pId into its string form, so 15 becomes "15".
        data.addPostParam("pId", entry.getpId() + "");

        return data;
    }

    @Override
    protected AsyncHttpParser createParser() {
        return new SimpleResponseParser();
    }
}
