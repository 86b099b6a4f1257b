/*
 * Holds the outcome of a payment: the PayType used, whether it succeeded, a result string and
 * failure text, each set and read through plain accessors.
 */
package com.obtafen.library.payutils.attr;

import com.obtafen.library.contact.enmu.PayType;

public class ResponsePayAttr {
	
	private PayType payType;
	private String payFaildInfo;
	/**
	 * Starts false, so a response counts as failed until setSuccess(true) is called.
	 */
	private boolean isSuccess=false;
	private String payResult;

	public PayType getPayType() {
		return payType;
	}
	public void setPayType(PayType payType) {
		this.payType = payType;
	}
	public String getPayFaildInfo() {
		return payFaildInfo;
	}
	public void setPayFaildInfo(String payFaildInfo) {
		this.payFaildInfo = payFaildInfo;
	}
	public boolean isSuccess() {
		return isSuccess;
	}
	public void setSuccess(boolean isSuccess) {
		this.isSuccess = isSuccess;
	}
	public String getPayResult() {
		return payResult;
	}
	public void setPayResult(String payResult) {
		this.payResult = payResult;
	}

}
