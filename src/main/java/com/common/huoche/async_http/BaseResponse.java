package com.common.huoche.async_http;

/**
 * The result every request hands to its callback; retcode 200 is success.
 */
public class BaseResponse {

	/**
	 * 0 until set, which counts as failure.
	 */
	private int retcode;
	private String retdesc;

	public int getRetcode() {
		return retcode;
	}

	public void setRetcode(int retcode) {
		this.retcode = retcode;
	}

	public String getRetdesc() {
		return retdesc;
	}

	public void setRetdesc(String retdesc) {
		this.retdesc = retdesc;
	}

	/**
	 * Any other retcode is failure, including the -1 and -3 that AsyncHttpRequest makes itself.
	 */
	public boolean isSuccess() {
		return retcode == 200;
	}
}
