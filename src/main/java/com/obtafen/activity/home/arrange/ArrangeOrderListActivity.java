/*
 * Loads the store's staff grouped by rank from the screenOrder endpoint, shows the ranks as a
 * label row in the list header and lists the staff of the selected rank. init creates the
 * collections and adapter and then queues a POST through loadStaffList. OnResponse parses the JSON
 * into ArrangeAttr, analyData fills the rank labels, a rank-id-to-staff map and the screen-order
 * list, and refreshStaffList shows the first rank. Tapping a rank label swaps the adapter's data
 * to that rank's staff, and tapping the footer opens ArrangeOrderAppointListActivity with the
 * saved screen-order list.
 */
package com.obtafen.activity.home.arrange;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtafen.adapter.arrange.ArrangeOrderListAdapter;
import com.obtafen.base.activity.refresh.TabContentRefreshActivity;
import com.obtafen.bean.response.arrange.ArrangeAttr;
import com.obtafen.bean.response.arrange.ArrangeScreenOrderAttr;
import com.obtafen.bean.response.arrange.ArrangeStaffAttr;
import com.obtafen.bean.response.arrange.ArrangeStaffsAttr;
import com.obtafen.bean.response.label.LabelResponseAttr;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.contanct.Interface.OnLabelLayoutClickListener;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttrName;
import com.obtafen.library.contact.enmu.PortID;
import com.obtafen.library.net.jsonattr.CommonInPacket;
import com.obtafen.library.net.network.RequestParams;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.LogFactory;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.library.tools.TimeFactory;
import com.obtafen.weight.label.GeneralButtonLabelCustom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint("NewApi")
public class ArrangeOrderListActivity extends TabContentRefreshActivity implements View.OnClickListener, OnLabelLayoutClickListener {

    private LinearLayout mAppointLayout;

    private ArrayList<LabelResponseAttr> mStaffRankList;
    private List<ArrangeStaffsAttr> mStaffList;
    /**
     * Keyed by rank id converted with Integer.valueOf; a repeated rank id overwrites the earlier
     * staff list, while mStaffRankList keeps a label for each occurrence.
     */
    private HashMap<Integer, List<ArrangeStaffsAttr>> mStaffHashMap;
    /**
     * Starts empty and is replaced by the screen-order list from the response; it is what the
     * footer passes to the appoint screen.
     */
    private List<ArrangeScreenOrderAttr> mAppointStaffList;

    private ArrangeOrderListAdapter mAdapter;
    private GeneralButtonLabelCustom mGeneralLayoutLabel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        installContentView(CONTENT_ONLY_EMPTY, ActivityContentType.ACTIVITY_HAVE_LISTVIEW_REFRESH_FOOT);
        setHeaderFoot();
        init();
    }

    private void setHeaderFoot() {
        setActivityStyle(4);
        setTitleStyle(1);
        app_header.setTitle(mUserInfo.getUserInfoValue(StaffAttrName.storeName));
        app_header.mToolBar.setSubtitle(TimeFactory.getYearWeak());
        app_header.mToolBar.setSubtitleTextAppearance(mContext, R.style.ToolbarSubtitleText);
        app_header.titleBarRightMoreLayout.setVisibility(View.GONE);
        refreshModel(4);
    }

    private void init() {
        // These must exist before the adapter is built and before the response arrives, since
        // analyData appends to them.
        mStaffRankList = new ArrayList<>();
        mStaffList = new ArrayList<>();
        mStaffHashMap = new HashMap<>();
        mAppointStaffList = new ArrayList<>();


        View mHeaderView = setActivityHeaderView(R.layout.arrange_order_list_activity_layout);
        TextView titleView = (TextView) mHeaderView.findViewById(R.id.arrange_order_list_activity_view_1);
        mGeneralLayoutLabel = (GeneralButtonLabelCustom) mHeaderView.findViewById(R.id.arrange_order_list_activity_view_2);

        View mFootView = setActivityFootView(R.layout.arrange_order_list_activity_layout_2);
        mAppointLayout = (LinearLayout) mFootView.findViewById(R.id.arrange_order_list_activity_view_3);
        mAppointLayout.setOnClickListener(this);

        mRefreshListView.setBackground(PreferUtil.getDrawable(R.drawable.arrange_order_appoint_list_activity_image_1));
        mAdapter = new ArrangeOrderListAdapter(mStaffList, mContext);
        mRefreshListView.setAdapter(mAdapter);

        // The logged-in staff id is sent as the request's userId.
        loadStaffList(mUserInfo.getUserInfoValue(StaffAttrName.staffId), mUserInfo.getUserInfoValue(StaffAttrName.storeId));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.arrange_order_list_activity_view_3:
                Intent intent = new Intent(mContext, ArrangeOrderAppointListActivity.class);
                // The key must match what ArrangeOrderAppointListActivity reads; if the footer is
                // tapped before a response arrives, the list sent is the empty one from init.
                intent.putExtra("mAppointStaffList", (ArrayList<ArrangeScreenOrderAttr>) mAppointStaffList);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, -1);
                break;
        }
    }


    /**
     * 获取员工列表
     */
    private void loadStaffList(String staffId, String storeId) {
        showDiaLog(2);
        ArrayList<Object> mList = new ArrayList<>();
        mList.add(new RequestParams("contro", "screenOrder"));
        mList.add(new RequestParams("userId", staffId));
        mList.add(new RequestParams("storeId", storeId));
        // The PortID in NetParamsAttr is what OnResponse checks to recognize this reply.
        addTask("screen", mList, new NetParamsAttr(PortID.HAYAPP_SCREENORDER_PORTID, false, NetParamsAttr.RequestType.POST));
    }

    @Override
    public void OnResponse(NetParamsAttr netParamsAttr) {
        Object response = netParamsAttr.getResponseObject();
        PortID portID = netParamsAttr.getPortID();
        // Replies from other ports and empty bodies are ignored.
        if (portID == PortID.HAYAPP_SCREENORDER_PORTID && !StringUtil.isEmpty(response)) {
            String json = (String) response;
            ArrangeAttr mArrangeAttr = (ArrangeAttr) CommonInPacket.analysisListTwo(json, ArrangeAttr.class);
            analyData(mArrangeAttr);
            // analyData must run first so the rank labels and map exist before the first rank is
            // shown.
            refreshStaffList();
            dismiss();
        }

    }

    private void refreshStaffList() {
        mGeneralLayoutLabel.setContentList(mStaffRankList, this);
        // With no ranks, the adapter keeps the data it already had. Example: ranks with ids 3 and
        // 7 give mStaffHashMap.get(3), the first rank's staff.
        if (!mStaffRankList.isEmpty()) {
            // Uses the same Integer.valueOf conversion as when the map was filled, so the lookup
            // key matches.
            mStaffList = mStaffHashMap.get(Integer.valueOf(mStaffRankList.get(0).getRankId()));
            mAdapter.setAdapter(mStaffList);
        }
    }

    /**
     * 解析数据
     */
    private void analyData(ArrangeAttr mArrangeAttr) {
        LogFactory.e("", "listStaffStatusList.size====" + mArrangeAttr);
        // A null or empty result returns early and leaves the labels, the map and
        // mAppointStaffList unchanged.
        if (StringUtil.isEmpty(mArrangeAttr)) {
            return;
        }
        List<ArrangeStaffAttr> listStaffStatusList = mArrangeAttr.getStaff();
        // Saved before the staff-empty check, so the screen-order list is kept even when the
        // response has no staff.
        mAppointStaffList = mArrangeAttr.getScreenOrder();
        LogFactory.e("", "listStaffStatusList.size====" + (listStaffStatusList == null ? 0 : listStaffStatusList.size()));
        if (StringUtil.isListEmpty(listStaffStatusList)) {
            return;
        }

        // Example: a staff entry with rank name R1 and rank id "5" adds the label (R1, 5) and maps
        // 5 to that entry's staffs.
        for (ArrangeStaffAttr mArrangeStaffAttr : listStaffStatusList) {
            LabelResponseAttr mLabelResponseAttr = new LabelResponseAttr();
            mLabelResponseAttr.setRankName(mArrangeStaffAttr.getRankName());
            mLabelResponseAttr.setRankId(mArrangeStaffAttr.getRankId());
            mStaffRankList.add(mLabelResponseAttr);
            mStaffHashMap.put(Integer.valueOf(mArrangeStaffAttr.getRankId()), mArrangeStaffAttr.getStaffs());
        }
    }


    @Override
    public void onLabelLaoutClick(View clickView, int viewID, int position, Object object) {
        // The object is one of the LabelResponseAttr items passed to setContentList in
        // refreshStaffList.
        LabelResponseAttr mLabelResponseAttr = (LabelResponseAttr) object;
        // Converted like the map keys, so the tapped label finds its rank's staff list.
        mStaffList = mStaffHashMap.get(Integer.valueOf(mLabelResponseAttr.getRankId()));
        mAdapter.setAdapter(mStaffList);
    }
}
