package com.netease.huoche.request;

import com.common.huoche.async_http.BaseRequest;
import com.common.huoche.async_http.Parser;
import com.common.huoche.httpclient.SendData;

public class CloudUploadDataCountRequest extends BaseRequest {
    public final static String TYPE_QIANGPIAOSUCCESS = "qiangPiaoSuccess"; // 抢票成功
    public final static String TYPE_QIANGPIAO = "qiangPiao"; // 抢票行为
    private String uploadType;
    private CloudGetSolutionRequest.TrainIntervalSolutionModel solution;

    public CloudUploadDataCountRequest(CloudGetSolutionRequest.TrainIntervalSolutionModel model, String type) {
        solution = model;
        uploadType = type;
    }

    @Override
    protected SendData createSendData() {
        NTESTrainRequestData data = new NTESTrainRequestData("http://booking.example/cloudQiangPiao/uploadDataCount.do");
        data.setSecurity(true);
        data.setGet(false);

        data.addPostParam("uploadType", uploadType);

        data.addPostParam("fromStation", solution.getFromStation());
        data.addPostParam("toStation", solution.getToStation());
        data.addPostParam("trainCode", solution.getTrainCode());
        data.addPostParam("addStationNum", "" + solution.getAddStationNum());

        return data;
    }

    @Override
    protected Parser createParser() {
        return new SimpleResponseParser();
    }

}
