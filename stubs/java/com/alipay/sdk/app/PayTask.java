/*
 * Stand-in for Alipay's com.alipay.sdk.app.PayTask (Alipay SDK, not served by any registry here),
 * written for this app with only the members it calls.
 * There is no Alipay in this build, so no payment is ever made: pay() answers at once with the
 * result of a payment the user cancelled (resultStatus 6001), in the text form the SDK uses.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    /** Status of a payment the user left without paying. */
    private static final String CANCELLED = "6001";

    public PayTask(Activity activity) {
    }

    /**
     * "Pays" the order {@code orderInfo}: always unpaid here.
     * Returns "resultStatus={6001};memo={...};result={}".
     */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={" + CANCELLED + "};memo={Alipay is not available in this build, order not paid};result={}";
    }

    /**
     * Hands a web page's Alipay H5 payment URL to Alipay: there is no Alipay in this build, so no
     * URL is taken over (false) and the web view goes on loading it itself.
     */
    public boolean payInterceptorWithUrl(String h5PayUrl, boolean isShowPayLoading, H5PayCallback callback) {
        return false;
    }
}
