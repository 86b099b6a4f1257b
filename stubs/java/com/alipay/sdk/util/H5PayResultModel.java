/*
 * Stand-in for Alipay's com.alipay.sdk.util.H5PayResultModel (Alipay SDK, not served by any
 * registry here), written for this app with only the members it reads.
 * The outcome of a web-page payment: its status code and the page to return to.
 */
package com.alipay.sdk.util;

public class H5PayResultModel {

    private String resultCode;
    private String returnUrl;

    public String getResultCode() {
        return resultCode;
    }

    public String getReturnUrl() {
        return returnUrl;
    }
}
