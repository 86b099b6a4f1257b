/*
 * Collects bank card details and binds the card for the current staff member. The bank is chosen
 * by starting MyWalletSelectBankInfoActivity in brand mode and receiving its BankAttr in
 * onActivityResult; holder name and phone are prefilled from stored user info. A verification code
 * is requested for the typed phone, and the bind button runs checkData, which rereads every field,
 * before bindCard sends the request. OnResponse handles two replies: on a successful bind it posts
 * a BankEvent and finishes, and on a sent SMS code it shows a notice and starts the button
 * countdown.
 */
package com.belvelio.me.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belvelio.model.eventbus.BankEvent;
import com.belvelio.baselibrary.util.CommonUtil;
import com.obtafen.base.HayApp;
import com.obtafen.base.activity.TabContentActivity;
import com.obtafen.bean.response.home.wallet.BankAttr;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttrName;
import com.obtafen.library.contact.enmu.LineViewStyle;
import com.obtafen.library.contact.enmu.PortID;
import com.obtafen.library.net.network.RequestParams;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.library.tools.ToastUtil;
import com.obtafen.library.weight.LineView;
import com.obtafen.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * desc : 用来绑定银行卡
 */

public class MyWalletTieBankCardActivity extends TabContentActivity implements View.OnClickListener {
    //选择银行
    private final int SELECT_BANDK = 1000;

    /**
     * Form rows built from LineView; initView sets each row's style and fills the inner views it
     * uses, such as leftText, centerEditText, centerTextRight and the verify edit and button.
     */
    private LineView bandkNameLine,
            cardNum, //银行卡号
            cardName, //持卡人姓名
            phone,//预留手机号
            mSendSms;
    private TextView notifyTv;
    private Button tieBankBtn;


    /**
     * Null until a bank is picked; checkData refuses to bind while it is empty, and both bindCard
     * and the success handler read its name and ID.
     */
    private BankAttr mBankAttr;

    /**
     * These values are refreshed from the views by checkData just before bindCard sends them.
     */
    private String accountNum;//银行卡号
    private String mValidateCode;//验证码

    private String accountName;//姓名
    private String phoneNumber;//电 话
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        installContentView(R.layout.wallet_tie_bank_card_layout, ActivityContentType.ACTIVITY_HAVE_SCROLLVIEW_FOOT);
        // Prefills holder name and phone from user info; the phone goes into an editable field,
        // while the name is shown as text in centerTextRight.
        accountName = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffName);
        phoneNumber = HayApp.getInstance().mUserInfo.getUserInfoValue("mobile");
        setHeaderFoot();
        initView();
    }

    //设置头部和底部
    private void setHeaderFoot() {
        setActivityStyle(4);
        setTitleStyle(1);
        // A non-empty "title" extra replaces the default title.
        String title =  getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title)){
            this.app_header.setTitle(PreferUtil.getString(R.string.tie_bank_card_title));
        }else {
            this.app_header.setTitle(title);
        }
    }

    private void initView() {
        bandkNameLine = (LineView) findViewById(R.id.tie_bank_bandk_name);
        cardNum = (LineView) findViewById(R.id.tie_bank_card_number);
        cardName = (LineView) findViewById(R.id.tie_bank_card_name);
        phone = (LineView) findViewById(R.id.tie_bank_card_phone);
        mSendSms = (LineView) findViewById(R.id.tie_bank_card_send_sms);
        notifyTv = (TextView) findViewById(R.id.tie_bank_card_send_notify);
        //设置脚
        View footerView = setActivityFootView(R.layout.wallet_tie_bank_card_foot);
        tieBankBtn = (Button) footerView.findViewById(R.id.my_wallet_card_tie_btn);
        tieBankBtn.setOnClickListener(this);
        bandkNameLine.setOnClickListener(this);

        bandkNameLine.setLineStyle(LineViewStyle.LINEVIEW_TEXTVIEW_CENTER1);
        cardNum.setLineStyle(LineViewStyle.LINEVIEW_CENTER_EDIT_CENTER);
        cardName.setLineStyle(LineViewStyle.LINEVIEW_CENTER_LEFT_RIGHT_TEXTVIEW_CENTER);
        phone.setLineStyle(LineViewStyle.LINEVIEW_CENTER_EDIT_CENTER);

        bandkNameLine.leftText.setText(R.string.bank_name_label);
        bandkNameLine.centerTextRight.setText(R.string.select_bank_placeholder);

        cardNum.leftText.setText(R.string.card_number_label);
        cardNum.centerEditText.setHint(R.string.enter_card_number_hint);
        //表示只能输入数字
        cardNum.centerEditText.setInputType(InputType.TYPE_CLASS_NUMBER);

        cardName.leftText.setText(R.string.card_holder_label);
        cardName.centerTextRight.setText(accountName);
        phone.leftText.setText(R.string.reserved_phone_label);
        phone.centerEditText.setHint(R.string.enter_reserved_phone_hint);
        phone.centerEditText.setText(phoneNumber);
        // Phone input is capped at 11 characters and, below, the code input at 6 digits.
        phone.centerEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        phone.centerEditText.setInputType(InputType.TYPE_CLASS_PHONE);

        mSendSms.setLineStyle(LineViewStyle.LINEVIEW_LEFTEDIT_RIGHTBTN_CENTER);
        mSendSms.centerGetVerifyEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        InputFilter[] filters = {new InputFilter.LengthFilter(6)};
        mSendSms.centerGetVerifyEdit.setFilters(filters);
        mSendSms.centerGetVerifyBtn.setCanClick(false);
        mSendSms.centerGetVerifyBtn.setTextColor(PreferUtil.getColor(R.color.label_selected));
        mSendSms.centerGetVerifyBtn.setBackgroundColor(PreferUtil.getColor(R.color.ffffff));
        mSendSms.centerGetVerifyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the phone as currently typed rather than phoneNumber, which only checkData
                // refreshes.
                String p = phone.centerEditText.getText().toString().trim();
                if (TextUtils.isEmpty(p)) {
                    ToastUtil.show(getApplicationContext(), getString(R.string.enter_reserved_phone_hint));
                } else {
                    showDiaLog(2);
                    // The reply comes back to OnResponse under HAYAPP_REQUESTSMSCODE_PORTID.
                    requestSMSCode(p, "MyWalletTieBankCardActi");
                }

            }
        });
    }

    private void bindCard() {
        showDiaLog(2);
        List<RequestParams> params = new ArrayList<>();
        params.add(new RequestParams("accountName", accountName));
        params.add(new RequestParams("cardNumber", accountNum));
        // bankAreaId is the ID of the picked entry, converted through Integer.valueOf.
        params.add(new RequestParams("bankAreaId", Integer.valueOf(mBankAttr.getId())));
        params.add(new RequestParams("bankName", mBankAttr.getBankName()));
        params.add(new RequestParams("phoneNumber", phoneNumber));
        params.add(new RequestParams("validateCode", mValidateCode));
        params.add(new RequestParams("staffId", HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId)));
        // This tag must match the one OnResponse checks for the bind reply.
        addTask("xtsf/salary/bind/card", params, new NetParamsAttr(PortID.HAYAPP_XTSF_SALARY_BIND_CARD_PORTID, false, "MyWalletTieBankCardActi"));
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing its toast: bank picked,
     * card number present, phone present, phone format via CommonUtil.isMobile, code present. E.g.
     * with a bank chosen but an empty card number, it shows the card-number hint and returns false
     * without looking at the phone.
     */
    private boolean checkData() {
        boolean isTrue = false;
        // Reading the views here means whatever the user has typed by now is what gets sent.
        accountName = cardName.centerTextRight.getText().toString().trim();
        accountNum = cardNum.centerEditText.getText().toString().trim();
        phoneNumber = phone.centerEditText.getText().toString().trim();
        mValidateCode = mSendSms.centerGetVerifyEdit.getText().toString().trim();


        if (StringUtil.isEmpty(mBankAttr)) {
            ToastUtil.show(getApplicationContext(), getString(R.string.select_bank_hint));
        } else if (StringUtil.isEmpty(accountNum)) {
            ToastUtil.show(getApplicationContext(), getString(R.string.enter_card_number_hint));
        } else if (StringUtil.isEmpty(phoneNumber)) {
            ToastUtil.show(getApplicationContext(), getString(R.string.enter_phone_hint));
        } else if (!CommonUtil.isMobile(phoneNumber)) {
            ToastUtil.show(getApplicationContext(), getString(R.string.phone_format_error));
        } else if (StringUtil.isEmpty(mValidateCode)) {
            ToastUtil.show(getApplicationContext(), getString(R.string.enter_verify_code_hint));
        } else {
            isTrue = true;
        }
        return isTrue;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //银行卡
            case R.id.tie_bank_bandk_name:
                Intent intent = new Intent(mContext, MyWalletSelectBankInfoActivity.class);
                intent.putExtra("selectType", true);
                // Request code SELECT_BANDK is how onActivityResult recognises this pick.
                moveToNextActivityForResult(intent, SELECT_BANDK);
                break;
            case R.id.my_wallet_card_tie_btn:
                if (checkData()) {
                    bindCard();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code leaves the current bank unchanged.
        if (resultCode == RESULT_OK && requestCode == SELECT_BANDK) {
            // This key must match the one MyWalletSelectBankInfoActivity puts on its result
            // intent.
            mBankAttr = (BankAttr) data.getSerializableExtra("bankAttr");
            bandkNameLine.centerTextRight.setText(mBankAttr.getBankName());
        }
    }

    @Override
    public void OnResponse(NetParamsAttr netParamsAttr) {
        netParamsAttr.getResponseObject();
        PortID portID = netParamsAttr.getPortID();
        String activityAttr = netParamsAttr.getActivityName();
        boolean isSuccess = netParamsAttr.isSuccess();
        if (portID == PortID.HAYAPP_XTSF_SALARY_BIND_CARD_PORTID) {
            if (activityAttr.equals("MyWalletTieBankCardActi")) {
                // On success, the bank name and card number are posted on the default EventBus for
                // subscribers, then the dialog is closed and the screen finished; a failed bind
                // leaves the form open.
                if (isSuccess) {
                    ToastUtil.show(getApplicationContext(),getString(R.string.bind_card_success));
                    // 发送一个eventbus
                    org.greenrobot.eventbus.EventBus.getDefault().post(new BankEvent(mBankAttr.getBankName(),accountNum));
                    // 关闭当前activity
                    dismiss();
                    finish();
                }
            }
        } else if (portID == PortID.HAYAPP_REQUESTSMSCODE_PORTID) {
            if (isSuccess) {
                // The notice builds its text from the phone in stored user info, passed through
                // TextUtil.handPhoneNumber together with the trailing text.
                notifyTv.setText(getString(R.string.bind_code_sent_to) + TextUtil.handPhoneNumber(HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.phone) + "，请注意查收!"));
                notifyTv.setVisibility(View.VISIBLE);
                ToastUtil.show(getApplicationContext(), getString(R.string.verify_code_sent));
                // The countdown starts only after the reply reports the code as sent.
                mSendSms.centerGetVerifyBtn.countDown();
                dismiss();
            }
        }
    }
}
