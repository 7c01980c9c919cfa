package com.netease.huoche.request;

import com.common.huoche.async_http.BaseRequest;
import com.common.huoche.async_http.Parser;
import com.common.huoche.httpclient.SendData;

public class CloudUploadSolutionRequest extends BaseRequest {
    private String jsonData;

    public CloudUploadSolutionRequest(String jsonData) {
        this.jsonData = jsonData;
    }

    @Override
    protected SendData createSendData() {
        NTESTrainRequestData data = new NTESTrainRequestData("http://booking.example/cloudQiangPiao/uploadSolutionYupiao.do");
        data.setSecurity(true);
        data.setGet(false);

        data.addPostParam("jsonData", jsonData);

        return data;
    }

    @Override
    protected Parser createParser() {
        return new SimpleResponseParser();
    }

}
