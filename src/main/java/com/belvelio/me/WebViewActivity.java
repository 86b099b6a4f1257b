package com.belvelio.me;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.belvelio.R;
import com.belvelio.base.BaseActivity;
import com.belvelio.global.net.BackendInterceptor;
import com.belvelio.model.LoadFinish;
import com.belvelio.baselibrary.util.EventBusUtil;
import com.yanxing.titlebarlibrary.TitleBar;

/**
 * A promotion's web page: the "url" extra under the "title" extra. When the page has loaded it posts
 * LoadFinish, on which the promotion list logs that item's visit URLs.
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.wv_content)
    WebView mWebView;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_promotion_web;
    }

    @Override
    protected void afterInstanceView() {
        mTitleBar.setTitle(getIntent().getStringExtra("title"));
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                EventBusUtil.getDefault().post(new LoadFinish());
            }
        });
        mWebView.loadUrl(BackendInterceptor.redirect(getIntent().getStringExtra("url")));
    }
}
