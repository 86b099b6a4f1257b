/*
 * Handles an H5 payment outcome: a success code with a non-empty return URL loads that URL in the
 * given WebView, and for any result code a tip toast is shown, both posted through the fragment's
 * activity.
 */
package com.belvelio.module.web

import android.text.TextUtils
import android.webkit.WebView

import com.alipay.sdk.app.H5PayCallback
import com.alipay.sdk.util.H5PayResultModel
import com.belvelio.alipay.PayResult

/**
 * 支付结果回调
 */
internal class PayResultCallback(private val owner: InitWebViewClient, private val url: String, private val view: WebView) : H5PayCallback {
    override fun onPayResult(result: H5PayResultModel) {
        if (PayResult.isSuccess(result.resultCode)) {
            val returnUrl = result.returnUrl
            if (!TextUtils.isEmpty(returnUrl)) {
                // WebView calls must run on the UI thread, so the load is posted via the activity;
                // with no attached activity the load is skipped.
                owner.fragment.activity?.run {
                    runOnUiThread { view.loadUrl(returnUrl) }
                }
            }
        }
        owner.fragment.run {
            activity?.runOnUiThread { showToast(PayResult.getPayResultTip(result.resultCode)) }
        }
    }
}
