/*
 * Checkout screen that turns a cart, passed in as a serialized list, into a server order and then
 * starts an Alipay payment. On start it asks for the user's saved addresses, sums the cart price
 * and shows the items. Picking an address (request code 9) or a delivery option (an event bus
 * Delivery) updates the shown fields. The pay button runs setOrder before createOrder, since
 * createOrder reads the product list that setOrder builds. Results from the order request or the
 * address query lead to PayUtil.pay, whose payResult callback always opens the order list and
 * closes this screen.
 */
package com.obtafen.activity.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvelio.api.ConstantAPI;
import com.belvelio.api.ServiceAPI;
import com.belvelio.common.SelectDeliveryActivity;
import com.belvelio.model.CreateOrderResult;
import com.belvelio.model.eventbus.Delivery;
import com.belvelio.model.eventbus.SuccessEvent;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.baselibrary.util.EventBusUtil;
import com.obtafen.R;
import com.obtafen.activity.UserAddressListActivity;
import com.obtafen.activity.home.order.OrderShoppingListActivity;
import com.obtafen.adapter.shopping.ToCarAdapter;
import com.obtafen.base.HayApp;
import com.obtafen.base.activity.TabContentActivity;
import com.obtafen.bean.request.billing.ShoppingProductAttr;
import com.obtafen.bean.response.Default_Order;
import com.obtafen.bean.response.UserAddressAttr;
import com.obtafen.bean.response.cart.ShoppingAttr;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.library.attr.account.StaffAttrName;
import com.obtafen.library.attr.account.UserAttrName;
import com.belvelio.bean.OrderInfoAttr;
import com.obtafen.library.contact.enmu.PayType;
import com.obtafen.library.contact.enmu.PortID;
import com.obtafen.library.net.jsonattr.CommonInPacket;
import com.obtafen.library.net.network.RequestParams;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.payutils.PayResultUtilListener;
import com.obtafen.library.payutils.PayUtil;
import com.obtafen.library.payutils.attr.RequestPayAttr;
import com.obtafen.library.payutils.attr.ResponsePayAttr;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.library.tools.ToastUtil;
import com.obtafen.library.weight.MyListView;
import com.obtafen.library.weight.PayWelType;
import com.obtafen.tool.UserInfoUitl;
import com.yanxing.networklibrary.util.ErrorCodeUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ToPayActivity extends TabContentActivity implements View.OnClickListener, PayResultUtilListener {

    /**
     * Tag sent with the address query; OnResponse only handles address replies that carry this
     * same tag.
     */
    private static String TAG = ToPayActivity.class.getSimpleName();

    private LinearLayout addressLayout;
    private LinearLayout haveAddressLayout;
    private TextView noAddressLayout;
    private TextView myname;
    private TextView mob;
    private TextView add;
    private TextView allPrice;
    private Button button;
    private EditText edit;

    private PayWelType payWelType;
    private Default_Order order;
    private UserInfoUitl utils;
    /**
     * Product id and quantity pairs rebuilt from arraylist by setOrder on each pay click;
     * createOrder reads them, so it must run after setOrder.
     */
    private ArrayList<ShoppingProductAttr> array;
    /**
     * Cart lines taken from the "array" intent extra; if it is null the activity finishes before
     * init runs.
     */
    private ArrayList<ShoppingAttr> arraylist;
    /**
     * Cart total as a double, parsed from the rounded string that getTotalPrice returns.
     */
    private double count;
    private ArrayList<UserAddressAttr> addressList;
    /**
     * Address the order ships to; set by refreshUI from the server list or by the address picker
     * result, and null while no address is known.
     */
    private UserAddressAttr defaultAddress = null;
    private TextView mAddress;
    private View DeliverGoodsLayout;
    private TextView mDeliverGoodsType;
    /**
     * Last delivery option received on the event bus, passed back to the picker so it can show the
     * current choice.
     */
    private Delivery mDelivery;
    /**
     * 1 means the default (self) delivery and is the starting value; 0 means a store delivery and
     * is only set by onEvent, which also sets mDelivery, so createOrder can read the store id
     * safely.
     */
    private int mTransType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        installContentView(R.layout.to_false_layout, ActivityContentType.ACTIVITY_HAVE_SCROLLVIEW_REFRESH_FOOT);
        setHeaderFoot();
        // The header is set up before the intent is read, so the screen still has its style even
        // when it finishes at once.
        getDataFromIntent();
        // With no cart, init and the event bus registration are skipped and the activity closes.
        if (arraylist == null) {
            finish();
            return;
        }
        init();
        EventBusUtil.getDefault().register(this);
    }

    private void getDataFromIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // Unchecked cast: the extra must be an ArrayList of ShoppingAttr, or a ClassCastException
        // is thrown here.
        arraylist = (ArrayList<ShoppingAttr>) intent.getSerializableExtra("array");

        if (arraylist == null) {
            finish();
            return;
        }
    }

    private void setHeaderFoot() {
        setActivityStyle(4);
        setTitleStyle(1);
        app_header.setTitle(PreferUtil.getString(R.string.account_pay));
    }

    /**
     * Handle of the create-order request, kept so onDestroy can dispose it if the screen closes
     * while the call is pending.
     */
    private Disposable mSubscription;

    private void init() {
        utils = HayApp.getInstance().mUserInfo;
        addressList = new ArrayList<UserAddressAttr>();
        // The address request runs in the background; its reply goes to OnResponse, which calls
        // refreshUI once the views below are bound.
        queryAddressList();
        View mFootView = setActivityFootView(R.layout.shopping_foot);
        allPrice = (TextView) mFootView.findViewById(R.id.shopping_foot_allprice);
        button = (Button) mFootView.findViewById(R.id.shopping_foot_pay);
        edit = (EditText) findViewById(R.id.to_false_copytext);
        mDeliverGoodsType = (TextView) findViewById(R.id.to_false_deliver_goods_type_tv);
        mAddress = (TextView) findViewById(R.id.to_false_address);
        DeliverGoodsLayout = findViewById(R.id.to_false_deliver_goods_type);
        addressLayout = (LinearLayout) findViewById(R.id.add);
        haveAddressLayout = (LinearLayout) findViewById(R.id.add_address);
        noAddressLayout = (TextView) findViewById(R.id.no_addres);
        myname = (TextView) findViewById(R.id.shouhuoren_name);
        mob = (TextView) findViewById(R.id.shouhuoren_phonenum);
        add = (TextView) findViewById(R.id.shouhuoren_address);

        addressLayout.setOnClickListener(this);
        DeliverGoodsLayout.setOnClickListener(this);

        button.setOnClickListener(this);

        // getTotalPrice is called twice, once for the label and once for count; both give the same
        // rounded value.
        allPrice.setText(getTotalPrice() + getString(R.string.yuan));
        count = Double.parseDouble(getTotalPrice());

        MyListView list = (MyListView) findViewById(R.id.to_false_pay_mylistview);
        payWelType = (PayWelType) findViewById(R.id.to_false_pay_modeOfPayment);
        // Only Alipay is added as a choice, and index 0 selects it, so a pay type is always chosen
        // when the screen opens.
        payWelType.addPayType(PayType.PAY_ALIPAY_TYPE);
        payWelType.setCurrentSelected(0, true);
        order = new Default_Order();
        ToCarAdapter adapter = new ToCarAdapter(getApplicationContext(),
                arraylist);
        list.setAdapter(adapter);

    }

    private void refreshUI() {
        // Keeps defaultAddress in step with what is shown; with no address the filled layout is
        // hidden and the empty hint appears.
        UserAddressAttr attr = getDefaultAddress();
        defaultAddress = attr;
        if (attr != null) {
            haveAddressLayout.setVisibility(View.VISIBLE);
            noAddressLayout.setVisibility(View.GONE);
            myname.setText(getString(R.string.accept_name)
                    + attr.getConsignee());
            mob.setText(getString(R.string.accept_phone)
                    + attr.getPhone());
            add.setText(getString(R.string.address_des)
                    + attr.getProvinceName()
                    + attr.getCityName()
                    + attr.getDistrictName()
                    + attr.getUserAddress());
        } else {
            haveAddressLayout.setVisibility(View.GONE);
            noAddressLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.add:

                Intent intent = new Intent(mContext,
                        UserAddressListActivity.class);
                intent.putExtra("isShow", false);
                // Request code 9 is matched in onActivityResult to read the chosen address.
                moveToNextActivityForResult(intent, 9);
                break;

            case R.id.shopping_foot_pay:
                // The pay click is only blocked when all three fields are empty; one non-empty
                // field is enough to go on to the pay type check.
                if (StringUtil.isEmpty(myname.getText().toString())
                        && StringUtil.isEmpty(mob.getText().toString())
                        && StringUtil.isEmpty(add.getText().toString())) {
                    ToastUtil.show(getApplicationContext(),
                            getString(R.string.address_null));
                    return;
                } else if (payWelType.getPayType() == PayType.PAY_NONE_TYPE) {
                    ToastUtil.show(getApplicationContext(),
                            getString(R.string.paytype_null));
                    return;
                }

                // setOrder must come first because it builds the product list that createOrder
                // joins into the request.
                setOrder();
                createOrder();

                break;

            case R.id.to_false_deliver_goods_type:
                StringBuilder productIDs = new StringBuilder();
                // Joins product ids with commas and no trailing comma; ids 5 and 8 give "5,8".
                for (int i = 0; i < arraylist.size(); i++) {
                    if (i == arraylist.size() - 1) {
                        productIDs.append(arraylist.get(i).getProductId());
                    } else {
                        productIDs.append(arraylist.get(i).getProductId()).append(",");
                    }
                }
                Intent intent2 = new Intent(getApplicationContext(), SelectDeliveryActivity.class);
                if (mDelivery != null) {
                    intent2.putExtra("delivery", mDelivery);
                }
                intent2.putExtra("productIDs", productIDs.toString());
                // Started without a result code; the chosen option comes back through onEvent when
                // a Delivery is posted on the bus.
                startActivity(intent2);
                break;
            default:
                break;
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker leaves the current address as it was.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {

            case 9:
                if (data == null || "".equals(data)) {
                    return;
                }
                haveAddressLayout.setVisibility(View.VISIBLE);
                noAddressLayout.setVisibility(View.GONE);
                // The picker puts the chosen address under "attr"; the labels are rebuilt the same
                // way refreshUI builds them.
                defaultAddress = (UserAddressAttr) data
                        .getSerializableExtra("attr");
                myname.setText(getString(R.string.accept_name)
                        + defaultAddress.getConsignee());
                mob.setText(getString(R.string.accept_phone)
                        + defaultAddress.getPhone());
                add.setText(getString(R.string.address_des)
                        + defaultAddress.getProvinceName()
                        + defaultAddress.getCityName()
                        + defaultAddress.getDistrictName()
                        + defaultAddress.getUserAddress());
                break;
            default:
                break;
        }
    }


    /**
     * Fills the order from the cart, the memo box, the logged-in user and defaultAddress.
     * Quantities and ids are parsed with Integer.valueOf, so text that is not a number throws
     * NumberFormatException. defaultAddress must be set, or reading its city throws.
     */
    private void setOrder() {
        array = new ArrayList<>();
        for (int i = 0; i < arraylist.size(); i++) {
            ShoppingProductAttr shoppingProductAttr = new ShoppingProductAttr();
            shoppingProductAttr.setNumbers(Integer.valueOf(arraylist.get(i)
                    .getProductNumber()));
            shoppingProductAttr.setProductId(Integer.valueOf((arraylist.get(i)
                    .getProductId())));
            array.add(shoppingProductAttr);
        }

        order.setMemo(edit.getText().toString());
        order.setUserId(Integer.parseInt(utils.getUserInfoValue(StaffAttrName.staffId)));

        // Amount and value both take the rounded cart total, for example 4.0 for three items
        // priced 1.333.
        order.setOrderAmount((count));
        order.setOrderValue((count));
        /**
         * 订单状态
         */
        order.setOrderStatus(1);
        order.setNeedTrans(1);
        order.setBookName(utils.getUserInfoValue(UserAttrName.loginName));
        order.setUserCity(Integer.parseInt(defaultAddress.getUserCity()));
        order.setUserDistrict(Integer.valueOf(defaultAddress.getUserDistrict()));
        order.setUserPhone(defaultAddress.getPhone());
        order.setUserAddress(defaultAddress.getUserAddress());
        /**
         * 支付方式
         */
        switch (payWelType.getPayType()) {
            case PAY_ALIPAY_TYPE:
                order.setPayType(2);
                break;
            case PAY_WECHAT_TYPE:
                order.setPayType(3);
                break;
            default:
                break;

        }

    }

    /**
     * Receives Delivery objects posted on the event bus while the activity is registered, between
     * the end of onCreate and onDestroy.
     */
    @Subscribe
    public void onEvent(Delivery delivery) {
        mDelivery = delivery;
        // A default delivery goes back to the self-delivery text and transport type 1; otherwise
        // the store address is shown and type 0 is used, which makes createOrder send this
        // delivery's store id.
        if (mDelivery.isDefault()) {
            mTransType = 1;
            mDeliverGoodsType.setText(getString(R.string.self_deliver_goods));
            mAddress.setText(getString(R.string.address2));
        } else {
            mTransType = 0;
            mDeliverGoodsType.setText(getString(R.string.glod_deliver_goods));
            mAddress.setText(mDelivery.getStoreAddress());
        }
    }

    /**
     * 创建订单
     */
    public void createOrder() {

        // Builds matching comma lists from array; ids 5 and 8 with counts 2 and 1 give "5,8" and
        // "2,1", paired by position.
        StringBuilder productIDs = new StringBuilder();
        StringBuilder productNums = new StringBuilder();
        for (int i = 0; i < array.size(); i++) {
            if (i == array.size() - 1) {
                productIDs.append(array.get(i).getProductId());
                productNums.append(array.get(i).getNumbers());
            } else {
                productIDs.append(array.get(i).getProductId()).append(",");
                productNums.append(array.get(i).getNumbers()).append(",");
            }
        }

        String addressID = defaultAddress.getAddrId();
        String staffId = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId);

        String storeId;
        if (mTransType == 1) {
            // The default delivery always sends the fixed store id "2"; a store delivery uses the
            // id picked through onEvent.
            storeId = "2";
        } else {
            storeId = mDelivery.getStoreID();
        }

        ServiceAPI serviceAPI = RetrofitManageHelp.getJAVAAPI(ServiceAPI.class);
        // The request runs on the io scheduler. The later subscribeOn on the main thread makes
        // doOnSubscribe show the dialog on the UI thread. observeOn hands the results back to the
        // main thread.
        serviceAPI.bookCreateOrder("0", "1", productIDs.toString(), productNums.toString(), addressID
                , storeId, mTransType, staffId, edit.getText().toString().trim())
                .subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showDiaLog(2);
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CreateOrderResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Saved for onDestroy, which disposes it so no callback reaches a
                        // destroyed activity.
                        mSubscription = d;
                    }

                    @Override
                    public void onNext(CreateOrderResult createOrderResult) {
                        dismiss();
                        // On success the returned order id starts the Alipay flow, with this
                        // activity as the listener, so the outcome arrives in payResult.
                        if (ErrorCodeUtil.isSuccess(createOrderResult.getStatus())) {
                            if (createOrderResult.getData() != null) {
                                String orderId = String.valueOf(createOrderResult.getData().getOrderId());
                                ToastUtil.show(getApplicationContext(), getString(R.string.pay_request_params));
                                PayUtil.pay(ConstantAPI.url, ToPayActivity.this, PayType.PAY_ALIPAY_TYPE, new RequestPayAttr(orderId), ToPayActivity.this);
                            } else {
                                ToastUtil.show(getApplicationContext(), getString(R.string.request_server_fail));
                            }
                        } else {
                            ToastUtil.show(getApplicationContext(), createOrderResult.getMessage());
                            // Status "2" starts whatever activity handles the
                            // "token.past.due.login" action, after the server message has been
                            // shown.
                            if (createOrderResult.getStatus().equals("2")) {
                                Intent intent = new Intent();
                                intent.setAction("token.past.due.login");
                                startActivity(intent);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse failures show the error text that ErrorCodeUtil builds
                        // and close the progress dialog.
                        ToastUtil.show(getApplicationContext(), ErrorCodeUtil.getException(e));
                        dismiss();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 获取收货地址信息
     */
    private void queryAddressList() {
        // The dialog opened here is closed in OnResponse when the address reply arrives.
        showDiaLog(2);
        ArrayList<Object> params = new ArrayList<>();
        params.add(new RequestParams("userId", utils
                .getUserInfoValue(StaffAttrName.staffId)));
        NetParamsAttr net = new NetParamsAttr(
                PortID.HAYAPP_DTWW_ADDRESS_USER_PORTID, true, TAG);
        // Toasts are turned off for this query, so a failed lookup only leaves the no-address hint
        // on screen.
        net.setToastInfo(false);
        addTask("dtww/address/user", params, net);

    }

    // 拿到默认地址
    private UserAddressAttr getDefaultAddress() {
        UserAddressAttr attr = null;
        // Returns the first address flagged as often used, or else the first in the list. It
        // returns null when the list is null or empty, which OnResponse causes by setting it to
        // null.
        if (addressList != null && addressList.size() > 0) {
            for (int x = 0; x < addressList.size(); x++) {
                if (addressList.get(x).isOften()) {
                    attr = addressList.get(x);
                    break;
                }
            }
            if (attr == null) {
                attr = addressList.get(0);
            }
        }
        return attr;
    }

    /**
     * 获取商品价格
     */
    public String getTotalPrice() {
        // Sums price times quantity as BigDecimal, so no binary rounding builds up. Scale 2 with
        // CEILING then rounds any leftover fraction up. For example, one item at 2.001 gives 2.01,
        // and String.valueOf of the double gives "2.01". Both fields are trimmed first, and text
        // that is not a number throws NumberFormatException.
        BigDecimal price = BigDecimal.ZERO;
        for (int i = 0; i < arraylist.size(); i++) {
            BigDecimal b = new BigDecimal(arraylist.get(i).getProductNumber().trim());
            price = price.add(new BigDecimal(arraylist.get(i).getProductPrice().trim()).multiply(b));
        }
        double m = price.setScale(2, RoundingMode.CEILING).doubleValue();
        return String.valueOf(m);
    }

    @Override
    public void OnResponse(NetParamsAttr net) {
        Object response = net.getResponseObject();
        PortID portid = net.getPortID();
        String tag = net.getActivityName();
        // Address replies for other screens are ignored by checking the tag set in
        // queryAddressList.
        if (portid == PortID.HAYAPP_DTWW_ADDRESS_USER_PORTID) {
            if (tag.equals(TAG)) {
                if (!StringUtil.isEmpty(response)) {
                    ArrayList<UserAddressAttr> mList = (ArrayList<UserAddressAttr>) response;
                    if (mList != null && mList.size() > 0) {
                        // Items are added to the existing list, while an empty reply sets it to
                        // null, which makes getDefaultAddress return null.
                        addressList.addAll(mList);
                    } else {
                        addressList = null;
                    }

                }
                dismiss();
                // 刷新界面
                refreshUI();
            }

        } else if (portid == PortID.HAYAPP_DTWW_ORDER_GOODS_ORDER_PORTID) {
            // An order reply is parsed into OrderInfoAttr, and its order id starts the same Alipay
            // flow as createOrder; an empty or unparsable reply returns before the dialog is
            // closed.
            if (StringUtil.isEmpty(response)) {
                return;
            }
            String resp = (String) response;
            OrderInfoAttr attr = (OrderInfoAttr) CommonInPacket
                    .analysisListTwo(resp, OrderInfoAttr.class);
            if (attr == null) {
                return;
            }

            dismiss();

            ToastUtil.show(getApplicationContext(),
                    getString(R.string.pay_request_params));
            PayUtil.pay(ConstantAPI.url, this,
                    PayType.PAY_ALIPAY_TYPE,
                    new RequestPayAttr(attr.getOrderId() + ""), this);
        }
    }

    @Override
    public void payResult(ResponsePayAttr responsePayAttr) {
        dismiss();
        // Whatever the outcome, the user is sent to the order list, a SuccessEvent(true) is posted
        // to other subscribers, and this screen finishes.
        if (responsePayAttr.isSuccess()) {
            ToastUtil.show(getApplicationContext(), getString(R.string.pay_success));
        } else {
            ToastUtil.show(getApplicationContext(), responsePayAttr.getPayFaildInfo());
        }
        Intent intent = new Intent(getApplicationContext(), OrderShoppingListActivity.class);
        startActivity(intent);
        EventBus.getDefault().post(new SuccessEvent(true));
        finish();
    }

    @Override
    public void onDestroy() {
        // Cancels a create-order call that is still running so its callbacks do not touch views
        // after destruction.
        if (mSubscription != null) {
            mSubscription.dispose();
        }
        EventBusUtil.getDefault().unregister(this);
        super.onDestroy();
    }
}
