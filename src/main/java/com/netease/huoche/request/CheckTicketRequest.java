/*
 * Runs a pre-order check with a GET to preOrderCheck.do. It sends the current login id and token
 * from Config, a fixed product id, and the train, stations, time and seat chosen by the caller.
 * The five ticket fields come from the constructor and map one to one onto query parameters. The
 * reply goes to a SimpleResponseParser.
 */
package com.netease.huoche.request;

import com.common.huoche.async_http.AsyncHttpRequest;
import com.common.huoche.async_http.AsyncHttpParser;
import com.common.huoche.httpclient.RequestData;
import com.netease.huoche.module12306.Config;

public class CheckTicketRequest extends AsyncHttpRequest{
    private String ticketNum;
    private String ticketFStation;
    private String ticketTStation;
    private String ticketTime;
    private String seatName;
    
    /**
     * Argument order differs from field order: ticketTime comes first and ticketNum second, so
     * swapping them would send the time as train_no.
     */
    public CheckTicketRequest(String ticketTime, String ticketNum, String ticketFStation, String ticketTStation, String seatName){
        this.ticketTime = ticketTime;
        this.ticketNum = ticketNum;
        this.ticketFStation = ticketFStation;
        this.ticketTStation = ticketTStation;
        this.seatName = seatName;
    }
    
    @Override
    protected RequestData createSendData() {
        NTESTrainRequestData data = new NTESTrainRequestData("http://booking.example/order/preOrderCheck.do");
        
        data.addGetParam("login_id", Config.getInstance().getLogin_id());
        data.addGetParam("login_token", Config.getInstance().getLogin_token());
        data.addGetParam("product_id", "huoche_client");
        
        data.addGetParam("ticket_time", ticketTime);
        data.addGetParam("train_no", ticketNum);
        data.addGetParam("from_station_name", ticketFStation);
        data.addGetParam("to_station_name", ticketTStation);
        data.addGetParam("seat_name", seatName);
        
        // setGet is called only after the parameters are added; every parameter here was added
        // with addGetParam.
        data.setGet(true);
        return data;
    }

    @Override
    protected AsyncHttpParser createParser() {
        return new SimpleResponseParser();
    }

}
