/*
 * Builds a shared screen shell for activities: a title bar, a content area and a bottom tab bar,
 * all taken from one base layout in onCreate. Subclasses then call one of the install methods.
 * That inflates a content template chosen by ActivityContentType and fills the matching list,
 * grid, recycler, scroll, head or foot fields. The class also shows and hides a loading dialog
 * fragment found by a fixed tag. It runs a one-shot location request that stores the coordinates
 * and parsed address, then posts the city code to fetch a city id. Navigation helpers, back-key
 * handling and image-pipeline pause and resume complete the lifecycle.
 */
package com.obtafen.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.belvelio.api.ConstantAPI;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.obtafen.R;
import com.obtafen.activity.login.LoginPageActivity;
import com.obtafen.base.HayApp;
import com.obtafen.bean.local.LocationInfoAttr;
import com.obtafen.bean.local.LocationInfoAttrName;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.library.attr.account.StaffAttrName;
import com.obtafen.library.contact.enmu.PortID;
import com.obtafen.library.net.jsonattr.CommonInPacket;
import com.obtafen.library.net.network.OnResponseUtil;
import com.obtafen.library.net.network.RequestParams;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.net.network.old.HttpManagers;
import com.obtafen.library.net.network.old.OnRespForUtil;
import com.obtafen.library.tools.LogFactory;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.utils.ScreenUtils;
import com.obtafen.weight.AlphabetScrollBar;
import com.obtafen.weight.TitleBar;
import com.maplibrary.location.AMapLoc;
import com.maplibrary.location.AMapLocListener;
import com.yanxing.baselibrary.view.LoadDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Hay基类
 * 
 */
public class HayBaseActivity extends AppCompatActivity implements AMapLocListener {
    private static String TAG = HayBaseActivity.class.getSimpleName();

    public Context mContext;
    public FragmentManager mFragmentManager;
    private LayoutInflater mInflater;

    /**
     * Records the template last given to an install method. It starts as the frame-layout
     * template, and the shown code only writes it.
     */
    protected ActivityContentType currentType = ActivityContentType.ACTIVITY_HAVE_FRAMELAYOUT_FOOT;

    public RelativeLayout appTopRelativelayout;
    public TitleBar app_header;
    public FrameLayout app_header_activity_header_layout;
    public FrameLayout app_header_activity_foot_layout;
	/**
	 * Stays null until initContentView picks a template that contains an app_content frame. Only
	 * the scroll-refresh, frame and scroll templates set it.
	 */
	public FrameLayout app_content=null;
    private LinearLayout app_content_linearlayout;
    private LinearLayout app_foot;

    public RelativeLayout mAlphable_layout;
    public AlphabetScrollBar mAlphabetscrollbar;
    public TextView maLphabetCenterText;

    protected TextView mNoticeTip;

    public RelativeLayout mHomeBtn;
    public RelativeLayout mMessageBtn;
    public RelativeLayout mFinderBtn;
    public RelativeLayout mMineBtn;

    public ImageButton mHomeImage;
    public ImageButton mMessageImage;
    public ImageButton mFinderImage;
    public ImageButton mMineImage;

    protected TextView mHome;
    protected TextView mMessage;
    protected TextView mDiscover;
    protected TextView mMe;

    protected ListView mRefreshListView;
    protected GridView mRefreshGridView;

    protected RecyclerView mRefreshRecycleView;
    protected SwipeToLoadLayout mSwipeToLoadLayout;
    protected LinearLayout mHead;
    protected LinearLayout mFoot;

    protected ScrollView mRefreshScrollView;

    private AMapLoc mAMapLoc;
    /**
     * Sentinel layout id: passing it to installContentView(int, type) skips inflation, so only the
     * template is installed and no subclass view is added.
     */
    protected static int CONTENT_ONLY_EMPTY = 10000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the activity opens, even if a focused input field is
        // in the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mContext = this;
        // Calls the AppCompatActivity version directly to load the shell. Every findViewById in
        // the three init methods below depends on this layout being set first.
        super.setContentView(R.layout.app_haybase_layout);

        mInflater = LayoutInflater.from(mContext);

        // initBaseContent sets mFragmentManager, which showDiaLog and dismiss need. initBaseTabBar
        // searches only inside app_foot.
        initBaseTitleBar();
        initBaseContent();
        initBaseTabBar();
    }

    private void initBaseTitleBar() {
        app_header = (TitleBar) findViewById(R.id.app_header);
        // The toolbar navigation icon closes the screen through moveToTranch, the same path the
        // back key takes.
        app_header.mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveToTranch();
            }
        });
    }

    private void initBaseContent() {
        appTopRelativelayout = (RelativeLayout) findViewById(R.id.app_top);
        app_header_activity_header_layout = (FrameLayout) findViewById(R.id.app_header_activity_header_layout);
        app_content_linearlayout = (LinearLayout) findViewById(R.id.app_content_linearlayout);
        app_header_activity_foot_layout = (FrameLayout) findViewById(R.id.app_header_activity_foot_layout);

        mAlphable_layout = (RelativeLayout) findViewById(R.id.alphable_layout);
        mAlphabetscrollbar = (AlphabetScrollBar) findViewById(R.id.alphabetscrollbar);
        maLphabetCenterText = (TextView) findViewById(R.id.alphabetCenterText);

        // Width is a raw 50 pixels, not dp. Height is half the screen, e.g. 1920 px tall gives
        // 960.
        int w = 50;
        int h = (int) (ScreenUtils.getScreenHeight(mContext) * 0.5);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mAlphable_layout.getLayoutParams();
        params.width = w;
        params.height = h;
        mAlphable_layout.setLayoutParams(params);
        // The index bar and its centre letter start hidden. They are brought to front so that,
        // once shown, they draw over whatever content is installed later.
        mAlphable_layout.setVisibility(View.GONE);
        maLphabetCenterText.setVisibility(View.GONE);
        mAlphable_layout.bringToFront();
        maLphabetCenterText.bringToFront();
        mFragmentManager = getSupportFragmentManager();
    }

    private void initBaseTabBar() {
        app_foot = (LinearLayout) findViewById(R.id.app_foot);

        mHomeBtn = (RelativeLayout) app_foot.findViewById(R.id.tab_item_home);
        mMessageBtn = (RelativeLayout) app_foot.findViewById(R.id.tab_item_message);
        mFinderBtn = (RelativeLayout) app_foot.findViewById(R.id.tab_item_finder);
        mMineBtn = (RelativeLayout) app_foot.findViewById(R.id.tab_item_mine);

        mHomeImage = (ImageButton) app_foot.findViewById(R.id.tab_item_image_home);
        mMessageImage = (ImageButton) app_foot.findViewById(R.id.tab_item_image_message);
        mFinderImage = (ImageButton) app_foot.findViewById(R.id.tab_item_image_finder);
        mMineImage = (ImageButton) app_foot.findViewById(R.id.tab_item_image_mine);

        mHome = (TextView) app_foot.findViewById(R.id.tab_home);
        mMessage = (TextView) app_foot.findViewById(R.id.tab_message);
        mDiscover = (TextView) app_foot.findViewById(R.id.tab_discover);
        mMe = (TextView) app_foot.findViewById(R.id.tab_me);
        mNoticeTip = (TextView) app_foot.findViewById(R.id.tv_message_tips);

    }

    /**
     * 安装内容布局
     * 
     * @param view
     *            内容view
     * @param type
     *            模板类型标示
     */
    public void installContentView(View view, ActivityContentType type) {
        // Each install call inflates another template into app_content_linearlayout. A second call
        // stacks a second template under the first.
        currentType = type;
        initContentView(type);
        // With the list, grid or recycler templates, app_content is null or left from an earlier
        // install. The view is added only when StringUtil.isEmpty passes for both the container
        // and the view.
        if (!StringUtil.isEmpty(app_content) && !StringUtil.isEmpty(view)) {
            app_content.addView(view);
        }
    }

    public void installContentFootView(View view, ActivityContentType type) {
        currentType = type;
        initContentView(type);
        // Only ACTIVITY_FOOT sets mFoot, so any other type still inflates its template but does
        // not add the view.
        if(type == ActivityContentType.ACTIVITY_FOOT){
            mFoot.addView(view);
        }
    }

    public void installContentHeadView(View view, ActivityContentType type) {
        currentType = type;
        initContentView(type);
        // Only ACTIVITY_HEAD_AND_RECYCLERVIEW_REFRESH sets mHead. For other types the template is
        // inflated and the view is ignored.
        if(type == ActivityContentType.ACTIVITY_HEAD_AND_RECYCLERVIEW_REFRESH){
            mHead.addView(view);
        }
    }

    /**
     * 安装内容布局
     * 
     * @param layout
     * @param type
     */
    public void installContentView(int layout, ActivityContentType type) {
        View mView = null;
        // A null view results when the id is the sentinel. installContentView(View, type) then
        // installs just the template.
        if (layout != CONTENT_ONLY_EMPTY) {
            // Inflating with a null root ignores layout_ attributes on the layout's root element.
            // The view gets default params when added to app_content.
            mView = mInflater.inflate(layout, null);
        }
        installContentView(mView, type);
    }

    private void initContentView(ActivityContentType type) {
        View mContentView;
        // An unlisted type inflates nothing and leaves every content field unchanged.
        switch (type) {
            case ACTIVITY_HAVE_SCROLLVIEW_REFRESH_FOOT:
                // With a non-null root, inflate attaches the template and returns that root. The
                // lookups below therefore search all of app_content_linearlayout.
                mContentView = mInflater.inflate(R.layout.activity_scroollview_refresh_layout, app_content_linearlayout);
                mSwipeToLoadLayout = (SwipeToLoadLayout) mContentView.findViewById(R.id.swipeToLoadLayout);
                // Every refresh template gives its scrolling view the id swipe_target. Which typed
                // field gets it depends on the case.
                mRefreshScrollView = (ScrollView) mContentView.findViewById(R.id.swipe_target);
                app_content = (FrameLayout) mContentView.findViewById(R.id.app_content);
                initSwipeLayout();
                break;
            case ACTIVITY_HAVE_LISTVIEW_REFRESH_FOOT:
                mContentView = mInflater.inflate(R.layout.activity_listview_refresh_layout, app_content_linearlayout);
                mSwipeToLoadLayout = (SwipeToLoadLayout) mContentView.findViewById(R.id.swipeToLoadLayout);
                mRefreshListView = (ListView) mContentView.findViewById(R.id.swipe_target);
                initSwipeLayout();
                break;
            case ACTIVITY_HAVE_GRIDVIEW_REFRESH_FOOT:
                mContentView = mInflater.inflate(R.layout.activity_gridview_refresh_layout, app_content_linearlayout);
                mSwipeToLoadLayout = (SwipeToLoadLayout) mContentView.findViewById(R.id.swipeToLoadLayout);
                mRefreshGridView = (GridView) mContentView.findViewById(R.id.swipe_target);
                initSwipeLayout();
                break;
            case ACTIVITY_HAVE_RECYCLERVIEW_REFRESH_FOOT:
                mContentView = mInflater.inflate(R.layout.activity_recycleview_refresh_layout, app_content_linearlayout);
                mSwipeToLoadLayout = (SwipeToLoadLayout) mContentView.findViewById(R.id.swipeToLoadLayout);
                mRefreshRecycleView = (RecyclerView) mContentView.findViewById(R.id.swipe_target);
                initSwipeLayout();
                break;
            case ACTIVITY_HAVE_FRAMELAYOUT_FOOT:
                mContentView = mInflater.inflate(R.layout.activity_having_framelayout_layout, app_content_linearlayout);
                app_content = (FrameLayout) mContentView.findViewById(R.id.app_content);
                break;
            case ACTIVITY_HAVE_SCROLLVIEW_FOOT:
                mContentView = mInflater
                        .inflate(R.layout.activity_having_scrollview_layout, app_content_linearlayout);
                app_content = (FrameLayout) mContentView.findViewById(R.id.app_content);
                break;
            // Recycler view that can refresh, plus a foot_item container filled by
            // installContentFootView.
            case ACTIVITY_FOOT:
                mContentView = mInflater
                        .inflate(R.layout.layout_activity_foot_layout, app_content_linearlayout);
                mSwipeToLoadLayout = (SwipeToLoadLayout) mContentView.findViewById(R.id.swipeToLoadLayout);
                mRefreshRecycleView = (RecyclerView) mContentView.findViewById(R.id.swipe_target);
                mFoot = (LinearLayout) mContentView.findViewById(R.id.foot_item);
                initSwipeLayout();
                break;
            // Recycler view that can refresh, plus a head_item container filled by
            // installContentHeadView.
            case ACTIVITY_HEAD_AND_RECYCLERVIEW_REFRESH:
                mContentView = mInflater
                        .inflate(R.layout.layout_activity_head_recycle_foot_layout, app_content_linearlayout);
                mSwipeToLoadLayout = (SwipeToLoadLayout) mContentView.findViewById(R.id.swipeToLoadLayout);
                mRefreshRecycleView = (RecyclerView) mContentView.findViewById(R.id.swipe_target);
                mHead = (LinearLayout) mContentView.findViewById(R.id.head_item);
                initSwipeLayout();
                break;
        }
    }

    private void initSwipeLayout() {
        // Inflated without attaching, because setRefreshHeaderView and setLoadMoreFooterView add
        // the views themselves.
        View headerView = mInflater.inflate(R.layout.refresh_head, mSwipeToLoadLayout, false);
        mSwipeToLoadLayout.setRefreshHeaderView(headerView);
        View footerView = mInflater.inflate(R.layout.refresh_foot, mSwipeToLoadLayout, false);
        mSwipeToLoadLayout.setLoadMoreFooterView(footerView);
        // Pull-to-refresh and load-more start disabled. A subclass must enable them on
        // mSwipeToLoadLayout before either gesture works.
        mSwipeToLoadLayout.setRefreshEnabled(false);
        mSwipeToLoadLayout.setLoadMoreEnabled(false);
    }

    /**
     * 标题模板样式
     * 
     * @param style
     */
    public void setTitleStyle(int style) {
        app_header.setTitleStyle(style);
    }

    /**
     * 整个界面模板样式
     * 
     * @param style
     *            模板样式
     */
    public void setActivityStyle(int style) {
        // 1 hides both bars, 2 shows both, 3 shows only the tab bar, 4 shows only the title bar.
        // Any other value leaves visibility unchanged.
        switch (style) {
            case 1:
                app_header.setVisibility(View.GONE);
                app_foot.setVisibility(View.GONE);
                break;
            case 2:
                app_header.setVisibility(View.VISIBLE);
                app_foot.setVisibility(View.VISIBLE);
                break;
            case 3:
                app_header.setVisibility(View.GONE);
                app_foot.setVisibility(View.VISIBLE);
                break;
            case 4:
                app_header.setVisibility(View.VISIBLE);
                app_foot.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 显示等待加载对话框
     */
    public void showDiaLog(int index){
        // This toggles. If a dialog with this tag is already attached, it is removed instead of
        // showing a second one. The tag must match the one in dismiss. The removal allows state
        // loss, as dismiss does.
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        // The tag is the dialog's class name. dismiss and this method must use the same string to
        // find the same fragment.
        Fragment fragmentByTag = mFragmentManager.findFragmentByTag("com.yanxing.baselibrary.view.LoadDialog");
        if (fragmentByTag != null) {
            ft.remove(fragmentByTag).commitAllowingStateLoss();
        } else {
            // DialogFragment.show with a transaction adds the dialog under the tag and commits
            // that transaction itself.
            new LoadDialog().show(ft, "com.yanxing.baselibrary.view.LoadDialog");
        }
    }

    /**
     * 等待对话框消失
     */
    public void dismiss(){
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        Fragment fragmentByTag = mFragmentManager.findFragmentByTag("com.yanxing.baselibrary.view.LoadDialog");
        // Does nothing when no dialog is attached. commitAllowingStateLoss lets this run after
        // state is saved, as it does from onDestroy.
        if (fragmentByTag != null) {
            ft.remove(fragmentByTag).commitAllowingStateLoss();
        }

    }

    /**
     * 启动定位
     */
    public void getLocation() {
        // Each call creates a new locator and replaces the reference to any earlier one. Fixes
        // arrive in onLocationChanged.
        mAMapLoc = new AMapLoc(getApplicationContext());
        mAMapLoc.setAMapLocListener(this);
    }

    /**
     * 停止定位
     */
    private void stopLocation() {
        // Does nothing if getLocation was never called.
        if (mAMapLoc != null) {
            mAMapLoc.stopLocation();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // An error code of 0 marks a successful fix. Any other code is only logged, and the
            // locator is left running.
            if (amapLocation.getErrorCode() == 0) {
                amapLocation.getLocationType();
                amapLocation.getLatitude();
                amapLocation.getLongitude();
                amapLocation.getAccuracy();
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(amapLocation.getTime());
                df.format(date);
                amapLocation.getAddress();
                amapLocation.getCountry();
                amapLocation.getProvince();
                amapLocation.getCity();
                amapLocation.getDistrict();
                amapLocation.getStreet();
                amapLocation.getStreetNum();
                amapLocation.getCityCode();
                amapLocation.getAdCode();
                LogFactory.d(TAG, amapLocation.toStr());

                // Latitude and longitude are stored as strings in the user info under the staff
                // attribute keys.
                HayApp.getInstance().mUserInfo.updateUserInfoValue(StaffAttrName.userLat, String.valueOf(amapLocation.getLatitude()));
                HayApp.getInstance().mUserInfo.updateUserInfoValue(StaffAttrName.userLng, String.valueOf(amapLocation.getLongitude()));
                // toStr output is parsed into LocationInfoAttr and saved. That must happen before
                // getCityId, which reads citycode from the same stored info.
                LocationInfoAttr attr = CommonInPacket.analysisListTwo(amapLocation.toStr(),
                        LocationInfoAttr.class);
                HayApp.getInstance().mLoctionInfo.saveInfo(attr);
                getCityId();
                // 停止定位
                stopLocation();
            } else {
                LogFactory.e("AmapError",
                        "location Error, ErrCode:"
                                + amapLocation.getErrorCode() + ", errInfo:"
                                + amapLocation.getErrorInfo());
            }
        }
    }

    /**
     * 获取城市id
     */
    protected void getCityId() {

        List<Object> mList = new ArrayList<Object>();
        // The only request parameter is the city code saved by onLocationChanged. If none was
        // saved, whatever getLocationInfoValue returns is sent.
        mList.add(new RequestParams("cityCode", HayApp.getInstance().mLoctionInfo.getLocationInfoValue(LocationInfoAttrName.citycode)));
        NetParamsAttr params = new NetParamsAttr(PortID.HAYAPP_AREAS_CITYCODE_PORTID, false, NetParamsAttr.RequestType.POST);
        // Toasts are turned off, so a failed lookup gives the user no message.
        params.setToastInfo(false);
        HttpManagers.sendHttp(ConstantAPI.url +"areas/citycode",  mList, params, new OnRespForUtil() {
            @Override
            public void onResponse(NetParamsAttr mAttrResponse) {
                // The response is passed through handException2 first. cityId is overwritten only
                // on success with a non-empty body; otherwise the earlier value stays.
                NetParamsAttr mNetParamsAttr = OnResponseUtil.handException2(mAttrResponse);
                if (mNetParamsAttr.isSuccess()&&!StringUtil.isEmpty(mNetParamsAttr.getResponse())) {
                    HayApp.getInstance().mLoctionInfo.updateUserInfoValue("cityId",mNetParamsAttr.getResponse());
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any loading dialog still attached, then releases the locator if one was created.
        dismiss();
        if (mAMapLoc != null) {
            mAMapLoc.onDestroy();
        }
    }

    /**
     * 关闭当前界面
     */
    public void moveToTranch() {
        // Shared exit path for the toolbar navigation icon and the back key. Overriding it changes
        // both.
        finish();
    }

    /**
     * 跳转到下一个界面
     *
     * @param mIntent
     */
    public void moveToNextActivity(Intent mIntent) {
        startActivity(mIntent);
    }

    public void moveToNextActivityForResult(Intent aIntent, int requestCode) {
        startActivityForResult(aIntent, requestCode);

    }

    /**
     * 移动到结果界面
     *
     * @param result
     *            返回码
     * @param data
     *            数据
     */
    public void moveToNextActivitySetResult(int result, Intent data) {
        // The result is set before finish so the caller receives it. The left-to-right transition
        // is requested for the closing screen.
        setResult(result, data);
        startAnim(true);
        finish();
    }

    /**
     * 页面切换动画实现的方法
     *
     * @param ltov
     *            是否从左向右切换
     */
    private void startAnim(boolean ltov) {
        // true selects the left-to-right slide pair, false the right-to-left pair. Both enter and
        // exit animations are overridden together.
        if (ltov) {
            overridePendingTransition(R.anim.activity_slide_in_l2r,
                    R.anim.activity_slide_out_l2r);
        } else {
            overridePendingTransition(R.anim.activity_slide_in_r2l,
                    R.anim.activity_slide_out_r2l);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is handled and consumed on key down. Other events are passed to super.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // The event is consumed, so super never sees it and onBackPressed is not reached. Back
            // behaviour lives only in moveToTranch.
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {// 按返回键执行
                moveToTranch();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 退出登录
     */
    public void exitAppLoginToLoginPage() {
        // Login state is cleared before the login page starts. The current activity is not
        // finished and stays on the back stack.
        HayApp.getInstance().exitLoginState();
        moveToNextActivity(new Intent(getApplicationContext(), LoginPageActivity.class));
    }

    /**
     * 返回HOME键事件
     */
    protected void performHome() {
        // ACTION_MAIN with CATEGORY_HOME opens the launcher, sending the app to the background
        // without finishing anything.
        Intent home = new Intent();
        home.setAction(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        startActivity(home);
    }

    @Override
    protected void onPause() {
        // Image loading is paused while the screen is not in the foreground and resumed in
        // onResume, so the two calls stay paired.
        Fresco.getImagePipeline().pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        Fresco.getImagePipeline().resume();
        super.onResume();
    }
}
