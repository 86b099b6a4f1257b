/*
 * Lists the group chats of the current user and opens a group's message screen when its row is
 * tapped. The list is fetched with the getGroupsByUser request on start and on each
 * pull-to-refresh, and the reply reaches OnResponse, which swaps it into the adapter and ends the
 * refresh and the dialog.
 */
package com.obtafen.activity.message.crowd;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.obtafen.adapter.message.CrowdListAdapter;
import com.obtafen.base.HayApp;
import com.obtafen.base.activity.refresh.TabContentRefreshActivity;
import com.obtafen.bean.response.friend.CrowdAttr;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.contanct.Interface.RefreshRealizeListener;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttrName;
import com.obtafen.library.contact.enmu.PortID;
import com.obtafen.library.net.network.RequestParams;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;

import java.util.ArrayList;

/**
 * describe:群聊列表
 */
public class CrowdListActivity extends TabContentRefreshActivity implements AdapterView.OnItemClickListener, RefreshRealizeListener {

    private boolean isRefresh;
    /**
     * Replaced only by a non-empty reply, so an empty reply keeps the rows already shown.
     */
    private ArrayList<CrowdAttr> mList;
    private CrowdListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        installContentView(CONTENT_ONLY_EMPTY, ActivityContentType.ACTIVITY_HAVE_LISTVIEW_REFRESH_FOOT);
        // setRefreshRealizeListener(this) routes pull-to-refresh and load-more gestures to
        // pullRefresh and loadMore.
        setFootHeader();
        init();
    }

    private void setFootHeader() {
        setActivityStyle(4);
        setTitleStyle(1);
        app_header.setTitle(PreferUtil.getString(R.string.crowd_list_title));
        refreshModel(1);
        setRefreshRealizeListener(this);
    }

    private void init() {
        mList = new ArrayList<>();
        mRefreshListView.setBackgroundColor(PreferUtil.getColor(R.color.ffffff));
        // The adapter starts with an empty list so the list view has one before any data arrives.
        mAdapter = new CrowdListAdapter(mContext, mList);
        mRefreshListView.setAdapter(mAdapter);
        mRefreshListView.setOnItemClickListener(this);

        loadCrowdList();
    }

    private void loadCrowdList() {
        // The dialog opened here is closed in OnResponse.
        showDiaLog(2);
        ArrayList<Object> mRequestParamsList = new ArrayList<>();
        mRequestParamsList.add(new RequestParams("contro", "getGroupsByUser"));
        mRequestParamsList.add(new RequestParams("snUserId", HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId)));
        addTask("group", mRequestParamsList, new NetParamsAttr(PortID.HAYAPP_GETGROUPSBYUSER_PORTID, true));
    }

    @Override
    public void OnResponse(NetParamsAttr netParamsAttr) {
        Object response = netParamsAttr.getResponseObject();
        PortID porID = netParamsAttr.getPortID();
        if (porID == PortID.HAYAPP_GETGROUPSBYUSER_PORTID) {
            ArrayList<CrowdAttr> tempList = (ArrayList<CrowdAttr>) response;
            // A null or empty reply leaves the old list in place.
            if (!StringUtil.isListEmpty(tempList)) {
                mList = tempList;
                mAdapter.setAdapter(mList);
            }
            // The refresh indicator and the dialog are ended whether or not the reply held any
            // groups.
            mRefreshFinish.refreshFinish();
            dismiss();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read through parent rather than mList, so the position is resolved by the
        // list view's own adapter.
        CrowdAttr crowdAttr = (CrowdAttr) parent.getItemAtPosition(position);
        Intent intent = new Intent(mContext, CrowdMessageActivity.class);
        intent.putExtra("crowdIcon", crowdAttr.getSngroupIco());
        intent.putExtra("crowdName", crowdAttr.getSngroupName());
        // The group id is sent as a string extra.
        intent.putExtra("crowdId", String.valueOf(crowdAttr.getSngroupId()));
        moveToNextActivity(intent);
    }

    @Override
    public void pullRefresh() {
        // A pull simply reloads the whole list.
        isRefresh = true;
        loadCrowdList();
    }

    @Override
    public void loadMore() {

    }
}
