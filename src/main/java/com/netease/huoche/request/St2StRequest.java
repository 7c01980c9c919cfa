/*
 * Queries remaining train tickets between two stations on a date, sending from, to and the date as
 * GET parameters. The parser decodes the body into a generic map, copies query_type and msg_info,
 * and turns the data entry into a TrainData array whether the server sent a list or a map of
 * objects. A failed decode or a missing data entry yields a BaseResponse with retcode -3. Every
 * other reply is marked 200 by the parser itself.
 */
package com.netease.huoche.request;

import com.common.huoche.async_http.AsyncHttpParser;
import com.common.huoche.async_http.AsyncHttpRequest;
import com.common.huoche.async_http.BaseResponse;
import com.common.huoche.async_http.StringResponseParser;
import com.common.huoche.httpclient.RequestData;
import com.netease.huoche.CouponSerializer;
import com.netease.huoche.LogUtil;
import com.netease.huoche.model.TrainData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map.Entry;
import java.util.Set;

/**
 * 余票查询
 * 
 */
public class St2StRequest extends AsyncHttpRequest {
	String from;
	String to;
	Date date;

	public St2StRequest(String from, String to, Date date) {
		super();
		this.from = from;
		this.to = to;
		this.date = date;
	}

	@Override
	protected RequestData createSendData() {
		NTESTrainRequestData requestData = new NTESTrainRequestData(
				"http://travel.example/orderInfo/query.do");
		requestData.addGetParam("from", from);
		requestData.addGetParam("to", to);
		// A new formatter per call avoids sharing a SimpleDateFormat, which is not thread-safe;
		// yyyyMMdd gives eight digits, four for the year and then two each for month and day, with
		// no separators.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
		requestData.addGetParam("date", sdf.format(date));
		return requestData;
	}

	@Override
	protected AsyncHttpParser createParser() {
		return new St2StParser(this);
	}

	class St2StParser extends StringResponseParser {
		final St2StRequest request;

		St2StParser(St2StRequest request) {
			super();
			this.request = request;
		}

		@Override
		protected AsyncHttpParser createParser() {
			return null;
		}

		@SuppressWarnings("unchecked")
		@Override
		protected BaseResponse parser(String jsonStr) {
			LogUtil.debug("st2st", jsonStr);
			final List<TrainData> trainDataList = new ArrayList<TrainData>();
			BaseResponse r = null;
			HashMap response = CouponSerializer.getInstance()
					.fromJson(jsonStr, HashMap.class);
			// Both a failed decode and a reply without data count as failure here, before any
			// field is copied.
			if (response == null || response.get("data") == null) {
				r = new BaseResponse();
				r.setRetcode(-3);
				return r;
			}
			St2StResponse res = new St2StResponse();
			res.setQuery_type((String) response.get("query_type"));
			res.setMsg_info((String) response.get("msg_info"));
			Object data = response.get("data");
			if (data instanceof List<?>) {
				List<HashMap> list_m = (List<HashMap>) data;
				for (HashMap o : list_m) {
					TrainData t = CouponSerializer.getInstance()
							.fromJson(o, TrainData.class);
					if (t != null) {
						trainDataList.add(t);
					}
				}

				// In list form, the whole list is converted in one call to a TrainData array for
				// the response.
				res.setData(CouponSerializer.getInstance().fromJson(data,
						TrainData[].class));
			} else if (data instanceof HashMap) {
				HashMap<String, HashMap> rawData = (HashMap<String, HashMap>) data;
				TrainData[] trainDataArray = new TrainData[0];

				Set<Entry<String, HashMap>> entry = rawData.entrySet();

				for (Entry<String, HashMap> stringHashMapEntry : entry) {
					HashMap map = stringHashMapEntry.getValue();
					TrainData t = CouponSerializer.getInstance()
							.fromJson(map, TrainData.class);
					if (t != null) {
						trainDataList.add(t);
					}
				}
				res.setData(trainDataList.toArray(trainDataArray));
			}
			// Set here because this parse never reads a return code from the body; when data is
			// neither a list nor a map, the response still gets 200 with data left null.
			res.setRetcode(200);
			return res;

		}

	}

	public static class St2StResponse extends BaseResponse {
		private String query_type;
		private String msg_info;
		private TrainData[] data;

		/**
		 * @return the query_type
		 */
		public String getQuery_type() {
			return query_type;
		}

		/**
		 * @param query_type
		 *            the query_type to set
		 */
		public void setQuery_type(String query_type) {
			this.query_type = query_type;
		}

		/**
		 * @return the msg_info
		 */
		public String getMsg_info() {
			return msg_info;
		}

		/**
		 * @param msg_info
		 *            the msg_info to set
		 */
		public void setMsg_info(String msg_info) {
			this.msg_info = msg_info;
		}

		/**
		 * @return the data
		 */
		public TrainData[] getData() {
			return data;
		}

		/**
		 * @param data
		 *            the data to set
		 */
		public void setData(TrainData[] data) {
			this.data = data;
		}

	}
}
