package com.netease.huoche.request;

/**
 * Holds only PayParse, which inherits all its parsing from SimpleResponseParser.
 */
public class PayRequest {

	/**
	 * Maps the pay reply onto BaseResponse, -3 when it cannot.
	 */
	public static class PayParse extends SimpleResponseParser {
	}
}
