package com.netease.huoche.request;

import com.common.huoche.async_http.BaseRequest;
import com.common.huoche.async_http.Parser;
import com.common.huoche.httpclient.SendData;
import com.netease.huoche.module12306.Config;

public class CheckTicketRequest extends BaseRequest{
    private String ticketNum;
    private String ticketFStation;
    private String ticketTSation;
    private String ticketTime;
    private String seatName;
    
    public CheckTicketRequest(String ticketTime, String ticketNum, String ticketFStation, String ticketTSation, String seatName){
        this.ticketTime = ticketTime;
        this.ticketNum = ticketNum;
        this.ticketFStation = ticketFStation;
        this.ticketTSation = ticketTSation;
        this.seatName = seatName;
    }
    
    @Override
    protected SendData createSendData() {
        NTESTrainRequestData data = new NTESTrainRequestData("http://booking.example/order/preOrderCheck.do");
        
        data.addGetParam("login_id", Config.getInstance().getLogin_id());
        data.addGetParam("login_token", Config.getInstance().getLogin_token());
        data.addGetParam("product_id", "huoche_client");
        
        data.addGetParam("ticket_time", ticketTime);
        data.addGetParam("train_no", ticketNum);
        data.addGetParam("from_station_name", ticketFStation);
        data.addGetParam("to_station_name", ticketTSation);
        data.addGetParam("seat_name", seatName);
        
        data.setGet(true);
        return data;
    }

    @Override
    protected Parser createParser() {
        return new SimpleResponseParser();
    }

}
