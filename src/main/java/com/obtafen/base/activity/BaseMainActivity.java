package com.obtafen.base.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import com.belvelio.discover.DiscoverFragment;
import com.belvelio.home.AdminFragment;
import com.belvelio.home.StaffFragment;
import com.belvelio.home.StoreManageFragment;
import com.belvelio.me.MeFragment;
import com.belvelio.message.MsgFragment;
import com.belvelio.util.AppConfig;
import com.belvelio.baselibrary.util.EventBusUtil;
import com.obtafen.activity.login.LoginPageActivity;
import com.obtafen.base.HayApp;
import com.belvelio.global.bean.UserLevel;
import com.belvelio.global.helper.DataHelper;
import com.belvelio.global.util.ParseUtil;
import com.obtafen.bean.response.update.UpdateVersionAttr;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.UserAttr;
import com.obtafen.library.attr.account.UserAttrName;
import com.obtafen.library.attr.message.ChatMessageAttr;
import com.obtafen.library.contact.enmu.PortID;
import com.obtafen.library.net.network.RequestParams;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.LogFactory;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.library.tools.ToastUtil;
import com.belvelio.service.DownLoadService;
import com.obtafen.service.MessageService;
import com.belvelio.utils.UpdateManager;
import com.obtafen.utils.VersionUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class BaseMainActivity extends TabContentActivity implements View.OnClickListener {

    private Fragment currentFragment;
    private MeFragment mMeFragment;
    private StoreManageFragment mStoreManageFragment;
    private AdminFragment mAdminFragment;
    private StaffFragment mStaffFragment;
    private MsgFragment fragmentMsg;
    private DiscoverFragment mDiscoverFragment;


    public static String PAGE_ID_KEY = "id";

    private static String TAG = BaseMainActivity.class.getSimpleName();
    private boolean isClick1=false;
    private boolean isClick2=false;
    private boolean isClick3=false;
    private boolean isClick4=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so showNoticeTip only receives events
        // while the activity exists.
        EventBusUtil.getDefault().register(this);
        setActivityStyle(5);
        installContentView(CONTENT_ONLY_EMPTY, ActivityContentType.ACTIVITY_HAVE_FRAMELAYOUT_FOOT);
        init();

        showHomePage();
        getLocation();
        messageServiceIntent = new Intent(getApplicationContext(),MessageService.class);
        startService(messageServiceIntent);
        // A missing "login" extra counts as true, so the stored credentials are sent again unless
        // the caller passes false.
        if (getIntent().getBooleanExtra("login", true)) {
            updateLocalData();
        }
        checkVersion(TAG,false);

    }

    private void initActivity(){

        // String.valueOf turns a null into "null", so the inner check is the one that rejects a
        // null or empty roleId.
        if(!StringUtil.isEmpty(String.valueOf(mUserInfo.getUserInfoValue(UserAttrName.roleId)))){
            String num = mUserInfo.getUserInfoValue(UserAttrName.roleId);
            if(!StringUtil.isEmpty(num)){
                int roleID = Integer.parseInt(num);
                if(21 <= roleID && roleID < 30){

                    HayApp.getInstance().loginedUser= UserLevel.USER_STAFF_LEAVE ;
                }else if(roleID >= 30 && roleID < 90){
                    HayApp.getInstance().loginedUser= UserLevel.USER_STOREMANAGER_LEAVE ;
                }else if(roleID >=90){
                    HayApp.getInstance().loginedUser= UserLevel.USER_MANAGER_LEAVE ;
                }else{
                	ToastUtil.show(getApplicationContext(), getString(R.string.not_staff_account));
                    Intent intent =new Intent(getApplicationContext(), LoginPageActivity.class);
                    startActivity(intent);
                    finish();
                }
            }

        }
    }

    private void updateLocalData() {
        ArrayList<Object> params = new ArrayList<Object>();
        params.add(new RequestParams("loginName", HayApp.getInstance().mUserInfo.getUserInfoValue(UserAttrName.loginName)));
        params.add(new RequestParams("password", HayApp.getInstance().mUserInfo.getUserInfoValue(UserAttrName.password)));
        // Toasts are off for this call, so a failed background login shows no message to the user.
        NetParamsAttr netParamsAttr = new NetParamsAttr(PortID.HAYAPP_XTSF_ACCOUNT_LOGIN_PORTID, true, TAG);
        netParamsAttr.setToastInfo(false);
        addTask("xtsf/account/login", params, netParamsAttr);
    }

    private void init() {
        setActivityStyle(3);
        mHomeBtn.setOnClickListener(this);
        mMessageBtn.setOnClickListener(this);
        mFinderBtn.setOnClickListener(this);
        mMineBtn.setOnClickListener(this);
    }

    /** 通知的红色标记 **/
    @Subscribe
    public void showNoticeTip(ChatMessageAttr messageAttr) {
        // Count only while the message tab is not showing; currentFragment is set in switchContent
        // before its commit, so this check follows the latest switch.
        if (!(currentFragment instanceof MsgFragment)) {
            int number = AppConfig.getNoticeNumber(getApplicationContext());
            number++;
            AppConfig.saveNoticeNumber(getApplicationContext(), number);
            final int finalNumber = number;
            // The update is posted to the badge view so the text and visibility change run on its
            // UI thread, whatever thread delivered the event.
            mNoticeTip.post(new Runnable() {

                @Override
                public void run() {
                    // The badge caps its text, not the stored count: 99 shows "99" and 100 shows
                    // "99+".
                    if (finalNumber > 99) {
                        mNoticeTip.setText("99+");
                    } else {
                        mNoticeTip.setText(String.valueOf(finalNumber));
                    }
                    mNoticeTip.setVisibility(View.VISIBLE);
                }
            });

        }
    }

    public void showHomePage() {
        /** 肯定不能为空，所以null时，直接跳转至登录页 **/
        if (HayApp.getInstance() == null || HayApp.getInstance().mUserInfo == null) {
            startActivity(new Intent(getApplicationContext(), LoginPageActivity.class));
            finish();
            return;
        }

        String roleId = HayApp.getInstance().mUserInfo.getUserInfoValue("roleId");
        if (roleId == null) {
            startActivity(new Intent(getApplicationContext(), LoginPageActivity.class));
            finish();
            return;
        }
        int roleID = Integer.parseInt(roleId);
        // Role ranges: 21–29 staff, 30–89 store manager, 90 and up manager. Below 21 no level is
        // set and no fragment is shown. A value that is not a number makes parseInt throw.
        if(21 <= roleID && roleID< 30){
            HayApp.getInstance().loginedUser= UserLevel.USER_STAFF_LEAVE ;

            if (mStaffFragment == null) {
                mStaffFragment = new StaffFragment();
            }
            switchContent(mStaffFragment, mStaffFragment.getClass().toString());

        }else if(roleID >= 30 && roleID < 90){
            HayApp.getInstance().loginedUser= UserLevel.USER_STOREMANAGER_LEAVE ;

            if (mStoreManageFragment == null) {
                mStoreManageFragment = new StoreManageFragment();
            }
            switchContent(mStoreManageFragment, mStoreManageFragment.getClass().toString());

        }else if(roleID >=90){
            HayApp.getInstance().loginedUser= UserLevel.USER_MANAGER_LEAVE ;

            if (mAdminFragment == null) {
                mAdminFragment = new AdminFragment();
            }
            switchContent(mAdminFragment, mAdminFragment.getClass().toString());

        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tab_item_home:
            // Tapping the tab that is already selected only resets the flags, so the fragment is
            // not switched again. All flags start false, so the first tap on any tab, home
            // included, does switch.
            if(isClick1){
                setClickFalse();
            	isClick1=true;
            }else{
            	setClickFalse();
            	isClick1=true;
            changeBtn(1);
            // The home fragment follows the level set in showHomePage or initActivity; with no
            // level set, only the button colours change.
            if(HayApp.getInstance().loginedUser==UserLevel.USER_STAFF_LEAVE){

	                if (mStaffFragment == null) {
	                    mStaffFragment = new StaffFragment();
	                }
	
	                switchContent(mStaffFragment, mStaffFragment.getClass().toString());
            }else if(HayApp.getInstance().loginedUser==UserLevel.USER_STOREMANAGER_LEAVE){
	                if (mStoreManageFragment == null) {
	                    mStoreManageFragment = new StoreManageFragment();
	                }
	                switchContent(mStoreManageFragment, mStoreManageFragment.getClass().toString());

            }else if(HayApp.getInstance().loginedUser==UserLevel.USER_MANAGER_LEAVE){
	                if (mAdminFragment == null) {
	                    mAdminFragment = new AdminFragment();
	                }
	                switchContent(mAdminFragment, mAdminFragment.getClass().toString());
            }
            }
                break;
            case R.id.tab_item_message:          	
                if (isClick2) {
                	setClickFalse();
                	isClick2=true;
                } else {              	
                    setClickFalse();
                	isClick2=true;
                   changeBtn(2);
                    if (fragmentMsg == null) {
                        fragmentMsg = new MsgFragment();
                    }
                    switchContent(fragmentMsg, fragmentMsg.getClass().toString());
                    // Opening messages clears both the badge and the saved count, so counting
                    // restarts at 1.
                    mNoticeTip.setVisibility(View.GONE);
                    AppConfig.saveNoticeNumber(getApplicationContext(), 0);
                }
                break;
            case R.id.tab_item_finder:
                if (isClick3) {

                	setClickFalse();
                	isClick3=true;
                } else {              	
                    setClickFalse();
                	isClick3=true;
                   changeBtn(3);
                    if (mDiscoverFragment == null) {
                        mDiscoverFragment = new DiscoverFragment();
                    }

                    switchContent(mDiscoverFragment, mDiscoverFragment.getClass().toString());
                }
                break;
            case R.id.tab_item_mine:
                if (isClick4) {

                	setClickFalse();
                	isClick4=true;
                } else {
                	setClickFalse();
                	isClick4=true;
                   changeBtn(4);
                    if (mMeFragment == null) {
                        mMeFragment = new MeFragment();
                    }
                    switchContent(mMeFragment, mMeFragment.getClass().toString());
                }
                break;
        }
    }

    //点击图片或文字，改变色彩
    private void changeBtn(int index) {
        showUnClick();
        switch (index) {
            case 1:
                mHomeImage.setImageResource(R.mipmap.main_tab_home_selected);
                mHome.setTextColor(getResources().getColor(R.color.color_33ccff));
                break;
            case 2:
                mMessageImage.setImageResource(R.mipmap.main_tab_message_selected);
                mMessage.setTextColor(getResources().getColor(R.color.color_33ccff));
                break;
            case 3:
                mFinderImage.setImageResource(R.mipmap.main_tab_finder_selected);
                mDiscover.setTextColor(getResources().getColor(R.color.color_33ccff));
                break;
            case 4:
                mMineImage.setImageResource(R.mipmap.main_tab_mine_selected);
                mMe.setTextColor(getResources().getColor(R.color.color_33ccff));
                break;
        }
    }

    private void showUnClick() {
        mHomeImage.setImageResource(R.mipmap.main_tab_home_normal);
        mMessageImage.setImageResource(R.mipmap.main_tab_message_normal);
        mFinderImage.setImageResource(R.mipmap.main_tab_finder_normal);
        mMineImage.setImageResource(R.mipmap.main_tab_mine_normal);
        mHome.setTextColor(getResources().getColor(R.color.color_999999));
        mMessage.setTextColor(getResources().getColor(R.color.color_999999));
        mDiscover.setTextColor(getResources().getColor(R.color.color_999999));
        mMe.setTextColor(getResources().getColor(R.color.color_999999));
    }
    private void setClickFalse(){
    	isClick1=false;
    	isClick2=false;
    	isClick3=false;
    	isClick4=false;	
    }
    /**
     * 切换碎片
     *
     * @param to  要显示的碎片
     * @param tag 碎片的标签
     */
    private void switchContent(Fragment to, String tag) {
        List<Fragment> fragmentLit = mFragmentManager.getFragments();

        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // getFragments may return null or hold null entries, so both are skipped before every
        // fragment is hidden.
        if (fragmentLit != null) {
            for (int i = 0; i < fragmentLit.size(); i++) {
                if (fragmentLit.get(i) != null) {
                    transaction.hide(fragmentLit.get(i));
                }
            }
        }
        // A fragment is added once under its class-name tag and after that only shown, so its
        // state is kept between tab switches.
        if (!to.isAdded()) {
            transaction.add(app_content.getId(), to, tag);
        } else {
            transaction.show(to);
        }


        currentFragment = to;
        // commitAllowingStateLoss lets the switch go through after the state is saved; such a
        // change can be lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
        setGoneView();
    }

    @Override
    public void OnResponse(NetParamsAttr netParamsAttr) {
        Object response = netParamsAttr.getResponseObject();
        PortID portID = netParamsAttr.getPortID();
        String tag = netParamsAttr.getActivityName();
        if (portID == PortID.HAYAPP_XTSF_ACCOUNT_LOGIN_PORTID) {
            if (tag.equals(TAG)) {
                // A string reply holding this resource text logs the user out and returns to the
                // login page instead of saving anything.
                if (response instanceof String && ((String) response).contains(getString(R.string.login_password))) {
                    exitAppLoginToLoginPage();
                    finish();
                } else {
                    if (!StringUtil.isEmpty(response)) {
                        UserAttr mUser = (UserAttr) response;
                        LogFactory.d(TAG, mUser.toString());
                        // The password is read before the two saveInfo calls and written back
                        // after them, so the stored value stays the one sent in the login request.
                        String pswd = HayApp.getInstance().mUserInfo.getUserInfoValue(UserAttrName.password);
                        HayApp.getInstance().mUserInfo.saveInfo(mUser);// 保存用户基本信息
                        HayApp.getInstance().mUserInfo.saveInfo(mUser.getStaffInfo());// 保存员工信息
                        // Token is the staff id when staff info is present, else the user id, then
                        // "_" and the token; staff id 12 with token "abc" gives "12_abc".
                        HayApp.getInstance().setToken(
                                (mUser.getStaffInfo() != null ? mUser.getStaffInfo().getStaffId() : mUser.getId()) + "_" + mUser.getToken());
                        HayApp.getInstance().mUserInfo.updateUserInfoValue(UserAttrName.password, pswd);// 保存用户密码
                        // the app's Retrofit requests carry this login, as after the program's sign-in
                        DataHelper.INSTANCE.setHttpToken(ParseUtil.convertJson(netParamsAttr.getResponse(), com.belvelio.global.bean.UserAttr.class));

                    }
                    // Runs even when the response is empty, so the level is worked out again from
                    // whatever roleId is stored.
                    initActivity();
                }
            }

        } else if (portID == PortID.HAYAPP_GETVERSION_PORTID) {
            if (tag.equals(TAG) && !StringUtil.isEmpty(response)) {
                UpdateVersionAttr versionInfo = (UpdateVersionAttr) response;

                // The update prompt appears only for a newer version and only while no
                // DownLoadService instance exists.
                if (VersionUtil.isNewVersion(getApplicationContext(), versionInfo.getXtsf().getVersion()) && DownLoadService.instance == null) {
                    UpdateManager.showUpdateAlert(mContext, versionInfo.getXtsf(), null);
                }
            }
        }

    }

    public static Intent messageServiceIntent;

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.getDefault().unregister(this);
    }
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the back key's down event is taken and sent to performHome, so back never closes
        // this activity.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            performHome();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
