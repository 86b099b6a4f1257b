/*
 * Shows the signed-in user's shopping orders as a paged, pull-to-refresh list with status tabs,
 * and handles paying for or refunding an order from a row. init builds the tab header and the
 * recycler view, and chooses the starting tab from the intent's "position" extra. pullRefresh,
 * loadMore and onLabelSelect reset or advance currentPage and the status filter, and loadOrderList
 * sends the search request. OnResponse then merges the result into orderList and hands it to the
 * adapter. The adapter posts pay and refund requests through mHandler, which opens the payment
 * chooser or the refund dialog.
 */
package com.obtafen.activity.home.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.belvelio.api.ConstantAPI;
import com.obtafen.activity.function.FunctionListUtil;
import com.obtafen.adapter.user.order.OrderShopListRecyclerViewAdapter;
import com.obtafen.base.HayApp;
import com.obtafen.base.activity.refresh.TabContentRefreshActivity;
import com.obtafen.base.recycle.decortion.OrderListDecortion;
import com.obtafen.bean.local.report.SiftAlertAttr;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.contanct.Interface.RefreshRealizeListener;
import com.obtafen.contanct.OnAlertBtnClickListener;
import com.obtafen.contanct.order.OrderStatus;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttrName;
import com.belvelio.bean.OrderInfoAttr;
import com.obtafen.library.attr.pay.PayWelAttr;
import com.obtafen.library.base.recycle.HayBaseRecyclerViewAdapter;
import com.obtafen.library.contact.enmu.PayType;
import com.obtafen.library.contact.enmu.PortID;
import com.obtafen.library.net.network.RequestParams;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.payutils.PayResultUtilListener;
import com.obtafen.library.payutils.PayUtil;
import com.obtafen.library.payutils.attr.RequestPayAttr;
import com.obtafen.library.payutils.attr.ResponsePayAttr;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.library.tools.ToastUtil;
import com.obtafen.tool.UserInfoUitl;
import com.obtafen.utils.AlertUtil;
import com.obtafen.weight.label.labellayout.LabelAttr;
import com.obtafen.weight.label.labellayout.LabelLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品的订单列表 商品的订单有特殊性 所以实现单独的列表逻辑
 * 我的订单 类
 *
 * @Des 订单列表
 */
public class OrderShoppingListActivity extends TabContentRefreshActivity implements AdapterView.OnItemClickListener, RefreshRealizeListener, OnAlertBtnClickListener, HayBaseRecyclerViewAdapter.OnItemClickLitener<OrderInfoAttr>, PayResultUtilListener, LabelLayout.LabelSelectedListener {
    /**
     * Sent as the activity name with every request; OnResponse only handles replies whose name
     * equals this, so replies meant for other screens are ignored.
     */
    private String TAG = getClass().getSimpleName();
    private OrderShopListRecyclerViewAdapter mAdapter;
    /**
     * Owned by this activity, but it is swapped for a new list when page 1 comes back, so the
     * adapter only sees the current list after mAdapter.setAdapter in OnResponse.
     */
    private ArrayList<OrderInfoAttr> orderList;
    private UserInfoUitl utils;//登录用户信息
    /**
     * Page index sent as "index": 1 for a fresh load, and loadMore raises it by one each time.
     */
    private int currentPage = 1;  //控制加载更多 1:index加一
    private View mHeaderView;
    /**
     * Status filter, read only while isAllOrder is false; choosing the "all" tab leaves the old
     * value in place but unused.
     */
    private OrderStatus currentOrderStatus;//当前的订单查询状态
    private boolean isAllOrder = true;//true 全部订单 false 其余各中情况

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        installContentView(CONTENT_ONLY_EMPTY, ActivityContentType.ACTIVITY_HAVE_RECYCLERVIEW_REFRESH_FOOT);
        init();
    }

    /**
     * 设置头部底部
     */
    private void setHeaderFootView() {
        setActivityStyle(4);
        refreshModel(3);
        // Registering this activity lets the base class route pull-down and load-more gestures to
        // pullRefresh and loadMore.
        setRefreshRealizeListener(this);
        setTitleStyle(1);
        app_header.setTitle(PreferUtil.getString(R.string.order_title));
    }

    private void init() {
        orderList = new ArrayList<OrderInfoAttr>();
        // Shared login info; its staffId is sent as "userId" in each search request.
        utils = HayApp.getInstance().mUserInfo;
        setHeaderFootView();

        //设置headerview
        mHeaderView = setActivityHeaderView(R.layout.header_order);
        LabelLayout labelLayout = (LabelLayout) mHeaderView.findViewById(R.id.ll_order_label);
        // Fills the tab strip from the shopping order type list and passes this activity as the
        // listener, so a tab tap reaches onLabelSelect.
        labelLayout.setContent(LabelLayout.CustomType.CUSTOM_TEXT_TYPE, FunctionListUtil.getShoppingOrderTypeList(getApplicationContext()), this);

        // Maps the caller's tab index to a filter: 0 means all orders, and 1 to 4 map to
        // PLACEORDER, PAID, DISPATCHED and WAITEVALUATE. Any other value sets isAllOrder to false
        // and leaves currentOrderStatus null.
        int position = getIntent().getIntExtra("position", 0);
        if (position == 0) {
            isAllOrder = true;
        } else {
            isAllOrder = false;
            if (position == 1) {
                currentOrderStatus = OrderStatus.PLACEORDER;
            } else if (position == 2) {
                currentOrderStatus = OrderStatus.PAID;
            } else if (position == 3) {
                currentOrderStatus = OrderStatus.DISPATCHED;
            } else if (position == 4) {
                currentOrderStatus = OrderStatus.WAITEVALUATE;
            }
        }
        mSwipeToLoadLayout.setOnRefreshListener(this);
        labelLayout.setScrollPosition(position, 0, true);

        //初始化
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRefreshRecycleView.setLayoutManager(layoutManager);
        PreferUtil.getDimension(R.dimen.view_margin_5);
        mRefreshRecycleView.addItemDecoration(new OrderListDecortion(mContext, 2, PreferUtil.getColor(R.color.color_eeeeee)));
        mRefreshRecycleView.setVerticalScrollBarEnabled(true);
        // The adapter gets mHandler so that row buttons can post pay (what 1) and refund (what 2)
        // messages back to this activity.
        mAdapter = new OrderShopListRecyclerViewAdapter(mContext, orderList, this, mHandler);
        mRefreshRecycleView.setAdapter(mAdapter);
    }


    //网络请求
    private void loadOrderList(boolean isALLOrder, int currentPage, OrderStatus orderStatus) {
        List<Object> params = new ArrayList<Object>();
        params.add(new RequestParams("userId", utils.getUserInfoValue(StaffAttrName.staffId)));
        params.add(new RequestParams("index", String.valueOf(currentPage)));
        params.add(new RequestParams("orderType", 1));
        if (!isALLOrder)
            params.add(new RequestParams("orderStatus", orderStatus));
        NetParamsAttr netParamsAttr = new NetParamsAttr(PortID.HAYAPP_DTWW_ORDER_SEARCH_PORTID, true, TAG);
        addTask("dtww/order/search", params,  netParamsAttr);
    }

    //退货请求
    private void refund(int orderid, String refunMsg) {

        List<Object> params = new ArrayList<Object>();
        params.add(new RequestParams("contro", "updateOrder"));
        params.add(new RequestParams("orderStatus", "2"));
        params.add(new RequestParams("orderId", String.valueOf(orderid)));
        params.add(new RequestParams("payType", "2"));
        params.add(new RequestParams("PayStatus", "1"));
        params.add(new RequestParams("refundStatus", "1"));
        params.add(new RequestParams("refundReason", refunMsg));
        params.add(new RequestParams("userId", mUserInfo.getUserInfoValue(StaffAttrName.staffId)));
        NetParamsAttr netParamsAttr = new NetParamsAttr(PortID.HAYAPP_ORDER_CONTRO_UPDATER_PORTID, false, TAG);
        addTask("order", params, netParamsAttr);
    }

    @Override
    public void OnResponse(NetParamsAttr netParamsAttr) {
        Object response = netParamsAttr.getResponseObject();
        PortID porID = netParamsAttr.getPortID();
        String tag = netParamsAttr.getActivityName();
        if (porID == PortID.HAYAPP_DTWW_ORDER_SEARCH_PORTID && tag.equals(TAG)) {
            if (!StringUtil.isEmpty(response)) {
                haveValueHand(netParamsAttr);
            } else {
                handNoValueHand(netParamsAttr);
            }
            //更新数据
            mAdapter.setAdapter(orderList);
            dismiss();
            refreshFinish();
        }
    }

    /**
     * 列表有数据处理
     */
    @SuppressWarnings("unchecked")
    private void haveValueHand(NetParamsAttr netParamsAttr) {
        ArrayList<OrderInfoAttr> tempList = (ArrayList<OrderInfoAttr>) netParamsAttr.getResponseObject();
        if (currentPage == 1) {
            orderList = tempList;
        } else {
            orderList.addAll(tempList);//加载更多
        }

    }

    /**
     * 列表无数据处理
     */
    private void handNoValueHand(NetParamsAttr netParamsAttr) {
        if (currentPage == 1)
            orderList.clear();
    }

    /**
     * item点击监听
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        OrderInfoAttr order = (OrderInfoAttr) parent.getItemAtPosition(position);
        Intent intent = new Intent(mContext, OrderShoppingInfoActivity.class);
        intent.putExtra("orderID", String.valueOf(order.getOrderId()));
        moveToNextActivity(intent);
    }

    @Override
    public void pullRefresh() {
        currentPage = 1;
        loadOrderList(isAllOrder, currentPage, currentOrderStatus);
    }

    @Override
    public void loadMore() {
        currentPage++;
        loadOrderList(isAllOrder, currentPage, currentOrderStatus);
    }

    @Override
    public void onLabelSelect(View mTextView, int viewID, LabelAttr mLabelAttr) {
        currentPage = 1;
        isAllOrder = false;
        switch (mLabelAttr.functionID) {
            case FUNCATION_LABEL_SHOPPINGORDER_TYPE_ALL_ID:
                isAllOrder = true;
                break;
            case FUNCATION_LABEL_SHOPPINGORDER_TYPE_PAY_ID:
                currentOrderStatus = OrderStatus.PLACEORDER;
                break;
            case FUNCATION_LABEL_SHOPPINGORDER_TYPE_HAND_ID:
                currentOrderStatus = OrderStatus.PAID;
                break;
            case FUNCATION_LABEL_SHOPPINGORDER_TYPE_CONFIRM_ID:
                currentOrderStatus = OrderStatus.DISPATCHED;
                break;
            case FUNCATION_LABEL_SHOPPINGORDER_TYPE_COMMONT_ID:
                currentOrderStatus = OrderStatus.WAITEVALUATE;
                break;
            case FUNCATION_LABEL_SHOPPINGORDER_TYPE_FINISH_ID:
                currentOrderStatus = OrderStatus.FINISH;
                break;
            default:
                break;
        }
        // The old tab's orders go at once: an empty answer never reaches OnResponse to replace them.
        orderList.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        mSwipeToLoadLayout.setRefreshing(true);
    }

    /**
     * Receives the adapter's row actions on the main thread. For what 1, obj is the order id
     * string and opens the payment chooser. For what 2, arg1 is the order id and obj is the text
     * appended to the refund dialog message.
     */
    Handler mHandler = new android.os.Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1://支付
                    selectPayType((String) msg.obj);
                    break;
                case 2://退款
                    showRefundDialog(mContext, msg.arg1, (String) msg.obj);
                    break;
            }
        }
    };

    @Override
    public void payResult(ResponsePayAttr attr) {
        if (attr.isSuccess()) {
            ToastUtil.show(getApplicationContext(), getString(R.string.pay_successful));
            showDiaLog(0);
            loadOrderList(isAllOrder, currentPage, currentOrderStatus);
        } else {
            ToastUtil.show(getApplicationContext(), attr.getPayFaildInfo());
        }
    }

    /**
     * 退款
     *
     * @param orderId
     * @param tilte   退货信息（title）
     */
    private void showRefundDialog(Context mContext, final int orderId, String tilte) {
        AlertDialog.Builder netBuilder = new AlertDialog.Builder(mContext);
        netBuilder.setTitle(R.string.refund_title);
        netBuilder.setMessage(getString(R.string.refund_content) + tilte);
        final EditText text = new EditText(mContext);
        netBuilder.setView(text);
        netBuilder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        netBuilder.setPositiveButton(R.string.submit, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                refund(orderId, text.getText().toString().trim());
                dialog.dismiss();
            }
        });
        AlertDialog netDialog = netBuilder.create();
        netDialog.setCanceledOnTouchOutside(false);
        netDialog.show();
    }

    /**
     * 选择支付类型
     */
    private void selectPayType(String orderId) {
        List<PayWelAttr> mPayWelAttr = new ArrayList<PayWelAttr>();
        mPayWelAttr.add(new PayWelAttr(getString(R.string.Alipay), PayType.PAY_ALIPAY_TYPE, orderId));
        AlertUtil.showListDialog(mContext, 0, getString(R.string.pay), mPayWelAttr, this);
    }

    @Override
    public void onAlertBtnClick(int clickId, final SiftAlertAttr siftAlertAttr, Object value) {
        if (clickId == 0) {
            final PayWelAttr attr = (PayWelAttr) value;
            if (attr.getType() == PayType.PAY_ALIPAY_TYPE) {
                PayUtil.pay(ConstantAPI.url, (Activity) mContext, PayType.PAY_ALIPAY_TYPE, new RequestPayAttr(attr.getOrderId()), this);
            }
        }
    }

    @Override
    public void onItemClick(View view, int position, OrderInfoAttr data) {
        Intent intent = new Intent(mContext, OrderShoppingInfoActivity.class);
        intent.putExtra("orderID", String.valueOf(data.getOrderId()));
        moveToNextActivity(intent);
    }

    @Override
    public void onItemLongClick(View view, int position, OrderInfoAttr data) {

    }
}
