/*
 * Shows a list of stores the user can ask to join and sends the join request. The first load in
 * onCreate asks for page 1 of the store list. Typing in the header box and pressing the keyboard
 * search key asks for stores by name instead, and both answers come back through OnResponse on the
 * same port and tag and replace the shown list. A message with what 1 carrying a StoreAttr, posted
 * to mHandler (the handler given to the list adapter), opens a progress dialog and posts a
 * save_form request. Its success shows a toast, and for the registration flow it also stores the
 * new account and opens the main screen before finishing.
 */
package com.obtafen.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.obtafen.adapter.mine.ApplyJoinStoreListAdapter;
import com.obtafen.base.HayApp;
import com.obtafen.base.activity.BaseMainActivity;
import com.obtafen.base.activity.refresh.TabContentRefreshActivity;
import com.obtafen.bean.response.store.StoreAttr;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttr;
import com.obtafen.library.attr.account.StaffAttrName;
import com.obtafen.library.attr.account.UserAttr;
import com.obtafen.library.attr.account.UserAttrName;
import com.obtafen.library.contact.enmu.PortID;
import com.obtafen.library.net.network.RequestParams;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.library.tools.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ApplyJoinStoreActivity extends TabContentRefreshActivity {


    private List<StoreAttr> mList;

    private ApplyJoinStoreListAdapter mAdapter;
    /**
     * Account passed in by the registration flow; it stays null for any other caller, which makes
     * applyStore fall back to the signed-in user.
     */
    private UserAttr mStaffAttr;
    private EditText mSearchEt;
    /**
     * Holds the intent's "pageId" extra. The value "RegisterPagePswdActivit" selects the
     * registration path, both when reading extras and after a successful join.
     */
    private String pageID = "";
    /**
     * Password text passed with that account, written into the saved user info after a successful
     * join.
     */
    private String mPswdAgainText;

    /**
     * Only messages with what 1 are acted on, and their obj must be the StoreAttr to apply for, or
     * the cast fails.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                StoreAttr storeAttr = (StoreAttr) msg.obj;
                // The dialog opened here is closed in OnResponse once the save_form answer
                // succeeds.
                showDiaLog(2);
                applyStore(storeAttr);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        installContentView(CONTENT_ONLY_EMPTY, ActivityContentType.ACTIVITY_HAVE_RECYCLERVIEW_REFRESH_FOOT);
        // Extras are read before initView starts the first load, so pageID and mStaffAttr are set
        // before any answer can arrive.
        getDataFromIntent();
        setHeaderFoot();
        initView();
    }

    private void getDataFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            pageID = intent.getStringExtra("pageId");
            // The staff and password extras are read only for this page id; for any other caller
            // mStaffAttr stays null.
            if(pageID.equals("RegisterPagePswdActivit")){
                mStaffAttr = (UserAttr)intent.getSerializableExtra("staffAttr");
                mPswdAgainText = intent.getStringExtra("pswdText");
            }
        }
    }

    private void setHeaderFoot() {
        setActivityStyle(4);
        setTitleStyle(1);
        app_header.setTitle(PreferUtil.getString(R.string.mine_jion_store));
        refreshModel(4);
    }

    @SuppressWarnings("deprecation")
    private void initView() {
        mList = new ArrayList<StoreAttr>();
        View headView = setActivityHeaderView(R.layout.store_search_header_item);
        mSearchEt = (EditText) headView.findViewById(R.id.activity_store_search_et);
        // Only the keyboard search action starts a search, and returning true consumes it; other
        // actions get the default handling. An empty trimmed text is still sent as a search.
        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String tempStr = mSearchEt.getText().toString().trim();
                    searchStore(tempStr);
                    handled = true;
                }
                return handled;
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRefreshRecycleView.setLayoutManager(linearLayoutManager);
        // The adapter is handed mHandler so it can post a chosen store back to this screen.
        mAdapter = new ApplyJoinStoreListAdapter(mContext, mList, mHandler);
        mRefreshRecycleView.setAdapter(mAdapter);
        // The first load asks for page 1 with empty area and brand ids.
        loadStoreList(1, "", "");
    }

    private void searchStore(String storeName) {
        showDiaLog(2);
        List<Object> params = new ArrayList<Object>();
        // Uses the same port and tag as loadStoreList, so OnResponse treats its answer the same
        // way: the result replaces the whole list.
        params.add(new RequestParams("contro", "findStorelikeName"));
        params.add(new RequestParams("storeName", storeName));
        addTask("store", params, new NetParamsAttr(PortID.HAYAPP_FINDSTORE_PORTID, true,"ApplyJoinStoreActivity"));
    }

    private void loadStoreList(int page, String id, String brand) {
        ArrayList<Object> params = new ArrayList<Object>();
        params.add(new RequestParams("contro", "findStore"));
        params.add(new RequestParams("index", String.valueOf(page)));
        params.add(new RequestParams("areaId", id));
        params.add(new RequestParams("brandId", brand));
        addTask("store", params, new NetParamsAttr(PortID.HAYAPP_FINDSTORE_PORTID, true,"ApplyJoinStoreActivity"));
    }

    /**
     * Staff and company ids and names come from the staff passed in by the registration flow
     * (nobody is signed in yet there), else from the signed-in user. The store id and name come
     * from the chosen entry.
     */
    private void applyStore(StoreAttr storeAttr) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("flowid", "17");
        // Null when no account came from registration or when that account has no staff info. In
        // that case all four user fields below come from mUserInfo, so one request never mixes the
        // two sources.
        StaffAttr staff = mStaffAttr != null ? mStaffAttr.getStaffInfo() : null;
        params.put("staffid", staff != null ? String.valueOf(staff.getStaffId()) : mUserInfo.getUserInfoValue(StaffAttrName.staffId));
        params.put("companyid", staff != null ? String.valueOf(staff.getCompanyId()) : mUserInfo.getUserInfoValue(StaffAttrName.companyId));
        params.put("storeid", storeAttr.getId());
        params.put("storename", storeAttr.getStoreName());
        params.put("companyname", staff != null ? mStaffAttr.getCompanyName() : mUserInfo.getUserInfoValue(UserAttrName.companyName));
        params.put("username", staff != null ? mStaffAttr.getUserNickname() : mUserInfo.getUserInfoValue(UserAttrName.userNickname));
        NetParamsAttr netParamsAttr = new NetParamsAttr(PortID.FLOW_INITIATE_API_SAVE_FORM, false,"ApplyJoinStoreActivity");
        // Unlike the store-list calls, this request asks for the raw response and goes to the PHP
        // server type with addHost turned off.
        netParamsAttr.setGetResponse(true);
        netParamsAttr.setServerType(NetParamsAttr.RequestServerType.PHP);
        netParamsAttr.setAddHost(false);
        addTask("flow_initiate_api/save_form", params, netParamsAttr);
    }

    @Override
    public void OnResponse(NetParamsAttr netParamsAttr) {
        Object response = netParamsAttr.getResponseObject();
        PortID portID = netParamsAttr.getPortID();
        String tag = netParamsAttr.getActivityName();
        boolean isSuccess = netParamsAttr.isSuccess();
        if (portID == PortID.HAYAPP_FINDSTORE_PORTID) {
            // Only answers tagged for this screen are applied. The list is cleared first, so a
            // null or empty result leaves an empty list rather than the previous stores.
            if(tag.equals("ApplyJoinStoreActivity")){
                List<StoreAttr> tempList = (List<StoreAttr>) response;
                mList.clear();
                if (!StringUtil.isListEmpty(tempList)) {
                    mList.addAll(tempList);
                }
                mAdapter.setAdapter(mList);
                dismiss();
            }
        } else if (portID == PortID.FLOW_INITIATE_API_SAVE_FORM) {
            if (tag.equals("ApplyJoinStoreActivity")) {
                // Only a successful save dismisses the dialog, shows the toast and closes the
                // screen.
                if (isSuccess) {
                    dismiss();
                    ToastUtil.show(getApplicationContext(), getString(R.string.mine_apply_joined_store_succeed));
                    // For the registration flow, the passed account, its staff info and the typed
                    // password are saved as the current user before the main screen opens. finish
                    // then removes this screen in either case.
                    if (pageID.equals("RegisterPagePswdActivit")) {
                        HayApp.getInstance().mUserInfo.saveInfo(mStaffAttr);
                        HayApp.getInstance().mUserInfo.saveInfo(mStaffAttr.getStaffInfo());
                        HayApp.getInstance().mUserInfo.updateUserInfoValue(UserAttrName.password,mPswdAgainText);
                        Intent intent = new Intent(mContext,BaseMainActivity.class);
                        moveToNextActivity(intent);
                    }
                    finish();
                }
            }
        }
    }
}
