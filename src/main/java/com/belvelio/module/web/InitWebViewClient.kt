/*
 * Returning true means the branch has handled the URL and the WebView does not load it. Returning
 * false lets the WebView load it normally. The checks run in order, so scheme links and tenpay
 * pages never reach the Alipay interceptor.
 */
package com.belvelio.module.web

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient

import com.alipay.sdk.app.PayTask

/**
 * WebViewFragment 的页面跳转处理：
 * 微信 H5 支付（weixin:// 交给微信，wx.tenpay.com 带上 Referer 打开）、支付宝 H5 支付拦截、拨号，其余链接在本页打开。
 */
class InitWebViewClient(val fragment: WebViewFragment) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // With the fragment detached, no Intent or SDK call can be made, so the WebView loads the
        // URL itself.
        val activity = fragment.activity ?: return false
        if (url.startsWith("weixin://") || url.startsWith("alipays://") || url.startsWith("tel:")) {
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
                fragment.showToast("未安装可打开此链接的应用")
            }
            return true
        }
        if (url.contains("wx.tenpay.com")) {
            val map = HashMap<String, String>()
            map["Referer"] = "http://wxpay.example"
            // The page is loaded again with the header added. Returning true drops the original
            // request, which had no Referer.
            view.loadUrl(url, map)
            return true
        }
        // 支付宝 H5 支付页面交给支付宝 SDK，支付结果由 PayResultCallback 处理
        if (PayTask(activity).payInterceptorWithUrl(url, true, PayResultCallback(this, url, view))) {
            return true
        }
        return false
    }
}
