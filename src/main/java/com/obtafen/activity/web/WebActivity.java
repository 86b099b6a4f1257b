/*
 * Hosts a progress-style WebView that loads a URL passed in the launching Intent. When requested,
 * the URL gets the signed-in staff account's id, login name and password appended as query
 * parameters. onCreate reads the extras, builds a header whose back arrow steps back through web
 * history before leaving, then configures the web settings and loads the page. A page's
 * file-chooser request opens a photo picker, and onActivityResult hands the picked paths to the
 * callback stored in mValueCallback, clearing it after each answer.
 */
package com.obtafen.activity.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belvelio.utils.DeviceUtil;
import com.belvelio.module.selectphoto.PhotoPickerActivity;
import com.obtafen.base.activity.TabContentActivity;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttrName;
import com.obtafen.library.attr.account.UserAttrName;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.utils.AlertUtil;
import com.obtafen.weight.ProgressWebView;

import java.io.File;
import java.util.ArrayList;

public class WebActivity extends TabContentActivity
{
	private WebSettings set;
	private String webUrl;
	/**
	 * Suffix added to the app's internal files directory to form the shared database and app-cache
	 * path in initWeb.
	 */
	private String APP_CACAHE = "/web_yuba";
	/**
	 * Default header title, replaced only when the Intent carries a non-null "page_title_key"
	 * extra.
	 */
	private String APP_TITLE = "关于" ;
	/**
	 * When true, which is also the value if the extra is absent, init appends the account
	 * parameters built by addParams to the URL.
	 */
	private boolean mJointAccount = true;
	public ProgressWebView mWebView;
	private static String TAG = WebActivity.class.getSimpleName();
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		installContentView(R.layout.activity_web_view, ActivityContentType.ACTIVITY_HAVE_FRAMELAYOUT_FOOT);
		// Must run before setHeaderFoot and init, because they read APP_TITLE, webUrl and
		// mJointAccount.
		getDataFromIntent() ;
		setHeaderFoot();
		init();
	}

	private void getDataFromIntent()
	{
		Intent intent = getIntent() ;
		if (intent != null)
		{
			webUrl = intent.getStringExtra("webUrl");
			APP_TITLE = intent.getStringExtra("page_title_key") != null ? intent.getStringExtra("page_title_key") : APP_TITLE ;
			mJointAccount = intent.getBooleanExtra("jointAccount", true) ;
		}
	}
	private void setHeaderFoot()
	{
		setActivityStyle(4);
		setTitleStyle(1);
		app_header.setTitle(APP_TITLE);
		app_header.mToolBar.setNavigationIcon(R.mipmap.header_back);
		app_header.mToolBar.setNavigationOnClickListener(new View.OnClickListener()
		{
			@Override public void onClick(View v)
			{
				// The header back arrow behaves like the hardware back key: it walks web history
				// first and only leaves the page when no history remains.
				if (mWebView.canGoBack())
				{
					mWebView.goBack();
				}else
				{
					moveToTranch();
				}

			}
		}) ;
	}
	private void init(){
		mWebView = (ProgressWebView) this.findViewById(R.id.webView);
		initWeb();
		// A null or empty URL loads nothing and shows an error dialog instead.
		if (!StringUtil.isEmpty(webUrl))
		{
			if (mJointAccount)
			{
				mWebView.loadUrl(webUrl +  addParams(webUrl));
			}else {
				mWebView.loadUrl(webUrl);
			}
		} else {
			AlertUtil.showInfoDialog(mContext, mWebView.getId(), getString(R.string.web_url_error_content), getString(R.string.confirm), null, new Object());
		}
	}

	private void initWeb(){
		set = mWebView.getSettings();
		// The user agent string is built from the current staffId, so pages can identify the staff
		// member from request headers.
		String userAgent = DeviceUtil.getCustomUserAgent(this, mUserInfo.getUserInfoValue(StaffAttrName.staffId));
		mWebView.getSettings().setUserAgentString(userAgent);
		set.setJavaScriptEnabled(true);
		set.setBuiltInZoomControls(false);
		set.setSupportZoom(false);
		set.setRenderPriority(WebSettings.RenderPriority.HIGH);
		set.setCacheMode(WebSettings.LOAD_DEFAULT);
		set.setDomStorageEnabled(true);
		set.setDatabaseEnabled(true);
		String Path = getFilesDir().getAbsolutePath() + APP_CACAHE;
		set.setDatabasePath(Path);
		set.setAppCachePath(Path);
		set.setAppCacheEnabled(true);
		set.setAllowFileAccess(true);
		set.setUseWideViewPort(true);
		set.setLoadWithOverviewMode(true);
		set.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		set.setDisplayZoomControls(false);
		set.setDefaultTextEncodingName("UTF-8");
		mWebView.setWebViewClient(new WebViewClient()
		{
			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
			{
				// Cancelling stops a page with a certificate error from loading instead of
				// continuing past the error.
				handler.cancel();
			}

		});
		mWebView.setWebChromeClient(new WebChromeClient()
		{
			@Override public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams)
			{
				// Kept until onActivityResult answers it; WebView expects every chooser callback
				// to be answered exactly once.
				mValueCallback = filePathCallback ;
				Intent intent = new Intent(mContext, PhotoPickerActivity.class) ;
				intent.putExtra("is_show_camera", true) ;
				intent.putExtra("select_mode", 1) ;
				intent.putExtra("max_num", 6) ;
				// Request code 100 is the value onActivityResult matches to route the picker
				// result back here.
				startActivityForResult(intent, 100) ;
				// Returning true tells WebView the app will deliver the result through
				// filePathCallback.
				return true ;
			}
		});
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK)
		{
			switch (requestCode)
			{
				case 100:
					// Each returned path is wrapped as a file Uri in the same order the picker
					// returned it.
					ArrayList<String> result = data.getStringArrayListExtra("picker_result");
					if (!StringUtil.isListEmpty(result))
					{
						Uri[] uri = new Uri[result.size()] ;
						for (int i = 0 ;i < result.size() ;i ++)
						{
							uri[i] = Uri.fromFile(new File(result.get(i))) ;
						}
						mValueCallback.onReceiveValue(uri);
						mValueCallback = null ;
					}
					break;
				default:
					break;
			}
		}
		// Runs when the result was not OK or the list was empty; answering null cancels the
		// chooser so the page can open it again.
		if (requestCode == 100 && mValueCallback != null)
		{
			mValueCallback.onReceiveValue(null);
			mValueCallback = null ;
		}
	}
	/**
	 * Pending file-chooser callback; non-null only between onShowFileChooser and the matching
	 * onActivityResult.
	 */
	private ValueCallback<Uri[]> mValueCallback ;

	@Override public void OnResponse(NetParamsAttr netParamsAttr)
	{

	}
	@Override
	public boolean dispatchKeyEvent(KeyEvent event)
	{
		boolean result;
		// With web history, back goes back one page on key down only, and super is skipped so the
		// activity's own back handling never sees the key.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && mWebView.canGoBack())
		{
			if (event.getAction() == KeyEvent.ACTION_DOWN)
			{
				mWebView.goBack();
			}
			result = false;
		} else
		{
			result = super.dispatchKeyEvent(event);
		}
		return result;
	}

	/**
	 * Builds the query suffix: "&..." when the URL already contains "?", otherwise "?...", e.g.
	 * "a?x=1" gives "&pass=1001&userid=<id>&username=<name>&userpwd=<pwd>".
	 */
	private String addParams(String url){
		String pswd = "" ;
		String userId = mUserInfo.getUserInfoValue(StaffAttrName.staffId) ;
		String loginName = mUserInfo.getUserInfoValue(UserAttrName.loginName) ;
		String userPwd = mUserInfo.getUserInfoValue(UserAttrName.password) ;

		if (url.contains("?"))
		{
			pswd += ("&pass=1001" + "&userid=" +userId + "&username=" +loginName + "&userpwd=" +userPwd   );
		}else {
			pswd += ("?pass=1001" + "&userid=" + userId + "&username=" +loginName + "&userpwd=" + userPwd );
		}
		return pswd ;
	}
}
