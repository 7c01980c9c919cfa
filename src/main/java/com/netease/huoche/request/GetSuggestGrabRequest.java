package com.netease.huoche.request;

import com.common.huoche.async_http.a;
import com.common.huoche.async_http.b;
import com.common.huoche.async_http.m;
import com.common.huoche.async_http.n;
import com.common.huoche.httpclient.g;

import java.io.Serializable;

public class GetSuggestGrabRequest extends b {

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
	protected g createSendData() {
		// All four constructor values go out unchanged as GET query parameters, with no null or
		// empty check here.
		NTESTrainRequestData data = new NTESTrainRequestData("http://rail-api.example/train/rob/suggest");
		data.setGet(true);
		data.addGetParam("fromStation", fromStation);
		data.addGetParam("toStation", toStation);
		data.addGetParam("ticketTime", ticketTime);
		data.addGetParam("robId", robId);
		return data;
	}

	@Override
	protected a createParser() {
		return new GetSuggestGrabParser();
	}

	public static class GetSuggestGrabResponse extends m {
		private SuggestGrab data;

		public SuggestGrab getData() {
			return data;
		}

		public void setData(SuggestGrab data) {
			this.data = data;
		}

	}

	/**
	 * One suggested grab from the response; every field, including the times, is held as a plain
	 * string.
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
	 * Not static, so each parser is tied to the request instance that created it.
	 */
	class GetSuggestGrabParser extends n {

		GetSuggestGrabParser() {
		}

		@Override
		protected a createParser() {
			return null;
		}

		@Override
		protected m parser(String result) {
			// When parsing yields null, a plain m with retcode -3 is returned instead. Callers
			// must check the retcode before casting to GetSuggestGrabResponse, because the cast
			// fails on this fallback.
			m base = com.netease.huoche.b
					.a().a(result, GetSuggestGrabResponse.class);
			// fall back to an error response when parsing fails
			if (base == null) {
				base = new m();
				base.setRetcode(-3);
			}
			return base;
		}

	}

}
