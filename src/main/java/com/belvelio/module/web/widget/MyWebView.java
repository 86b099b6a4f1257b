/*
 * A WebView that applies one fixed settings profile in every constructor. The profile enables
 * JavaScript and DOM and database storage, bypasses the HTTP cache, fits wide pages to the view
 * width, and disables zoom. Because the settings are applied inside the view, any layout or code
 * that creates this class gets the same behaviour.
 */
package com.belvelio.module.web.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

@SuppressLint("SetJavaScriptEnabled")
public class MyWebView extends WebView {
    public MyWebView(Context context) {
        super(context);
        // Each constructor calls init after super, so the settings hold however the view is
        // created.
        init(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        final WebSettings webSettings = getSettings();

        // Narrow-column layout together with disabled zoom keeps pages at a fixed scale; zoom
        // controls are also hidden further below.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        // 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 开启 database storage API 功能
        webSettings.setDatabaseEnabled(true);
        // Content is always loaded from the network, ignoring the HTTP cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The app cache directory lives under the app's internal files directory, in a webview
        // subfolder.
        String cacheDirPath = context.getFilesDir().getAbsolutePath() + "/webview";
        webSettings.setAppCachePath(cacheDirPath);
        // Lets page scripts open new windows without a user gesture.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCacheEnabled(true);
        // 设置可以访问文件
        webSettings.setAllowFileAccess(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDefaultTextEncodingName("UTF-8");
        // The wide viewport and overview mode together make pages lay out at their declared width
        // and zoom out to fit the view.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
    }
}
