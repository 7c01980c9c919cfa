/*
 * Posts a caller-built JSON string, together with the Config login id and token, to the
 * getSolution endpoint and turns the reply into a CloudSolution. CloudSolution carries a
 * TrainIntervalSolutionResultData. That object records the original from and to stations and the
 * travel time, alongside a TrainIntervalSolutionModel describing a train and its stations.
 * CloudUploadDataCountRequest also takes a TrainIntervalSolutionModel as its input.
 * Deserialization uses the shared CouponSerializer, and a null result is replaced by a plain
 * BaseResponse with retcode -3.
 */
package com.netease.huoche.request;

import com.common.huoche.async_http.StringResponseParser;
import com.common.huoche.async_http.AsyncHttpRequest;
import com.common.huoche.async_http.BaseResponse;
import com.common.huoche.async_http.AsyncHttpParser;
import com.common.huoche.httpclient.RequestData;
import com.netease.huoche.CouponSerializer;
import com.netease.huoche.module12306.Config;

import java.io.Serializable;

public class CloudGetSolutionRequest extends AsyncHttpRequest {

    /**
     * Passed through unchanged as the jsonData post parameter; this class neither builds nor
     * checks it.
     */
    private String jsonData;

    public CloudGetSolutionRequest(String jsonData) {
        this.jsonData = jsonData;
    }

    @Override
    protected RequestData createSendData() {
        NTESTrainRequestData data = new NTESTrainRequestData("http://booking.example/cloudQiangPiao/getSolution.do");
        data.setGet(false);
        data.setSecurity(true);

        data.addPostParam("login_id", Config.getInstance().getLogin_id());
        data.addPostParam("login_token", Config.getInstance().getLogin_token());
        data.addPostParam("jsonData", jsonData);

        return data;
    }

    @Override
    protected AsyncHttpParser createParser() {
        return new CloudSolutionParser(this);
    }

    static class CloudSolutionParser extends StringResponseParser {
        final CloudGetSolutionRequest request;

        CloudSolutionParser(final CloudGetSolutionRequest request) {
            this.request = request;
        }

        @Override
        protected AsyncHttpParser createParser() {
            return null;
        }

        @Override
        protected BaseResponse parser(String json) {
            // The target type is CloudSolution, but a BaseResponse with retcode -3 is returned
            // instead when fromJson gives null, so callers must check the type or retcode before
            // casting.
            BaseResponse response = CouponSerializer.getInstance().fromJson(json, CloudSolution.class);
            if (response == null) {
                response = new BaseResponse();
                response.setRetcode(-3);
            }
            return response;
        }
    }

    public static class CloudSolution extends BaseResponse {
        private TrainIntervalSolutionResultData data;

        public TrainIntervalSolutionResultData getData() {
            return data;
        }

        public void setData(TrainIntervalSolutionResultData data) {
            this.data = data;
        }
    }

    /**
     * Implements Serializable, so the intervalSolution it holds must be Serializable too, which
     * TrainIntervalSolutionModel is.
     */
    public static class TrainIntervalSolutionResultData implements Serializable {

        /**
         * Java serialization rejects data written under a different serialVersionUID, so this
         * value must stay fixed while the field layout remains compatible.
         */
        private static final long serialVersionUID = 1968098410760113394L;
        private String originFromStation;
        private String originToStation;
        private String ticketTime;

        private TrainIntervalSolutionModel intervalSolution;

        public String getOriginFromStation() {
            return originFromStation;
        }

        public void setOriginFromStation(String originFromStation) {
            this.originFromStation = originFromStation;
        }

        public String getOriginToStation() {
            return originToStation;
        }

        public void setOriginToStation(String originToStation) {
            this.originToStation = originToStation;
        }

        public String getTicketTime() {
            return ticketTime;
        }

        public void setTicketTime(String ticketTime) {
            this.ticketTime = ticketTime;
        }

        public TrainIntervalSolutionModel getIntervalSolution() {
            return intervalSolution;
        }

        public void setIntervalSolution(TrainIntervalSolutionModel intervalSolution) {
            this.intervalSolution = intervalSolution;
        }
    }

    /**
     * equals compares trainCode, trainNo, both stations and ticketTime. trainType, addStationNum
     * and weight take no part in equals or hashCode, so two models that differ only in weight are
     * equal.
     */
    public static class TrainIntervalSolutionModel implements Serializable {
        private static final long serialVersionUID = 3609506683171486629L;
        private String trainNo;
        private String trainCode; // 车次号
        private String fromStation;
        private String toStation;
        private String ticketTime; // 乘车时间
        /**
         * The three int fields are carried through as plain numbers; CloudUploadDataCountRequest
         * later sends addStationNum as decimal text.
         */
        private int trainType;
        private int addStationNum;
        private int weight;

        public String getTrainNo() {
            return trainNo;
        }

        public void setTrainNo(String trainNo) {
            this.trainNo = trainNo;
        }

        public String getTrainCode() {
            return trainCode;
        }

        public void setTrainCode(String trainCode) {
            this.trainCode = trainCode;
        }

        public String getFromStation() {
            return fromStation;
        }

        public void setFromStation(String fromStation) {
            this.fromStation = fromStation;
        }

        public String getToStation() {
            return toStation;
        }

        public void setToStation(String toStation) {
            this.toStation = toStation;
        }

        public int getTrainType() {
            return trainType;
        }

        public void setTrainType(int trainType) {
            this.trainType = trainType;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public int getAddStationNum() {
            return addStationNum;
        }

        public void setAddStationNum(int addStationNum) {
            this.addStationNum = addStationNum;
        }

        public String getTicketTime() {
            return ticketTime;
        }

        public void setTicketTime(String ticketTime) {
            this.ticketTime = ticketTime;
        }

        /**
         * Any argument that is not a TrainIntervalSolutionModel, null included, goes to
         * Object.equals and so compares unequal. For a model argument, all five strings must
         * match; they are dereferenced on this instance, so they must be non-null on the receiver.
         */
        @Override
        public boolean equals(Object o) {
            boolean returnValue = false;
            if (o instanceof TrainIntervalSolutionModel) {
                TrainIntervalSolutionModel model = (TrainIntervalSolutionModel) o;
                if (null != o) {
                    returnValue = trainCode.equals(model.getTrainCode()) && trainNo.equals(model.getTrainNo())
                            && fromStation.equals(model.getFromStation()) && toStation.equals(model.getToStation())
                            && ticketTime.equals(model.getTicketTime());
                }
            } else {
                returnValue = super.equals(o);
            }
            return returnValue;
        }

        /**
         * Hashes the concatenation of the identifying strings: trainCode G1, stations A and B and
         * time T hash the text "G1G1ABT". Models that are equal under equals produce the same text
         * and therefore the same hash, and a null field contributes the text "null".
         */
        @Override
        public int hashCode() {
            return (trainCode + trainCode + fromStation + toStation + ticketTime).hashCode();
        }
    }

}
