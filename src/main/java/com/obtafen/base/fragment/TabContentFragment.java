/*
 * Base for tab fragments that builds one of several preset layouts, some wrapped in a
 * SwipeToLoadLayout, and funnels network replies to a single abstract OnResponse. onCreateView
 * picks the layout from a page-type string and records refreshable types in currentPageType;
 * refreshModel checks that field before touching the swipe layout. Swipe gestures go to the
 * RefreshRealizeListener supplied through setRefreshRealizeListener, and refreshFinish stops both
 * indicators after a short delay. addTask checks connectivity, prefixes the host and sends the
 * request with this fragment as callback. Both onResponse overloads validate and optionally parse
 * the reply; on failure they dismiss the dialog, stop refreshing and may show a toast before
 * delivering.
 */
package com.obtafen.base.fragment;

import android.os.Bundle;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ScrollView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.belvelio.api.ConstantAPI;
import com.obtafen.activity.CommontActUtil;
import com.obtafen.base.BasePacket;
import com.obtafen.base.HayApp;
import com.obtafen.contanct.Interface.RefreshFinishListener;
import com.obtafen.contanct.Interface.RefreshRealizeListener;
import com.obtafen.library.R;
import com.obtafen.library.contact.enmu.PortID;
import com.obtafen.library.net.network.HayHttp;
import com.obtafen.library.net.network.HayOnResponse;
import com.obtafen.library.net.network.NetUtil;
import com.obtafen.library.net.network.OnResponseUtil;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.net.network.attr.ResponseAttr;
import com.obtafen.library.net.network.old.OnResponse;
import com.obtafen.library.tools.LogFactory;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.library.tools.ToastUtil;
import com.obtafen.tool.UserInfoUitl;

/**
 * @类 说 明  FragmentTabHost 所对应的每一个中的基类  包含一些基本的联网操作  下拉刷新上拉加载的 接口都已经实现
 */
public abstract class TabContentFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener, RefreshFinishListener, HayOnResponse, OnResponse {

	/**
	 * Set only for the four refreshable layouts. It stays empty for the framelayout and plain
	 * scroll layouts, which makes refreshModel skip the swipe setup.
	 */
	protected String currentPageType = "";//当前Tab的类型
	private String TAG = TabContentFragment.class.getSimpleName();
	public static String BUNDLE_KAY = "page_type";//bundle 传参的Key值
	public static String BUNDLE_VALUE_REFRESH_LISTVIEW = "REFRESH_LISTVIEW";//附带刷新的listview 的key值
	public static String BUNDLE_VALUE_REFRESH_GRIDVIEW = "REFRESH_GRIDVIEW";//附带刷新的gridview 的key值

	public static String BUNDLE_VALUE_REFRESH_SCROLLVIEW = "REFRESH_SCROLLVIEW";//附带刷新的scrollview 的key值
	public static String BUNDLE_VALUE_REFRESH_RECYCLEVIEW = "REFRESH_RECYCLEVIEW";//附带刷新的recyclerview 的key值
	public static String BUNDLE_VALUE_SCROLLVIEW = "SCROLLVIEW";//不带刷新的scrollview 的key值
	public static String BUNDLE_VALUE_FRAMLAYOUT = "FRAMLAYOUT";//framelayout的key值

	protected UserInfoUitl mUserInfo;//用户基本信息
	protected SwipeToLoadLayout mSwipeToLoadLayout;//下拉刷新上拉加载的View
	protected ListView mRefreshListView;
	protected GridView mRefreshGridView;
	protected ScrollView mRefreshScrollView;
	protected RecyclerView mRefreshRecycleView;
	protected ScrollView mScrollView;
	protected RefreshRealizeListener mFragmentRealizeListener;//实现下拉刷新上拉加载的抽象接口
	protected RefreshFinishListener mFragmentRefreshFinish;//刷新结束时的接口
	/**
	 * Assigned only by the scroll-refresh, framelayout and plain scroll layouts, so it is null for
	 * the list, grid and recycler layouts.
	 */
	protected FrameLayout mFragmentLayout = null;//作为公共的显示布局

	/**
	 * 方法摘要：主要是进行数据的返回
	 * 参数： @param netParamsAttr
	 * 返回类型：void
	 */
	public abstract void OnResponse(NetParamsAttr netParamsAttr);

	/**
	 * The page-type key is read from savedInstanceState, so a first creation with a null bundle
	 * falls straight through to the default view.
	 */
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Must come first, because the parent sets mContext, which initSwipeLayout needs to
		// inflate the header and footer.
		super.onCreateView(inflater, container, savedInstanceState);
		if (savedInstanceState != null) {
			String value = savedInstanceState.getString(BUNDLE_KAY);
			if (!StringUtil.isEmpty(value)) {
				LogFactory.e(TAG, "value:" + value + "     " + BUNDLE_VALUE_REFRESH_LISTVIEW);
				if (value.equals(BUNDLE_VALUE_REFRESH_LISTVIEW)) {
					this.currentPageType = BUNDLE_VALUE_REFRESH_LISTVIEW;
					return getRefreshList(inflater, container);
				} else if (value.equals(BUNDLE_VALUE_REFRESH_GRIDVIEW)) {
					this.currentPageType = BUNDLE_VALUE_REFRESH_GRIDVIEW;
					return getRefreshGrid(inflater, container);
				} else if (value.equals(BUNDLE_VALUE_REFRESH_SCROLLVIEW)) {
					this.currentPageType = BUNDLE_VALUE_REFRESH_SCROLLVIEW;
					return getRefreshScroll(inflater, container);
				} else if (value.equals(BUNDLE_VALUE_REFRESH_RECYCLEVIEW)) {
					this.currentPageType = BUNDLE_VALUE_REFRESH_RECYCLEVIEW;
					return getRecycleView(inflater, container);
				} else if (value.equals(BUNDLE_VALUE_FRAMLAYOUT)) {
					// The two non-refreshable layouts leave currentPageType empty.
					return getFramlayout(inflater, container);
				} else if (value.equals(BUNDLE_VALUE_SCROLLVIEW)) {
					return getScroll(inflater, container);
				}
			}
		}
		// Reached only when no page type matched, so mUserInfo stays unset whenever a preset
		// layout was returned above.
		mUserInfo = HayApp.getInstance().mUserInfo;
		LogFactory.e(TAG, "tabcontentfragment_________oncreate");
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	/*
	 * @1 下拉刷新  @2 加载跟多  @3 两者都有  @4 都没有
	 */
	public void refreshModel(int model) {
		// The finish listener is always registered; the swipe listeners are set only when a
		// refreshable layout was inflated.
		setRefreshFinishListener(this);
		if (StringUtil.isEmpty(currentPageType))
			return;
		mSwipeToLoadLayout.setOnRefreshListener(this);
		mSwipeToLoadLayout.setOnLoadMoreListener(this);
		// With model 3 both pull-to-refresh and load-more are turned on. Any value outside 1 to 4
		// keeps the listeners but leaves the enable flags as they were.
		switch (model) {
			case 1:
				mSwipeToLoadLayout.setRefreshEnabled(true);
				mSwipeToLoadLayout.setLoadMoreEnabled(false);
				break;
			case 2:
				mSwipeToLoadLayout.setRefreshEnabled(false);
				mSwipeToLoadLayout.setLoadMoreEnabled(true);
				break;
			case 3:
				mSwipeToLoadLayout.setRefreshEnabled(true);
				mSwipeToLoadLayout.setLoadMoreEnabled(true);
				break;
			case 4:
				mSwipeToLoadLayout.setRefreshEnabled(false);
				mSwipeToLoadLayout.setLoadMoreEnabled(false);
				break;
		}
	}

	//设置刷新结束接口
	public void setRefreshFinishListener(RefreshFinishListener mRefreshFinish) {
		this.mFragmentRefreshFinish = mRefreshFinish;
	}

	//下拉刷新方法
	@Override
	public void onRefresh() {
		// setRefreshRealizeListener must have run before the first pull, because the listener is
		// called without a null check.
		mFragmentRealizeListener.pullRefresh();
	}

	//上拉加载方法
	@Override
	public void onLoadMore() {
		mFragmentRealizeListener.loadMore();
	}

	//刷新结束接口
	@Override
	public void refreshFinish() {
		closeRefreshFinish();
	}

	//关闭刷新
	public void closeRefreshFinish() {
		// Null for the non-refreshable layouts, so nothing is posted there. Otherwise both states
		// are cleared 200 ms later, whichever was active, so one call ends either gesture.
		if (mSwipeToLoadLayout != null) {
			mSwipeToLoadLayout.postDelayed(new Runnable() {
				@Override
				public void run() {
					mSwipeToLoadLayout.setLoadingMore(false);
					mSwipeToLoadLayout.setRefreshing(false);
				}
			}, 200);
		}
	}

	//设置刷新动作的接口实现类
	public void setRefreshRealizeListener(RefreshRealizeListener listener) {
		this.mFragmentRealizeListener = listener;
	}

	//带刷新的layout   ListView
	private View getRefreshList(LayoutInflater inflater, ViewGroup container) {
		View mView = inflater.inflate(R.layout.activity_listview_refresh_layout, container, false);
		// Each refresh layout must hold the ids swipeToLoadLayout and swipe_target. The cast
		// throws if swipe_target is a different view type.
		mSwipeToLoadLayout = (SwipeToLoadLayout) mView.findViewById(R.id.swipeToLoadLayout);
		mRefreshListView = (ListView) mView.findViewById(R.id.swipe_target);
		initSwipeLayout();
		return mView;
	}

	//带刷新的 layout   GridView
	private View getRefreshGrid(LayoutInflater inflater, ViewGroup container) {
		View mView = inflater.inflate(R.layout.activity_gridview_refresh_layout, container, false);
		mSwipeToLoadLayout = (SwipeToLoadLayout) mView.findViewById(R.id.swipeToLoadLayout);
		mRefreshGridView = (GridView) mView.findViewById(R.id.swipe_target);
		initSwipeLayout();
		return mView;
	}

	//带刷新的 layout   ScrollView
	private View getRefreshScroll(LayoutInflater inflater, ViewGroup container) {
		View mView = inflater.inflate(R.layout.activity_scroollview_refresh_layout, container, false);
		mSwipeToLoadLayout = (SwipeToLoadLayout) mView.findViewById(R.id.swipeToLoadLayout);
		mRefreshScrollView = (ScrollView) mView.findViewById(R.id.swipe_target);
		initSwipeLayout();
		// Unlike the other refresh layouts, this one also exposes the app_content frame as
		// mFragmentLayout.
		mFragmentLayout = (FrameLayout) mView.findViewById(R.id.app_content);
		return mView;
	}

	//带刷新的 layout   recycleView
	private View getRecycleView(LayoutInflater inflater, ViewGroup container) {
		View mView = inflater.inflate(R.layout.activity_recycleview_refresh_layout, container, false);
		mSwipeToLoadLayout = (SwipeToLoadLayout) mView.findViewById(R.id.swipeToLoadLayout);
		mRefreshRecycleView = (RecyclerView) mView.findViewById(R.id.swipe_target);
		initSwipeLayout();
		return mView;
	}

	//不带刷新的 layout     FramLayout
	private View getFramlayout(LayoutInflater inflater, ViewGroup container) {
		View mView = inflater.inflate(R.layout.activity_framelayout_layout, container, false);
		mFragmentLayout = (FrameLayout) mView.findViewById(R.id.app_content);
		return mView;
	}

	//不带刷新的 layout  ScrollView
	private View getScroll(LayoutInflater inflater, ViewGroup container) {
		View mView = inflater.inflate(R.layout.activity_scrollview_layout, container, false);
		mScrollView = (ScrollView) mView.findViewById(R.id.app_scroll);
		mFragmentLayout = (FrameLayout) mView.findViewById(R.id.app_content);
		return mView;
	}

	//初始化 下拉刷新控件
	private void initSwipeLayout() {
		// Inflated against the swipe layout as parent but not attached, so the header gets that
		// parent's layout params before being handed over.
		View refreshHeaderView = LayoutInflater.from(mContext).inflate(R.layout.refresh_head, mSwipeToLoadLayout, false);//刷新头部
		mSwipeToLoadLayout.setRefreshHeaderView(refreshHeaderView);
		View refreshFootView = LayoutInflater.from(mContext).inflate(R.layout.refresh_foot, mSwipeToLoadLayout, false);//上拉加载 尾部
		mSwipeToLoadLayout.setLoadMoreFooterView(refreshFootView);
	}

	/**
	 * 方法摘要：列表滑动到底部时自动触发上拉加载  适用于 ListView 和 GridView
	 * 参数： @param mView
	 * 返回类型：void
	 */
	protected void setAutoRefresh(View mView) {
		// The argument only selects the branch. The scroll listener goes on the mRefreshListView
		// or mRefreshGridView field, so the matching refresh layout must have been inflated.
		if (mView instanceof ListView) {
			mRefreshListView.setOnScrollListener(new AbsListView.OnScrollListener() {
				@Override
				public void onScrollStateChanged(AbsListView view, int scrollState) {
					// Triggers once scrolling stops with the last item showing and no further
					// downward scroll possible. For 20 items, a last visible position of 19 equals
					// 20 - 1. An empty list also matches, since both sides are -1.
					if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
						if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
							if (!ViewCompat.canScrollVertically(view, 1)) {
								// Switches the layout into loading-more; closeRefreshFinish later
								// switches it back.
								mSwipeToLoadLayout.setLoadingMore(true);
							}
						}
					}
				}

				@Override
				public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

				}
			});

		} else if (mView instanceof GridView) {
			mRefreshGridView.setOnScrollListener(new AbsListView.OnScrollListener() {
				@Override
				public void onScrollStateChanged(AbsListView view, int scrollState) {
					if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
						// Same bottom-of-list check as the ListView branch.
						if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
							if (!ViewCompat.canScrollVertically(view, 1)) {
								mSwipeToLoadLayout.setLoadingMore(true);
							}
						}
					}
				}

				@Override
				public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

				}
			});
		}
	}

	@Override
	public void onResponse(ResponseAttr responseAttr) {
		// Every path ends in exactly one OnResponse call. responseObject is null when the
		// transport or the reply check fails.
		NetParamsAttr netParamsAttr = responseAttr.getNetParamsAttr();
		if (!responseAttr.isSuccess()) {

			// On transport failure the error text comes from the response, and the failure UI runs
			// before subclasses are told.
			netParamsAttr.setErrorMessage(responseAttr.getResponseErrorMsg());
			showFildUIHand(netParamsAttr);
			netParamsAttr.setResponseObject(null);
			OnResponse(netParamsAttr);

		} else {
			netParamsAttr.setResponse(responseAttr.getResponseBody());

			Object object = null;
			// Upload replies have their own checker. Other ports use handException for old port
			// ids and handException2 otherwise, and each returns the attr to continue with.
			if (netParamsAttr.getPortID() == PortID.HAYAPP_UPLOAD_FILE_PORTID) {
				netParamsAttr = OnResponseUtil.handExceptionWithUploadFile(netParamsAttr);
			} else {
				if (CommontActUtil.isOldPortID(netParamsAttr.getPortID())) {
					netParamsAttr = OnResponseUtil.handException(netParamsAttr);
				} else {
					netParamsAttr = OnResponseUtil.handException2(netParamsAttr);
				}
			}

			// A failed check still reaches the delivery below, with a null object.
			if (!netParamsAttr.isSuccess()) {

				showFildUIHand(netParamsAttr);

			} else {
				// When isAnalysis is set, the body is parsed per port by BasePacket. Otherwise the
				// raw response string is passed on as the object.
				if (netParamsAttr.isAnalysis()) {
					object = BasePacket.analysisData(netParamsAttr.getResponse(), netParamsAttr.getPortID());
					// An empty parse result counts as failure and is delivered at once, returning
					// before setResponseObject below.
					if (StringUtil.isEmpty(object)) {
						netParamsAttr.setErrorMessage(PreferUtil.getString(R.string.net_load_data_analysis_null_faild));
						showFildUIHand(netParamsAttr);
						OnResponse(netParamsAttr);
						return;
					}
				} else {
					object = netParamsAttr.getResponse();
				}
			}
			netParamsAttr.setResponseObject(object);
			OnResponse(netParamsAttr);
		}
	}

	@Override
	public void onResponse(NetParamsAttr netParamsAttr) {
		// Same checking and parsing as the overload above, with two differences: the body is
		// already in the attr, and an empty body is treated as a failure with the no-data message.
		// There is also no upload-file branch here.
		Object object = null;
		if (StringUtil.isEmpty(netParamsAttr.getResponse())) {
			netParamsAttr.setErrorMessage(PreferUtil.getString(R.string.net_load_data_null_error));
			showFildUIHand(netParamsAttr);
			netParamsAttr.setResponseObject(object);
			OnResponse(netParamsAttr);
		} else {
			if (CommontActUtil.isOldPortID(netParamsAttr.getPortID())) {
				netParamsAttr = OnResponseUtil.handException(netParamsAttr);
			} else {
				netParamsAttr = OnResponseUtil.handException2(netParamsAttr);
			}

			if (!netParamsAttr.isSuccess()) {
				showFildUIHand(netParamsAttr);
			} else {
				if (netParamsAttr.isAnalysis()) {
					object = BasePacket.analysisData(netParamsAttr.getResponse(), netParamsAttr.getPortID());
					if (StringUtil.isEmpty(object)) {
						netParamsAttr.setErrorMessage(PreferUtil.getString(R.string.net_load_data_analysis_null_faild));
						showFildUIHand(netParamsAttr);
						OnResponse(netParamsAttr);
						return;
					}
				} else {
					object = netParamsAttr.getResponse();
				}
			}
			netParamsAttr.setResponseObject(object);
			OnResponse(netParamsAttr);
		}
	}

	/**
	 * Shared failure handling for both reply paths and for the offline case.
	 */
	private void showFildUIHand(NetParamsAttr netParamsAttr) {
		/**出错时销毁弹窗并结束刷新*/
		dissMissAlert();
		closeRefreshFinish();
		// Shown only when the request asked for a toast and the fragment is still attached to an
		// activity.
		if (netParamsAttr.isToastInfo()) {
			if (getActivity() != null) {
				ToastUtil.show(this, netParamsAttr.getErrorMessage());
			}
		}
	}

	/**
	 * 方法摘要：联网上传数据     ip地址已经默认添加
	 * 参数： @param url
	 * 参数： @param params
	 * 返回类型：void
	 */
	public void addTask(String url, Object params, NetParamsAttr netParamsAttr) {
		// Offline requests are not sent. The failure goes through the normal callback with the
		// toast forced on and success cleared, so callers handle it like any failed reply.
		if (!NetUtil.isNetConnected(mContext)) {
			netParamsAttr.setErrorMessage(PreferUtil.getString(R.string.net_nonet_error));
			netParamsAttr.setToastInfo(true);
			showFildUIHand(netParamsAttr);
			netParamsAttr.setSuccess(false);
			netParamsAttr.setResponseObject(null);
			OnResponse(netParamsAttr);
			dissMissAlert();
		} else {
			// Check-update requests keep the url as given. Any other url gets ConstantAPI.url in
			// front when isAddHost is set, and ConstantAPI.phpUrl otherwise. For example, "list"
			// with isAddHost true becomes ConstantAPI.url followed by "list".
			if (!netParamsAttr.isCheckUpdate()) {
				if (netParamsAttr.isAddHost()) {
					url = ConstantAPI.url + url;
				} else {
					url = ConstantAPI.phpUrl + url;
				}
			}
			// An empty token is sent when the application instance is null. This fragment is
			// passed as the callback, so the reply comes back through onResponse.
			HayHttp.getInstance().setToken(HayApp.getInstance() == null ? "" : HayApp.getInstance().getToken()).sendHttp(url, params, this, netParamsAttr);
		}
	}
}
