/*
 * Lets staff send a coupon to a customer's phone number. On start it requests the promotion for
 * the company, store and card type named in the intent, parses the first result into a Ticket, and
 * shows its balance, validity, number and name. The ticket's card id, kept in mCardID, is what a
 * later send needs. The phone number can be typed, scanned from a QR code or picked from contacts,
 * using request code 1 for the scanner, 2 for the camera permission and 3 for the contact picker.
 * A successful send posts the list position on the event bus and closes the screen.
 */
package com.belvelio.home.clientmanage;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvelio.api.ServiceAPI;
import com.belvelio.base.BaseActivity;
import com.belvelio.model.Promotion;
import com.belvelio.model.PromotionRequestJson;
import com.belvelio.model.RefreshPosition;
import com.belvelio.model.SendTicket;
import com.belvelio.model.SendTicketJson;
import com.belvelio.model.Ticket;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.baselibrary.util.CommonUtil;
import com.belvelio.baselibrary.util.DoubleUtil;
import com.belvelio.baselibrary.util.EventBusUtil;
import com.belvelio.util.ParseUtil;
import com.belvelio.baselibrary.util.PermissionUtil;
import com.belvelio.global.util.SchemeUtil;
import com.belvelio.global.util.TimeUtil;
import com.obtafen.activity.message.ContactsSelectActivity;
import com.obtafen.base.HayApp;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttrName;
import com.obtafen.library.attr.friend.ContactsAttr;
import com.obtafen.library.tools.ToastUtil;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.yanxing.networklibrary.Transformer;

import java.util.List;

public class FaceSendCouponActivity extends BaseActivity {
    @BindView(R.id.price)
    TextView mPrice;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.mumber)
    TextView mMumber;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.phone)
    EditText mPhone;
    @BindView(R.id.scan)
    LinearLayout mScan;
    @BindView(R.id.address_book)
    LinearLayout mAddressBook;
    /**
     * mCardID stays null until a promotion loads and parses; sendTicket refuses to send while it
     * is null.
     */
    private String mCardID, mCompanyId, mStoreId;
    private String mCardTypeId;
    /**
     * List position of the caller's row, defaulting to 0; it is only passed back in the
     * RefreshPosition event after a send.
     */
    private int mPosition;
    @BindView(R.id.place)
    TextView mPlace;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_face_send_coupon;
    }

    @Override
    protected void afterInstanceView() {
        Intent intent = getIntent();
        mCompanyId = intent.getStringExtra("companyId");
        mStoreId = intent.getStringExtra("storeId");
        mCardTypeId = intent.getStringExtra("cardTypeId");
        mPosition = intent.getIntExtra("position", 0);
        load();
    }

    private void load() {
        PromotionRequestJson mPromotionRequestJson = new PromotionRequestJson();
        mPromotionRequestJson.setCompanyId(mCompanyId);
        mPromotionRequestJson.setPlaceNo("xtsfmdmfq");
        // The staff id comes from the logged-in user's info, not from the intent.
        String mStaffId = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId);
        mPromotionRequestJson.setStaffid(mStaffId);
        mPromotionRequestJson.setStoreId(mStoreId);
        mPromotionRequestJson.setCardTypeId(mCardTypeId);
        RetrofitManageHelp.getMarketAPI(ServiceAPI.class).getPromotionContent(mPromotionRequestJson)
                .compose(new Transformer<Promotion>().iOMainHasProgress(this, mFragmentManager))
                .subscribe(new AbstractTokenObserver<Promotion>(this, mFragmentManager) {
                    @Override
                    public void onCall(Promotion promotion) {
                        List<Promotion.DataBean> data = promotion.getData();
                        // Only the first entry is used. An empty or null list, or a code that does
                        // not parse into a Ticket, leaves the views unfilled and mCardID null.
                        if (data != null && data.size() > 0) {
                            String info = data.get(0).getFunctionReturnCode();
                            Ticket ticket = ParseUtil.convertJson(info, Ticket.class);
                            if (ticket != null) {
                                // cardbalance must be a numeric string for Double.parseDouble; it
                                // is then shown with two decimals.
                                mPrice.setText(DoubleUtil.formatTwoDigits(Double.parseDouble(ticket.getCardbalance())));
                                String startTime = TimeUtil.formatTime1(ticket.getStarttime());
                                String endTime = TimeUtil.formatTime1(ticket.getEndtime());
                                mTime.setText(getString(R.string.valid_from) + startTime + getString(R.string.valid_to) + endTime);
                                mMumber.setText("NO: " + ticket.getCardnum());
                                mName.setText(ticket.getStoreName() + "|" + ticket.getCardname());
                                mCardID = String.valueOf(ticket.getCardid());
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.send})
    public void send() {
        // The number is trimmed, and it must be non-empty and pass CommonUtil.isMobile before any
        // request is made.
        String phone = mPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone))
            showToast(getString(R.string.phone_empty));
        else {
            if (CommonUtil.isMobile(phone))
                sendTicket(phone);
            else
                showToast(getString(R.string.phone_invalid));
        }
    }

    public void sendTicket(String phone) {
        // Stops a send before load has produced a card id, for example when the promotion came
        // back without a ticket.
        if (mCardID == null)
            showToast(getString(R.string.coupon_not_loaded));
        else {
            SendTicketJson sendTicketJson = new SendTicketJson();
            sendTicketJson.setMobile(phone);
            sendTicketJson.setCardId(mCardID);
            RetrofitManageHelp.getJAVAAPI(ServiceAPI.class).sendTicket(sendTicketJson)
                    .compose(new Transformer<SendTicket>().iOMainHasProgress(this, mFragmentManager))
                    .subscribe(new AbstractTokenObserver<SendTicket>(this, mFragmentManager) {
                        @Override
                        public void onCall(SendTicket sendTicket) {
                            // 通知刷新选中的位置
                            EventBusUtil.getDefault().post(new RefreshPosition(mPosition));
                            showToast(getString(R.string.coupon_sent));
                            // Closing happens only in onCall, after the event has been posted and
                            // the toast shown.
                            finish();
                        }
                    });
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        // Code 2 is the camera request made from the scan button.
        if (requestCode == 2) {
            boolean flag = true;
            // Every denied entry shows its own toast; with only CAMERA requested that is at most
            // one. An empty grantResults leaves flag true.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    flag = false;
                    showToast(getString(R.string.permission_denied));
                }
            }

            // The scanner opens only when no entry was denied, with code 1 so that its result
            // reaches onActivityResult.
            if (flag) {
                Intent intent = new Intent(getApplicationContext(), CaptureActivity.class);
                startActivityForResult(intent, 1);
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for both the scanner and the contact picker.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                Bundle bundle = data.getExtras();
                // Only result_type 1 is read; any other value leaves the phone field as it was.
                if (bundle.getInt("result_type", 0) == 1) {
                    String qrcode = bundle.getString("result_string");
                    if (qrcode != null) {
                        String action = SchemeUtil.getQRCodeAction(qrcode);
                        if (!action.equals(qrcode)) {
                            if (qrcode.startsWith("DMQR01://")) {
                                String mobile = qrcode.substring("DMQR01://".length());
                                if (CommonUtil.isMobile(mobile))
                                    mPhone.setText(mobile);
                                else
                                    showToast(getString(R.string.phone_invalid));
                            } else
                                ToastUtil.show(getApplicationContext(), getString(R.string.qrcode_not_phone));
                        } else {
                            // A plain code is taken as the number itself if it passes isMobile.
                            if (CommonUtil.isMobile(qrcode))
                                mPhone.setText(qrcode);
                            else
                                showToast(getString(R.string.phone_invalid));
                        }

                    }
                }
            } else if (3 == requestCode) {
                // The contact picker returns its choice as a serializable "contact" extra; its
                // mobile fills the field without an isMobile check here, and send() checks it
                // later.
                ContactsAttr contactsAttr = (ContactsAttr) data.getSerializableExtra("contact");
                mPhone.setText(contactsAttr.getMobile());
            }
        }
    }

    @OnClick({R.id.scan, R.id.address_book})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.scan: { //扫一扫
                // 扫码需要摄像头权限
                String[] permission = {Manifest.permission.CAMERA};
                // Only permissions not yet granted count here. If any are missing, the whole list
                // is requested with code 2, and the scanner is opened later from
                // onRequestPermissionsResult.
                String[] needPermissions = PermissionUtil.findNeedRequestPermissions(this, permission);
                if (needPermissions.length > 0) {
                    PermissionUtil.requestPermission(this, permission, 2);
                } else {
                    Intent intent = new Intent(getApplicationContext(), CaptureActivity.class);
                    startActivityForResult(intent, 1);
                }
                break;
            }
            case R.id.address_book: {
                Intent intent = new Intent(getApplicationContext(), ContactsSelectActivity.class);
                // Code 3 routes the chosen contact back through onActivityResult.
                startActivityForResult(intent, 3);
                break;
            }
            default:
                break;
        }
    }
}
