/*
 * Hosts a WebView in a fragment. afterInstanceView first copies saved cookies into CookieManager,
 * then initWebView sets up the chrome client, InitWebViewClient, a JsUtils bridge and a user agent
 * chosen by host, and loads the redirected URL with a Referer header. The chrome client shows JS
 * dialogs, flags pages titled "支付结果" as payment result pages, and sends file chooser requests to
 * PhotoPickerActivity. onActivityResult returns the picked files through the stored ValueCallback,
 * or reloads the page for request 11. goBack reads the payment flag and WebView history, and
 * onDestroy releases the WebView and the location client.
 */
package com.belvelio.module.web

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.webkit.CookieManager
import android.webkit.GeolocationPermissions
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.appcompat.app.AlertDialog

import com.amap.api.location.AMapLocationClient
import com.belvelio.MyApplication
import com.belvelio.baselibrary.base.BaseFragment
import com.belvelio.baselibrary.util.CommonUtil
import com.belvelio.bean.UserAgentData
import com.belvelio.global.api.ConstantAPI
import com.belvelio.global.helper.DataHelper
import com.belvelio.global.net.BackendInterceptor
import com.belvelio.global.net.MyCookieJar
import com.belvelio.global.util.SpUtils
import com.belvelio.module.selectphoto.PhotoPickerActivity
import com.belvelio.module.web.widget.MyWebView
import com.belvelio.net.api.HttpUrl
import com.belvelio.staff.R
import com.belvelio.utils.DeviceUtil
import com.belvelio.utils.JsUtils
import com.google.gson.Gson
import com.meituan.android.walle.WalleChannelReader
import com.yanxing.networklibrary.util.NetworkStateUtil

import java.io.File

import kotlinx.android.synthetic.main.fragment_web_view.*

import okhttp3.Cookie

import org.json.JSONException
import org.json.JSONObject

class WebViewFragment : BaseFragment() {
    /**
     * webView页面url
     */
    @get:JvmName("getmUrl")
    var mUrl = ""
        /**
         * Written only by initWebView; the getter is renamed to getmUrl for Java callers.
         */
        private set

    /**
     * web内包含入口
     */
    var jsUtils: JsUtils? = null
    /**
     * Stored by onShowFileChooser and answered in onActivityResult, with picked URIs or with null
     * on cancel.
     */
    private var mValueCallback: ValueCallback<Array<Uri?>?>? = null

    /**
     * 是否为支付返回结果页面
     */
    var isPayResultPage = false

    override fun getLayoutResID(): Int {
        return R.layout.fragment_web_view
    }

    /**
     * Cookies are synced before initWebView, so the first load already carries them; a missing
     * "url" argument loads "".
     */
    override fun afterInstanceView() {
        synCookies()
        activity?.run {
            arguments?.apply {
                val url = getString("url", "")
                initWebView(url)
            }
        }
    }

    fun initWebView(url: String) {
        mUrl = url
        webView.settings.setGeolocationEnabled(true)
        // The lazy delegate always constructs a client, so the !! holds; this call is paired with
        // stopAssistantLocation in onDestroy.
        amapLocationClient!!.startAssistantLocation()
        val psWebChrome: WebChromeClient = object : WebChromeClient() {
            override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
                // Grants geolocation to every origin; the final false means the grant is not
                // retained.
                callback?.invoke(origin, true, false)
                super.onGeolocationPermissionsShowPrompt(origin, callback)
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // Tracks only the latest title, so any other title clears the flag that goBack
                // checks.
                isPayResultPage = title == "支付结果"
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                if (newProgress == 100) {
                    progressBar?.visibility = View.GONE
                } else {
                    progressBar?.visibility = View.VISIBLE
                    progressBar?.progress = newProgress
                }
                super.onProgressChanged(view, newProgress)
            }

            override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
                // Returning true tells WebView the dialog is handled here and the script waits for
                // confirm; with no activity, false leaves it to the default handling.
                activity?.let {
                    AlertDialog.Builder(it).setMessage(message)
                            .setPositiveButton(getString(R.string.sure_title)) { _, _ -> result.confirm() }
                            .create().show()
                    return true
                }
                return false
            }

            override fun onJsConfirm(view: WebView, url: String, message: String, result: JsResult): Boolean {
                activity?.let {
                    AlertDialog.Builder(it).setMessage(message)
                            .setPositiveButton(getString(R.string.ok)) { _, _ -> result.confirm() }
                            .setNegativeButton(getString(R.string.cancel)) { _, _ -> result.cancel() }
                            .create().show()
                    return true
                }
                return false
            }

            override fun onJsPrompt(view: WebView, url: String, message: String, defaultValue: String, result: JsPromptResult): Boolean {
                // The prompt is confirmed at once without showing any UI, then the default
                // handler's result is returned.
                result.confirm()
                return super.onJsPrompt(view, url, message, defaultValue, result)
            }

            override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri?>?>, fileChooserParams: FileChooserParams?): Boolean {
                // Without params the chooser is declined; otherwise the callback is kept and the
                // picker opens with camera, select_mode 1 and at most 9 items, answering under
                // PICK_PHOTO.
                if (fileChooserParams == null) {
                    return false
                }
                mValueCallback = filePathCallback
                val intent = Intent(context, PhotoPickerActivity::class.java)
                intent.putExtra("is_show_camera", true)
                intent.putExtra("select_mode", 1)
                intent.putExtra("max_num", 9)
                startActivityForResult(intent, PICK_PHOTO)
                return true
            }
        }
        webView.setWebChromeClient(psWebChrome)
        webView.setWebViewClient(InitWebViewClient(this))
        jsUtils = JsUtils(activity as Activity?, webView)
        // Page scripts reach JsUtils methods through the global "dmWindow" object.
        webView.addJavascriptInterface(jsUtils, "dmWindow")
        val settings = webView.settings
        val webSettings = webView.settings
        // The stock user agent is captured before it is overwritten, because userAgent2 uses it as
        // a prefix.
        mDefaultUserAgent = webSettings.userAgentString
        val uri = Uri.parse(mUrl)
        // Hosts containing SCORE_SHOP_HOST get userAgent2; all others, including a URL with no
        // host (ownHost null), get the JSON userAgent.
        val ownHost = uri.host?.contains(HttpUrl.SCORE_SHOP_HOST!!)
        if (ownHost != null && ownHost) {
            settings.userAgentString = userAgent2
        } else {
            settings.userAgentString = userAgent
        }
        webView.settings.setSupportZoom(true)
        val map = HashMap<String, String>()
        map["Referer"] = "http://wxpay.example"
        webView.loadUrl(BackendInterceptor.redirect(mUrl), map)
    }

    /**
     * 同步Cookies到WebView
     */
    fun synCookies() {
        //取出保存的cookies
        val spUtils = SpUtils(activity!!)
        // Keys are kept as one comma-separated string; "a,,b" splits into "a", "" and "b", and the
        // empty key is skipped.
        val cookieKeyArr = spUtils.getData(MyCookieJar.cookieKeys)
        if (!TextUtils.isEmpty(cookieKeyArr)) {
            val cookieKeys = cookieKeyArr!!.split(",")
            val cookies: MutableList<Cookie?> = ArrayList()
            for (key in cookieKeys) {
                if (!TextUtils.isEmpty(key)) {
                    //通过key取出保存的cookie字符串
                    val spUtils = SpUtils(activity!!)
                    val cookieStr = spUtils.getData(key)
                    if (cookieStr != null) {
                        val cookiesList = MyCookieJar.getCookiesFromSp(cookieStr)
                        cookies.addAll(cookiesList)
                    }
                }
            }
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            // Existing WebView cookies are wiped only when a key list is saved; an empty list
            // leaves CookieManager untouched.
            cookieManager.removeAllCookie()
            for (cookie in cookies) {
                if (cookie != null) {
                    // Only name=value is copied under the cookie's domain; path, expiry and secure
                    // flags are not carried over.
                    cookieManager.setCookie("" + cookie.domain(), cookie.name() + "=" + cookie.value())
                }
            }
        }
    }

    /**
     * Rebuilt on every access as Gson JSON of device, channel, network, screen, version and login
     * data.
     */
    val userAgent: String
        get() {
            val userAgentData = UserAgentData()

            //生成客户端标识码（报文唯一标识）
            userAgentData.softName = "XTSF"
            userAgentData.imei = CommonUtil.getDeviceId(context)
            userAgentData.deviceProducer = CommonUtil.getDeviceBrand()
            userAgentData.deviceType = CommonUtil.getSystemModel()
            userAgentData.market = WalleChannelReader.getChannel(context!!)
            val connectStatus = NetworkStateUtil.getConnectedType(context)
            // A connected type of 0 maps to "mobile", -1 to "NONE", and any other value to "WIFI".
            userAgentData.networkStaus = if (connectStatus == 0) "mobile" else if (connectStatus == -1) "NONE" else "WIFI"
            val configuration = context!!.resources.configuration
            userAgentData.screenOrientation = if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) "landscape" else "portrait"
            val screenMetrics = CommonUtil.getScreenMetrics(context)
            // A 1080 by 1920 screen gives "1080X1920".
            userAgentData.screenResolution = screenMetrics.widthPixels.toString() + "X" + screenMetrics.heightPixels
            userAgentData.softName = "XTSF"
            userAgentData.softwareVersion = CommonUtil.getVersionName(context)
            userAgentData.systemVersion = CommonUtil.getSystemVersion()
            userAgentData.userId = DataHelper.getUserId()
            userAgentData.token = DataHelper.getToken()
            userAgentData.userToken = DataHelper.getUserToken()

            val gson = Gson()
            return gson.toJson(userAgentData)
        }

    /**
     * Stays "" until initWebView reads the stock agent.
     */
    private var mDefaultUserAgent = ""
    /**
     * Produces the stock agent, then "//", then JSON with userToken and PLAT_FORM "xtsf". A null
     * token removes the key from the JSON, and a JSONException falls back to the stock agent.
     */
    val userAgent2: String
        get() {
            try {
                val userToken = DataHelper.login?.data?.accountDto?.userToken
                val json = StringBuilder()
                json.append(mDefaultUserAgent).append("//")
                val jsonObject = JSONObject()
                jsonObject.put("userToken", userToken)
                jsonObject.put(ConstantAPI.PLAT_FORM, "xtsf")
                json.append(jsonObject.toString())
                return json.toString()
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return mDefaultUserAgent
        }

    fun goBack() {
        // On a payment result page, back runs the page's "backindex" script instead of navigating,
        // then clears the flag so the next back uses history.
        if (isPayResultPage) {
            jsUtils?.loadJs("backindex", webView, null)
            //返回首页后设置为非支付结果页面
            isPayResultPage = false
            return
        }
        // WebView history comes first, and the host activity is finished only when none is left.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            activity?.finish()
        }
    }

    /**
     * 返回上一页
     */
    fun goBack(onGoBackListener: OnGoBackListener) {
        // This variant ignores the payment flag and lets the caller decide what happens when
        // history is empty.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            onGoBackListener.noGoBack()
        }
    }

    interface OnGoBackListener {
        /**
         * 没有可以返回的页面
         */
        fun noGoBack()
    }

    public  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            val map = HashMap<String, String>()
            map["Referer"] = "http://wxpay.example"
            // Request 11 clears the cache, switches to DeviceUtil's custom user agent and reloads
            // mUrl with the same Referer.
            if (requestCode == 11) {
                webView.clearCache(true)
                webView.settings.userAgentString = DeviceUtil.getCustomUserAgent(MyApplication.instance(), DataHelper.getUserId())
                webView.loadUrl(BackendInterceptor.redirect(mUrl), map)
            } else if (requestCode == PICK_PHOTO) {
                // The picker returns file paths, each turned into a file Uri; an empty list leaves
                // the callback unanswered.
                var resultList = data?.getSerializableExtra("picker_result") as ArrayList<String>?
                if (!CommonUtil.isEmpty(resultList)) {
                    val uriArr = arrayOfNulls<Uri>(resultList!!.size)
                    for (i in uriArr.indices) {
                        uriArr[i] = Uri.fromFile(File(resultList[i]))
                    }
                    if (mValueCallback != null) {
                        mValueCallback!!.onReceiveValue(uriArr)
                    }
                }
            }
        } else if (requestCode == PICK_PHOTO) {
            if (mValueCallback != null) {
                mValueCallback!!.onReceiveValue(null)
            }
        }
    }

    override fun onDestroy() {
        // The WebView and the location client are released before the base class teardown.
        JsUtils.closeWebView(webView)
        amapLocationClient?.stopAssistantLocation()
        amapLocationClient?.onDestroy()
        super.onDestroy()
    }

    /**
     * 访问url
     */
    fun loadUrl(url: String) {
        // Reruns the full setup: new clients and a new JsUtils are created, and the interface is
        // registered again.
        initWebView(url)
    }

    private val PICK_PHOTO = 10001
    /**
     * Created on first access in initWebView; onDestroy uses safe calls on it.
     */
    val amapLocationClient: AMapLocationClient? by lazy {
        AMapLocationClient(MyApplication.instance)
    }

    val REQUEST_FINE_LOCATION = 1
}
