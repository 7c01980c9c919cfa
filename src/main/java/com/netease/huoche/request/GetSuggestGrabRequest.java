/*
 * Sends a GET that carries the departure station, arrival station, ticket time and robId as query
 * parameters, and turns the JSON reply into a GetSuggestGrabResponse whose data is a SuggestGrab.
 * The framework gets the request from createSendData and the parser from createParser. The inner
 * parser deserializes through the shared CouponSerializer singleton, and falls back to a bare
 * error response when that yields nothing.
 */
package com.netease.huoche.request;

import com.common.huoche.async_http.AsyncHttpParser;
import com.common.huoche.async_http.AsyncHttpRequest;
import com.common.huoche.async_http.BaseResponse;
import com.common.huoche.async_http.StringResponseParser;
import com.common.huoche.httpclient.RequestData;
import com.netease.huoche.CouponSerializer;

import java.io.Serializable;

public class GetSuggestGrabRequest extends AsyncHttpRequest {

	/**
	 * The four values are fixed at construction and passed unchanged to addGetParam, under query
	 * keys of the same names.
	 */
	private String fromStation;
	private String toStation;
	private String ticketTime;
	private String robId;
	
	public GetSuggestGrabRequest(String fromStation, String toStation,
			String ticketTime, String robId) {
		this.fromStation = fromStation;
		this.toStation = toStation;
		this.ticketTime = ticketTime;
		this.robId = robId;
	}

	@Override
	protected RequestData createSendData() {
		NTESTrainRequestData data = new NTESTrainRequestData("http://rail-api.example/train/rob/suggest");
		data.setGet(true);
		data.addGetParam("fromStation", fromStation);
		data.addGetParam("toStation", toStation);
		data.addGetParam("ticketTime", ticketTime);
		data.addGetParam("robId", robId);
		return data;
	}

	@Override
	protected AsyncHttpParser createParser() {
		return new GetSuggestGrabParser();
	}

	/**
	 * This is the target type handed to the serializer, and it keeps the suggestion under data
	 * beside whatever BaseResponse itself carries.
	 */
	public static class GetSuggestGrabResponse extends BaseResponse {
		private SuggestGrab data;

		public SuggestGrab getData() {
			return data;
		}

		public void setData(SuggestGrab data) {
			this.data = data;
		}

	}

	/**
	 * Implements Serializable so a suggestion can be kept or passed wherever Java serialization is
	 * needed. All eight members are strings, so the times and the seat type are stored unparsed,
	 * exactly as they arrive.
	 */
	static public class SuggestGrab implements Serializable {
		private String fromStation;
		private String fromTime;
		private String robId;
		private String seatType;
		private String ticketTime;
		private String toStation;
		private String toTime;
        private String trainCode;

		public String getFromStation() {
			return fromStation;
		}

		public void setFromStation(String fromStation) {
			this.fromStation = fromStation;
		}

		public String getRobId() {
			return robId;
		}

		public void setRobId(String robId) {
			this.robId = robId;
		}

		public String getSeatType() {
			return seatType;
		}

		public void setSeatType(String seatType) {
			this.seatType = seatType;
		}

		public String getTicketTime() {
			return ticketTime;
		}

		public void setTicketTime(String ticketTime) {
			this.ticketTime = ticketTime;
		}

		public String getToStation() {
			return toStation;
		}

		public void setToStation(String toStation) {
			this.toStation = toStation;
		}

        public String getTrainCode() {
            return trainCode;
        }

        public void setTrainCode(String trainCode) {
            this.trainCode = trainCode;
        }

        public String getFromTime() {
            return fromTime;
        }

        public void setFromTime(String fromTime) {
            this.fromTime = fromTime;
        }

        public String getToTime() {
            return toTime;
        }

        public void setToTime(String toTime) {
            this.toTime = toTime;
        }


	}

	/**
	 * A non-static inner class, so each instance is bound to an enclosing GetSuggestGrabRequest;
	 * createParser builds a new one on every call.
	 */
	class GetSuggestGrabParser extends StringResponseParser {

		GetSuggestGrabParser() {
		}

		@Override
		protected AsyncHttpParser createParser() {
			return null;
		}

		@Override
		protected BaseResponse parser(String result) {
			// When parsing yields null, a plain BaseResponse with retcode -3 is returned instead.
			// Callers must check the retcode before casting to GetSuggestGrabResponse, because the
			// cast fails on this fallback.
			BaseResponse base = CouponSerializer.getInstance().fromJson(result, GetSuggestGrabResponse.class);
			// fall back to an error response when parsing fails
			if (base == null) {
				base = new BaseResponse();
				base.setRetcode(-3);
			}
			// After the null check, base holds either the deserialized GetSuggestGrabResponse or
			// the retcode -3 fallback, and never null.
			return base;
		}

	}

}
