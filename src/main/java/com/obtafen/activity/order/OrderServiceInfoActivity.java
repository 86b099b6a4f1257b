/*
 * Shows one order's detail screen to a staff member and lets them act on it. The order id from the
 * launching intent is sent as a detail request, and the reply fills a card of rows plus a product
 * list. Three requests (detail, complete service, change user) all answer through OnResponse,
 * which replaces mOrderInfo and mList and calls refreshUI to redraw the whole screen. Product rows
 * post message 1 to mHandler to complete a work order. A toolbar item shows the order number as an
 * image dialog, and a scan button, shown only for some user ids, starts a camera scan whose result
 * reassigns the order's user.
 */
package com.obtafen.activity.order;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.core.content.ContextCompat;
import androidx.cardview.widget.CardView;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvelio.home.clientmanage.AddFeatureActivity;
import com.belvelio.global.util.SchemeUtil;
import com.belvelio.global.util.TimeUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.activity.home.order.OrderUtil;
import com.obtafen.adapter.user.order.OrderServiceInfoProductsAdapter;
import com.obtafen.base.HayApp;
import com.obtafen.base.activity.TabContentActivity;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.contanct.ImageType;
import com.obtafen.library.attr.account.StaffAttrName;
import com.belvelio.bean.OrderInfoAttr;
import com.belvelio.bean.OrderProductAttr;
import com.belvelio.bean.OrderWorkOrderAttr;
import com.obtafen.library.R;
import com.obtafen.library.contact.enmu.LineViewStyle;
import com.obtafen.library.contact.enmu.PortID;
import com.obtafen.library.net.network.RequestParams;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.library.tools.ToastUtil;
import com.obtafen.library.weight.LineView;
import com.obtafen.library.weight.MyListView;
import com.obtafen.utils.AlertUtil;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

public class OrderServiceInfoActivity extends TabContentActivity implements Toolbar.OnMenuItemClickListener {

    /**
     * Passed as the activity name with the complete-service and change-user requests so OnResponse
     * can drop replies for those ports that carry another name; the detail request is sent without
     * it and is not filtered.
     */
    private String TAG = OrderServiceInfoActivity.class.getSimpleName();
    /**
     * mOrderID keys the detail request and is passed on to the add-feature screen; mOrderStatusStr
     * is the status label from the intent, used as the fallback status text in refreshUI.
     */
    private String mOrderID, mOrderStatusStr;
    /**
     * Null until the first non-empty detail reply arrives; onMenuItemClick checks for null and
     * shows a toast instead of the dialog.
     */
    private OrderInfoAttr mOrderInfo;
    private OrderServiceInfoProductsAdapter mAdapter;
    private RelativeLayout mTopRelative;

    private MyListView mListView;
    private TextView mOrderNumber, mOrderStatus, mStaffName, mAddFeature;
    private SimpleDraweeView mStaffImage;
    /**
     * Starts as an empty list given to the adapter in init, then is replaced by each reply's
     * product list and handed back to the adapter in refreshUI.
     */
    private List<OrderProductAttr> mList;
    private CardView mCardView;
    /**
     * Fields are bound to layout ids out of numeric order (mLineView4 to lineview5, mLineView5 to
     * lineview6, mLineView6 to lineview4), so match rows to their labels by field name, not by id.
     */
    private LineView mLineView1, mLineView2, mLineView3, mLineView4, mLineView5,
            mLineView6, mLineView7;
    private Button mButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: getDataFromIntent must set mOrderID before init, because init ends in
        // initView, which calls loadOrderInfo and sends that id.
        super.onCreate(savedInstanceState);
        installContentView(R.layout.order_service_info_activity_layout,
                ActivityContentType.ACTIVITY_HAVE_FRAMELAYOUT_FOOT);
        getDataFromIntent();
        setHeaderFoot();
        init();
    }


    private void getDataFromIntent() {
        Intent intent = getIntent();
        // With no intent both fields stay null, and the detail request then goes out with a null
        // orderId.
        if (intent != null) {
            mOrderID = intent.getStringExtra("orderID");
            mOrderStatusStr = intent.getStringExtra("orderStatusStr");
        }
    }

    private void setHeaderFoot() {
        setActivityStyle(4);
        setTitleStyle(1);
        app_header.setTitle(PreferUtil.getString(R.string.order_service_info_activity_text_1));
        // Adds the item with id 0, the only id handled in onMenuItemClick.
        app_header.mToolBar.getMenu().add(0, 0, 0, R.string.order_service_info_activity_text_2).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        app_header.mToolBar.setOnMenuItemClickListener(this);
    }

    private void init() {
        mList = new ArrayList<OrderProductAttr>();
        mTopRelative = (RelativeLayout) findViewById(R.id.top_relative);
        mCardView = (CardView) findViewById(R.id.order_pay_web_linear_cardView);
        mStaffImage = (SimpleDraweeView) findViewById(R.id.order_pay_web_linear_cardView_staffImage);
        mStaffName = (TextView) findViewById(R.id.order_pay_web_linear_cardView_staffName);
        mOrderNumber = (TextView) findViewById(R.id.order_pay_web_linear_cardView_order_number);
        mOrderStatus = (TextView) findViewById(R.id.order_pay_web_linear_cardView_order_status);
        mLineView1 = (LineView) findViewById(R.id.order_pay_web_linear_cardView_order_lineview1);
        mLineView2 = (LineView) findViewById(R.id.order_pay_web_linear_cardView_order_lineview2);
        mListView = (MyListView) findViewById(R.id.order_pay_web_linear_cardView_order_listView);
        // The adapter receives mHandler so a product row can send message 1 with its
        // OrderProductAttr to request completion of that product's work order.
        mAdapter = new OrderServiceInfoProductsAdapter(mList, mContext, mHandler);
        mListView.setAdapter(mAdapter);
        mLineView3 = (LineView) findViewById(R.id.order_pay_web_linear_cardView_order_lineview3);
        mLineView4 = (LineView) findViewById(R.id.order_pay_web_linear_cardView_order_lineview5);
        mLineView5 = (LineView) findViewById(R.id.order_pay_web_linear_cardView_order_lineview6);
        mLineView6 = (LineView) findViewById(R.id.order_pay_web_linear_cardView_order_lineview4);
        mLineView7 = (LineView) findViewById(R.id.order_pay_web_linear_cardView_order_lineview7);
        mButton = (Button) findViewById(R.id.order_information_scan);
        mAddFeature = (TextView) findViewById(R.id.service_information_features_add);
        initView();
    }

    /**
     * Sets the fixed labels and row styles once; the values in these rows are written later by
     * refreshUI, once a reply has arrived.
     */
    private void initView() {
        mLineView1.setLineStyle(LineViewStyle.LINEVIEW_CENTER_IMAGEVIEW_TEXTVIEW_CENTER);
        mLineView1.leftText.setText(getString(R.string.order_service_info_activity_text_3));
        mLineView1.rightImage.setVisibility(View.INVISIBLE);
        mLineView2.setLineStyle(LineViewStyle.LINEVIEW_CENTER_LEFT_RIGHT_TEXTVIEW_CENTER);
        mLineView2.leftText.setText(R.string.order_service_info_activity_text_4);
        mLineView3.setLineStyle(LineViewStyle.LINEVIEW_CENTER_LEFT_RIGHT_TEXTVIEW_CENTER);
        mLineView3.leftText.setText(getString(R.string.order_service_info_activity_text_5));
        mLineView4.setLineStyle(LineViewStyle.LINEVIEW_CENTER_OLDNEW_PRICETEXT_CENTER);
        mLineView4.leftText.setText(getString(R.string.order_service_info_activity_text_6));
        // Adds the strike-through flag to the old-price text, so the original amount shows crossed
        // out next to the charged value.
        mLineView4.centerLinearOldPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mLineView5.setLineStyle(LineViewStyle.LINEVIEW_CENTER_PAY_TYPE_CENTER);
        mLineView5.leftText.setText(getString(R.string.order_service_info_activity_text_7));
        mLineView6.setLineStyle(LineViewStyle.LINEVIEW_CENTER_LEFT_RIGHT_TEXTVIEW_CENTER);
        mLineView6.leftText.setText(getString(R.string.order_service_info_activity_text_8));
        mLineView7.setLineStyle(LineViewStyle.LINEVIEW_LEFT_TEXT_CENTER);
        mLineView7.leftText.setText(R.string.order_service_info_activity_text_9);
        // Starts the detail request last, after every row is styled, so refreshUI can write into
        // them when the reply comes.
        loadOrderInfo();
    }


    /**
     * Redraws every part of the screen from mOrderInfo and mList, so it must run only after a
     * reply has set mOrderInfo; OnResponse is its only caller.
     */
    private void refreshUI() {
        boolean isComplete = true;
        // The order counts as complete unless some product's first work order has serverStatus 1.
        // Products with a null or empty work order list count as complete.
        for (OrderProductAttr orderProductAttr : mList) {
            if (!StringUtil.isListEmpty(orderProductAttr.getWorkorder())) {
                if (orderProductAttr.getWorkorder().get(0).getServerStatus() == 1) {
                    isComplete = false;
                    break;
                }
            }
        }
        // Example: status 1 with one product whose first work order has serverStatus 1 gives
        // isComplete false, so the text_11 label is shown. The same status with all work orders
        // done is shown as status 7 with the text_10 label.
        if (isComplete) {
            if (mOrderInfo.getOrderStatus() == 1) {
                mOrderStatus.setText(OrderUtil.updateOrderStatus(getApplicationContext(), 7, getString(R.string.order_service_info_activity_text_10)));
            } else {
                mOrderStatus.setText(OrderUtil.updateOrderStatus(getApplicationContext(), mOrderInfo.getOrderStatus(), mOrderStatusStr));
                if (mOrderInfo.getOrderStatus() == 5) {
                    // Once made visible, the add-feature link is not hidden again by a later
                    // refresh, even if the status changes from 5.
                    mAddFeature.setVisibility(View.VISIBLE);
                    mAddFeature.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passes the order id, booking name and user icon to the add-feature
                            // screen.
                            Intent intent = new Intent(getApplicationContext(), AddFeatureActivity.class);
                            intent.putExtra("orderID", mOrderID);
                            intent.putExtra("name", mOrderInfo.getBookName());
                            intent.putExtra("userIcon", mOrderInfo.getUserIcon());
                            startActivity(intent);
                        }
                    });
                }
            }
        } else {
            if (mOrderInfo.getOrderStatus() == 1 || mOrderInfo.getOrderStatus() == 2) {
                mOrderStatus.setText(OrderUtil.updateOrderStatus(getApplicationContext(), mOrderInfo.getOrderStatus(), getString(R.string.order_service_info_activity_text_11)));
            } else {
                mOrderStatus.setText(OrderUtil.updateOrderStatus(getApplicationContext(), mOrderInfo.getOrderStatus(), mOrderStatusStr));
            }
        }

        // Hands the adapter the list from the latest reply; mList was replaced in OnResponse just
        // before this call.
        mAdapter.setAdapter(mList);
        // Staff image and name come from the logged-in staff info in mUserInfo, not from the
        // order, and the name is shown as name/nickname.
        HayApp.getFrecsoUtil().loadImage(ImageType.IMAGE_USERICON_TYPE, mStaffImage, mUserInfo.getUserInfoValue(StaffAttrName.staffIco));
        mStaffName.setText(mUserInfo.getUserInfoValue(StaffAttrName.staffName) + "/" + mUserInfo.getUserInfoValue(StaffAttrName.staffNickName));
        mOrderNumber.setText(getString(R.string.order_service_info_activity_text_12) + mOrderInfo.getOrderNumber());

        // The scan button appears only when the order's user id is 0 or 6268; like the feature
        // link, a later refresh never hides it again.
        if (mOrderInfo.getUserId() == 0||mOrderInfo.getUserId()==6268) {
            mButton.setVisibility(View.VISIBLE);
            mButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestPermsison();
                }
            });
        }

        mLineView1.centerLinearAppointImage.setImageURI(mOrderInfo.getUserIcon());
        mLineView1.centerLinearAppointText.setText(mOrderInfo.getBookName());
        mLineView1.centerLinearAppointText.setTextSize(14);
        mLineView2.centerTextRight.setText(TimeUtil.formatTime2(mOrderInfo.getOrderTime()));
        mLineView2.centerTextRight.setTextSize(14);
        if (!StringUtil.isEmpty(mOrderInfo.getCouponName())) {
            mLineView3.centerTextRight.setText(mOrderInfo.getCouponName());
        } else {
            mLineView3.centerTextRight.setText(getString(R.string.order_service_info_activity_text_13));
        }
        mLineView3.centerTextRight.setTextSize(14);
        // The old price is the order amount with the text_14 prefix; the new price is the order
        // value with a yuan sign, both run through getFormatMoney.
        mLineView4.centerLinearOldPriceText.setText(getString(R.string.order_service_info_activity_text_14) + StringUtil.getFormatMoney(mOrderInfo.getOrderAmount()));
        mLineView4.centerLinearNewPriceText.setText("￥" + StringUtil.getFormatMoney(String.valueOf(mOrderInfo.getOrderValue())));

        String payTypeText = "";
        Drawable payTypeDrawable = null;
        // Payment state is read from the first product only, so the reply must contain at least
        // one product.
        if (mOrderInfo.getOrderproduct().get(0).isPayStatus()) {
            // Types 1 to 3 set text and an icon, types 4 and 5 set text only, and any other type
            // leaves the text empty and no icon. An unpaid product shows text_20 whatever its
            // type.
            switch ((mOrderInfo.getOrderproduct().get(0).getPayType())) {
                case 1:
                    payTypeText = getString(R.string.order_service_info_activity_text_15);
                    payTypeDrawable = PreferUtil.getDrawable(R.drawable.order_service_info_activity_image_1);
                    break;
                case 2:
                    payTypeText = getString(R.string.order_service_info_activity_text_16);
                    payTypeDrawable = PreferUtil.getDrawable(R.drawable.order_service_info_activity_image_2);
                    break;
                case 3:
                    payTypeText = getString(R.string.order_service_info_activity_text_17);
                    payTypeDrawable = PreferUtil.getDrawable(R.drawable.order_service_info_activity_image_3);
                    break;
                case 4:
                    payTypeText = getString(R.string.order_service_info_activity_text_18);
                    break;
                case 5:
                    payTypeText = getString(R.string.order_service_info_activity_text_19);
                    break;
            }
        } else {
            payTypeText = getString(R.string.order_service_info_activity_text_20);
        }
        // For pay types without an icon the drawable is null, which clears any icon left over from
        // an earlier refresh.
        mLineView5.centerLinearPayTypeLeftImage.setBackgroundDrawable(payTypeDrawable);
        mLineView5.centerLinearPayTypeRightText.setText(payTypeText);
        mLineView5.centerLinearPayTypeRightText.setTextColor(getResources().getColor(R.color.order_service_info_activity_color_1));
        mLineView5.centerLinearPayTypeRightText.setTextSize(14);

        String ordermemo = mOrderInfo.getOrderMemo();
        // An empty memo is replaced by the text_21 placeholder, so the row is never blank.
        if (StringUtil.isEmpty(ordermemo)) {
            ordermemo = getString(R.string.order_service_info_activity_text_21);
        }
        mLineView6.centerTextRight.setText(ordermemo);
        mLineView6.centerTextRight.setTextSize(14);

        mTopRelative.requestFocus();
    }

    private void loadOrderInfo() {
        // The progress dialog is closed only in OnResponse after a non-empty reply; an empty reply
        // leaves it open.
        showDiaLog(2);
        ArrayList<Object> paramsList = new ArrayList<>();
        paramsList.add(new RequestParams("orderId", mOrderID));
        // OnResponse matches the reply to this request by port id, so the id given here must match
        // the branch that handles it.
        NetParamsAttr netParamsAttr = new NetParamsAttr(PortID.HAYAPP_DTWW_APPORDER_GETORDERDETAIL_PORTID, true);
        addTask("dtww/appOrder/getOrderDetail", paramsList, netParamsAttr);
    }

    /**
     * Sends the order id, the product's opId, the id of its first work order and the staff id; the
     * caller must pass a product with at least one work order. The reply is the updated order,
     * which is redrawn.
     */
    private void completeServer(OrderProductAttr orderProductAttr) {
        showDiaLog(2);
        List<Object> paramsList = new ArrayList<>();
        paramsList.add(new RequestParams("orderId", String.valueOf(mOrderInfo.getOrderId())));
        paramsList.add(new RequestParams("opId", orderProductAttr.getOpId()));
        paramsList.add(new RequestParams("workOrderId", orderProductAttr.getWorkorder().get(0).getWorkOrderId()));
        paramsList.add(new RequestParams("staffId", mUserInfo.getUserInfoValue(StaffAttrName.staffId)));
        NetParamsAttr netParamsAttr = new NetParamsAttr(PortID.HAYAPP_XTSF_ORDERCOMPLETESERVER_PORTID, true, TAG);
        addTask("xtsf/order/completeServer", paramsList, netParamsAttr);
    }

    /**
     * No progress dialog is shown for this request. userid is the scanned content from
     * onActivityResult, and the reply is the updated order.
     */
    private void changeUserOrder(String ordernumber, String userid) {
        List<Object> paramsList = new ArrayList<>();
        paramsList.add(new RequestParams("orderNum", ordernumber));
        paramsList.add(new RequestParams("userId", userid));
        NetParamsAttr netParamsAttr = new NetParamsAttr(PortID.HAYAPP_DTWW_APPORDER_CHANGEUSERORDER_PORTID, true, TAG);
        addTask("dtww/appOrder/changeUserOrder", paramsList, netParamsAttr);
    }


    /**
     * In every branch a non-empty reply replaces mOrderInfo and mList before refreshUI runs; an
     * empty reply changes nothing on screen.
     */
    @Override
    public void OnResponse(NetParamsAttr netParamsAttr) {
        Object responseObject = netParamsAttr.getResponseObject();
        PortID portID = netParamsAttr.getPortID();
        String activityName = netParamsAttr.getActivityName();

        if (portID == PortID.HAYAPP_DTWW_APPORDER_GETORDERDETAIL_PORTID) {
            if (!StringUtil.isEmpty(responseObject)) {
                mOrderInfo = (OrderInfoAttr) responseObject;
                mList = mOrderInfo.getOrderproduct();
                refreshUI();
                dismiss();
            }
        } else if (portID == PortID.HAYAPP_XTSF_ORDERCOMPLETESERVER_PORTID) {
            if (TAG.equals(activityName)) {
                if (!StringUtil.isEmpty(responseObject)) {
                    mOrderInfo = (OrderInfoAttr) responseObject;
                    mList = mOrderInfo.getOrderproduct();
                    refreshUI();
                    dismiss();
                }
            }
        } else if (portID == PortID.HAYAPP_DTWW_APPORDER_CHANGEUSERORDER_PORTID) {
            if (activityName.equals(TAG)) {
                if (!StringUtil.isEmpty(responseObject)) {
                    mOrderInfo = (OrderInfoAttr) responseObject;
                    mList = mOrderInfo.getOrderproduct();
                    // Confirms the user change with a toast before redrawing with the order from
                    // the reply.
                    ToastUtil.show(getApplicationContext(), getString(R.string.order_service_info_activity_text_22));
                    refreshUI();
                    dismiss();
                }
            }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case 0:
                if (mOrderInfo != null) {
                    String orderNum = "DMQR05://" + mOrderInfo.getOrderNumber();
                    AlertUtil.showImageAlertDialog(mContext, orderNum, getString(R.string.order_service_info_activity_text_23));
                } else {
                    ToastUtil.show(getApplicationContext(), getString(R.string.order_service_info_activity_text_24));
                }
                break;
        }
        return false;
    }


    /**
     * Field initialized with the activity, so it is bound to the main thread's looper; only
     * message 1 is handled, and other codes are ignored.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    OrderProductAttr attr = (OrderProductAttr) msg.obj;
                    completeServer(attr);
                    break;
            }
        }
    };

    /**
     * Request code for the scan screen; the camera permission request uses the separate code 100,
     * checked in onRequestPermissionsResult.
     */
    private int PICK_SCAN = 1000;

    private void requestPermsison() {
        // Below Android 6.0 the camera permission is granted at install, so the scan starts at
        // once; otherwise a missing permission is requested and the scan continues in
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(mContext,
                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA},
                        100);
            } else {
                Intent intent = new Intent(mContext, CaptureActivity.class);
                startActivityForResult(intent, PICK_SCAN);
            }
        } else {
            Intent intent = new Intent(mContext, CaptureActivity.class);
            startActivityForResult(intent, PICK_SCAN);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            // Only one permission is requested, so only the first grant result is checked; an
            // empty result array, as when the request is cancelled, counts as a refusal.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(mContext, CaptureActivity.class);
                startActivityForResult(intent, PICK_SCAN);
            } else {
                ToastUtil.show(getApplicationContext(), getString(R.string.upload_no_permission));
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful result from the scan request; a cancelled scan or other
        // request codes are ignored.
        if (resultCode == RESULT_OK && requestCode == PICK_SCAN) {
            String result = data.getStringExtra("result_string");
            // Scanned code may carry an action prefix; keep only the content after it
            if (!result.equals(SchemeUtil.getQRCodeAction(result))) {
                result = SchemeUtil.getQRCodeAfterActionContent(result);
            }
            // The scanned content is sent as the new user id for the current order number.
            changeUserOrder(mOrderInfo.getOrderNumber(),result);
        }
    }

}
