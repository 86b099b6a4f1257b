/*
 * A bridge object a WebView exposes to page JavaScript: pages can close the web view, force a
 * logout into the login screen, load a payment URL, and request the device location. Bridge
 * methods are invoked off the UI thread, so the ones that touch views or the activity hand work to
 * the UI thread first. Results go back to the page through loadJs, which builds a "javascript:"
 * URL that calls a function named by the page. closeWebView is the shared teardown for the web
 * view.
 */
package com.belvelio.utils;

import android.Manifest;
import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.amap.api.location.AMapLocation;
import com.belvelio.baselibrary.util.IntentUtils;
import com.belvelio.baselibrary.util.PermissionUtil;
import com.belvelio.module.main.MainActivity;
import com.belvelio.module.userinfo.login.LoginActivity;
import com.google.gson.Gson;
import com.maplibrary.location.AMapLoc;
import com.maplibrary.location.AMapLocListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class JsUtils {
    /**
     * The activity and web view passed in are used for every callback; the instance must not
     * outlive them.
     */
    private Activity act;
    private WebView webView;
    private static int REQUEST_LOCATION_CODE;

    @JavascriptInterface
    public void webViewDismiss() {
        // Bridge calls arrive on a background thread, so view and activity work is posted to the
        // UI thread.
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (act instanceof MainActivity) {
                    ((MainActivity) act).dismissWebView();
                }else {
                    // Outside MainActivity the web view is destroyed before the activity finishes,
                    // so the page cannot run further.
                    closeWebView(webView);
                    act.finish();
                }
            }
        });
    }


    public JsUtils(Activity act, WebView webView) {
        this.act = act;
        this.webView = webView;
    }


    /**
     * 退出登录
     */

    @JavascriptInterface
    public void appLoginView() {
        // Local login data is cleared before the login screen opens, so that screen starts with no
        // session.
        AppUtil.exitLoginState();
        new IntentUtils(act)
                .startActivity(LoginActivity.class)
                .putExtra("closeMain", true)
                .putExtra("option", 11)
                .startForResult(11);
    }

    /**
     * 微信支付
     *
     * @param url
     */
    @JavascriptInterface
    public void weixinPayUrl(final String url) {
        if (!TextUtils.isEmpty(url)) {
            // loadUrl must run on the WebView's own thread, hence the post.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    Map<String, String> extraHeaders = new HashMap<String, String>();
                    extraHeaders.put("Referer", "http://wxpay.example");
                    webView.loadUrl(url, extraHeaders);
                }
            });
        }
    }

    /**
     * 获取地理位置
     */
    @JavascriptInterface
    public String getLocation(final String callBack) {
        AMapLoc jcyfLoc = new AMapLoc(act);
        jcyfLoc.startLocation();

        String[] permissions = {
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        };
        // Missing permissions are computed before the listener is set and decide below whether to
        // ask first or start at once.
        String[] deniedPermissions = PermissionUtil.findNeedRequestPermissions(act, permissions);
        jcyfLoc.setAMapLocListener(new AMapLocListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    // One answer for each call: this call's client stops here.
                    jcyfLoc.stopLocation();
                    // Error code 0 means success; on failure the error is only logged, and the
                    // page's callback is never called.
                    if (aMapLocation.getErrorCode() == 0) {
                        //可在其中解析amapLocation获取相应内容。
                        aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                        aMapLocation.getLatitude();//获取纬度
                        aMapLocation.getLongitude();//获取经度
                        aMapLocation.getAccuracy();//获取精度信息
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date date = new Date(aMapLocation.getTime());
                        df.format(date);
                        // The whole location object is serialised by Gson and sent to the page as
                        // one string argument.
                        String json = new Gson().toJson(aMapLocation);
                        JsUtils jsUtils = new JsUtils(act, webView);
                        jsUtils.loadJs(callBack, webView, json);
                    } else {
                        //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                        Log.e("AmapError", "location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                    }
                }
            }
        });
        // 缺少权限时先申请权限
        if (deniedPermissions.length > 0) {
            PermissionUtil.requestPermission(act, deniedPermissions, REQUEST_LOCATION_CODE);
        } else {
            jcyfLoc.startLocation();
        }
        return "3213123";
    }


    /**
     * 加载方式
     */
    public void loadJs(String callBackName, WebView loadJsTanHao, String... params) {
        // Arguments are placed between single quotes without escaping, so each one must be text
        // that is valid inside a JavaScript single-quoted string.
        String json = "";
        if (params != null && params.length != 0) {
            // 拼装完整调用串
            StringBuffer sBuffer = new StringBuffer();
            for (int i = 0; i < params.length; i++) {
                if (i == params.length - 1) {
                    sBuffer.append(params[i]);
                    json = sBuffer.toString();
                    break;
                }
                // Arguments are joined by "','", so ("f", "a", "b") loads javascript:f('a','b')
                // and a single argument x loads javascript:f('x').
                sBuffer.append(params[i]).append("','");
            }
            // java调用js
            loadJsTanHao.loadUrl("javascript:" + callBackName + "('" + json + "')");
        } else {
            // With no arguments the callback still runs, receiving an empty string.
            loadJsTanHao.loadUrl("javascript:" + callBackName + "('')");
        }
    }

    /**
     * 关闭网页
     */
    public static void closeWebView(WebView webView) {
        if (webView != null) {
            try {
                // The view is detached from its parent first so no layout still holds it when it
                // is destroyed.
                ViewParent parent = webView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(webView);
                }
                webView.getSettings().setJavaScriptEnabled(false);
                webView.clearHistory();
                webView.removeAllViews();
                // destroy comes last; the WebView cannot be used after it.
                webView.destroy();
            } catch (Throwable e) {
                // Any failure during teardown is printed and swallowed, so callers carry on.
                e.printStackTrace();
            }
        }
    }
}
