/*
 * Shows the signed-in staff member's purchase cart in a swipe list, where the user can delete
 * rows, change quantities, select or clear all rows, and submit the selected rows as an order. The
 * cart is loaded when the screen is created and again on every pull-to-refresh. Each request goes
 * out through addTask, and each reply returns through OnResponse, which picks its branch by PortID
 * and the tag "PurchaseListActivity". Delete and quantity requests first store their target row
 * (deletePosition, updateNumberPosition, updateNum) so that OnResponse can apply the change to
 * mList later. Quantity edits reach this class from the adapter through mHandler, and the footer
 * totals are recomputed from the adapter after each change.
 */
package com.obtafen.activity.home.purchase;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.obtafen.adapter.home.purchase.PurchaseCartAdapter;
import com.obtafen.base.activity.refresh.TabContentRefreshActivity;
import com.obtafen.bean.request.purchase.CreatePurchaseAttr;
import com.obtafen.bean.request.purchase.CreatePurchaseProductAttr;
import com.obtafen.bean.response.home.purchase.PurchaseCartAttr;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.contanct.Interface.RefreshRealizeListener;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttrName;
import com.obtafen.library.contact.enmu.PortID;
import com.obtafen.library.net.network.RequestParams;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.swipemenulistview.MySwipeMenuListView;
import com.obtafen.library.swipemenulistview.SwipeMenu;
import com.obtafen.library.swipemenulistview.SwipeMenuCreator;
import com.obtafen.library.swipemenulistview.SwipeMenuItem;
import com.obtafen.library.swipemenulistview.SwipeMenuListView;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.library.tools.ToastUtil;
import com.obtafen.library.tools.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class PurchaseListActivity extends TabContentRefreshActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, RefreshRealizeListener, SwipeMenuListView.OnMenuItemClickListener {
    private MySwipeMenuListView mySwipeMenuListView; //购物车ListView
    private CheckBox mFootViewCheckBox;//查看所有列表上的CheckBox;
    private TextView mFootViewAllPrice;//查看所有列表上的总价;
    private TextView mFootViewAllNum;//查看所有列表上的所附带的总数;
    private Button mFootViewEnterBtn;//查看所有列表上的按钮;
    /**
     * Replaced by the response list on every successful load, and the adapter is rebuilt around
     * it; the row indices used by delete and update refer into this list.
     */
    private List<PurchaseCartAttr> mList;//全局的List数据;
    private PurchaseCartAdapter mAdapter;//全局的适配器;
    /**
     * Set in onMenuItemClick and read twice: once to build the delete request and again when the
     * reply arrives, to pick the row to remove.
     */
    private int deletePosition;//记录需要删除的position
    /**
     * Written by mHandler from msg.arg2 and read back in OnResponse to find the row whose number
     * changed.
     */
    public int updateNumberPosition;//记录需要修改的position
    /**
     * Taken from msg.arg1 and written into the row only when the server reports success.
     */
    private int updateNum;//记录需要更新的值

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        installContentView(R.layout.activity_purchaselist, ActivityContentType.ACTIVITY_HAVE_SCROLLVIEW_REFRESH_FOOT);
        setHeaderFoot();
        initView();
    }

    private void setHeaderFoot() {
        setActivityStyle(4);
        setTitleStyle(1);
        app_header.setTitle(PreferUtil.getString(R.string.purchaseshop));
        refreshModel(1);
        setRefreshRealizeListener(this);
    }

    private void initView() {
        mList = new ArrayList<>();
        mySwipeMenuListView = (MySwipeMenuListView) findViewById(R.id.purchase_cartlist);
        initSwipeListView();
        View mFootView = setActivityFootView(R.layout.purchasecartlist_footview);
        mFootViewCheckBox = (CheckBox) mFootView.findViewById(R.id.purchase_foot_checkbox);
        mFootViewAllPrice = (TextView) mFootView.findViewById(R.id.purchase_foot_price);
        mFootViewAllNum = (TextView) mFootView.findViewById(R.id.purchase_foot_num);
        mFootViewEnterBtn = (Button) mFootView.findViewById(R.id.purchase_foot_button);
        mFootViewEnterBtn.setOnClickListener(this);
        mFootViewAllPrice.setText(R.string.price_money);
        mFootViewAllNum.setText(R.string.num);
        // The checkbox is set unchecked before its listener is attached, so no callback fires
        // while mAdapter is still null.
        mFootViewCheckBox.setChecked(false);
        mFootViewCheckBox.setText(getString(R.string.alllist));
        mFootViewCheckBox.setOnCheckedChangeListener(this);
        // Loading starts only after the footer views exist, because the response handler passes
        // the price and count TextViews into the new adapter.
        loadPurchaseData();
    }

    /**
     * Describe:初始化ListView删除控件
     */
    private void initSwipeListView() {
        // The creator adds exactly one item, so it is index 0 in onMenuItemClick.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {

                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(mContext);
                // set item background
                deleteItem.setBackground(R.color.color_ee3a00);
                // set item title
                deleteItem.setTitle(getString(R.string.delete));
                // set item width
                deleteItem.setWidth(CommonUtil.dp2px(60));
                // set item title font color and size
                deleteItem.setTitleColor(PreferUtil.getColor(R.color.ffffff));
                deleteItem.setTitleSize(15);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };
        // set creator
        mySwipeMenuListView.setMenuCreator(creator);
        mySwipeMenuListView.setOnMenuItemClickListener(this);
    }

    /**
     * Describe:加载购物车的列表项;
     */
    private void loadPurchaseData() {
        showDiaLog(2);
        List<Object> params = new ArrayList<>();
        params.add(new RequestParams("staffId", mUserInfo.getUserInfoValue(StaffAttrName.staffId)));
        // The reply is handled in the GETCART branch of OnResponse, which builds the adapter.
        addTask("scgoods/product/getcart", params, new NetParamsAttr(PortID.HAYAPP_SCGOODS_PRODUCT_GETCART_PORTID, true, "PurchaseListActivity"));
    }

    /**
     * Describe:创建代购清单
     */
    private void createPurchaseList() {
        showDiaLog(2);
        // Builds the order from the user's phone, store address and id, plus one product entry for
        // each row the adapter reports as selected.
        CreatePurchaseAttr createPurchaseAttr = new CreatePurchaseAttr();
        createPurchaseAttr.setCongineeTel(mUserInfo.getUserInfoValue(StaffAttrName.phone));
        createPurchaseAttr.setTransportAddress(mUserInfo.getUserInfoValue(StaffAttrName.storeAddress));
        createPurchaseAttr.setUserId(mUserInfo.getUserInfoValue(StaffAttrName.staffId));
        List<CreatePurchaseProductAttr> tempList = new ArrayList<>();
        for (PurchaseCartAttr attr : mAdapter.getSelectProduct()) {
            CreatePurchaseProductAttr purchaseProductAttr = new CreatePurchaseProductAttr();
            // Integer.valueOf throws NumberFormatException if the id or the number is not a
            // decimal integer string.
            purchaseProductAttr.setGoodsId(Integer.valueOf(attr.getScgoodsId()));
            purchaseProductAttr.setGoodsNumber(Integer.valueOf(attr.getScgoodsNumber()));
            purchaseProductAttr.setScOrderValue(attr.getScgoodsPrice());
            tempList.add(purchaseProductAttr);
        }
        createPurchaseAttr.setOrderGoods(tempList);
        NetParamsAttr netParamsAttr = new NetParamsAttr(PortID.HAYAPP_WEB_SCORDER_SAVEORDER_PORTID, false, "PurchaseListActivity");
        // Unlike the other requests, this one passes a bean instead of a RequestParams list and is
        // flagged with setJson(true).
        netParamsAttr.setJson(true);
        addTask("web/scorder/appSaveOrder", createPurchaseAttr, netParamsAttr);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.purchase_foot_button:
                // Proceeds only when an adapter has been built by a non-empty load and at least
                // one product is selected; otherwise it shows a toast.
                if (!StringUtil.isEmpty(mAdapter) && !StringUtil.isListEmpty(mAdapter.getSelectProduct())) {
                    createPurchaseList();
                } else {
                    ToastUtil.show(getApplicationContext(), getString(R.string.no_select_product));
                }
                break;
        }
    }

    @Override
    public void OnResponse(NetParamsAttr netParamsAttr) {
        Object response = netParamsAttr.getResponseObject();
        PortID portID = netParamsAttr.getPortID();
        String tag = netParamsAttr.getActivityName();
        boolean isSuccess = netParamsAttr.isSuccess();
        if (portID == PortID.HAYAPP_SCGOODS_PRODUCT_GETCART_PORTID) {
            if (tag.equals("PurchaseListActivity")) {
                // On an empty response, the previous list and adapter stay in place; refresh
                // completion and dialog dismissal still run either way.
                if (!StringUtil.isEmpty(response)) {
                    mList = (List<PurchaseCartAttr>) response;
                    mAdapter = new PurchaseCartAdapter(mList, mContext, mFootViewAllPrice, mFootViewAllNum, mHandler);
                    mySwipeMenuListView.setAdapter(mAdapter);
                    // If the box was checked, this fires onCheckedChanged, which clears every
                    // selection in the new adapter and rewrites the totals; if it was already
                    // unchecked, no callback fires.
                    mFootViewCheckBox.setChecked(false);

                }
                mRefreshFinish.refreshFinish();
                dismiss();
            }
        } else if (portID == PortID.HAYAPP_SCGOODS_PRODUCT_DELETECART_PORTID) {
            if (tag.equals("PurchaseListActivity") && isSuccess) {
                dismiss();
                // Removes the row stored when the swipe was made; for example, deletePosition 2
                // removes the third row. The totals are then recomputed.
                mList.remove(deletePosition);
                mAdapter.setAdapter(mList);
                updateAllPrice();
                ToastUtil.show(getApplicationContext(), getString(R.string.deletesuccess));
            }
        } else if (portID == PortID.HAYAPP_SCGOODS_PRODUCT_UPDATENUM_PORTID) {
            if (tag.equals("PurchaseListActivity")) {
                if (isSuccess) {
                    // Stores the new quantity as a string, for example arg1 3 becomes "3".
                    mList.get(updateNumberPosition).setScgoodsNumber(String.valueOf(updateNum));
                    dismiss();
                }
                // The adapter is refreshed from mList and the totals recomputed whether or not the
                // update succeeded.
                mAdapter.setAdapter(mList);
                updateAllPrice();
            }
        } else if (portID == PortID.HAYAPP_WEB_SCORDER_SAVEORDER_PORTID) {
            if (tag.equals("PurchaseListActivity")) {
                if (isSuccess) {
                    ToastUtil.show(getApplicationContext(), PreferUtil.getString(R.string.save_order));
                    // After a saved order, the screen closes with a confirmation toast.
                    finish();
                }
                dismiss();
            }
        }
    }

    /**
     * Describe:删除购物车的Item项
     */
    private void deleteCart() {
        showDiaLog(2);
        ArrayList<Object> params = new ArrayList<>();
        params.add(new RequestParams("scgoodscartId", mList.get(deletePosition).getScgoodscartId()));
        params.add(new RequestParams("staffId", mUserInfo.getUserInfoValue(StaffAttrName.staffId)));
        NetParamsAttr netParamsAttr = new NetParamsAttr(PortID.HAYAPP_SCGOODS_PRODUCT_DELETECART_PORTID, false, "PurchaseListActivity");
        netParamsAttr.setGetResponse(true);
        addTask("scgoods/product/deletecart", params, netParamsAttr);
    }

    /**
     * Called from mHandler. Unlike the other requests, it shows no progress dialog before sending.
     */
    public void updateProductNumber(String scgoodscartId, String scgoodsNumber) {
        List<Object> params = new ArrayList<>();
        params.add(new RequestParams("scgoodscartId", scgoodscartId));
        params.add(new RequestParams("scgoodsNumber", scgoodsNumber));
        NetParamsAttr netParamsAttr = new NetParamsAttr(PortID.HAYAPP_SCGOODS_PRODUCT_UPDATENUM_PORTID, false, "PurchaseListActivity");
        netParamsAttr.setGetResponse(true);
        addTask("scgoods/product/updatenum", params, netParamsAttr);
    }

    @Override
    public void onMenuItemClick(int position, SwipeMenu menu, int index, int currentViewId) {
        // Index 0 is the only menu item, which is delete.
        switch (index) {
            case 0:
                deletePosition = position;
                deleteCart();
                break;
        }
    }

    /**
     * Passed to the adapter when it is built. Message 1 carries the cart row in obj, the new
     * quantity in arg1 and the row position in arg2.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    PurchaseCartAttr purchaseCartAttr = (PurchaseCartAttr) msg.obj;
                    updateNumberPosition = msg.arg2;
                    updateNum = msg.arg1;
                    updateProductNumber(purchaseCartAttr.getScgoodscartId(), String.valueOf(msg.arg1));
                    break;
            }
        }
    };

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Does nothing before the first successful load, since no adapter exists yet.
        if (mAdapter != null) {
            if (isChecked) {
                // The selection map is keyed by row position, 0 to size-1.
                for (int i = 0; i < mList.size(); i++) {
                    mAdapter.getIsSelected().put(i, true);
                }
            } else {
                for (int i = 0; i < mList.size(); i++) {
                    // Unchecking clears only the entries that are currently true.
                    if (mAdapter.getIsSelected().get(i)) {
                        mAdapter.getIsSelected().put(i, false);
                    }
                }
            }
            updateAllPrice();
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Describe:更新所有产品的价格
     */
    private void updateAllPrice() {
        // Shows the adapter's total for the selected rows, formatted as money, followed by the
        // count of selected items.
        mFootViewAllPrice.setText(getString(R.string.purchase_total) + StringUtil.getFormatMoney(mAdapter.getTotalPrice()));
        mFootViewAllNum.setText(getString(R.string.num) + mAdapter.getSelectNum());
    }

    @Override
    public void pullRefresh() {
        // A pull reloads the whole cart, which builds a fresh adapter and resets the select-all
        // box.
        loadPurchaseData();
    }

    @Override
    public void loadMore() {

    }
}
