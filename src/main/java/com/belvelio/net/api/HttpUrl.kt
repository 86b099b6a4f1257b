/*
 * Holds the app's server and page addresses as companion-object values, so callers read them from
 * the class without making an instance.
 */
package com.belvelio.net.api

import android.net.Uri

class HttpUrl {
    companion object {
        val url: String = "https://app.brand.example/venus/"
        val DISCLAIMER_URL= "https://res.brand.example/html/policy.html"
        const val GRANT_AUTHORIZATION_URL = "http://op.brand.example/"
        val PROJECT_ANALYSIS_URL= "http://op.brand.example/rpt/decision/view/form"
        val REPORT_FORM_URL= "http://op.brand.example/rpt/decision/view/report"
        private val GET_VERIFICATION_CODE= "sms/verification"

        /** demo市场 */
        val DEMO_MARKET_URL = "http://shop.market.example/app/index.php?i=2&c=entry&m=ewei_shopv2&do=mobile&r=diypage&id=1"
        /**
         * Computed once when the companion object is set up, holding only the host part of
         * DEMO_MARKET_URL, so it must stay declared after that URL.
         */
        val SCORE_SHOP_HOST = Uri.parse(DEMO_MARKET_URL).host
        const val ratingUrl= "http://op.brand.example/inspect/"
        /**
         * Built by appending a path to url, so it follows any change to url and must stay declared
         * after it.
         */
        private val ZFB_PAY= url+"pay/alipayinfo"
        private const val XTSF = "xtsf"
    }
}
