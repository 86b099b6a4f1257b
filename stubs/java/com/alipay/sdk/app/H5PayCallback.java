/*
 * Stand-in for Alipay's com.alipay.sdk.app.H5PayCallback (Alipay SDK, not served by any registry
 * here), written for this app with only the member it implements.
 * Told the outcome of a payment started from a web page.
 */
package com.alipay.sdk.app;

import com.alipay.sdk.util.H5PayResultModel;

public interface H5PayCallback {
    void onPayResult(H5PayResultModel result);
}
