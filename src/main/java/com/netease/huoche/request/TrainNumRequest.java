/*
 * Queries the station list for one train number on one date: createSendData builds a GET with
 * "checi" and "date", and createParser supplies TrainNumDataParser to turn the reply body into a
 * response. The parser accepts two shapes of "data". A JSON list is converted to a TrainNumData
 * array in one step. A map is converted item by item from its "station" entry. Both shapes give a
 * TrainNumResponse with query_type, msg_info, the array and retcode 200.
 */
package com.netease.huoche.request;

import com.common.huoche.async_http.AsyncHttpRequest;
import com.common.huoche.async_http.BaseResponse;
import com.common.huoche.async_http.AsyncHttpParser;
import com.common.huoche.async_http.StringResponseParser;
import com.common.huoche.httpclient.RequestData;
import com.netease.huoche.CouponSerializer;
import com.netease.huoche.model.TrainNumData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TrainNumRequest extends AsyncHttpRequest{

	
	private String trainNum;
	private String date;
	
	
	
	/**
	 * Values are stored as given and are read only when createSendData builds the query, so
	 * "checi" carries trainNum and "date" carries date unchanged.
	 */
	public TrainNumRequest(String trainNum, String date) {
		super();
		this.trainNum = trainNum;
		this.date = date;
	}

	@Override
	protected RequestData createSendData() {
		NTESTrainRequestData sendData = new NTESTrainRequestData("http://travel.example/baseInfo/queryByTrainNo.do");
		sendData.addGetParam("checi", trainNum);
		sendData.addGetParam("date", date);
		return sendData;
	}

	@Override
	protected AsyncHttpParser createParser() {
		return new TrainNumDataParser();
	}

	/**
	 * 车次查询请求解析器
	 */
	class TrainNumDataParser extends StringResponseParser{
		@Override
		protected AsyncHttpParser createParser() {
			return null;
		}
		@SuppressWarnings("unchecked")
		@Override
		protected  BaseResponse parser(String jsonStr) {
			BaseResponse res = null;
			HashMap tmpmap = CouponSerializer.getInstance().fromJson(jsonStr,HashMap.class);
			// A body that is no JSON map, or no "data" key (or a null value), yields a plain
			// BaseResponse with retcode -3 rather than a TrainNumResponse.
			if(tmpmap != null && tmpmap.get("data")!=null){
				TrainNumResponse response = new TrainNumResponse();
				res = response;
				response.setQuery_type((String) tmpmap.get("query_type"));
				response.setMsg_info((String) tmpmap.get("msg_info"));
				Object dataObject = tmpmap.get("data");
				// The list form maps straight onto TrainNumData[] because each list element
				// already has the shape of one TrainNumData.
				if(dataObject instanceof List){

					response.setData(CouponSerializer.getInstance().fromJson(dataObject,TrainNumData[].class));
					response.setRetcode(200);
				}else if(dataObject instanceof HashMap){
					HashMap tmpDataHashMap = (HashMap) dataObject;
					// The empty array only fixes the element type for toArray, which allocates a
					// new array sized to the list, so three stations give a length-3 array.
					TrainNumData[] tmp = {};
					ArrayList<TrainNumData> trainNumList = new ArrayList<TrainNumData>();
					// "station" is cast to HashMap, and only its values become TrainNumData items
					// while the keys are dropped. The array order follows HashMap iteration, not
					// the order in the body.
					Set<Map.Entry> entries =((HashMap) tmpDataHashMap.get("station")).entrySet();
					for (Map.Entry entry:entries){
						Object trainNumItem = entry.getValue();
						TrainNumData item = CouponSerializer.getInstance().fromJson(trainNumItem,TrainNumData.class);
						trainNumList.add(item);
					}
					response.setData(trainNumList.toArray(tmp));
					response.setRetcode(200);
				}
			}else{
				res = new BaseResponse();
				res.setRetcode(-3);
			}
			return res;
		}

	}

	/**
	 * 车次查询请求返回
	 */
	public static class TrainNumResponse extends BaseResponse {
		private  String query_type;
		private String msg_info;
		private TrainNumData[] data;
		public String getQuery_type() {
			return query_type;
		}
		public void setQuery_type(String query_type) {
			this.query_type = query_type;
		}
		public String getMsg_info() {
			return msg_info;
		}
		public void setMsg_info(String msg_info) {
			this.msg_info = msg_info;
		}
		public TrainNumData[] getData() {
			return data;
		}
		public void setData(TrainNumData[] data) {
			this.data = data;
		}


	}

}
