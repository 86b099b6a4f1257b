/*
 * Shows a payment page in a WebView by POSTing a body taken from the launching intent to a backend
 * URL, with a progress bar tracking the load. onCreate reads the intent before init, because init
 * builds the URL from payCodeUrl and sends payCodeStr as the request body. webSet runs before the
 * first load so that its clients handle it.
 */
package com.obtafen.activity.pay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.belvelio.api.ConstantAPI;
import com.belvelio.global.net.BackendInterceptor;
import com.obtafen.base.activity.TabContentActivity;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.library.R;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.PreferUtil;

public class PayCodeActivity extends TabContentActivity {
    private static String TAG = PayCodeActivity.class.getSimpleName();
    /**
     * Intent extra keys: the first holds the path appended to ConstantAPI.url, and the second
     * holds the string posted as the request body.
     */
    public static String PAY_INTENTURL_CODE = "paycodeurl";
    public static String PAY_INTENTKEY_CODE = "paycodestr";
    public static String PAY_ORDERNUMBER_CODE = "ordernumber";

    private String payCodeUrl;
    private String payCodeStr;

    private ProgressBar mProgress;
    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        installContentView(R.layout.hay_activity_pay_code_layout, ActivityContentType.ACTIVITY_HAVE_FRAMELAYOUT_FOOT);
        getDataFromIntent();
        setHeaderFoot();
        init();
    }


    private void getDataFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            payCodeUrl = intent.getStringExtra(PAY_INTENTURL_CODE);
            payCodeStr = intent.getStringExtra(PAY_INTENTKEY_CODE);
        }
    }

    /**
     * Kept empty because this screen queues no network tasks of its own; the WebView does all of
     * the loading.
     */
    @Override
    public void OnResponse(NetParamsAttr netParamsAttr) {
    }


    private void setHeaderFoot() {
        setActivityStyle(4);
        setTitleStyle(1);
        app_header.setTitle(PreferUtil.getString(R.string.activity_pay_code_title_txt));
    }

    @SuppressLint("NewApi")
    private void init() {
        mProgress = (ProgressBar) findViewById(R.id.pb_hay_activity_pay_code_progress);
        // WebChromeClient reports progress from 0 to 100, so the bar's maximum is set to match.
        mProgress.setMax(100);
        mWebView = (WebView) findViewById(R.id.wv_hay_activity_pay_code_wb);
        webSet();
        // The path is appended to the base URL and passed through BackendInterceptor.redirect; the
        // body is payCodeStr encoded with the platform default charset.
        mWebView.postUrl(BackendInterceptor.redirect(ConstantAPI.url + payCodeUrl), payCodeStr.getBytes());
    }

    /**
     * Enables JavaScript and lets scripts open windows for the payment page, and turns off caching
     * so that each load is fetched from the server.
     */
    private void webSet() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不加载缓存内容
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCacheEnabled(false);

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                mProgress.setProgress(newProgress);
            }
        });

        // The bar is shown whenever a page starts loading and hidden when it finishes, which
        // includes pages reached through redirects or links.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mProgress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mProgress.setVisibility(View.GONE);
            }
        });
    }
}
