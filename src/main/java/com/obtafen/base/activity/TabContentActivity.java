/*
 * Abstract base activity that sends HTTP requests and funnels every reply into one subclass
 * callback, OnResponse(NetParamsAttr), after checking for errors and optionally parsing the body.
 * addTask builds the URL and hands the request to HayHttp with this activity as listener, while
 * uploadFile goes through OkHttp and re-enters at onResponse(NetParamsAttr). Both onResponse
 * methods run the same steps: empty-body or transport check, a port-specific validator, then
 * optional BasePacket parsing. Each path ends in exactly one OnResponse call. Failures first pass
 * through showFildUIHand, whose refresh callback depends on mRefreshFinish having been set through
 * refreshModel or setRefreshFinishListener. The class also manages the header and footer
 * containers, which hold at most one view each.
 */
package com.obtafen.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belvelio.api.ConstantAPI;
import com.obtafen.activity.CommontActUtil;
import com.obtafen.activity.pic.preview.ImagePagerActivity;
import com.obtafen.base.BasePacket;
import com.obtafen.base.HayApp;
import com.obtafen.contanct.Interface.RefreshFinishListener;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttrName;
import com.obtafen.library.attr.account.UserAttrName;
import com.obtafen.library.attr.work.WorkInfoImage;
import com.obtafen.library.contact.enmu.PortID;
import com.obtafen.library.net.network.HayHttp;
import com.obtafen.library.net.network.HayOnResponse;
import com.obtafen.library.net.network.NetUtil;
import com.obtafen.library.net.network.OnResponseUtil;
import com.obtafen.library.net.network.RequestParams;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.net.network.attr.ResponseAttr;
import com.obtafen.library.net.network.old.OnResponse;
import com.obtafen.library.net.okhttp.OkHttp;
import com.obtafen.library.tools.LogFactory;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.library.tools.ToastUtil;
import com.obtafen.tool.UserInfoUitl;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 主要针对于urlc的请求接口
 */
public abstract class TabContentActivity extends HayBaseActivity implements
		RefreshFinishListener, HayOnResponse, OnResponse {
	private static String TAG = TabContentActivity.class.getSimpleName();
	/** 网络结果的回调监听 */
	public RefreshFinishListener mRefreshFinish;
	/**
	 * Filled from the application singleton in onCreate and null before it; updateProfile reads
	 * the staff id from it.
	 */
	protected UserInfoUitl mUserInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mUserInfo = HayApp.getInstance().mUserInfo;
		LogFactory.e(TAG, "tabcontentactivity_________oncreate");
	}

	/**
	 * 图片浏览
	 *
	 * @param mContext
	 *            上下文环境
	 * @param position
	 *            当前位置
	 * @param urls2
	 *            链接显示
	 */
	protected void imageBrower(Context mContext, int position,
			List<WorkInfoImage> urls2) {
		// Callers must pass an ArrayList, because the cast below throws ClassCastException for any
		// other List implementation.
		Intent intent = new Intent(mContext, ImagePagerActivity.class);
		// ArrayList<WorkInfoImage>包含图片超链接的列表
		intent.putExtra("image_urls",
				(ArrayList<WorkInfoImage>) urls2);
		intent.putExtra("image_index", position);
		mContext.startActivity(intent);
	}

	/** 隐藏 */
	public void setGoneView() {
		// Hides the alphabet index widgets from the parent activity as well as both navigation
		// containers.
		maLphabetCenterText.setVisibility(View.GONE);
		mAlphable_layout.setVisibility(View.GONE);
		setActivityHeaderVisible(false);
		setActivityFootVisible(false);
	}

	/**
	 * 在导航头部添加一个View视图
	 *
	 * @param headerView
	 *            导航头部添加的View
	 */
	public void addActivityHeaderView(View headerView) {
		// Clearing first keeps at most one view in the header, so a second call replaces the
		// earlier view instead of stacking.
		app_header_activity_header_layout.removeAllViews();
		app_header_activity_header_layout.addView(headerView);
		setActivityHeaderVisible(true);
	}

	/**
	 * 在导航底部添加一个View视图
	 *
	 * @param footView
	 *            导航底部添加的View
	 */
	public void addActivityFootView(View footView) {
		app_header_activity_foot_layout.removeAllViews();
		app_header_activity_foot_layout.addView(footView);
		setActivityFootVisible(true);
	}

	/**
	 * 在导航头部添加一个View视图
	 *
	 * @param id
	 *            导航头部添加的View的resource ID值
	 */
	public View setActivityHeaderView(int id) {
		app_header_activity_header_layout.removeAllViews();
		// With a null parent the root's XML layout attributes are not applied, so the view gets
		// the container's default layout params when added.
		View mView = getLayoutInflater().inflate(id, null);
		setActivityHeaderVisible(true);
		app_header_activity_header_layout.addView(mView);
		return mView;
	}

	/**
	 * 在导航底部添加一个View视图
	 *
	 * @param id
	 *            导航底部添加的View的resource ID值
	 */
	public View setActivityFootView(int id) {
		app_header_activity_foot_layout.removeAllViews();
		View mView = getLayoutInflater().inflate(id, null);
		setActivityFootVisible(true);
		app_header_activity_foot_layout.addView(mView);
		return mView;
	}

	/**
	 * 设置导航foot是否显示
	 *
	 * @param isShow
	 */
	public void setActivityFootVisible(boolean isShow) {
		if (isShow) {
			app_header_activity_foot_layout.setVisibility(View.VISIBLE);
		} else {
			app_header_activity_foot_layout.setVisibility(View.GONE);
		}
	}

	/**
	 * 设置导航head是否显示
	 *
	 * @param isShow
	 */
	public void setActivityHeaderVisible(boolean isShow) {
		if (isShow) {
			app_header_activity_header_layout.setVisibility(View.VISIBLE);
		} else {
			app_header_activity_header_layout.setVisibility(View.GONE);
		}
	}

	/**
	 * 刷新加载模式，这里处理为获取数据完毕后的方法
	 *
	 * @param model
	 *            暂未开放用途
	 */
	public void refreshModel(int model) {
		// The model argument is ignored; the only effect is to register this activity, so that
		// later failures trigger refreshFinish.
		setRefreshFinishListener(this);
	}

	/**
	 * 设置刷新结果的监听回调
	 *
	 * @param mRefreshFinish
	 *            回调的方法对象
	 */
	public void setRefreshFinishListener(RefreshFinishListener mRefreshFinish) {
		// Any non-null value only acts as a switch: showFildUIHand then calls this activity's own
		// refreshFinish, not a method on the stored listener.
		this.mRefreshFinish = mRefreshFinish;
	}

	/**
	 * 父类需要做的一些操作,即获取数据后的UI方法
	 */
	@Override
	public void refreshFinish() {
		// The default only logs; subclasses override it to stop refresh indicators after a failed
		// load.
		LogFactory.e(TAG, "refresh:refreshFinish");
	}

	/** 设置网络回调监听,同样来自于http网络回调方式 */
	@Override
	public void onResponse(ResponseAttr responseAttr) {
		// Entry point for HayHttp replies; a transport failure skips validation and sends a null
		// result object with the transport's error text.
		NetParamsAttr netParamsAttr = responseAttr.getNetParamsAttr();
		if (!responseAttr.isSuccess()) {
			netParamsAttr.setErrorMessage(responseAttr.getResponseErrorMsg());
			showFildUIHand(netParamsAttr);
			netParamsAttr.setResponseObject(null);
			OnResponse(netParamsAttr);
		} else {
			netParamsAttr.setResponse(responseAttr.getResponseBody());
			// Picks the validator by port: upload replies use the upload variant, ports that
			// CommontActUtil treats as old use handException, and all others use handException2;
			// the returned object replaces the local one.
			if (netParamsAttr.getPortID() == PortID.HAYAPP_UPLOAD_FILE_PORTID) {
				netParamsAttr = OnResponseUtil
						.handExceptionWithUploadFile(netParamsAttr);
			} else {
				if (CommontActUtil.isOldPortID(netParamsAttr.getPortID())) {
					netParamsAttr = OnResponseUtil
							.handException(netParamsAttr);
				} else {
					netParamsAttr = OnResponseUtil
							.handException2(netParamsAttr);
				}
			}
			// Success here is the validator's verdict on the body, not the transport status
			// checked above.
			if (!netParamsAttr.isSuccess()) {
				showFildUIHand(netParamsAttr);
				OnResponse(netParamsAttr);
			} else {
				Object result = null;
				// When parsing is requested, BasePacket turns the body into an object chosen by
				// port ID; an empty result becomes an error, and the early return keeps OnResponse
				// from running a second time.
				if (netParamsAttr.isAnalysis()) {
					result = BasePacket.analysisData(
							netParamsAttr.getResponse(),
							netParamsAttr.getPortID());
					if (StringUtil.isEmpty(result)) {
						netParamsAttr.setErrorMessage(PreferUtil
								.getString(R.string.net_load_data_analysis_null_faild));
						showFildUIHand(netParamsAttr);
						OnResponse(netParamsAttr);
						return;
					}
				} else {
					// Without parsing, the subclass receives the raw response string as the result
					// object.
					result = netParamsAttr.getResponse();
				}
				netParamsAttr.setResponseObject(result);
				OnResponse(netParamsAttr);
			}
		}
	}

	/** 设置网络回调监听,同样来自于http网络回调方式 */
	@Override
	public void onResponse(NetParamsAttr netParamsAttr) {
		// Entry point for replies that arrive with the body already stored, such as the upload
		// callback; an empty body is reported as a load error without running any validator.
		if (StringUtil.isEmpty(netParamsAttr.getResponse())) {
			netParamsAttr.setErrorMessage(PreferUtil
					.getString(R.string.net_load_data_null_error));
			showFildUIHand(netParamsAttr);
			netParamsAttr.setResponseObject(null);
			OnResponse(netParamsAttr);
		} else {
			// Only these three flow ports have their body URL-decoded before validation; UTF-8 is
			// always supported, so the catch branch should not run, and the body would stay
			// undecoded if it did.
			if (netParamsAttr.getPortID() == PortID.FLOW_INITIATE_API_SAVE_FORM
					|| netParamsAttr.getPortID() == PortID.FLOW_OWN_API_OWN_FLOW
					|| netParamsAttr.getPortID() == PortID.FLOW_OWN_API_FAKE_DELETE) {
				try {
					netParamsAttr.setResponse(URLDecoder.decode(
							netParamsAttr.getResponse(), "UTF-8"));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}

			// Same validator choice as in the other onResponse, so both entry points judge a given
			// port the same way.
			if (netParamsAttr.getPortID() == PortID.HAYAPP_UPLOAD_FILE_PORTID) {
				netParamsAttr = OnResponseUtil
						.handExceptionWithUploadFile(netParamsAttr);
			} else {
				if (CommontActUtil.isOldPortID(netParamsAttr.getPortID())) {
					netParamsAttr = OnResponseUtil
							.handException(netParamsAttr);
				} else {
					netParamsAttr = OnResponseUtil
							.handException2(netParamsAttr);
				}
			}
			if (!netParamsAttr.isSuccess()) {
				showFildUIHand(netParamsAttr);
				OnResponse(netParamsAttr);
			} else {
				Object result = null;
				if (netParamsAttr.isAnalysis()) {
					result = BasePacket.analysisData(
							netParamsAttr.getResponse(),
							netParamsAttr.getPortID());
					// An empty parse result is turned into the analysis-failure message and
					// reported as an error, not passed on as success.
					if (StringUtil.isEmpty(result)) {
						netParamsAttr.setErrorMessage(PreferUtil
								.getString(R.string.net_load_data_analysis_null_faild));
						showFildUIHand(netParamsAttr);
						OnResponse(netParamsAttr);
						return;
					}
				} else {
					result = netParamsAttr.getResponse();
				}
				netParamsAttr.setResponseObject(result);
				OnResponse(netParamsAttr);
			}

		}
	}

	/** 需要做的回调工作函数和 */
	public abstract void OnResponse(NetParamsAttr netParamsAttr);

	/** 错误时，界面处理 */
	private void showFildUIHand(NetParamsAttr netParamsAttr) {
		// Failure handling order: dismiss, log, refresh callback, optional toast, then the session
		// check.
		dismiss();
		LogFactory.d(TAG, "Http error result: " + netParamsAttr.getErrorMessage());
		if (this.mRefreshFinish != null) {// 刷新子类的回调要放在toast的前面
			refreshFinish();
		}
		// The toast is optional per request; checkVersion, for example, passes its isToast flag
		// through here.
		if (netParamsAttr.isToastInfo()) {
			ToastUtil.show(getApplicationContext(),
					netParamsAttr.getErrorMessage());
		}

		// This runs after the toast, so the error text is shown before the login page opens.
		if (netParamsAttr.getStatus() == 2) {// 如果返回登陆过期，退出并返回登陆
			exitAppLoginToLoginPage();
		}
	}

	/** 添加访问网络的动作 */
	public void addTask(String url, Object params, NetParamsAttr netParamsAttr) {
		// When offline no request is sent, and OnResponse runs synchronously before addTask
		// returns, with success forced false and a null result.
		if (!NetUtil.isNetConnected(mContext)) {// 当网络断开的时候表现出来
			netParamsAttr.setErrorMessage(PreferUtil
					.getString(R.string.net_nonet_error));
			showFildUIHand(netParamsAttr);
			netParamsAttr.setSuccess(false);
			netParamsAttr.setResponseObject(null);
			OnResponse(netParamsAttr);
		} else {
			// Update checks pass an absolute URL that is used unchanged; other requests get one of
			// two base prefixes chosen by isAddHost, e.g. "register/checkcode" becomes
			// ConstantAPI.url + "register/checkcode" when isAddHost is true.
			if (!netParamsAttr.isCheckUpdate()) {
				if (netParamsAttr.isAddHost()) {
					url = ConstantAPI.url + url;
				} else {
					url = ConstantAPI.phpUrl + url;
				}
			}
			// The token falls back to an empty string when the application singleton is null.
			HayHttp.getInstance()
					.setToken(
							HayApp.getInstance() == null ? "" : HayApp
									.getInstance().getToken())
					.sendHttp(url, params, this, netParamsAttr);
		}
	}

	/**
	 * 获取验证码
	 * 
	 * @param phoneNember
	 * @param tag
	 */
	public void requestSMSCode(String phoneNember, String tag) {
		// An invalid number stops here with a toast only; no request is made and OnResponse is
		// never called.
		if (!StringUtil.isPhoneNumber(phoneNember)) {// 判断手机号
			dismiss();
			ToastUtil.show(getApplicationContext(),
					PreferUtil.getString(R.string.phone_number_invalid));
			return;
		}
		ArrayList<Object> params = new ArrayList<Object>();
		params.add(new RequestParams("phone", phoneNember));
		NetParamsAttr netParamsAttr = new NetParamsAttr(
				PortID.HAYAPP_REQUESTSMSCODE_PORTID, false, tag);
		netParamsAttr.setGetResponse(true);
		addTask("xtsf/salary/sendBandBankCardMessage", params, netParamsAttr);
	}

	/**
	 * 验证验证码是否正确
	 * 
	 * @param phone
	 * @param verifyCode
	 * @param tag
	 */
	public void checkVerifyCode(String phone, String verifyCode, String tag) {
		// The dialog opened here is closed by dismiss in showFildUIHand on failure; on success the
		// subclass must close it.
		showDiaLog(2);
		ArrayList<Object> params = new ArrayList<Object>();
		params.add(new RequestParams("mobile", phone));
		params.add(new RequestParams("code", verifyCode));
		NetParamsAttr netParamsAttr = new NetParamsAttr(
				PortID.HAYAPP_CHECKCODE_PORTID, false, tag);
		netParamsAttr.setGetResponse(true);
		addTask("register/checkcode", params, netParamsAttr);
	}

	/**
	 * 检查当前的版本
	 * 
	 * @param tag
	 *            传递的tag值，用于activity的返回校对
	 * @param isToast
	 *            错误时是否告知
	 */
	public void checkVersion(String tag, boolean isToast) {
		// Marked as an update check so addTask skips the host prefix; it is sent as GET with null
		// params.
		NetParamsAttr netParamsAttr = new NetParamsAttr(
				PortID.HAYAPP_GETVERSION_PORTID, true, tag);
		netParamsAttr.setToastInfo(isToast);
		netParamsAttr.setCheckUpdate(true);
		netParamsAttr.setRequestType(NetParamsAttr.RequestType.GET);
		addTask("http://res.appvendor.example/androidupdate/sysconfig.json", null,
				netParamsAttr);

	}

	/**
	 * 上传单个文件到服务器
	 * 
	 * @param fileKey
	 *            对应服务器文件请求的表示
	 * @param requestParamses
	 *            网络参数
	 * @param fileString
	 *            文件string数据
	 * @param tag
	 *            访问activity的标识
	 */
	public void uploadFile(String fileKey, List<RequestParams> requestParamses,
			String fileString, String tag) {
		// Wraps the single path in a one-element list and delegates to the list overload.
		List<String> fileList = new ArrayList<String>();
		fileList.add(fileString);
		uploadFile(fileKey, requestParamses, fileList, tag);
	}

	/**
	 * 上传文件列表到服务器
	 * 
	 * @param fileKey
	 *            对应服务器文件请求的表示
	 * @param requestParamses
	 *            网络参数
	 * @param fileList
	 *            文件列表
	 * @param tag
	 *            访问activity的标识
	 */
	public void uploadFile(String fileKey, List<RequestParams> requestParamses,
			List<String> fileList, final String tag) {
		// Uploads bypass addTask, so there is no connectivity check, no URL prefix and no token
		// set by this class; the result comes back through the callback below.
		OkHttp.uploadImage("http://res.appvendor.example/app/uploadfile.php",
				fileKey, requestParamses,
				fileList, new OkHttp.uploadImageResult() {// 设置回调方式

					@Override
					public void upLoadListener(NetParamsAttr netParamsAttr) {
						// Setting the upload port makes onResponse pick the upload validator, and
						// setting analysis makes BasePacket parse the reply; the tag lets the
						// subclass match the reply to its request.
						netParamsAttr
								.setPortID(PortID.HAYAPP_UPLOAD_FILE_PORTID);
						netParamsAttr.setAnalysis(true);
						netParamsAttr.setActivityName(tag);
						TabContentActivity.this.onResponse(netParamsAttr);
					}
				});
	}

	/**
	 * 更新用户资料
	 * 
	 * @param tag
	 * @param sex
	 *            sex =-1,取当前用户信息中的值；；；sex=1，男；sex=0/2,女;
	 * @param nicekName
	 *            为null时取当前用户信息中的昵称
	 */
	protected void updateProfile(String tag, int sex, String nicekName) {
		// 更新资料
		ArrayList<Object> params = new ArrayList<Object>();
		// Only -1 means "keep the stored gender"; any other value is sent as its decimal text,
		// e.g. 1 becomes "1".
		if (sex != -1) {
			params.add(new RequestParams("gender", String
					.valueOf(sex)));
		} else {
			params.add(new RequestParams("gender",
					HayApp.getInstance().mUserInfo
							.getUserInfoValue(UserAttrName.gender)));
		}

		// A null nickname falls back to the stored one, but an empty string is sent as given.
		if (nicekName != null) {
			params.add(new RequestParams("nickname",
					nicekName));
		} else {
			params.add(new RequestParams("nickname",
					HayApp.getInstance().mUserInfo
							.getUserInfoValue(UserAttrName.userNickname)));
		}
		// The staff id comes from the mUserInfo field, so this must run after onCreate, while
		// gender and nickname above are read straight from the application singleton.
		String staffId = mUserInfo.getUserInfoValue(StaffAttrName.staffId);
		params.add(new RequestParams("id", staffId));
		NetParamsAttr netParamsAttr = new NetParamsAttr(
				PortID.HAYAPP_USERUPDATEPROFILE_PORTID, true, tag);
		netParamsAttr.setRequestType(NetParamsAttr.RequestType.POST);
		addTask("user/updateprofile", params, netParamsAttr);
	}
}
