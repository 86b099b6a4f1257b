/*
 * Runs the billing-order lookup screen: a staff member finds a customer by typing a code, scanning
 * a QR code or bar code, or picking a contact, and each path ends in loadUserInfo posting the
 * number with a status code and the store id. Scanning first passes through requestPermsison and
 * the camera permission callback, then returns through onActivityResult, where indexId (set by
 * onClick before the scanner opens) decides how the scanned text is read. OnResponse handles only
 * its own tagged reply and opens BillingOrderActivity with the returned order list and the current
 * input text.
 */
package com.obtafen.activity.home.billingorder;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.belvelio.baselibrary.util.CommonUtil;
import com.belvelio.global.util.SchemeUtil;
import com.obtafen.activity.message.ContactsSelectActivity;
import com.obtafen.base.activity.TabContentActivity;
import com.obtafen.bean.response.billingorder.BillingOrderListAttr;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttrName;
import com.obtafen.library.attr.friend.ContactsAttr;
import com.obtafen.library.contact.enmu.PortID;
import com.obtafen.library.net.network.RequestParams;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.library.tools.ToastUtil;
import com.obtafen.library.weight.search.ClearEditText;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc :开单查询界面
 */
public class BillingOrderQueryActivity extends TabContentActivity implements View.OnClickListener {
    private String mPageID;
    private ClearEditText clearEditText;//查询输入框框
    /**
     * Request codes let onActivityResult tell a scanner result apart from a contact pick.
     */
    private final int PICK_SCAN = 1000;//调用扫码界面请求码
    private final int PICK_CONTACT = 1001;//调用通讯录界面请求码
    private int indexId = 0;//判断跳转界面

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout must be installed before initView looks up its views, and mPageID is read before
        // the header is built.
        installContentView(R.layout.layout_billing_order_query, ActivityContentType.ACTIVITY_HAVE_FRAMELAYOUT_FOOT);
        getDataFromIntent();
        setHeaderFoot();
        initView();


    }

    /**
     * 获取上一界面传递的数据
     */
    private void getDataFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            mPageID = intent.getStringExtra("pageID");

        }
    }

    private void setHeaderFoot() {
        setActivityStyle(4);
        setTitleStyle(1); //设置为文字类型
        app_header.setTitle(PreferUtil.getString(R.string.a_billing_order_query_title));

    }

    /**
     * 初始化组件
     */
    private void initView() {
        clearEditText = (ClearEditText) findViewById(R.id.billing_order_query_input_ctv);
        Button queryBtn = (Button) findViewById(R.id.billing_order_query_okBtn);
        LinearLayout scanDtww = (LinearLayout) findViewById(R.id.billing_order_query_useDtww_ll);
        LinearLayout scanSph = (LinearLayout) findViewById(R.id.billing_order_query_useSph_ll);
        LinearLayout scanVipcard = (LinearLayout) findViewById(R.id.billing_order_query_useVipcard_ll);
        LinearLayout scanContacts = (LinearLayout) findViewById(R.id.billing_order_query_useContacts_ll);

        queryBtn.setOnClickListener(this);
        scanDtww.setOnClickListener(this);
        scanSph.setOnClickListener(this);
        scanVipcard.setOnClickListener(this);
        scanContacts.setOnClickListener(this);

    }

    /**
     * 加载后台数据
     */
    private void loadUserInfo(int status, String number) {
        // The dialog opened here is closed in OnResponse only when the reply carries data.
        showDiaLog(2);
        List<Object> params = new ArrayList<Object>();
        // Status 1 sends a full identifier (a QR payload or a contact's friend id); status 2 sends
        // a short code such as the last three characters of a scan.
        params.add(new RequestParams("status", String.valueOf(status)));// 查询的方式，1为电话或店惠我为，2为后三位
        params.add(new RequestParams("number", number));
        params.add(new RequestParams("storeId", mUserInfo.getUserInfoValue(StaffAttrName.storeId)));

        // The tag string must match the one checked in OnResponse exactly, or the reply is
        // ignored.
        NetParamsAttr netParamsAttr = new NetParamsAttr(PortID.DTWW_APPORDER_GETUSERDETAIL, true, "BillingOrderQueryActivi");

        addTask("dtww/appOrder/getOrderList", params, netParamsAttr);
    }

    @Override
    public void OnResponse(NetParamsAttr netParamsAttr) {
        Object response = netParamsAttr.getResponseObject();
        PortID portID = netParamsAttr.getPortID();
        String tag = netParamsAttr.getActivityName();
        // Other screens' replies can reach this callback, so both the port and the tag are
        // checked.
        if (portID == PortID.DTWW_APPORDER_GETUSERDETAIL && tag.equals("BillingOrderQueryActivi")) {
            if (!StringUtil.isEmpty(response)) {
                final BillingOrderListAttr billingOrderListAttr = (BillingOrderListAttr) response;
                dismiss();
                Intent intent = new Intent(mContext, BillingOrderActivity.class);
                intent.putExtra("billingOrderListAttr", billingOrderListAttr);
                // The extra is taken from the input box at reply time, so for status 1 lookups it
                // carries whatever text was left there, not the scanned value.
                intent.putExtra("sph", clearEditText.getText().toString().trim());
                moveToNextActivity(intent);

            }
        }
    }

    /**
     * 验证输入的内容
     */
    private boolean checkData() {
        // Input is trimmed first, so text of spaces alone counts as empty and fails the check.
        String temp = clearEditText.getText().toString().trim();
        if (StringUtil.isEmpty(temp)) {
            return false;
        } else {
            return true;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.billing_order_query_okBtn:
                if (checkData()) {
                    indexId = 2;
                    // Typed input is sent whole with status 2; unlike a scan, it is not cut to
                    // three characters.
                    loadUserInfo(2, clearEditText.getText().toString().trim());
                } else {
                    ToastUtil.show(getApplicationContext(), getString(R.string.toast_input_np_hint));
                }
                break;
            case R.id.billing_order_query_useDtww_ll:
                // indexId must be set before requestPermsison, because the scanner may open at
                // once and its result is read using this value.
                indexId = 1;
                requestPermsison();
                break;
            case R.id.billing_order_query_useSph_ll:
                indexId = 2;
                requestPermsison();
                break;
            case R.id.billing_order_query_useVipcard_ll:
                indexId = 3;
                break;
            case R.id.billing_order_query_useContacts_ll:
                indexId = 4;
                // The contact path does not use indexId; its result is told apart by PICK_CONTACT.
                Intent intent1 = new Intent(mContext, ContactsSelectActivity.class);
                startActivityForResult(intent1, PICK_CONTACT);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scanner or contact screen returns a different result code and is dropped
        // without a message.
        if (resultCode == RESULT_OK) {
            String content = "";
            switch (requestCode) {
                case PICK_SCAN:
                    //扫描结果回调
                    content = data.getStringExtra("result_string");
                    switch (indexId) {
                        case 1:
                            if (SchemeUtil.getQRCodeAction(content).equals("DMQR03://")) {
                                content = SchemeUtil.getQRCodeAfterActionContent(content);
                                loadUserInfo(1, content);

                            } else {
                                ToastUtil.show(getApplicationContext(), getString(R.string.toast_dmqr03));
                            }
                            break;
                        case 2:
                            // Example: a scan of "AB12345" passes the letters-and-digits check,
                            // has length 7, and substring(4, 7) gives "345"; a scan of "12" is too
                            // short and shows the error toast.
                            if (CommonUtil.isNumberAndLetter(content)) {
                                int size = content.length();
                                if (size >= 3) {
                                    content = content.substring(size - 3, size);
                                    // Putting the code into the input box before the request means
                                    // the "sph" extra sent on reply matches it.
                                    clearEditText.setText(content);
                                    loadUserInfo(2, content);
                                } else {
                                    ToastUtil.show(getApplicationContext(), getString(R.string.toast_scan_content_erro_hint));
                                }
                            } else {
                                ToastUtil.show(getApplicationContext(), getString(R.string.toast_scan_content_erro_hint));
                            }
                            break;
                    }

                    break;

                case PICK_CONTACT:
                    // ContactsSelectActivity is expected to return a ContactsAttr under the
                    // "contact" key; its friend id is looked up with status 1.
                    ContactsAttr contacts = (ContactsAttr) data.getSerializableExtra("contact");
                    content = contacts.getSnFriendid();
                    loadUserInfo(1, content);
                    break;
            }

        }
    }

    /*
     * 权限检测之后的回调 方法
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 100 is the request code used by requestPermsison; other codes are left to the
        // superclass.
        if (requestCode == 100) {
            // 如果请求被取消，则结果数组为空。
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(mContext, CaptureActivity.class);
                startActivityForResult(intent, PICK_SCAN);
            } else {
                ToastUtil.show(getApplicationContext(), getString(R.string.toast_permission_disagree_str));
            }
        }
    }

    //权限检测
    private void requestPermsison() {
        // Runtime permissions only exist from API 23 on; older versions grant the camera at
        // install, so the scanner opens directly.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // 先判断有没有权限
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 100);
            } else {
                Intent intent = new Intent(this, CaptureActivity.class);
                startActivityForResult(intent, PICK_SCAN);
            }
        } else {
            Intent intent = new Intent(this, CaptureActivity.class);
            startActivityForResult(intent, PICK_SCAN);
        }
    }
}
