/*
 * Shows a paged, pull-to-refresh list of service orders filtered by a status label, and lets a row
 * reassign its order to a user identified by scanning a QR code. Label selection, pull refresh,
 * load-more and a successful return from the detail screen all lead into loadOrderList, and
 * OnResponse merges each reply into orderList by page before handing it to the adapter. The scan
 * path runs from an adapter message through the Handler, the camera permission check and the
 * scanner activity to changeUserOrder. The chosen order and its row position are kept in fields
 * between those steps. currentPage and currentLabelStatus are shared by every request, so each
 * entry point resets or bumps them before loading.
 */
package com.obtafen.activity.order;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import com.belvelio.global.util.SchemeUtil;
import com.obtafen.activity.function.FunctionListUtil;
import com.obtafen.adapter.user.order.OrderServiceListRecyclerViewAdapter;
import com.obtafen.base.HayApp;
import com.obtafen.base.activity.refresh.TabContentRefreshActivity;
import com.obtafen.base.recycle.decortion.OrderListDecortion;
import com.belvelio.global.bean.UserLevel;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.contanct.Interface.RefreshRealizeListener;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttrName;
import com.belvelio.bean.OrderInfoAttr;
import com.obtafen.library.base.recycle.HayBaseRecyclerViewAdapter;
import com.obtafen.library.contact.enmu.PortID;
import com.obtafen.library.net.network.RequestParams;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.library.tools.ToastUtil;
import com.obtafen.weight.label.labellayout.LabelAttr;
import com.obtafen.weight.label.labellayout.LabelLayout;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

/**************************************************************************
 * <p/>
 * 订单列表界面
 * <p/>
 *
 ****************************************************************************/
public class OrderServiceListActivity extends TabContentRefreshActivity implements RefreshRealizeListener, HayBaseRecyclerViewAdapter.OnItemClickLitener<OrderInfoAttr>, LabelLayout.LabelSelectedListener {

    /**
     * Request code for the order detail screen; onActivityResult reloads page 1 for any RESULT_OK
     * result that is not a scan.
     */
    private int SERVICEFINISH = 1001;

    /**
     * 1-based page index sent as "index"; page 1 replaces the list and higher pages append to it.
     */
    private int currentPage = 1;
    /**
     * Status code 1 to 4 sent as "labelStatus", set together with its display text in
     * onLabelSelect; it starts at 1 to match the label text set in onCreate.
     */
    private int currentLabelStatus = 1;
    private String currentLabelStatusStr;

    private OrderServiceListRecyclerViewAdapter mAdapter;

    private List<OrderInfoAttr> orderList;
    /**
     * Attached to every request so that OnResponse acts only on replies issued from this screen.
     */
    private String currentTag = "OrderServiceListActivity";
    /**
     * Request code for the scanner; onActivityResult treats its result text as the target user id.
     */
    private int PICK_SCAN = 1000;

    /**
     * Set from the adapter's message and read later, when the scan result arrives and when the
     * reassignment reply updates the row.
     */
    private OrderInfoAttr mCurrentOrderInfoAttr;
    private int mCurrentOrderPosition;


    private View mHeaderView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        installContentView(CONTENT_ONLY_EMPTY, ActivityContentType.ACTIVITY_HAVE_RECYCLERVIEW_REFRESH_FOOT);
        // Must be set before initView, because the adapter is built with this label text.
        currentLabelStatusStr = getString(R.string.order_service_type_staystart_txt);
        setHeaderFootView();
        initView();
    }

    private void setHeaderFootView() {
        setActivityStyle(4);
        refreshModel(3);
        setRefreshRealizeListener(this);
        setTitleStyle(1);
        app_header.setTitle(PreferUtil.getString(R.string.activity_order_service_list_title_txt));
    }

    private void initView() {
        orderList = new ArrayList<>();
        setHeaderFootView();
        mHeaderView = setActivityHeaderView(R.layout.activity_order_service_list_header_layout);
        LabelLayout labelLayout = (LabelLayout) mHeaderView.findViewById(R.id.rll_activity_order_service_list_header);
        // Passing this as the listener routes label taps to onLabelSelect.
        labelLayout.setContent(LabelLayout.CustomType.CUSTOM_TEXT_TYPE, FunctionListUtil.getServiceOrderTypeList(getApplicationContext()), this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRefreshRecycleView.setLayoutManager(layoutManager);
        PreferUtil.getDimension(R.dimen.view_margin_2);


        mRefreshRecycleView.addItemDecoration(new OrderListDecortion(mContext, 2, PreferUtil.getColor(R.color.color_eeeeee)));
        mRefreshRecycleView.setVerticalScrollBarEnabled(true);
        // The adapter receives mHandler so that a row can post message 1 to start the scan flow.
        mAdapter = new OrderServiceListRecyclerViewAdapter(mContext, orderList, this, currentLabelStatusStr, mHandler);
        mRefreshRecycleView.setAdapter(mAdapter);
    }

    /**
     * Receives what=1 from the adapter, with the order in obj and its position in arg1. Both are
     * stored before the permission check because the scan result only arrives in a later callback.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    mCurrentOrderInfoAttr = (OrderInfoAttr) msg.obj;
                    mCurrentOrderPosition = msg.arg1;
                    requestPermsison();
                    break;
            }
        }
    };

    /**
     * Scope parameters depend on the login level. Staff send their own store and staff ids, a
     * store manager sends staffId 0 with their own store, a manager sends 0 for both, and any
     * other level sends neither.
     */
    private void loadOrderList(int currentPage, int labelStatus) {
        ArrayList<Object> params = new ArrayList<>();
        params.add(new com.obtafen.library.net.network.RequestParams("labelStatus", String.valueOf(labelStatus)));
        params.add(new com.obtafen.library.net.network.RequestParams("serverTime", String.valueOf(0)));
        params.add(new com.obtafen.library.net.network.RequestParams("handNumber", ""));
        params.add(new com.obtafen.library.net.network.RequestParams("index", String.valueOf(currentPage)));
        if (HayApp.getInstance().loginedUser == UserLevel.USER_STAFF_LEAVE) {
            params.add(new com.obtafen.library.net.network.RequestParams("storeId", HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.storeId)));
            params.add(new com.obtafen.library.net.network.RequestParams("staffId", HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId)));
        } else if (HayApp.getInstance().loginedUser == UserLevel.USER_STOREMANAGER_LEAVE) {
            params.add(new com.obtafen.library.net.network.RequestParams("staffId", String.valueOf(0)));
            params.add(new com.obtafen.library.net.network.RequestParams("storeId", HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.storeId)));

        } else if (HayApp.getInstance().loginedUser == UserLevel.USER_MANAGER_LEAVE) {
            params.add(new com.obtafen.library.net.network.RequestParams("staffId", String.valueOf(0)));
            params.add(new com.obtafen.library.net.network.RequestParams("storeId", String.valueOf(0)));
        }
        // The reply comes back to OnResponse under the status-search port id, tagged with
        // currentTag.
        addTask("xtsf/order/search", params, new NetParamsAttr(PortID.HAYAPP_XTSF_ORDER_STATUS_SEARCH_PORTID, true, currentTag));
    }


    /**
     * Asks the backend to move the order to the scanned user id; OnResponse then updates only that
     * row.
     */
    private void changeUserOrder(String orderNum, String userId) {
        List<Object> params = new ArrayList<>();
        params.add(new com.obtafen.library.net.network.RequestParams("orderNum", orderNum));
        params.add(new com.obtafen.library.net.network.RequestParams("userId", userId));
        NetParamsAttr netParamsAttr = new NetParamsAttr(PortID.HAYAPP_DTWW_APPORDER_CHANGEUSERORDER_PORTID, true, currentTag);
        addTask("dtww/appOrder/changeUserOrder", params, netParamsAttr);
    }

    /**
     * Routes replies by port id and ignores any whose tag differs from currentTag. Both search
     * port ids share one path: a non-empty body is merged by page, an empty one clears the list
     * only on page 1, and then the loading and refresh indicators are stopped.
     */
    @Override
    public void OnResponse(NetParamsAttr netParamsAttr) {
        Object response = netParamsAttr.getResponseObject();
        PortID porID = netParamsAttr.getPortID();
        String tag = netParamsAttr.getActivityName();
        if (porID == PortID.HAYAPP_XTSF_ORDER_STORE_SEARCH_PORTID || porID == PortID.HAYAPP_XTSF_ORDER_STATUS_SEARCH_PORTID) {
            if (tag.equals(currentTag)) {
                if (!StringUtil.isEmpty(response)) {
                    haveValueHand(netParamsAttr);
                } else {
                    handNoValueHand(netParamsAttr);
                }
                if (mAdapter != null) {
                    // The list must be passed again because a page-1 reply swaps in a new list
                    // object, which the adapter would not otherwise see.
                    mAdapter.setAdapter(orderList,currentLabelStatusStr);
                }
                dismiss();
                mRefreshFinish.refreshFinish();
            }
        } else if (porID == PortID.HAYAPP_DTWW_APPORDER_CHANGEUSERORDER_PORTID) {
            if (tag.equals(currentTag)) {
                if (!StringUtil.isEmpty(response)) {
                    OrderInfoAttr orderInfoAttr = (OrderInfoAttr) response;
                    // The payload update redraws only the row at the position stored from the
                    // Handler message.
                    mAdapter.notifyItemChanged(mCurrentOrderPosition, orderInfoAttr);
                    ToastUtil.show(getApplicationContext(), getString(R.string.toast_dtww_changeuserorder_ok_txt));
                    dismiss();
                }
            }
        }
    }

    /**
     * Page 1 adopts the response list object itself, while later pages append to it; for example,
     * page 2 with 10 rows after a page 1 with 10 rows gives 20.
     */
    private void haveValueHand(NetParamsAttr netParamsAttr) {
        ArrayList<OrderInfoAttr> tempList = (ArrayList<OrderInfoAttr>) netParamsAttr.getResponseObject();
        if (currentPage == 1) {
            orderList = tempList;
        } else {
            orderList.addAll(tempList);
        }
    }

    /**
     * An empty page 1 empties the list, while an empty later page keeps the rows already shown.
     */
    private void handNoValueHand(NetParamsAttr netParamsAttr) {
        if (currentPage == 1) {
            orderList.clear();
        }
    }


    /**
     * Any RESULT_OK result other than a scan, such as a return from the detail screen, reloads
     * page 1 of the current status; cancelled results do nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PICK_SCAN) {
                String result = data.getStringExtra("result_string");
                // When the action part of the scanned text differs from the whole text, only the
                // content after the action is kept as the user id; otherwise the raw text is used.
                if (!result.equals(SchemeUtil.getQRCodeAction(result))) {
                    result = SchemeUtil.getQRCodeAfterActionContent(result);
                }
                // Relies on mCurrentOrderInfoAttr, which the Handler set before the scanner was
                // opened.
                changeUserOrder(mCurrentOrderInfoAttr.getOrderNumber(), result);
            } else {
                orderList.clear();
                currentPage = 1;
                loadOrderList(currentPage, currentLabelStatus);
            }
        }
    }

    /**
     * Code 100 pairs with requestPermsison; the scanner opens only if the first entry in the
     * results is a camera grant.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            // 如果请求被取消，那么结果数组就是空的
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivityForResult(new Intent(mContext, CaptureActivity.class), PICK_SCAN);
            } else {
                ToastUtil.show(getApplicationContext(), getString(R.string.activity_scan_permission_hint_txt));
            }
        }
    }

    /**
     * A pull restarts from page 1, so haveValueHand replaces the list instead of appending.
     */
    @Override
    public void pullRefresh() {
        currentPage = 1;
        loadOrderList(currentPage, currentLabelStatus);
    }

    /**
     * The page number is incremented before the request, so the reply is appended after the rows
     * already loaded.
     */
    @Override
    public void loadMore() {
        currentPage++;
        loadOrderList(currentPage, currentLabelStatus);
    }


    /**
     * Maps the label's function id to a status code from 1 to 4 and its display text; an unmatched
     * id keeps the previous status. The list is emptied and redrawn at once so rows of the old
     * status disappear while page 1 loads, and the refresh spinner stays on until OnResponse
     * finishes it.
     */
    @Override
    public void onLabelSelect(View view, int viewId, LabelAttr labelAttr) {
        currentPage = 1;
        switch (labelAttr.functionID) {
            case FUNCATION_LABEL_SERVICEORDER_TYPE_STAYFINISH_ID:
                currentLabelStatus = 1;
                currentLabelStatusStr = getString(R.string.order_service_type_staystart_txt);
                break;
            case FUNCATION_LABEL_SERVICEORDER_TYPE_UNPAY_ID:
                currentLabelStatus = 2;
                currentLabelStatusStr = getString(R.string.order_service_type_unpay_txt);

                break;
            case FUNCATION_LABEL_SERVICEORDER_TYPE_FINISH_ID:
                currentLabelStatus = 3;
                currentLabelStatusStr = getString(R.string.order_service_type_finish_txt);
                break;
            case FUNCATION_LABEL_SERVICEORDER_TYPE_COMMENTED_ID:
                currentLabelStatus = 4;
                currentLabelStatusStr = getString(R.string.order_service_type_commented_txt);
                break;
        }

        if (orderList != null) {
            orderList.clear();
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        mSwipeToLoadLayout.setRefreshing(true);
        loadOrderList(currentPage, currentLabelStatus);
    }

    /**
     * Opens the detail screen with the order id and the current status text; a RESULT_OK return
     * from it reloads page 1.
     */
    @Override
    public void onItemClick(View view, int position, OrderInfoAttr data) {
        Intent intent = new Intent(mContext, OrderServiceInfoActivity.class);
        intent.putExtra("orderID", String.valueOf(data.getOrderId()));
        intent.putExtra("orderStatusStr", currentLabelStatusStr);
        moveToNextActivityForResult(intent, SERVICEFINISH);
    }


    @Override
    public void onItemLongClick(View view, int position, OrderInfoAttr data) {
    }

    /**
     * Below API 23, permissions are granted at install time, so the scanner opens directly. On API
     * 23 and later, a missing camera grant is requested with code 100 and the flow continues in
     * onRequestPermissionsResult.
     */
    private void requestPermsison() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(mContext,
                    Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(
                        new String[]{Manifest.permission.CAMERA}, 100);
            } else {
                startActivityForResult(new Intent(mContext, CaptureActivity.class), PICK_SCAN);
            }
        } else {
            startActivityForResult(new Intent(mContext, CaptureActivity.class), PICK_SCAN);
        }
    }

}
