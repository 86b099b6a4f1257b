/*
 * Lists a store's staff for one company rank, and opens ProjectDeductionActivity when a staff
 * member is tapped. init requests the rank list with parentId "0". The response sets up one label
 * with the first rank and then requests the staff for that rank. Clicking the label opens a popup
 * with every rank, and choosing one updates the label and reloads the staff. The five-argument
 * onItemClick handles popup choices and the four-argument one handles taps on list rows. Pull
 * refresh reloads the current rank, and there is no paging.
 */
package com.obtafen.activity.home.commissin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.belvelio.home.deduction.ProjectDeductionActivity;
import com.obtafen.adapter.commissin.CommissinManageShowStaffListAdapter;
import com.obtafen.base.activity.refresh.TabContentRefreshActivity;
import com.obtafen.bean.response.commissin.CommissinStaffListAttr;
import com.obtafen.bean.response.commissin.CommissinStaffListLabelAttr;
import com.obtafen.bean.response.label.LabelResponseAttr;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.contanct.Interface.OnItemClickListener;
import com.obtafen.contanct.Interface.OnLabelLayoutClickListener;
import com.obtafen.contanct.Interface.RefreshRealizeListener;
import com.obtafen.library.R;
import com.obtafen.library.contact.enmu.PortID;
import com.obtafen.library.net.network.RequestParams;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.LogFactory;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.popwindow.PopWindowUtil;
import com.obtafen.weight.label.GeneralLabelLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 佣金管理-员工列表(点击进入员工提成)*
 */
public class CommissinManageShowActivity extends TabContentRefreshActivity implements View.OnClickListener, AdapterView.OnItemClickListener, OnItemClickListener, OnLabelLayoutClickListener, RefreshRealizeListener {

    private CommissinManageShowStaffListAdapter mAdapter;
    /**
     * Always "0" here, and sent as the parent id of the rank request.
     */
    private String parentId = "0";
    private GeneralLabelLayout mGeneralLayoutLabel;
    private ArrayList<CommissinStaffListAttr> mList;
    /**
     * Holds the full rank list from the response. onLabelLaoutClick copies it into the popup.
     */
    private List<CommissinStaffListLabelAttr> leftLabelList = new ArrayList<>();
    private List<LabelResponseAttr> labelResponseList;
    /**
     * The rank whose staff are shown. It is set from the first rank when ranks arrive, then from
     * popup choices, and pullRefresh reloads it.
     */
    private String currententRankId, storeId, mCompanyId;
    /**
     * A single list reused for every popup. It is cleared on each label click.
     */
    private List<Object> tempList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        installContentView(CONTENT_ONLY_EMPTY, ActivityContentType.ACTIVITY_HAVE_LISTVIEW_REFRESH_FOOT);
        // The ids must be read before init, because loadStaffLabel sends storeId.
        getDataFromIntent();
        setHeaderFoot();
        init();
    }

    /**
     * 获取上个页面传递的值*
     */
    private void getDataFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            storeId = intent.getStringExtra("storeId");
            mCompanyId = intent.getStringExtra("companyId");
        }
    }

    /**
     * 设置头部*
     */
    private void setHeaderFoot() {
        setActivityStyle(4);
        setTitleStyle(1);
        app_header.setTitle(getString(R.string.commissin_manage_activity_text_2));
        refreshModel(1);
        setRefreshRealizeListener(this);
    }

    private void init() {
        mList = new ArrayList<>();
        mGeneralLayoutLabel = (GeneralLabelLayout) setActivityHeaderView(R.layout.commissin_manage_show_activity_layout).findViewById(R.id.commissin_manage_show_activity_view_1);
        mGeneralLayoutLabel.setContinueClick(true);
        mAdapter = new CommissinManageShowStaffListAdapter(mList, mContext);
        mRefreshListView.setAdapter(mAdapter);
        // Row taps go to the four-argument onItemClick, which opens the staff detail screen.
        mRefreshListView.setOnItemClickListener(this);
        //第一步
        //获取员工等级标签
        loadStaffLabel();
    }

    /**
     * 加载员工等级标签*
     */
    private void loadStaffLabel() {
        // The dialog opened here is closed when a non-empty staff response arrives.
        showDiaLog(2);
        ArrayList<Object> paramsList = new ArrayList<>();
        paramsList.add(new RequestParams("storeId", storeId));
        paramsList.add(new RequestParams("parentId", parentId));
        addTask("companyrank/store", paramsList, new NetParamsAttr(PortID.HAYAPP_COMPANYRANKSTORE_PORTID, true));
    }

    /**
     * 根据员工等级获取底表数据
     *
     * @param companyRankId 员工等级id
     */
    private void loadStaffWithLabel(String companyRankId) {
        ArrayList<Object> paramsList = new ArrayList<>();
        paramsList.add(new RequestParams("storeId", storeId));
        paramsList.add(new RequestParams("companyRankId", companyRankId));
        addTask("staff/companyrank", paramsList, new NetParamsAttr(PortID.HAYAPP_STAFFCOMPANYRANK_PORTID, true));
    }

    /**
     * 设置顶部label数据*
     */
    private void addLabelData(List<CommissinStaffListLabelAttr> labelList) {
        // Only the first rank becomes a label. The other ranks are reached through the popup,
        // which is filled from leftLabelList.
        leftLabelList = labelList;
        labelResponseList = new ArrayList<>();
        labelResponseList.add(new LabelResponseAttr(leftLabelList.get(0).getRankName(), Integer.valueOf(leftLabelList.get(0).getRankId())));
        mGeneralLayoutLabel.setContentList(labelResponseList, this, R.mipmap.commissin_manage_activity_icon_1, -1);
        currententRankId = labelResponseList.get(0).getRankId();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void OnResponse(NetParamsAttr netParamsAttr) {
        Object response = netParamsAttr.getResponseObject();
        PortID portID = netParamsAttr.getPortID();
        if (portID == PortID.HAYAPP_COMPANYRANKSTORE_PORTID) {
            if (!StringUtil.isEmpty(response)) {
                List<CommissinStaffListLabelAttr> mTempList = (List<CommissinStaffListLabelAttr>) response;
                //第1步：设置顶部label
                addLabelData(mTempList);
                //第2步：获取底表数据
                if (mTempList != null && mTempList.size() > 0) {
                    //默认取等级第一个
                    currententRankId = mTempList.get(0).getRankId();
                    // The staff for the first rank are loaded by default.
                    loadStaffWithLabel(currententRankId);
                }
            }
        } else if (portID == PortID.HAYAPP_STAFFCOMPANYRANK_PORTID) {
            if (!StringUtil.isEmpty(response)) {
                // The response list replaces the field, and the adapter is given the new list.
                mList = (ArrayList<CommissinStaffListAttr>) response;
                mAdapter.setAdapter(mList);
                dismiss();
            } else {
                // An empty response clears the rows so the previous rank's staff are not left on
                // screen.
                mList.clear();
                mAdapter.setAdapter(mList);
            }
            // This runs for both empty and non-empty responses, so a pull refresh always ends.
            mRefreshFinish.refreshFinish();
        }
    }

    @Override
    public void onLabelLaoutClick(View clickView, int viewID, int position, Object object) {
        // Clearing first stops repeated label clicks from piling up copies of the ranks in the
        // popup.
        tempList.clear();
        tempList.addAll(leftLabelList);
        LogFactory.e("CommissinManageShowActivity", "onLabelLaoutClick:tempList.size:" + tempList.size());
        PopWindowUtil.checkDataParamsList(mContext, clickView, tempList, this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id, View clickView) {
        // Popup entries are rank items, so the cast matches what onLabelLaoutClick puts in
        // tempList.
        CommissinStaffListLabelAttr commissinStaffListLabelAttr = (CommissinStaffListLabelAttr) parent.getItemAtPosition(position);
        LogFactory.e("CommissinManageShowActivity", "clickViewId:" + clickView.getId());
        // The id of the clicked view picks which label position is replaced, 0 or 1. Any other id
        // changes nothing and loads nothing.
        switch (clickView.getId()) {
            case 0:
                currententRankId = commissinStaffListLabelAttr.getRankId();
                //加载底表
                loadStaffWithLabel(currententRankId);
                //显示label
                LabelResponseAttr labelResponseAttr1 = new LabelResponseAttr(commissinStaffListLabelAttr.getRankName(), Integer.valueOf(commissinStaffListLabelAttr.getRankId()));
                labelResponseAttr1.setLabelLocalIcon(R.mipmap.commissin_manage_activity_icon_1);
                mGeneralLayoutLabel.updateDataWithPosition(labelResponseAttr1, 0);
                break;
            case 1:
                // This does the same as case 0, except it updates label position 1 before
                // reloading the staff.
                LabelResponseAttr labelResponseAttr3 = new LabelResponseAttr(commissinStaffListLabelAttr.getRankName(), Integer.valueOf(commissinStaffListLabelAttr.getRankId()));
                labelResponseAttr3.setLabelLocalIcon(R.mipmap.commissin_manage_activity_icon_1);
                mGeneralLayoutLabel.updateDataWithPosition(labelResponseAttr3, 1);
                currententRankId = commissinStaffListLabelAttr.getRankId();
                //加载正表数据
                loadStaffWithLabel(currententRankId);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped staff member's id, name, rank name and icon, plus the company id, are passed
        // to the detail screen as extras.
        CommissinStaffListAttr commissinStaffListAttr = (CommissinStaffListAttr) parent.getItemAtPosition(position);
        Intent intent = new Intent(getApplicationContext(), ProjectDeductionActivity.class);
        intent.putExtra("staffId", commissinStaffListAttr.getStaffId());
        intent.putExtra("companyId", mCompanyId);
        intent.putExtra("name", commissinStaffListAttr.getStaffName());
        intent.putExtra("rankName", commissinStaffListAttr.getCompanyRankName());
        intent.putExtra("headUrl", commissinStaffListAttr.getStaffIco());
        startActivity(intent);
    }

    @Override
    public void pullRefresh() {
        // This reloads the staff for the same rank. The staff request has no page parameter, so
        // the whole list is fetched again.
        loadStaffWithLabel(currententRankId);
    }

    /**
     * The staff request carries no page index, so there is nothing more to load here.
     */
    @Override
    public void loadMore() {

    }
}
