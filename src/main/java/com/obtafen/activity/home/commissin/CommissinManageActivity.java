/*
 * Shows a store's commission list, filtered by one company rank and one product type. onCreate
 * reads the store and company ids from the intent and sets up the header, then init asks for the
 * rank and type labels. When the label response arrives, the first rank and the first type become
 * the filters, two labels are shown, and page 1 of the commission list is requested. Choosing an
 * entry in a label's popup swaps that label, goes back to page 1 and reloads. Pull refresh and
 * load more reuse the current filters, and currentPage decides whether a response replaces the
 * list or is appended to it. The toolbar item opens CommissinManageShowActivity with the same ids.
 */
package com.obtafen.activity.home.commissin;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.obtafen.adapter.commissin.CommissinManageListAdapter;
import com.obtafen.base.activity.refresh.TabContentRefreshActivity;
import com.obtafen.bean.response.commissin.CommissinCompanyProporListAttr;
import com.obtafen.bean.response.commissin.CommissinCompanyRankAttr;
import com.obtafen.bean.response.commissin.CommissinProductLableAttr;
import com.obtafen.bean.response.commissin.CommissinProductTypeAttr;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.contanct.Interface.OnItemClickListener;
import com.obtafen.contanct.Interface.OnLabelLayoutClickListener;
import com.obtafen.contanct.Interface.RefreshRealizeListener;
import com.obtafen.library.R;
import com.obtafen.library.contact.enmu.PortID;
import com.obtafen.library.function.FunctionID;
import com.obtafen.library.function.UserFunctionAttr;
import com.obtafen.library.net.network.RequestParams;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.library.tools.ToastUtil;
import com.obtafen.popwindow.PopWindowUtil;
import com.obtafen.weight.label.GeneralLabelLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 佣金管理*
 */
public class CommissinManageActivity extends TabContentRefreshActivity implements
        Toolbar.OnMenuItemClickListener, OnItemClickListener,
        OnLabelLayoutClickListener, RefreshRealizeListener {
    private CommissinManageListAdapter mAdapter;
    /**
     * Sent as "index" with each list request. It is set back to 1 by a filter change or a pull
     * refresh and raised by loadMore, and OnResponse reads it to choose between replacing and
     * appending.
     */
    private int currentPage = 1;
    /**
     * On page 1 this field is replaced by the response list, so the adapter is always handed the
     * current list through setAdapter rather than relying on the list passed to its constructor.
     */
    private ArrayList<CommissinCompanyProporListAttr> mCommissinList;
    private GeneralLabelLayout mGeneralLayoutLabel;
    /**
     * These stay "0" until the label response sets them to the first rank and type. After that,
     * every list request sends them.
     */
    private String currentRankId = "0", currentTypeId = "0", storeId, mCompanyId;
    /**
     * Assigned when the label response arrives. The labels that read it in onLabelLaoutClick are
     * only created after it is set.
     */
    private CommissinProductLableAttr mCommissinProductLableAttr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        installContentView(CONTENT_ONLY_EMPTY, ActivityContentType.ACTIVITY_HAVE_LISTVIEW_REFRESH_FOOT);
        // The intent must be read before init, because loadLabelList in init sends storeId.
        getDataFromIntent();
        setHeaderFoot();
        init();
    }


    /**
     * 获取上个页面传过来的数据*
     */
    private void getDataFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            storeId = intent.getStringExtra("storeId");
            mCompanyId = intent.getStringExtra("companyId");
        }
    }

    /**
     * 设置头部foot*
     */
    private void setHeaderFoot() {
        setActivityStyle(4);
        setTitleStyle(1);
        app_header.setTitle(PreferUtil.getString(R.string.commissin_manage_activity_text_1));
        // A single menu item is added. onMenuItemClick does not check which item was tapped.
        // setShowAsAction(1) shows it in the toolbar if there is room.
        app_header.mToolBar.getMenu().add(R.string.commissin_manage_activity_text_2).setShowAsAction(1);
        app_header.mToolBar.setOnMenuItemClickListener(this);
        refreshModel(3);
        setRefreshRealizeListener(this);
    }

    private void init() {
        mCommissinList = new ArrayList<>();
        mGeneralLayoutLabel = (GeneralLabelLayout) setActivityHeaderView(R.layout.commissin_manage_activity_layout).findViewById(R.id.commissin_manage_activity_view_1);
        mAdapter = new CommissinManageListAdapter(mCommissinList, mContext);
        mRefreshListView.setAdapter(mAdapter);
        //显示加载框
        showDiaLog(2);
        //第一步获取商品标签-第一页数据
        loadLabelList(storeId, "0", "0");
    }

    /**
     * 添加本地假数据-用于label显示*
     */
    private void addLabelList() {
        // Both get(0) calls depend on OnResponse having already ruled out empty rank and type
        // lists before it calls this method.
        if (!StringUtil.isEmpty(mCommissinProductLableAttr)) {
            //添加本地假数据-用于label显示
            List<UserFunctionAttr> tempList = new ArrayList<>();
            // Position 0 holds the rank label and position 1 the type label. onItemClick replaces
            // labels by these same positions.
            tempList.add(new UserFunctionAttr(mCommissinProductLableAttr.getCompanyRank().get(0).getRankName(), FunctionID.FUNCATION_LABEL_COMPANYRANK_ID));
            tempList.add(new UserFunctionAttr(mCommissinProductLableAttr.getProductType().get(0).getPtypeName(), FunctionID.FUNCATION_LABEL_PRODUCTTYPE_ID));
            //第一步：设置数据显示在标签上
            mGeneralLayoutLabel.setContentListLocal(tempList, this, R.mipmap.commissin_manage_activity_icon_1, -1);
            mGeneralLayoutLabel.setContinueClick(true);
        }
    }

    /**
     * 获取商品标签
     */
    private void loadLabelList(String storeId, String parentId, String pTypeParent) {
        // init passes "0" for both parent ids, so the request asks for the top level of both label
        // trees.
        ArrayList<Object> paramsList = new ArrayList<>();
        paramsList.add(new RequestParams("storeId", storeId));
        paramsList.add(new RequestParams("rankParent", parentId));
        paramsList.add(new RequestParams("pTypeParent", pTypeParent));
        addTask("product/store/product/rank", paramsList, new NetParamsAttr(PortID.HAYAPP_PRODUCTSTOREPRODUCTRANK_PORTID, true));
    }

    /**
     * 获取该商家项目提成*
     */
    private void loadStoreCommissin(String rankId, String typeId, int currentPage) {
        // The store comes from the field. The filters and page are passed in, so callers decide
        // which filters and page are fetched.
        ArrayList<Object> paramsList = new ArrayList<>();
        paramsList.add(new RequestParams("storeId", storeId));
        paramsList.add(new RequestParams("rankId", rankId));
        paramsList.add(new RequestParams("typeId", typeId));
        paramsList.add(new RequestParams("index", String.valueOf(currentPage)));
        addTask("commision/store", paramsList, new NetParamsAttr(PortID.HAYAPP_COMMISIONSTORE_PORTID, true));
    }

    @Override
    public void OnResponse(NetParamsAttr netParamsAttr) {
        Object response = netParamsAttr.getResponseObject();
        PortID portID = netParamsAttr.getPortID();
        if (portID == PortID.HAYAPP_PRODUCTSTOREPRODUCTRANK_PORTID) {
            if (!StringUtil.isEmpty(response)) {
                mCommissinProductLableAttr = (CommissinProductLableAttr) response;
                //如何返回为空，不会显示，弹出提示
                if (StringUtil.isListEmpty(mCommissinProductLableAttr.getCompanyRank(), mCommissinProductLableAttr.getProductType())) {
                    dismiss();
                    ToastUtil.show(getApplicationContext(), PreferUtil.getString(R.string.net_load_data_analysis_null_faild));
                } else {
                    //第二步：添加本地假数据-用于label显示
                    addLabelList();
                    //第三步获取正表数据
                    //默认第一页数据
                    currentRankId = mCommissinProductLableAttr.getCompanyRank().get(0).getRankId();
                    currentTypeId = mCommissinProductLableAttr.getProductType().get(0).getId();
                    //获取正表数据
                    loadStoreCommissin(currentRankId, currentTypeId, currentPage);
                }
            }
        } else if (portID == PortID.HAYAPP_COMMISIONSTORE_PORTID) {
            if (!StringUtil.isEmpty(response)) {
                ArrayList<CommissinCompanyProporListAttr> tempList = (ArrayList<CommissinCompanyProporListAttr>) response;
                // Page 1 replaces the list and later pages add to it. For example, if page 1
                // returns 10 rows and loadMore then fetches page 2 with 10 more, the adapter shows
                // 20 rows.
                if (currentPage == 1) {
                    mCommissinList = tempList;
                } else {
                    mCommissinList.addAll(tempList);
                }
                mAdapter.setAdapter(mCommissinList);
                dismiss();
                mRefreshFinish.refreshFinish();
            } else if (currentPage == 1) {
                mCommissinList.clear();
                mAdapter.setAdapter(mCommissinList);
            }
        }
    }

    @Override
    public void onLabelLaoutClick(View clickView, int viewID, int position, Object object) {
        // The clicked label's function id decides which list fills the popup. An id that matches
        // neither case leaves the popup list empty.
        UserFunctionAttr userFunctionAttr = (UserFunctionAttr) object;
        List<Object> tempList = new ArrayList<>();
        switch (userFunctionAttr.getFuntionID()) {
            //公司等级
            case FUNCATION_LABEL_COMPANYRANK_ID:
                tempList.addAll(mCommissinProductLableAttr.getCompanyRank());
                break;
            //项目类别
            case FUNCATION_LABEL_PRODUCTTYPE_ID:
                tempList.addAll(mCommissinProductLableAttr.getProductType());
                break;
        }
        // The popup reports the chosen entry back through onItemClick, because this activity is
        // passed as the listener.
        PopWindowUtil.checkDataParamsList(mContext, clickView, tempList, this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id, View clickView) {
        // The type of the chosen item decides which filter changes. A rank updates label 0 and a
        // type updates label 1, matching the order set in addLabelList.
        Object object = parent.getItemAtPosition(position);
        UserFunctionAttr userFunctionAttr = new UserFunctionAttr();
        userFunctionAttr.setFuntionImage(R.mipmap.commissin_manage_activity_icon_1);
        if (object instanceof CommissinCompanyRankAttr) {
            CommissinCompanyRankAttr commissinCompanyRankAttr = (CommissinCompanyRankAttr) object;
            userFunctionAttr.setFuntionName(commissinCompanyRankAttr.getRankName());
            userFunctionAttr.setFuntionID(FunctionID.FUNCATION_LABEL_COMPANYRANK_ID);
            currentRankId = commissinCompanyRankAttr.getRankId();
            mGeneralLayoutLabel.updateDataWithPosition(userFunctionAttr, 0);
        } else if (object instanceof CommissinProductTypeAttr) {
            CommissinProductTypeAttr commissinProductTypeAttr = (CommissinProductTypeAttr) object;
            userFunctionAttr.setFuntionName(commissinProductTypeAttr.getPtypeName());
            userFunctionAttr.setFuntionID(FunctionID.FUNCATION_LABEL_PRODUCTTYPE_ID);
            currentTypeId = commissinProductTypeAttr.getId();
            mGeneralLayoutLabel.updateDataWithPosition(userFunctionAttr, 1);
        }
        //加载正表
        showDiaLog(2);
        // A new filter starts again from page 1, so the response replaces the old rows instead of
        // being added to them.
        currentPage = 1;
        loadStoreCommissin(currentRankId, currentTypeId, currentPage);
    }

    @Override
    public void pullRefresh() {
        currentPage = 1;
        // The request reuses the current filters and restarts at page 1.
        loadStoreCommissin(currentRankId, currentTypeId, currentPage);
    }

    @Override
    public void loadMore() {
        // The page is raised before the request, so for example a current page of 2 fetches page
        // 3, and OnResponse appends those rows.
        currentPage++;
        loadStoreCommissin(currentRankId, currentTypeId, currentPage);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Passes the same store and company ids on. Returning true marks the click as handled.
        Intent intent = new Intent(mContext, CommissinManageShowActivity.class);
        intent.putExtra("storeId", storeId);
        intent.putExtra("companyId", mCompanyId);
        moveToNextActivity(intent);
        return true;
    }
}
