/*
 * A fragment that lists one store's pending new-staff applications, with pull-to-refresh and
 * paging, and lets the manager open, agree to or reject each one. The store comes from the
 * fragment arguments. init binds the adapter to mList and asks for page 1 through addTask.
 * OnResponse sorts replies by PortID: list pages replace or extend mList, and agree or reject
 * replies remove mClickStaffMoveAttr. Row taps reach mHandler from the adapter, which records the
 * tapped application first so OnResponse can remove it later, and every list change calls
 * updateTitle to show the remaining count in the parent's header.
 */
package com.obtafen.activity.home.staffmanager;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obtafen.adapter.home.staffmanager.StaffManagerNewApplyListAdapter;
import com.obtafen.base.activity.refresh.TabContentRefreshFragment;
import com.obtafen.bean.response.store.StaffMoveAttr;
import com.obtafen.bean.response.store.StoreAttr;
import com.obtafen.contanct.Interface.RefreshRealizeListener;
import com.obtafen.library.contact.enmu.PortID;
import com.obtafen.library.net.network.RequestParams;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.StringUtil;

import java.util.ArrayList;

/**
 * Casts getActivity() to StaffManagerActivity in several places, so it must be hosted by that
 * activity or a ClassCastException follows.
 */
public class StaffManagerNewApplyActivity extends TabContentRefreshFragment implements StaffManagerActivity.OnRightBtnClickListener, RefreshRealizeListener{

    /**
     * Sent with the list and agree/reject requests and compared in OnResponse, so only replies
     * tagged with this class name change this list.
     */
    private String TAG = StaffManagerNewApplyActivity.class.getSimpleName();
    /**
     * One-based page index. When it is 1 the next list reply replaces mList, and any higher value
     * appends to it. pullRefresh resets it to 1 and loadMore increments it.
     */
    private int currentPage = 1;

    /** 该门店的新店员申请列表**/
    private ArrayList<StaffMoveAttr> mList;

    /** 定义适配器**/
    private StaffManagerNewApplyListAdapter mTopAdapter;

    /** 当前门店**/
    private StoreAttr mCurrentStoreAttr;
    private int pageid;
    /** 当前点击的店员申请**/
    private StaffMoveAttr mClickStaffMoveAttr;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registers this fragment as the parent's right-button listener, which relies on the host
        // being a StaffManagerActivity.
        super.onCreate(savedInstanceState);
        ((StaffManagerActivity)getActivity()).setRightBtnClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // A null state is replaced with an empty Bundle so the putString below cannot throw.
        if(savedInstanceState == null)
            savedInstanceState = new Bundle();
        // Passes the refresh-list-view marker under BUNDLE_KAY to the base class's onCreateView
        // through the state bundle.
        savedInstanceState.putString(BUNDLE_KAY,BUNDLE_VALUE_REFRESH_LISTVIEW);
        return super.onCreateView(inflater, container,savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without arguments mCurrentStoreAttr stays null, so init skips the first load and
        // pullRefresh or loadMore only end the refresh.
        Bundle bundle = getArguments();
        if(bundle != null){
            mCurrentStoreAttr = (StoreAttr) bundle.getSerializable("mCurrentStore");
            pageid = bundle.getInt(StaffManagerActivity.STAFFMANAGER_PAGE_ID, 1);
        }
        // Runs after the arguments are read, because the first load needs mCurrentStoreAttr.
        init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == mTabActivity.RESULT_OK) {
            switch (requestCode) {
                // Code 1000 matches the detail screen launched from mHandler. An OK result there
                // means the application was handled, so page 1 is reloaded to drop it.
                case 1000:
                    currentPage = 1;
                    loadNewApplyStaffList(mCurrentStoreAttr.getId(), currentPage);
                    break;
            }
        }
    }

    /**
     * msg.obj must be the tapped StaffMoveAttr. A what of 1 opens the detail screen, 2 agrees and
     * 3 rejects. Other values only store obj.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Stored before the switch so the agree or reject reply in OnResponse knows which
            // entry to remove.
            mClickStaffMoveAttr = (StaffMoveAttr) msg.obj;
            switch(msg.what){
                case 1:
                    Intent intent = new Intent(mContext, StaffManagerNewApplyStaffDetailActivity.class);
                    intent.putExtra("staffMoveAttr", mClickStaffMoveAttr);
                    mTabActivity.moveToNextActivityForResult(intent, 1000);
                    break;

                case 2://同意
                    agreeRefuseStaff(true, String.valueOf(mClickStaffMoveAttr.getStaffId()));
                    break;

                case 3://拒绝
                    agreeRefuseStaff(false, String.valueOf(mClickStaffMoveAttr.getStaffId()));
                    break;

                default:
                    break;
            }
        }
    };

    private void setHeaderFoot(){
        refreshModel(3);
        // With this listener set, the base class calls pullRefresh and loadMore.
        setRefreshRealizeListener(this);
    }

    private void init(){
        // Built before the adapter so the adapter starts with this list; later replies hand the
        // current list back through setAdapter.
        mList = new ArrayList<StaffMoveAttr>();
        mTabActivity.setActivityHeaderVisible(true);
        setHeaderFoot();
        mTopAdapter = new StaffManagerNewApplyListAdapter(mList,mContext,mHandler);
        mRefreshListView.setAdapter(mTopAdapter);
        if(!StringUtil.isEmpty(mCurrentStoreAttr)){
            loadNewApplyStaffList(mCurrentStoreAttr.getId(), currentPage);
        }
    }

    /**
     * 加载新店员申请列表
     */
    private void loadNewApplyStaffList(String storeID, int currentPage){
        // Requests one page of the store's applications, with the page number sent as the "index"
        // string. The reply comes back to OnResponse under HAYAPP_FINDJOBHOP_PORTID.
        ArrayList<Object> params = new ArrayList<Object>();
        params.add(new RequestParams("contro", "findJobHop"));
        params.add(new RequestParams("storeId", storeID));
        params.add(new RequestParams("index", String.valueOf(currentPage)));
        addTask("staffMove", params,new NetParamsAttr(PortID.HAYAPP_FINDJOBHOP_PORTID, true, TAG));
    }



    /**
     * 同意或拒绝某人成为店员
     * @param isAgree true 同意 false 拒绝
     * @param staffID 点击的该员工ID
     */
    private void agreeRefuseStaff(boolean isAgree, String staffID){
        // The alert is closed in OnResponse once a non-empty reply with this TAG arrives. Both
        // actions use the same "staffMove" task and differ only in "contro" and PortID.
        showAlert();
        ArrayList<Object> params = new ArrayList<Object>();
        params.add(new RequestParams("contro", isAgree? "doAgree" : "doReject"));
        params.add(new RequestParams("staffId", staffID));
        addTask("staffMove", params, new NetParamsAttr(isAgree ? PortID.HAYAPP_DOAGREE_PORTID : PortID.HAYAPP_DOREJECT_PORTID, false, TAG));
    }

    @Override
    public void OnResponse(NetParamsAttr netParamsAttr) {
        Object response = netParamsAttr.getResponseObject();
        PortID portID = netParamsAttr.getPortID();
        String tag = netParamsAttr.getActivityName();
        if(portID == PortID.HAYAPP_FINDJOBHOP_PORTID) {
            if(tag.equals(TAG)){
                if (!StringUtil.isEmpty(response)) {
                    ArrayList<StaffMoveAttr> tempList = (ArrayList<StaffMoveAttr>) response;
                    // On page 1 the reply list becomes mList. Later pages append, so 10 items plus
                    // a second page of 10 gives 20.
                    if(currentPage == 1){
                        mList = tempList;
                    }else{
                        mList.addAll(tempList);
                    }
                    updateTitle();
                    mTopAdapter.setAdapter(mList);
                    mFragmentRefreshFinish.refreshFinish();
                }else{
                    // An empty first page clears the list, hides the count and ends the refresh.
                    if(currentPage == 1){
                        mList.clear();
                        updateTitle();
                        mTopAdapter.setAdapter(mList);
                        mFragmentRefreshFinish.refreshFinish();
                    }
                }
            }
        }else if(portID == PortID.HAYAPP_DOREJECT_PORTID){
            if (!StringUtil.isEmpty(response) && tag.equals(TAG)) {
                dissMissAlert();
                // Removes the tapped application by object identity or equals, then refreshes the
                // adapter and the count.
                mList.remove(mClickStaffMoveAttr);
                mTopAdapter.setAdapter(mList);
                updateTitle();
            }
        }else if(portID == PortID.HAYAPP_DOAGREE_PORTID){
            if (!StringUtil.isEmpty(response) && tag.equals(TAG)) {
                dissMissAlert();
                // Agree is handled the same way as reject: the application leaves the pending
                // list.
                mList.remove(mClickStaffMoveAttr);
                mTopAdapter.setAdapter(mList);
                updateTitle();
            }
        }
    }

    private void updateTitle(){
        StaffManagerActivity parentActivity = (StaffManagerActivity) getActivity();
        // The header shows the pending count as text; for example, 3 entries show "3". The count
        // is hidden when the list is empty.
        if(!StringUtil.isListEmpty(mList)){
            parentActivity.mHeaderRightText.setText(mList.size() + "");
            parentActivity.mHeaderRightText.setVisibility(View.VISIBLE);
        }else{
            parentActivity.mHeaderRightText.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onFragmentOnResume() {
        // Shows the header again each time the tab resumes. The null check covers a resume before
        // mTabActivity is set.
        if(mTabActivity != null){
            mTabActivity.setActivityHeaderVisible(true);
        }
    }

    @Override
    protected void onFragmentOnPause() {

    }


    @Override
    public void pullRefresh() {
        // Without a store it only ends the refresh, so the pull indicator does not stay active.
        if(mCurrentStoreAttr != null){
            currentPage = 1;
            loadNewApplyStaffList(mCurrentStoreAttr.getId(), currentPage);
        }else {
            mFragmentRefreshFinish.refreshFinish();
        }
    }

    @Override
    public void loadMore() {
        if(mCurrentStoreAttr != null){
            // Incremented before the request, so after page 1 a pull-up asks for index 2.
            currentPage++;
            loadNewApplyStaffList(mCurrentStoreAttr.getId(), currentPage);
        }else {
            mFragmentRefreshFinish.refreshFinish();
        }
    }
}
