/*
 * Shows the signed-in staff member's shopping cart in a swipe list, where swiping a row reveals a
 * delete action, and a footer holds select-all, the total price, the item count and a checkout
 * button. Quantity changes arrive as mHandler messages and are sent to the update endpoint.
 * Loading, deleting and updating all reply through OnResponse, which routes by port ID and, for
 * delete and update, also by this activity's tag. The row position of a pending delete or update
 * is kept in a field when the request is sent and read when the reply arrives. The activity
 * registers for events in onCreate and unregisters in onDestroy; a successful SuccessEvent closes
 * it.
 */
package com.obtafen.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.belvelio.model.eventbus.SuccessEvent;
import com.belvelio.baselibrary.util.EventBusUtil;
import com.obtafen.activity.pay.ToPayActivity;
import com.obtafen.adapter.shopping.CartShoppingAdapter;
import com.obtafen.base.HayApp;
import com.obtafen.base.activity.refresh.TabContentRefreshActivity;
import com.obtafen.bean.response.cart.ShoppingAttr;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 购物车界面
 */
public class ShoppingCartActivity extends TabContentRefreshActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener,
        RefreshRealizeListener, SwipeMenuListView.OnMenuItemClickListener {

    private CheckBox mFootViewCheckBox;//全选
    private TextView mFootViewAllPrice;//合计
    private TextView mFootViewAllNum;//共计多少件
    private Button mFootViewEnterBtn;//确定按钮
    private MySwipeMenuListView mySwipeMenuListView;
    private CartShoppingAdapter mAdapter;
    private List<ShoppingAttr> mList;
    /**
     * Row chosen from the swipe menu, read by deleteCart when building the request and again in
     * OnResponse to remove that row.
     */
    private int deletePosition;
    /**
     * Row whose quantity is being changed, set from the handler message and used when the update
     * reply arrives.
     */
    public int updateNumberPosition;
    /**
     * Quantity requested for that row, written into the list only after the server confirms the
     * update.
     */
    private int updateNum;
    /**
     * Sent with delete and update requests and compared against the reply's activity name so only
     * replies to this screen's requests are applied.
     */
    private String TAG = ShoppingCartActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        installContentView(R.layout.shopping_cart_activity_layout, ActivityContentType.ACTIVITY_HAVE_SCROLLVIEW_REFRESH_FOOT);
        // Registration is needed for onEvent to receive SuccessEvent.
        EventBusUtil.getDefault().register(this);
        setHeaderFoot();
        init();
    }

    private void setHeaderFoot() {
        setActivityStyle(4);
        setTitleStyle(1);
        app_header.setTitle(PreferUtil.getString(R.string.shopping_cart_activity_text_1));
        refreshModel(1);
        // A pull to refresh calls pullRefresh, which reloads the whole cart.
        setRefreshRealizeListener(this);
    }

    private void init() {
        mList = new ArrayList<>();
        mySwipeMenuListView = (MySwipeMenuListView) findViewById(R.id.shopping_cart_activity_view_1);
        initSwipeListView();
        //初始化底部栏
        View mFootView = setActivityFootView(R.layout.shopping_cart_activity_layout_2);
        mFootViewCheckBox = (CheckBox) mFootView.findViewById(R.id.shopping_cart_activity_view_2);
        mFootViewAllPrice = (TextView) mFootView.findViewById(R.id.shopping_cart_activity_view_3);
        mFootViewAllNum = (TextView) mFootView.findViewById(R.id.shopping_cart_activity_view_4);
        mFootViewEnterBtn = (Button) mFootView.findViewById(R.id.shopping_cart_activity_view_5);
        mFootViewEnterBtn.setOnClickListener(this);
        // Footer starts with no total, a count of 0 and select-all unchecked until the cart
        // arrives.
        mFootViewAllPrice.setText(getString(R.string.shopping_cart_activity_text_2));
        mFootViewAllNum.setText(getString(R.string.shopping_cart_activity_text_3) + "0");
        mFootViewCheckBox.setChecked(false);
        mFootViewCheckBox.setText(getString(R.string.shopping_cart_activity_text_4));
        mFootViewCheckBox.setOnCheckedChangeListener(this);
        loadShop();
    }


    private void initSwipeListView() {
        // step 1. create a MenuCreator
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // The menu has a single item, so onMenuItemClick only ever sees index 0 for
                // delete.
                SwipeMenuItem item = new SwipeMenuItem(mContext);
                item.setBackground(R.color.color_ee3a00);
                item.setTitle(getString(R.string.shopping_cart_activity_text_4));
                item.setWidth(CommonUtil.dp2px(60));
                item.setTitleColor(PreferUtil.getColor(R.color.ffffff));
                item.setTitleSize(15);
                menu.addMenuItem(item);
            }
        };
        // set creator
        mySwipeMenuListView.setMenuCreator(creator);
        // step 2. listener item click event
        mySwipeMenuListView.setOnMenuItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shopping_cart_activity_view_5:
                //确定购物
                if (!StringUtil.isEmpty(mAdapter) && !StringUtil.isListEmpty(mAdapter.getSelectProduct())) {
                    Intent intent = new Intent(getApplicationContext(), ToPayActivity.class);
                    // The cast to ArrayList picks the Serializable overload of putExtra.
                    intent.putExtra("array", (ArrayList) mAdapter.getSelectProduct());
                    moveToNextActivity(intent);
                } else {
                    ToastUtil.show(getApplicationContext(), getString(R.string.shopping_cart_activity_text_5));
                }
                break;
        }
    }

    @Subscribe
    public void onEvent(SuccessEvent successEvent) {
        if (successEvent.isSuccess()) {
            finish();
        }
    }

    /**
     * 加载购物车数据
     */
    private void loadShop() {
        showDiaLog(2);
        ArrayList<Object> params = new ArrayList<Object>();
        params.add(new RequestParams("userId", HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId)));
        // The reply builds a new adapter from the returned list in OnResponse.
        addTask("dtww/cart/getcart", params, new NetParamsAttr(PortID.HAYAPP_GETCART_PORTID, true));
    }

    /**
     * 删除购物车
     */
    private void deleteCart() {
        showDiaLog(2);
        ArrayList<Object> params = new ArrayList<>();
        params.add(new RequestParams("userId", HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId)));
        // deletePosition must already be set by onMenuItemClick before this runs.
        params.add(new RequestParams("cartId", mList.get(deletePosition).getCartId()));
        NetParamsAttr netParamsAttr = new NetParamsAttr(PortID.HAYAPP_DTWW_CART_DELETECART_PORTID, false, TAG);
        netParamsAttr.setGetResponse(true);
        addTask("dtww/cart/deletecart", params, netParamsAttr);
    }

    /**
     * 修改购物车数量
     */
    private void updateCardNumber(String userId, String cartId, String number) {
        List<Object> params = new ArrayList<>();
        params.add(new RequestParams("userId", userId));
        params.add(new RequestParams("cartId", cartId));
        params.add(new RequestParams("number", number));
        NetParamsAttr netParamsAttr = new NetParamsAttr(PortID.HAYAPP_DTWW_CART_UPDATECART_PORTID, false, TAG);
        netParamsAttr.setGetResponse(true);
        addTask("dtww/cart/updatecart", params, netParamsAttr);

    }

    @Override
    public void OnResponse(NetParamsAttr netParamsAttr) {
        Object response = netParamsAttr.getResponseObject();
        PortID portID = netParamsAttr.getPortID();
        boolean isSuccess = netParamsAttr.isSuccess();
        String tag = netParamsAttr.getActivityName();

        if (portID == PortID.HAYAPP_GETCART_PORTID) {
            if (!StringUtil.isEmpty(response)) {
                if (!StringUtil.isEmpty(response)) {
                    mList = (ArrayList<ShoppingAttr>) response;
                    mAdapter = new CartShoppingAdapter(mList, mContext, mFootViewAllPrice, mFootViewAllNum, mHandler);
                    mySwipeMenuListView.setAdapter(mAdapter);
                    // A fresh adapter starts with no selection, so select-all is reset to match
                    // it.
                    mFootViewCheckBox.setChecked(false);
                }
                mRefreshFinish.refreshFinish();
                dismiss();
            }
        } else if (portID == PortID.HAYAPP_DTWW_CART_DELETECART_PORTID) {
            if (tag.equals(TAG) && isSuccess) {
                dismiss();
                // The row is removed locally only after the server confirms, then the list and
                // footer totals are redrawn.
                mList.remove(deletePosition);
                mAdapter.setAdapter(mList);
                updateAllPrice();
                ToastUtil.show(getApplicationContext(), getString(R.string.member_feature_activity_text_4));
                EventBus.getDefault().post("updateCar");
            }
        } else if (portID == PortID.HAYAPP_DTWW_CART_UPDATECART_PORTID) {
            if (tag.equals(TAG)) {
                if (isSuccess) {
                    // On success the confirmed quantity is stored, e.g. arg1 3 at arg2 2 sets row
                    // 2 to "3".
                    mList.get(updateNumberPosition).setProductNumber(String.valueOf(updateNum));
                    dismiss();
                    EventBus.getDefault().post("updateCar");
                }
                // Rebinding runs even on failure, so the rows are redrawn from mList, which still
                // holds the old quantity.
                mAdapter.setAdapter(mList);
                updateAllPrice();
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (mAdapter != null) {
            if (isChecked) {
                // Checking select-all marks every index from 0 to size minus 1; unchecking clears
                // only those marked true.
                for (int i = 0; i < mList.size(); i++) {
                    mAdapter.getIsSelected().put(i, true);
                }
            } else {
                for (int i = 0; i < mList.size(); i++) {
                    if (mAdapter.getIsSelected().get(i)) {
                        mAdapter.getIsSelected().put(i, false);
                    }
                }
            }
            updateAllPrice();
            // Totals are recomputed before the list is redrawn so the footer and checkboxes agree.
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 更新价格
     */
    private void updateAllPrice() {
        // Price and count both come from the adapter's current selection.
        mFootViewAllPrice.setText(getString(R.string.purchase_total) + StringUtil.getFormatMoney(mAdapter.getTotalPrice()));
        mFootViewAllNum.setText(getString(R.string.shopping_cart_activity_text_6) + mAdapter.getSelectNum());
    }

    @Override
    public void onMenuItemClick(int position, SwipeMenu menu, int index, int currentViewId) {
        switch (index) {
            case 0:
                deletePosition = position;
                deleteCart();
                break;
        }
    }

    /**
     * Expects what 1 with the new quantity in arg1, the row position in arg2 and the cart row in
     * obj; position and quantity are saved for OnResponse before the update is sent.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    ShoppingAttr shoppingAttr = ((ShoppingAttr) msg.obj);
                    updateNumberPosition = msg.arg2;
                    updateNum = msg.arg1;
                    updateCardNumber(mUserInfo.getUserInfoValue(StaffAttrName.staffId), shoppingAttr.getCartId(), String.valueOf(msg.arg1));
                    break;
            }
        }
    };


    @Override
    public void loadMore() {

    }

    @Override
    public void pullRefresh() {
        loadShop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate so the destroyed activity no longer receives
        // SuccessEvent.
        EventBusUtil.getDefault().unregister(this);
    }
}
