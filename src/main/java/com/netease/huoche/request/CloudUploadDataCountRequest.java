/*
 * Reports a count event for a cloud solution. It makes a secure POST to uploadDataCount.do
 * carrying the upload type plus the from station, to station, train code and added-station count
 * of a TrainIntervalSolutionModel. The reply goes to a SimpleResponseParser.
 */
package com.netease.huoche.request;

import com.common.huoche.async_http.AsyncHttpRequest;
import com.common.huoche.async_http.AsyncHttpParser;
import com.common.huoche.httpclient.RequestData;

public class CloudUploadDataCountRequest extends AsyncHttpRequest {
    public final static String TYPE_QIANGPIAOSUCCESS = "qiangPiaoSuccess"; // 抢票成功
    public final static String TYPE_QIANGPIAO = "qiangPiao"; // 抢票行为
    /**
     * Meant to hold one of the TYPE_ constants above, though whatever string is passed to the
     * constructor is sent as given.
     */
    private String uploadType;
    private CloudGetSolutionRequest.TrainIntervalSolutionModel solution;

    public CloudUploadDataCountRequest(CloudGetSolutionRequest.TrainIntervalSolutionModel model, String type) {
        solution = model;
        uploadType = type;
    }

    @Override
    protected RequestData createSendData() {
        NTESTrainRequestData data = new NTESTrainRequestData("http://booking.example/cloudQiangPiao/uploadDataCount.do");
        data.setSecurity(true);
        data.setGet(false);

        data.addPostParam("uploadType", uploadType);

        // Only four model fields are sent; trainNo, ticketTime, trainType and weight are left out.
        data.addPostParam("fromStation", solution.getFromStation());
        data.addPostParam("toStation", solution.getToStation());
        data.addPostParam("trainCode", solution.getTrainCode());
        // Concatenating with "" turns the int into decimal text, so 3 is sent as "3".
        data.addPostParam("addStationNum", "" + solution.getAddStationNum());

        return data;
    }

    @Override
    protected AsyncHttpParser createParser() {
        return new SimpleResponseParser();
    }

}
