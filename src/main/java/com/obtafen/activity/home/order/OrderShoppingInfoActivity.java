/*
 * Shows the detail of one order. It reads the order id from the intent, builds labelled rows and
 * an empty product list, requests the order detail from the server, and fills the views when the
 * reply arrives. onCreate must read the intent before init, because init ends in initView, which
 * sends the request using mOrderID. OnResponse stores the returned OrderInfoAttr and its product
 * list and then calls refreshUI, which turns numeric status, transport, coupon and payment codes
 * into texts and icons. The header name and phone come from the user info held by the app rather
 * than from the order.
 */
package com.obtafen.activity.home.order;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obtafen.adapter.order.UserOrderListChildItemAdapter;
import com.obtafen.base.HayApp;
import com.obtafen.base.activity.TabContentActivity;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.library.R;
import com.belvelio.bean.OrderInfoAttr;
import com.belvelio.bean.OrderProductAttr;
import com.obtafen.library.contact.enmu.LineViewStyle;
import com.obtafen.library.contact.enmu.PortID;
import com.obtafen.library.net.network.RequestParams;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.library.weight.LineView;
import com.obtafen.library.weight.MyListView;
import com.obtafen.utils.TextUtil;
import com.obtafen.weight.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class OrderShoppingInfoActivity extends TabContentActivity implements
        View.OnClickListener {
    private String TAG = OrderShoppingInfoActivity.class.getSimpleName();
    private MyListView mListView;
    private TextView mStaffName;// 姓名
    private TextView mPhone;// 电话
    private TextView mOrderNumber;// 订单编号
    private TextView mOrderTime;// 订单时间
    private TextView mOrderStatus;// 订单状态
    /**
     * Order id from the "orderID" string extra; it is null when the intent lacks it and is sent as
     * is.
     */
    private String mOrderID;
    /**
     * Stays null until a non-empty detail reply arrives, and refreshUI dereferences it, so
     * refreshUI must only run after that.
     */
    private OrderInfoAttr mOrderInfo;
    private RoundImageView mStaffImage;// 用户头像
    private LineView mLineView1;
    private LineView mLineView2;
    private LineView mLineView3;
    private LineView mLineView4;
    private LineView mLineView5;
    private LineView mLineView6;
    private LineView mLineView7;

    /***************************************************************
     * ListView部分
     *************************************************************/
    private UserOrderListChildItemAdapter mAdapter;
    /**
     * Starts as an empty list handed to the adapter and is later replaced by the order's product
     * list, which is why refreshUI passes it to the adapter again.
     */
    private List<OrderProductAttr> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        installContentView(R.layout.activity_order_shopping_detail,
                ActivityContentType.ACTIVITY_HAVE_SCROLLVIEW_FOOT);
        // Runs first so that mOrderID is set before init triggers loadOrderInfo.
        getDataFromIntent();
        setHeaderFoot();
        init();
    }

    private void setHeaderFoot() {
        setActivityStyle(4);
        setTitleStyle(1);
        app_header.setTitle(PreferUtil.getString(R.string.order_bookingdetails));
    }

    private void getDataFromIntent() {
        Intent intent = getIntent();
        if (null != intent) {
            mOrderID = intent.getStringExtra("orderID");
        }
    }

    private void init() {
        mList = new ArrayList<OrderProductAttr>();
        mStaffImage = (RoundImageView) findViewById(R.id.head_pic);
        mStaffName = (TextView) findViewById(R.id.head_name);
        mPhone = (TextView) findViewById(R.id.head_position);
        mOrderNumber = (TextView) findViewById(R.id.order_id);
        mOrderTime = (TextView) findViewById(R.id.order_time);
        mOrderStatus = (TextView) findViewById(R.id.order_status);
        mLineView1 = (LineView) findViewById(R.id.linearlayout11);
        mLineView2 = (LineView) findViewById(R.id.linearlayout12);
        mListView = (MyListView) findViewById(R.id.mylistview);
        // The adapter is bound to the empty list here so the list view exists before any data
        // arrives.
        mAdapter = new UserOrderListChildItemAdapter(mContext, mList);
        mListView.setAdapter(mAdapter);
        mLineView3 = (LineView) findViewById(R.id.linearlayout20);
        mLineView4 = (LineView) findViewById(R.id.linearlayout21);
        mLineView5 = (LineView) findViewById(R.id.linearlayout22);
        mLineView6 = (LineView) findViewById(R.id.linearlayout23);
        mLineView7 = (LineView) findViewById(R.id.linearlayout1);
        // initView must come after the lookups above, since it calls methods on each row and ends
        // by starting the request.
        initView();
    }

    private void initView() {
        mLineView1.setLineStyle(LineViewStyle.LINEVIEW_CENTER_LEFT_RIGHT_TEXTVIEW_CENTER);
        mLineView1.leftText.setText(R.string.order_pickup);
        mLineView1.centerTextRight.setTextColor(PreferUtil.getColor(R.color.color_ff9a66));
        mLineView1.setOnClickListener(this);

        mLineView2.setLineStyle(LineViewStyle.LINEVIEW_LEFT_CENTERLAYOUT_RIGHT_RIGHT_CENTER);
        mLineView2.leftText.setText(R.string.order_store_address);
        mLineView2.rightTextView.setTextColor(PreferUtil.getColor(R.color.color_999999));

        mLineView3.setLineStyle(LineViewStyle.LINEVIEW_CENTER_LEFT_RIGHT_TEXTVIEW_CENTER);
        mLineView3.leftText.setText(R.string.edit_line_1_content_item);


        mLineView4.setLineStyle(LineViewStyle.LINEVIEW_CENTER_LEFT_RIGHT_TEXTVIEW_CENTER);
        mLineView4.leftText.setText(R.string.order_coupon);
        mLineView4.centerTextRight.setTextColor(PreferUtil.getColor(R.color.color_ff9a66));


        mLineView5.setLineStyle(LineViewStyle.LINEVIEW_CENTER_OLDNEW_PRICETEXT_CENTER);
        mLineView5.leftText.setText(R.string.edit_line_4_content_item);

        // Draws the original amount struck through, next to the final value that refreshUI sets.
        mLineView5.centerLinearOldPriceText.getPaint().setFlags(
                Paint.STRIKE_THRU_TEXT_FLAG);
        mLineView6.setLineStyle(LineViewStyle.LINEVIEW_CENTER_PAY_TYPE_CENTER);
        mLineView6.leftText.setText(R.string.pay_type);
        mLineView7.setLineStyle(LineViewStyle.LINEVIEW_CENTER_LEFT_RIGHT_TEXTVIEW_CENTER);
        mLineView7.leftText.setText(R.string.order_remark);
        loadOrderInfo();
    }

    private void refreshUI() {
        HayApp.getInstance()
                .getImageLoader()
                .load(TextUtil.handUserIcon(mOrderInfo.getUserIcon()),
                        mStaffImage);
        // Name and phone are read from the user info held by the app, not from the order reply.
        String name = HayApp.getInstance().mUserInfo
                .getUserInfoValue("userNickname");
        String phone = HayApp.getInstance().mUserInfo
                .getUserInfoValue("mobile");
        mStaffName.setText(name);
        mPhone.setText(phone);
        mOrderNumber.setText(getString(R.string.order_no_) + mOrderInfo.getOrderNumber());
        // A null order time shows a fallback string instead.
        mOrderTime.setText(getString(R.string.buytime) + (null == mOrderInfo.getOrderTime() ? getString(R.string.order_shopping_info_activity_text_1) : mOrderInfo.getOrderTime()));
        // Status codes 1, 2 and 3 each map to one string. Code 5 splits on the comment flag,
        // showing order_signed when it is 0 and closed otherwise. Any other code, for example 4,
        // gets a generic text.
        int status = mOrderInfo.getOrderStatus();
        if (status == 1) {
            mOrderStatus.setText(getString(R.string.order_unpayed));
        } else if (status == 2) {
            mOrderStatus.setText(getString(R.string.already_comment));
        } else if (status == 3) {
            mOrderStatus.setText(getString(R.string.order_close));
        } else if (status == 5) {
            if (mOrderInfo.getIsComent() == 0) {
                mOrderStatus.setText(R.string.order_signed);
            } else {
                mOrderStatus.setText(getString(R.string.closed));
            }
        } else {
            mOrderStatus.setText(getString(R.string.order_shopping_info_activity_text_2));
        }
        // Transport type 0 fills the second row with book name, store name and store address. Any
        // other value shows book name, user phone and recipient address instead, and the first
        // row's label changes to match.
        if (mOrderInfo.getTransType() == 0) {
            mLineView1.centerTextRight.setText(R.string.order_shop_nameh);
            mLineView2.centerLinearLayoutText1.setText(mOrderInfo.getBookName());
            mLineView2.centerLinearLayoutText2.setText(mOrderInfo.getStoreName());
            mLineView2.centerLinearLayoutText3.setText(mOrderInfo.getStoreAddress());
        } else {
            mLineView1.centerTextRight.setText(R.string.order_door);
            mLineView2.centerLinearLayoutText1.setText(mOrderInfo.getBookName());
            mLineView2.centerLinearLayoutText2.setText(mOrderInfo.getUserPhone());
            mLineView2.centerLinearLayoutText3.setText(mOrderInfo.getRecipientAddress());
        }
        // Hides the row's right text and image so only the three centre lines show.
        mLineView2.rightTextView.setVisibility(View.GONE);
        mLineView2.rightImage.setVisibility(View.GONE);
        // Passes the list from the reply to the adapter, replacing the empty one given at
        // construction.
        mAdapter.setAdapter(mList);
        mLineView3.centerTextRight.setText(R.string.myshopping_myshopping_content);
        mLineView3.centerTextRight.setTextColor(PreferUtil.getColor(R.color.color_000000));
        // A non-empty coupon name gets the discount suffix appended, while a null or empty name
        // shows the no-coupon text.
        if (!StringUtil.isEmpty(mOrderInfo.getCouponName())) {
            String value = mOrderInfo.getCouponName()
                    + getString(R.string.discount);
            mLineView4.centerTextRight.setText(value);

        } else {
            mLineView4.centerTextRight.setText(R.string.nocoupon);
        }

        mLineView5.centerLinearOldPriceText.setText(getString(R.string.rmb) + mOrderInfo.getOrderAmount());
        mLineView5.centerLinearNewPriceText.setText("￥" + mOrderInfo.getOrderValue());
        String payTypeString = "";
        Drawable oldDrawable = null;
        // Pay types 1, 2 and 3 each set a label and an icon. Any other value leaves an empty label
        // and a null drawable, which clears the icon background.
        switch (mOrderInfo.getPayType()) {
            case 1:
                payTypeString = getString(R.string.order_wechats);
                oldDrawable = PreferUtil.getDrawable(R.drawable.pic_pay_icon1);
                break;
            case 2:
                payTypeString = getString(R.string.order_alipay);
                oldDrawable = PreferUtil.getDrawable(R.drawable.pic_pay_icon3);
                break;
            case 3:
                payTypeString = getString(R.string.order_unionpay);
                oldDrawable = PreferUtil.getDrawable(R.drawable.pic_pay_icon2);
                break;
            default:
                break;
        }
        mLineView6.centerLinearPayTypeLeftImage.setBackgroundDrawable(oldDrawable);
        mLineView6.centerLinearPayTypeRightText.setText(payTypeString);
        mLineView7.centerTextRight.setText(mOrderInfo.getOrderMemo());

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    /**
     * 订单信息
     */
    private void loadOrderInfo() {
        // Shows a loading dialog, which OnResponse dismisses once the detail reply carries data.
        showDiaLog(2);
        ArrayList<Object> params = new ArrayList<Object>();
        params.add(new RequestParams("orderId", mOrderID));
        addTask("dtww/appOrder/getOrderDetail", params, new NetParamsAttr(
                PortID.HAYAPP_FINDORDERBYID_PORTID, true));
    }

    @Override
    public void OnResponse(NetParamsAttr result) {
        Object obj = result.getResponseObject();
        PortID portID = result.getPortID();
        // Only a non-empty response object updates mOrderInfo and mList and redraws the screen.
        // Otherwise the views keep the defaults set in initView.
        if (portID == PortID.HAYAPP_FINDORDERBYID_PORTID) {
            if (!StringUtil.isEmpty(obj)) {
                mOrderInfo = (OrderInfoAttr) obj;
                mList = mOrderInfo.getOrderproduct();
                dismiss();
                refreshUI();
            }
        }
    }

}
