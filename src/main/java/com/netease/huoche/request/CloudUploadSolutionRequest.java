/*
 * Posts a caller-prepared JSON string as the jsonData parameter to uploadSolutionYupiao.do as a
 * secure POST, and hands the reply to a SimpleResponseParser. Unlike CloudGetSolutionRequest, it
 * adds no login id or token.
 */
package com.netease.huoche.request;

import com.common.huoche.async_http.AsyncHttpRequest;
import com.common.huoche.async_http.AsyncHttpParser;
import com.common.huoche.httpclient.RequestData;

public class CloudUploadSolutionRequest extends AsyncHttpRequest {
    private String jsonData;

    public CloudUploadSolutionRequest(String jsonData) {
        this.jsonData = jsonData;
    }

    @Override
    protected RequestData createSendData() {
        NTESTrainRequestData data = new NTESTrainRequestData("http://booking.example/cloudQiangPiao/uploadSolutionYupiao.do");
        data.setSecurity(true);
        data.setGet(false);

        data.addPostParam("jsonData", jsonData);

        return data;
    }

    @Override
    protected AsyncHttpParser createParser() {
        return new SimpleResponseParser();
    }

}
