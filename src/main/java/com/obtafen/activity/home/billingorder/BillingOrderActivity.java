/*
 * Screen for building a new billing order for one customer, or editing one of the customer's
 * existing orders. onCreate reads the intent extras, then initView fills the views and fires two
 * requests, for helper staff and for the staff member's products, whose answers come back through
 * OnResponse. Products picked in the product alert, and helpers picked for a row through the
 * adapter's Handler message, all go into mProductList. mProductList is the shared working list
 * that the adapter shows and that the save and delete requests serialise. Save and delete both
 * post to web/order/createOrder, and OnResponse tells them apart by the page object (0 or 1).
 */
package com.obtafen.activity.home.billingorder;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.activity.order.OrderServiceListActivity;
import com.obtafen.adapter.billingorder.BillingOrderListAdapter;
import com.obtafen.base.HayApp;
import com.obtafen.base.activity.TabContentActivity;
import com.obtafen.base.recycle.decortion.BillingOrderListDecortion;
import com.obtafen.bean.local.report.SiftAlertAttr;
import com.obtafen.bean.request.billing.CreateUploadOrderAttr;
import com.obtafen.bean.request.billing.CreateUploadOrderInfoAttr;
import com.obtafen.bean.request.billing.CreateUploadOrderProductAttr;
import com.obtafen.bean.request.billing.CreateUploadOrderWrokOrderAttr;
import com.obtafen.bean.request.billing.CreateUploadWorkOrderAssitantAttr;
import com.obtafen.bean.response.billingorder.BillingOrderListAttr;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.contanct.ImageType;
import com.obtafen.contanct.OnAlertBtnClickListener;
import com.obtafen.contanct.alert.AlertSelectAssitantListener;
import com.obtafen.contanct.alert.AlertSelectProductlistener;
import com.obtafen.library.R;
import com.obtafen.library.attr.Product;
import com.obtafen.library.attr.account.StaffAttrName;
import com.belvelio.bean.OrderInfoAttr;
import com.belvelio.bean.OrderProductAttr;
import com.belvelio.bean.OrderWorkOrderAttr;
import com.obtafen.library.base.recycle.HayBaseRecyclerViewAdapter;
import com.obtafen.library.contact.enmu.PortID;
import com.obtafen.library.net.jsonattr.CommonInPacket;
import com.obtafen.library.net.network.RequestParams;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.library.tools.ToastUtil;
import com.obtafen.utils.AlertUtil;
import com.obtafen.library.tools.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class BillingOrderActivity extends TabContentActivity implements Toolbar
        .OnMenuItemClickListener,
        View.OnClickListener, OnAlertBtnClickListener,
        AlertSelectAssitantListener, AlertSelectProductlistener,
        HayBaseRecyclerViewAdapter.OnItemClickLitener<OrderProductAttr> {


    /**
     * Intent extra that carries the customer (getUser) and the customer's existing orders
     * (getOrder). initView and updateUserInfo read it without a null check, so it must be present.
     */
    private BillingOrderListAttr billingOrderListAttr;
    /**
     * Product rows on screen and in the request body. Whole-list replacements come from the chosen
     * order or the server reply, and newly picked products are inserted at index 0.
     */
    private List<OrderProductAttr> mProductList;
    private RecyclerView mRecyclerView;
    private BillingOrderListAdapter mAdapter;
    /**
     * Helper staff from staffinfo/aide. It keeps its previous value, an empty list at first, when
     * the response object is null.
     */
    private List<CreateUploadWorkOrderAssitantAttr> mAssitantList;
    /**
     * Stays null until the staff product response arrives, so a tap on the add button before then
     * only shows the busy toast.
     */
    private List<Product> mStaffProductList;
    /**
     * Row index taken from the Handler message's arg1, then read back when the helper alert
     * returns a choice.
     */
    private int mSelectAssitantPosition;
    /**
     * Orders offered by the order selector. It stays an empty list in create mode.
     */
    private List<OrderInfoAttr> mOrderList;
    private TextView orderSelectTV, userInfo;
    /**
     * Order whose products are shown and whose orderId is sent in edit mode. In create mode it
     * stays null until a successful createOrder reply sets it.
     */
    private OrderInfoAttr mCurrentOrderAttr;
    /**
     * Set by the add button so that a product response arriving later opens the picker straight
     * away.
     */
    private boolean isClickSelect = false;
    private Button saveBtn;
    /**
     * True when the extra had no orders. It picks operationType 1 and orderId 0 on save, and
     * otherwise 2 and the current order's id.
     */
    private boolean isCreate = true;
    /**
     * Value of the "sph" extra. It is shown when the customer has no mobile and is sent as
     * handnumber on save.
     */
    private String mSph;
    private SimpleDraweeView simpleDraweeView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        installContentView(R.layout.activity_billing_order, ActivityContentType.ACTIVITY_HAVE_FRAMELAYOUT_FOOT);
        // Must run before initView, which reads billingOrderListAttr and mSph.
        getDataFromIntent();
        setHeaderFoot();
        initView();
    }

    private void getDataFromIntent() {
        Intent mIntent = getIntent();
        if (null != mIntent) {
            billingOrderListAttr = (BillingOrderListAttr) mIntent.getSerializableExtra("billingOrderListAttr");
            mSph = mIntent.getStringExtra("sph");
        }
    }

    private void setHeaderFoot() {
        setActivityStyle(4);
        setTitleStyle(1);
        app_header.setTitle(PreferUtil.getString(R.string.app_billingorder_add_title));
    }

    private void initView() {
        mProductList = new ArrayList<>();
        mAssitantList = new ArrayList<>();
        mOrderList = new ArrayList<>();
        simpleDraweeView = (SimpleDraweeView) findViewById(R.id.activity_billingorder_simpledrawview);
        userInfo = (TextView) findViewById(R.id.activity_billingorder_userinfo);
        updateUserInfo();
        orderSelectTV = (TextView) findViewById(R.id.activity_billingorder_order);
        LinearLayout addInfoLinear = (LinearLayout) findViewById(R.id.activity_billingorder_add);
        mRecyclerView = (RecyclerView) findViewById(R.id.activity_billingorder_recyclarview);
        saveBtn = (Button) findViewById(R.id.activity_billingorder_save);
        saveBtn.setOnClickListener(this);
        addInfoLinear.setOnClickListener(this);
        orderSelectTV.setOnClickListener(this);
        // With existing orders the screen edits the first one. Without them it is in create mode
        // and the order selector is hidden.
        if (!StringUtil.isListEmpty(billingOrderListAttr.getOrder())) {
            mOrderList = billingOrderListAttr.getOrder();
            mCurrentOrderAttr = mOrderList.get(0);
            isCreate = false;
        } else {
            isCreate = true;
            orderSelectTV.setVisibility(View.GONE);
        }

        // mOrderList here is either the extra's non-empty list or the empty list made above, so
        // mCurrentOrderAttr is set whenever this branch runs.
        if (!StringUtil.isListEmpty(mOrderList)) {
            mProductList = mCurrentOrderAttr.getOrderproduct();
            orderSelectTV.setText(mCurrentOrderAttr.getOrderNumber());
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        int decorationSize = PreferUtil.getDimension(R.dimen.view_margin_2);
        int decorationBgColor = PreferUtil.getColor(R.color.color_ffffff);
        mRecyclerView.addItemDecoration(new BillingOrderListDecortion(mContext, decorationSize, decorationBgColor));
        // The Handler lets a row ask this screen for the helper alert (message what 1, arg1 = row
        // position).
        mAdapter = new BillingOrderListAdapter(mContext, mProductList, mHandler);
        mAdapter.setOnItemClickLitener(this);
        mRecyclerView.setAdapter(mAdapter);

        // Both requests are fired now, and their results are stored by OnResponse for the add
        // button and the helper alert.
        loadAssitantList();
        loadProductList(mUserInfo.getUserInfoValue(StaffAttrName.staffId));
    }

    private void updateUserInfo() {
        // A customer without a mobile gets no avatar and a label followed by mSph. Otherwise the
        // icon is loaded and the nickname is shown.
        if (StringUtil.isEmpty(billingOrderListAttr.getUser().getMobile())) {
            simpleDraweeView.setVisibility(View.GONE);
            userInfo.setText(getString(R.string.app_cashmanager_cashaddsph) + "" + mSph);
        } else {
            HayApp.getFrecsoUtil().loadImage(ImageType.IMAGE_USERICON_TYPE,
                    simpleDraweeView,
                    billingOrderListAttr.getUser().getUserIcon());
            userInfo.setText(getString(R.string.app_papers_list_search_usernickname) +
                    "" + billingOrderListAttr.getUser().getUserNickname());
        }
    }

    private void loadProductList(String staffId) {
        List<Object> mParams = new ArrayList<Object>();
        // The tag "BillingOrderActivity" goes into NetParamsAttr so OnResponse can ignore replies
        // for the same port meant for other screens.
        mParams.add(new RequestParams("staffId", staffId));
        addTask("dtww/product/staff", mParams, new NetParamsAttr(PortID.HAYAPP_DTWW_PRODUCT_STAFF_PORTID,
                true, "BillingOrderActivity"));
    }

    private void loadAssitantList() {
        List<Object> mParams = new ArrayList<Object>();
        // Helpers are requested for the logged-in staff member and store.
        mParams.add(new RequestParams("staffId", mUserInfo.getUserInfoValue(StaffAttrName.staffId)));
        mParams.add(new RequestParams("storeId", mUserInfo.getUserInfoValue(StaffAttrName.storeId)));
        addTask("staffinfo/aide", mParams, new NetParamsAttr(PortID.HAYAPP_STAFFINFO_AIDE_PORTID,
                true, "BillingOrderActivity"));
    }

    @Override
    public void OnResponse(NetParamsAttr netParamsAttr) {
        // Replies are dispatched by port first and then checked against this screen's tag.
        Object mObj = netParamsAttr.getResponseObject();
        PortID mPortID = netParamsAttr.getPortID();
        String tag = netParamsAttr.getActivityName();
        boolean isSuccess = netParamsAttr.isSuccess();
        Object operateType = netParamsAttr.getPageSelfObj();

        if (mPortID == PortID.HAYAPP_DTWW_PRODUCT_STAFF_PORTID) {
            if (tag.equals("BillingOrderActivity")) {
                // An empty product reply is ignored. A non-empty one is stored, and if the user
                // already tapped add, the picker opens now with the fresh list.
                if (!StringUtil.isEmpty(mObj)) {
                    mStaffProductList = (List<Product>) mObj;
                    if (isClickSelect) {
                        AlertUtil.showSelectProductListAlert(mContext, mStaffProductList, this);
                    }
                    dismiss();
                }
            }
        } else if (mPortID == PortID.WEB_ORDER_CREATEORDER) {
            if (tag.equals("BillingOrderActivity")) {
                // On success the reply string is parsed into one OrderInfoAttr, which becomes the
                // current order, and its products replace the rows. This applies to both a save
                // and a delete reply.
                if (isSuccess) {
                    String orderTempStr = (String) mObj;
                    OrderInfoAttr orderInfoAttr = (OrderInfoAttr) CommonInPacket.analysisListTwo(orderTempStr,
                            OrderInfoAttr.class);
                    mCurrentOrderAttr = orderInfoAttr;
                    mProductList = mCurrentOrderAttr.getOrderproduct();
                    mAdapter.setAdapter(mProductList);
                    ToastUtil.show(getApplicationContext(),
                            PreferUtil.getString(R.string.app_cashmanager_add_sucess));
                }
                // 0 marks a save from createOrUpdateOrder and 1 a delete from deleteProduct. Only
                // a successful save leaves for OrderServiceListActivity and finishes. A delete, or a
                // failed save, keeps the screen open.
                int tempOperate = (int) operateType;
                dismiss();
                if (isSuccess && tempOperate == 0) {
                    Intent intent = new Intent(mContext, OrderServiceListActivity.class);
                    moveToNextActivity(intent);
                    finish();
                }

            }
        } else if (mPortID == PortID.HAYAPP_STAFFINFO_AIDE_PORTID) {
            if (tag.equals("BillingOrderActivity")) {
                // A null reply leaves the previous helper list in place.
                if (mObj != null) {
                    mAssitantList = (List<CreateUploadWorkOrderAssitantAttr>) mObj;
                }
                dismiss();
            }
        }

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        finish();
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Lists mOrderList. The chosen order comes back through onAlertBtnClick.
            case R.id.activity_billingorder_order:
                AlertUtil.showListDialog(mContext, view.getId(), getString(R.string.app_set_phone_number),
                        mOrderList, this);
                break;
            case R.id.activity_billingorder_add:
                // The flag is set even when the products have not loaded, so the picker opens as
                // soon as they do.
                isClickSelect = true;
                if (!StringUtil.isListEmpty(mStaffProductList)) {
                    AlertUtil.showSelectProductListAlert(mContext, mStaffProductList, this);
                } else {
                    ToastUtil.show(getApplicationContext(), getString(R.string.app_net_busy_hint));
                }
                break;
            case R.id.activity_billingorder_save:
                // Uses the mode field chosen in initView.
                createOrUpdateOrder(isCreate);
                break;
            default:
                break;


        }
    }

    @Override
    public void selectedListener(List<Product> data) {
        if (!StringUtil.isListEmpty(data)) {
            for (Product product : data) {
                OrderProductAttr productAttr = (OrderProductAttr) CommonUtil.getProductSwitch(product);
                List<OrderWorkOrderAttr> orderWorkOrderList = new ArrayList<>();
                OrderWorkOrderAttr orderWorkOrderAttr = new OrderWorkOrderAttr();
                orderWorkOrderAttr.setStaffName(mUserInfo.getUserInfoValue
                        (StaffAttrName.staffName));
                orderWorkOrderAttr.setStaffId(mUserInfo.getUserInfoValue(StaffAttrName.staffId));
                orderWorkOrderList.add(orderWorkOrderAttr);
                productAttr.setWorkorder(orderWorkOrderList);
                mProductList.add(0, productAttr);
            }
            mAdapter.setAdapter(mProductList);
        }
    }

    @Override
    public void onAlertBtnClick(int clickId, SiftAlertAttr siftAlertAttr, Object value) {
        // value is the order picked in the order list dialog, and its products replace the rows.
        mCurrentOrderAttr = (OrderInfoAttr) value;
        orderSelectTV.setText(mCurrentOrderAttr.getOrderNumber());
        // mOrderList is never empty when the selector is visible, so the clear branch runs only if
        // the dialog is shown with no orders.
        if (!StringUtil.isListEmpty(mOrderList)) {
            mProductList = mCurrentOrderAttr.getOrderproduct();
        } else {
            mProductList.clear();
        }
        mAdapter.setAdapter(mProductList);
    }

    /**
     * Builds the full order from mProductList and posts it. Staff id, store id, product id and
     * opId are held as strings and parsed with Integer.valueOf, so a non-numeric value throws
     * NumberFormatException.
     */
    private void createOrUpdateOrder(boolean isCreate) {
        int updateOperationType = 2;
        // An empty product list only shows a hint and sends nothing.
        if (StringUtil.isListEmpty(mProductList)) {
            ToastUtil.show(getApplicationContext(), getString(R.string
                    .app_billingorder_save_no_product_hint));
        } else {
            showDiaLog(2);
            CreateUploadOrderAttr createOrderAttr = new CreateUploadOrderAttr();
            createOrderAttr.setMachineType(4);
            createOrderAttr.setOperationId(Integer.valueOf(mUserInfo.getUserInfoValue
                    (StaffAttrName.staffId)));
            // Example: editing an existing order gives isCreate false, so operationType is 2 and
            // orderId comes from mCurrentOrderAttr. A new order gives 1 and 0.
            createOrderAttr.setOperationType(isCreate ? 1 : updateOperationType);
            createOrderAttr.setStoreId(Integer.valueOf(mUserInfo.getUserInfoValue(StaffAttrName.storeId)));
            createOrderAttr.setUserId(billingOrderListAttr.getUser().getId());

            CreateUploadOrderInfoAttr createUploadOrderInfoAttr = new
                    CreateUploadOrderInfoAttr();
            createUploadOrderInfoAttr.setOrderId(isCreate ? 0 : mCurrentOrderAttr.getOrderId());
            List<CreateUploadOrderProductAttr> orderProductAttrs = new ArrayList<>();
            // Each row becomes one product entry with a single work order attributed to the
            // logged-in staff member.
            for (OrderProductAttr attr : mProductList) {
                CreateUploadOrderProductAttr createUploadOrderProductAttr = new
                        CreateUploadOrderProductAttr();
                createUploadOrderProductAttr.setIsChange(0);
                createUploadOrderProductAttr.setPayType(5);
                createUploadOrderProductAttr.setProductId(Integer.valueOf(attr.getProductId()));
                // An empty opId is sent as 0, which is how rows picked in this session differ from
                // rows already on the server.
                createUploadOrderProductAttr.setOpId(StringUtil.isEmpty(attr.getOpId()) ? 0
                        : Integer.valueOf(attr.getOpId()));
                List<CreateUploadOrderWrokOrderAttr> tempList = new ArrayList<>();
                CreateUploadOrderWrokOrderAttr createUploadOrderWrokOrderAttr = new
                        CreateUploadOrderWrokOrderAttr();
                createUploadOrderWrokOrderAttr.setProductId(Integer.valueOf(attr.getProductId()));
                createUploadOrderWrokOrderAttr.setStaffId(Integer.valueOf(mUserInfo.getUserInfoValue(StaffAttrName.staffId)));
                // Reads the row's first work order, so every row needs at least one. Rows added by
                // selectedListener always have one. The helper id is copied only when one was
                // assigned.
                if (!StringUtil.isEmpty(
                        attr.getWorkorder().get(0).getStaffMinId())) {
                    createUploadOrderWrokOrderAttr.setStaffMinId(Integer.valueOf(
                            attr.getWorkorder().get(0).getStaffMinId()));
                }
                createUploadOrderWrokOrderAttr.setIsDelete(0);
                tempList.add(createUploadOrderWrokOrderAttr);
                createUploadOrderProductAttr.setWorkOrder(tempList);
                orderProductAttrs.add(createUploadOrderProductAttr);
            }

            // The handnumber goes with the order so the server can link it to mSph.
            createUploadOrderInfoAttr.setHandnumber(mSph);
            createUploadOrderInfoAttr.setOrderproduct(orderProductAttrs);
            createOrderAttr.setOrder(createUploadOrderInfoAttr);
            NetParamsAttr netParamsAttr = new NetParamsAttr(PortID.WEB_ORDER_CREATEORDER, false, "BillingOrderActivity");
            netParamsAttr.setJson(true);
            netParamsAttr.setPageSelfObj(0);
            addTask("web/order/createOrder", createOrderAttr, netParamsAttr);
        }
    }

    /**
     * 提交订单并删除选中的商品
     */
    private void deleteProduct(OrderProductAttr attr) {
        // Always sends operationType 2 with the whole current product list, marking the rows to
        // remove instead of sending them alone.
        showDiaLog(2);
        CreateUploadOrderAttr createOrderAttr = new CreateUploadOrderAttr();
        createOrderAttr.setMachineType(4);
        createOrderAttr.setOperationId(Integer.valueOf(mUserInfo.getUserInfoValue
                (StaffAttrName.staffId)));
        createOrderAttr.setOperationType(2);
        createOrderAttr.setStoreId(Integer.valueOf(mUserInfo.getUserInfoValue(StaffAttrName.storeId)));
        createOrderAttr.setUserId(billingOrderListAttr.getUser().getId());

        CreateUploadOrderInfoAttr createUploadOrderInfoAttr = new
                CreateUploadOrderInfoAttr();
        createUploadOrderInfoAttr.setOrderId(isCreate ? 0 : mCurrentOrderAttr.getOrderId());
        List<CreateUploadOrderProductAttr> orderProductAttrs = new ArrayList<>();
        for (OrderProductAttr orderProductAttr : mProductList) {
            CreateUploadOrderProductAttr createUploadOrderProductAttr = new
                    CreateUploadOrderProductAttr();
            // Rows match by productId, so every row with the same productId as the long-pressed
            // one is flagged. Example: [P1, P2] with P2 chosen gives P1 isDelete 0 and P2 isDelete
            // 1.
            if (orderProductAttr.getProductId().equals(attr.getProductId())) {
                createUploadOrderProductAttr.setIsDelete(1);
            } else {
                createUploadOrderProductAttr.setIsDelete(0);
            }
            createUploadOrderProductAttr.setPayType(5);
            createUploadOrderProductAttr.setOpId(StringUtil.isEmpty(orderProductAttr.getOpId()) ? 0
                    : Integer.valueOf(orderProductAttr.getOpId()));
            createUploadOrderProductAttr.setProductId(Integer.valueOf(orderProductAttr
                    .getProductId()));
            List<CreateUploadOrderWrokOrderAttr> tempList = new ArrayList<>();
            CreateUploadOrderWrokOrderAttr createUploadOrderWrokOrderAttr = new
                    CreateUploadOrderWrokOrderAttr();
            createUploadOrderWrokOrderAttr.setProductId(Integer.valueOf
                    (orderProductAttr.getProductId()));
            createUploadOrderWrokOrderAttr.setStaffId(Integer.valueOf(mUserInfo.getUserInfoValue(StaffAttrName.staffId)));
            createUploadOrderWrokOrderAttr.setIsDelete(orderProductAttr.getProductId().equals(attr.getProductId()) ? 1 : 0);
            // When the row has a first work order, its helper, product and workOrderId are copied
            // so the server can find the existing work order. Otherwise only product and staff ids
            // go out.
            if (!StringUtil.isListEmpty(orderProductAttr.getWorkorder()) && !StringUtil
                    .isEmpty(orderProductAttr.getWorkorder().get(0))) {
                OrderWorkOrderAttr orderWorkOrderAttr = orderProductAttr.getWorkorder().get(0);
                if (!StringUtil.isEmpty(orderWorkOrderAttr.getStaffMinId())) {
                    createUploadOrderWrokOrderAttr.setStaffMinId(Integer.valueOf(orderWorkOrderAttr
                            .getStaffMinId()));
                }
                createUploadOrderWrokOrderAttr.setProductId(Integer.valueOf(orderWorkOrderAttr
                        .getProductId()));
                createUploadOrderWrokOrderAttr.setWorkOrderId(Integer.valueOf(orderWorkOrderAttr
                        .getWorkOrderId()));
            }
            tempList.add(createUploadOrderWrokOrderAttr);
            createUploadOrderProductAttr.setWorkOrder(tempList);
            orderProductAttrs.add(createUploadOrderProductAttr);
        }
        createUploadOrderInfoAttr.setOrderproduct(orderProductAttrs);
        createOrderAttr.setOrder(createUploadOrderInfoAttr);
        NetParamsAttr netParamsAttr = new NetParamsAttr(PortID.WEB_ORDER_CREATEORDER, false, "BillingOrderActivity");
        netParamsAttr.setJson(true);
        // The page object 1 lets OnResponse keep the screen open after the delete reply.
        netParamsAttr.setPageSelfObj(1);
        addTask("web/order/createOrder", createOrderAttr, netParamsAttr);
    }

    /**
     * Rows in the adapter post what 1 with the row position in arg1 to open the helper alert.
     * Other codes are ignored.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Stored so the helper chosen asynchronously is applied to the row that asked.
                    mSelectAssitantPosition = msg.arg1;
                    AlertUtil.showSelectAssitantListAttr(mContext, mAssitantList,
                            BillingOrderActivity.this);
                    break;

                default:
                    break;
            }
        }
    };


    @Override
    public void selectedListener(CreateUploadWorkOrderAssitantAttr data) {
        // The chosen helper's id, converted to a string, and its name are written into the row's
        // first work order. Only that row is refreshed, with the updated item passed as payload.
        if (!StringUtil.isEmpty(data)) {
            OrderProductAttr orderProductAttr = mProductList.get(mSelectAssitantPosition);
            orderProductAttr.getWorkorder().get(0).setStaffMinId(String.valueOf(data.getStaffId()));
            orderProductAttr.getWorkorder().get(0).setStaffMinName(data.getStaffName());
            mAdapter.notifyItemChanged(mSelectAssitantPosition, orderProductAttr);
            mProductList.set(mSelectAssitantPosition, orderProductAttr);
        }
    }

    @Override
    public void onItemClick(View view, int position, OrderProductAttr data) {

    }

    @Override
    public void onItemLongClick(View view, final int position, final OrderProductAttr data) {
        // The alert offers a single delete button, so the index passed to the listener is not
        // checked.
        String[] btnArr = new String[]{getString(R.string.app_delete)};
        AlertUtil.showDefaultSelctAlert(mContext, btnArr,

                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Only the staff member on the row's first work order may remove it.
                        // Anyone else gets a toast and the list is left unchanged.
                        if (data.getWorkorder().get(0).getStaffId().equals(mUserInfo.getUserInfoValue
                                (StaffAttrName.staffId))) {
                            //删除
                            if (null != mCurrentOrderAttr && mProductList.contains(data)) {
                                deleteProduct(data);
                            } else {
                                mProductList.remove(position);
                                mAdapter.notifyItemRemoved(position);
                            }
                        } else {
                            ToastUtil.show(getApplicationContext(), getString(R.string
                                    .app_billingorder_can_not_delete));
                        }
                    }
                });
    }
}
