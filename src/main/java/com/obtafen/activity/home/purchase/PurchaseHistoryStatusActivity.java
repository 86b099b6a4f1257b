/*
 * Shows an order's number and time from the intent, plus a fixed list of nine status labels in
 * which the order's current status is flagged. onCreate reads the extras, sets the title and
 * builds textStatus before initView. initView fills the two header lines and calls initData, which
 * turns textStatus into list rows. initData then hands those rows to the adapter.
 */
package com.obtafen.activity.home.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.obtafen.adapter.home.purchase.PurchaseHistoryStatusAdapter;
import com.obtafen.base.activity.TabContentActivity;
import com.obtafen.bean.local.purchase.PurchaseOrderStatusAttr;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.library.R;
import com.obtafen.library.contact.enmu.LineViewStyle;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.weight.LineView;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看 订单信息
 */
public class PurchaseHistoryStatusActivity extends TabContentActivity {
    private ListView mListView;
    private PurchaseHistoryStatusAdapter mAdapter;
    private List<PurchaseOrderStatusAttr> mList;

    /**
     * This indexes textStatus. It defaults to 0 when the "status" extra is missing.
     */
    private int currentStatus;
    private String orderDataNum;
    private String orderDataTime;
    private String[] textStatus;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        installContentView(R.layout.activity_purchase_historystatus,
                ActivityContentType.ACTIVITY_HAVE_FRAMELAYOUT_FOOT);
        getDataFromIntent();
        setHeaderFoot();
        // The position in this array is the status number that initData compares with
        // currentStatus. The array must exist before initView runs.
        textStatus = new String[]{getString(R.string.tab_Completed),
                getString(R.string.tab_ToShipping),
                getString(R.string.tab_WaitPayment),
                getString(R.string.tab_WaitingPaying),
                getString(R.string.tab_Cancelled),
                getString(R.string.tab_UserConfirmed),
                getString(R.string.tab_ShipDeny),
                getString(R.string.tab_Shiping),
                getString(R.string.tab_waitingOrderConfirming)};
        initView();

    }


    private void getDataFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            currentStatus = intent.getIntExtra("status",0);
            orderDataNum = intent.getStringExtra("orderNum");
            orderDataTime = intent.getStringExtra("orderTime");

        }
    }
    /**
     * 设置头部
     */
    private void setHeaderFoot() {
        setActivityStyle(4);
        setTitleStyle(1);
        app_header.setTitle(PreferUtil.getString(R.string.purchase_title));
    }

    private void initView() {
        mList = new ArrayList<>();
        /**订单信息*/
        LineView mLineOrderNum = (LineView) findViewById(R.id.order_ordernum);
        LineView mLineOrderTime = (LineView) findViewById(R.id.order_ordertime);

        // The line style is set before the texts, because leftText and centerTextRight belong to
        // that layout.
        mLineOrderNum.setLineStyle(LineViewStyle.LINEVIEW_CENTER_LEFT_RIGHT_TEXTVIEW_CENTER);
        mLineOrderNum.leftText.setText(getString(R.string.order_ordernum));
        mLineOrderNum.centerTextRight.setText(orderDataNum);

        mLineOrderTime.setLineStyle(LineViewStyle.LINEVIEW_CENTER_LEFT_RIGHT_TEXTVIEW_CENTER);
        mLineOrderTime.leftText.setText(R.string.order_ordertime);
        mLineOrderTime.centerTextRight.setText(orderDataTime);

        /**订单具体状态*/
        mListView  = (ListView) findViewById(R.id.listview_orderstatus);
        // initData fills mList before the adapter is created, so the adapter receives the complete
        // list.
        initData();
        mAdapter = new PurchaseHistoryStatusAdapter(mList,mContext);
        mListView.setAdapter(mAdapter);

    }

    private void initData() {
        // 倒序生成状态列表，并标记当前状态
        for(int i=textStatus.length-1;i>=0;i--){
            PurchaseOrderStatusAttr purchaseOrderStatusAttr = new PurchaseOrderStatusAttr();
            purchaseOrderStatusAttr.setDetail(textStatus[i]);
            if(i==currentStatus){
                purchaseOrderStatusAttr.setNew(true);
            }else{
                purchaseOrderStatusAttr.setNew(false);
            }
            mList.add(purchaseOrderStatusAttr);
        }
    }


    @Override
    public void OnResponse(NetParamsAttr netParamsAttr) {

    }
}
