/*
 * Reports the outcome of one 12306 interface call as a POST of form fields, and the reply is read
 * by SimpleResponseParser. The constructor takes the call's channel type, name, URL, status,
 * parameters and failure reason. createSendData sends them together with a fixed os value.
 */
package com.netease.huoche.request12306_163;

import com.common.huoche.async_http.AsyncHttpRequest;
import com.common.huoche.async_http.AsyncHttpParser;
import com.common.huoche.httpclient.RequestData;
import com.netease.huoche.request.NTESTrainRequestData;
import com.netease.huoche.request.SimpleResponseParser;

/**
 * 12306接口监控
 */
public class ApiMonitorRequest extends AsyncHttpRequest {

	/**
	 * Fixed at "Android" and never set by the constructor, so every report from this class carries
	 * the same os.
	 */
	private String os = "Android";						//客户端类别
    private String channelType;				//出票类型
    private String sessionName;				//接口名
    private String url;						//接口url
	private String status;					//接口状态
	private String params;					//参数
	private String failReason;				//错误原因

	/**
	 *
	 * @param channelType  出票类型
	 * @param sessionName  接口名
	 * @param url   接口url
	 * @param status  接口状态
	 * @param params  参数
	 * @param failReason  错误原因
     */
	public ApiMonitorRequest(String channelType, String sessionName, String url, String status, String params, String failReason) {
		this.channelType = channelType;
		this.sessionName = sessionName;
		this.url = url;
		this.status = status;
		this.params = params;
		this.failReason = failReason;
	}

	@Override
	protected RequestData createSendData() {
		NTESTrainRequestData sendData = new NTESTrainRequestData("http://travel.example/huoche/ticket/api_monitor.do");

		sendData.setGet(false);
		// Each form field name matches the field it sends, so a receiver sees channelType,
		// sessionName, url, status, params and failReason under those exact names.
		sendData.addPostParam("os", os);
		sendData.addPostParam("channelType", channelType);
		sendData.addPostParam("sessionName", sessionName);
		sendData.addPostParam("url", url);
		sendData.addPostParam("status", status);
		sendData.addPostParam("params", params);
		sendData.addPostParam("failReason", failReason);

		return sendData;
	}

	@Override
	protected AsyncHttpParser createParser() {
		return new SimpleResponseParser();
	}

}
