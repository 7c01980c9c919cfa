package com.netease.huoche.request;

import com.common.huoche.async_http.AsyncHttpRequest;
import com.common.huoche.async_http.AsyncHttpParser;
import com.common.huoche.httpclient.RequestData;

/**
 * 上传订单请求
 */
public class UploadOrderInfoRequest extends AsyncHttpRequest {

	/**
	 * All fields are final and set once in the constructor, so each instance describes one upload.
	 */
	private final String	uploadid;
	private final String	success;
	private final String	train_no;
	private final String	seat_type;
	private final String	order_id;
	private final String	channel_type;

	/**
	 * 上传订单请求
	 * @param uploadid      上传id
	 * @param success       成功标志
	 * @param train_no      车次
	 * @param seat_type     席位
	 * @param order_id      订单id
	 * @param channel_type  渠道类型
	 */
	public UploadOrderInfoRequest(String uploadid, String success, String train_no, String seat_type, String order_id, String channel_type) {
		this.uploadid = uploadid;
		this.success = success;
		this.train_no = train_no;
		this.seat_type = seat_type;
		this.order_id = order_id;
		this.channel_type = channel_type;
	}

	@Override
	protected RequestData createSendData() {
		// Sent over HTTPS as a POST, unlike the plain GET lookups.
		NTESTrainRequestData sendData = new NTESTrainRequestData("https://travel.example/security/uploadTicketBookingInfo.do");
		sendData.setGet(false);
		// Field names differ from the wire names: uploadid goes out as "q_id" and success as
		// "flag".
		sendData.addPostParam("q_id",uploadid);
		sendData.addPostParam("flag", success);
		sendData.addPostParam("train_no", train_no);
		sendData.addPostParam("seat_type",seat_type);
		sendData.addPostParam("order_id", order_id);
		sendData.addPostParam("channel_type",channel_type);

		return sendData;
	}

	@Override
	protected AsyncHttpParser createParser() {
		// Only the generic result is parsed; no order-specific fields are read back.
		return new SimpleResponseParser();
	}

}
