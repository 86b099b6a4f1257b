/*
 * Lets the user withdraw wallet balance to a bank card, taking the staff record from the launching
 * intent to show the bank, the card and the largest allowed amount. The user enters an amount and
 * an SMS code, and the code is requested for the reserved phone, falling back to the profile
 * phone. Tapping withdraw checks the fields, rate-limits taps and asks the server to verify the
 * code. Only a successful verify response in OnResponse sends the withdrawal itself, and a
 * successful withdrawal posts UpdateBalanceEvent and closes the screen. The TextWatcher callbacks
 * rewrite the amount as it is typed, allowing at most two decimals, eight integer digits and no
 * leading zero unless "0." follows.
 */
package com.belvelio.me.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.belvelio.model.eventbus.UpdateBalanceEvent;
import com.obtafen.base.HayApp;
import com.obtafen.base.activity.TabContentActivity;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttr;
import com.obtafen.library.attr.account.StaffAttrName;
import com.obtafen.library.contact.enmu.LineViewStyle;
import com.obtafen.library.contact.enmu.PortID;
import com.obtafen.library.net.network.RequestParams;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.LogFactory;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.library.tools.ToastUtil;
import com.obtafen.library.weight.LineView;
import com.obtafen.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 提现界面
 */
public class MyWalletWithdrawCashActivity extends TabContentActivity implements TextWatcher, View.OnClickListener {

    /**
     * Holds the SMS code input and its send button; the button's clicks reach onClick under the id
     * widget_lineview_layout_getverify_btn.
     */
    private LineView mSendSMSLine;
    private EditText priceEdit;
    private TextView bankCardTv, notifyTv, maxPriceTv;
    private Button withdrawBtn;
    /**
     * Staff record passed in under the "staffAttr" extra; bank name, card number and balance all
     * come from it, and getDataFromIntent and initView read it without a null check, so the extra
     * must be present.
     */
    private StaffAttr staffAttr;
    /**
     * The same number is used both to request the SMS code and to verify it, so both requests
     * refer to one phone.
     */
    private String phone;
    //小数点前的数字最多8位
    private int numLength = 8;
    /**
     * Snapshot of the amount taken in beforeTextChanged, used by onTextChanged to roll back an
     * edit that adds a third decimal digit.
     */
    private String beforeText = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout is installed before initView's findViewById calls, and getDataFromIntent runs
        // before initView because initView reads staffAttr.
        super.onCreate(savedInstanceState);
        installContentView(R.layout.wallet_withdraw_cash_layout, ActivityContentType.ACTIVITY_HAVE_FRAMELAYOUT_FOOT);
        getDataFromIntent();
        setHeaderFoot();
        initView();
    }


    private void getDataFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            staffAttr = (StaffAttr) intent.getSerializableExtra("staffAttr");
            //预留手机号
            phone = staffAttr.getReservationPhone();
            //要判断返回的预留的手机号是不是空，是空的话，直接使用公司填写的手机号
            if (TextUtils.isEmpty(phone)) {
                // Used only when the reserved phone is null or empty.
                phone = mUserInfo.getUserInfoValue(StaffAttrName.phone);
            }
        }
    }

    private void setHeaderFoot() {

        setActivityStyle(4);
        setTitleStyle(1);
        app_header.setTitle(PreferUtil.getString(R.string.withdraw_cash_title));

    }

    /**
     * Binds the views, wires this activity as click listener and amount watcher, and fills the
     * bank line and the balance label from staffAttr.
     */
    private void initView() {
        bankCardTv = (TextView) findViewById(R.id.tv_my_wallet_withdraw_card_name);
        priceEdit = (EditText) findViewById(R.id.et_my_wallet_withdraw_price);
        maxPriceTv = (TextView) findViewById(R.id.tv_my_wallet_withdraw_max_price);
        mSendSMSLine = (LineView) findViewById(R.id.sl_my_wallet_withdraw_verify);
        withdrawBtn = (Button) findViewById(R.id.tx_btn);
        notifyTv = (TextView) findViewById(R.id.tv_my_wallet_withdraw_verify);

        withdrawBtn.setOnClickListener(this);
        priceEdit.addTextChangedListener(this);
        mSendSMSLine.setLineStyle(LineViewStyle.LINEVIEW_LEFTEDIT_RIGHTBTN_CENTER);
        mSendSMSLine.centerGetVerifyEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Verification code is numeric and at most 6 characters long.
        mSendSMSLine.centerGetVerifyEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        mSendSMSLine.centerGetVerifyBtn.setCanClick(false);
        mSendSMSLine.centerGetVerifyBtn.setTextColor(PreferUtil.getColor(R.color.label_selected));
        mSendSMSLine.centerGetVerifyBtn.setBackgroundColor(PreferUtil.getColor(R.color.ffffff));
        mSendSMSLine.centerGetVerifyBtn.setOnClickListener(this);

        bankCardTv.setText(staffAttr.getBankName() + "(" + TextUtil.handPhoneNumber(staffAttr.getCardNumber()) + ")");
        // Balance label; onTextChanged turns it red whenever the typed amount is above this
        // balance.
        maxPriceTv.setText(getString(R.string.withdraw_max_amount) + StringUtil.getFormatMoney(staffAttr.getAccountBalance()));
        priceEdit.setLongClickable(false);//关闭长按事件
        // Number keyboard that also allows a decimal point, which is what the watcher's "."
        // handling expects.
        priceEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    /**
     * Returns true only when both the amount and the code are non-empty after trimming, otherwise
     * it toasts the first missing field; the amount is not compared with the balance here.
     */
    private boolean checkData() {

        boolean result = false;

        if (StringUtil.isEmpty(priceEdit.getText().toString().trim())) {
            ToastUtil.show(getApplicationContext(), getString(R.string.enter_withdraw_amount_hint));
        } else if (StringUtil.isEmpty(mSendSMSLine.centerGetVerifyEdit.getText().toString().trim())) {
            ToastUtil.show(getApplicationContext(), getString(R.string.enter_verify_code_hint));
        } else {
            result = true;
        }

        return result;
    }

    /**
     * 提取现金
     *
     * @param amount       提取的金额
     * @param validateCode 短信验证码
     */
    private void withDrawCash(String amount, String validateCode) {

        // The staff id is sent twice, under both "staffId" and "userId".
        List<Object> params = new ArrayList<>();
        params.add(new RequestParams("staffId", mUserInfo.getUserInfoValue(StaffAttrName.staffId)));
        params.add(new RequestParams("amount", amount));
        params.add(new RequestParams("validateCode", validateCode));
        params.add(new RequestParams("userId", mUserInfo.getUserInfoValue(StaffAttrName.staffId)));

        // The "MyWalletWithdrawCashAct" tag is what OnResponse checks before acting on a withdraw
        // reply.
        NetParamsAttr netParamsAttr = new NetParamsAttr(PortID.HAYAPP_XTSF_SALARY_WITHDRAW_PORTID, false, "MyWalletWithdrawCashAct");
        netParamsAttr.setGetResponse(true);
        // Asynchronous; the result arrives in OnResponse under HAYAPP_XTSF_SALARY_WITHDRAW_PORTID.
        addTask("xtsf/salary/withdraw", params, netParamsAttr);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.widget_lineview_layout_getverify_btn:
                //发送短信
                showDiaLog(2);
                requestSMSCode(phone, "MyWalletWithdrawCashAct");
                break;
            case R.id.tx_btn:
                if (checkData()) {
                    // HayApp.mLastTime is app-wide, so a tap elsewhere also counts; a second tap
                    // within 30 ms, say 20 ms later, is rejected with a toast.
                    if (System.currentTimeMillis() - HayApp.mLastTime < 30L) {
                        ToastUtil.show(getApplicationContext(), getString(R.string.operate_too_fast));
                        return;
                    }
                    HayApp.mLastTime = System.currentTimeMillis();
                    // Only verifies the code; the withdrawal is sent from OnResponse once this
                    // check succeeds.
                    checkVerifyCode(phone,
                            mSendSMSLine.centerGetVerifyEdit.getText().toString().trim(), "MyWalletWithdrawCashAct");
                }
                break;
        }
    }

    @Override
    public void OnResponse(NetParamsAttr netParamsAttr) {
        PortID portID = netParamsAttr.getPortID();//接口类型
        String tag = netParamsAttr.getActivityName();//任务标识
        boolean isSuccess = netParamsAttr.isSuccess();//网络请求任务结果
        if (portID == PortID.HAYAPP_REQUESTSMSCODE_PORTID) {//短信verifycode
            if (isSuccess) {
                // The SMS suffix string is appended to the phone before the whole string is passed
                // to handPhoneNumber.
                notifyTv.setText(getString(R.string.withdraw_code_sent_to) + TextUtil.handPhoneNumber(phone + getString(R.string.check_sms_suffix)));
                notifyTv.setVisibility(View.VISIBLE);
                ToastUtil.show(getApplicationContext(), getString(R.string.verify_code_sent));
                mSendSMSLine.centerGetVerifyBtn.countDown();
                dismiss();
            }
        } else if (portID == PortID.HAYAPP_XTSF_SALARY_WITHDRAW_PORTID) {//提取现金的返回

            if (tag.equals("MyWalletWithdrawCashAct")) {

                if (isSuccess) {
                    ToastUtil.show(getApplicationContext(), netParamsAttr.getOperation());
                    //更新钱包首页
                    EventBus.getDefault().post(new UpdateBalanceEvent());
                    finish();
                }
                // Dismissed on failure as well, so the user can edit and retry.
                dismiss();
            }
        } else if (portID == PortID.HAYAPP_CHECKCODE_PORTID) {//验证相关的返回
            if (tag.equals("MyWalletWithdrawCashAct")) {
                if (isSuccess) {
                    // Amount and code are read again from the fields when the response arrives, so
                    // whatever they hold then is what gets sent.
                    withDrawCash(priceEdit.getText().toString().trim(), mSendSMSLine.centerGetVerifyEdit.getText().toString().trim());
                }
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        String tempStr = s.toString();
        LogFactory.d("MyWalletWithdrawCashAct", "beforeTextChanged:" + tempStr);
        // Keeps the pre-edit text so an edit that breaks the two-decimal rule can be undone.
        beforeText = s.toString();

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Calls to setText here fire this watcher again on the rewritten text.
        String content = s.toString();
        LogFactory.d("MyWalletWithdrawCashAct", "onTextChanged:" + content);
        if (content.contains(".")) {
            String[] array = content.split("\\.");
            // "12.345" splits into "12" and "345"; the three-digit fraction restores beforeText,
            // e.g. "12.34"; a lone "." splits to an empty array and is left alone.
            if (array.length == 2 && array[1].length() > 2) {
                setEditTextContentAndSelection(beforeText, start);
            }

        } else if (content.length() > numLength) {
            // With no dot, a ninth digit such as "123456789" is cut back to "12345678".
            setEditTextContentAndSelection(content, start);
        }
        if (content.length() > 0 && content.startsWith("0")) {
            // A leading zero is kept only when followed by "."; "05" becomes "0", while "0" and
            // "0.5" stay.
            if (!(content.length() > 1 && "0.".equals(content.substring(0, 2)))) {
                if (content.length() > 1) {
                    priceEdit.setSelection(1);
                    priceEdit.setText("0");
                }
            }
        }
        if (content.length() > 0 && content.startsWith(".")) {
            // A leading dot becomes "0." with the cursor after it, so ".5" becomes "0." and the 5
            // is dropped.
            priceEdit.setText("0.");
            priceEdit.setSelection(2);
        }

        String price = priceEdit.getText().toString().trim();
        // Reads the field again, since the steps above may have rewritten it; "0." parses as 0.0,
        // and an amount above the balance turns the label red, otherwise grey.
        if (!StringUtil.isEmpty(price) && (Double.valueOf(price) > Double.valueOf(staffAttr.getAccountBalance()))) {

            maxPriceTv.setTextColor(PreferUtil.getColor(R.color.color_ff0000));

        } else {

            maxPriceTv.setTextColor(PreferUtil.getColor(R.color.color_999999));
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
        //s.toString() s每改变一个字，就运行一次

    }

    /**
     * Rebuilds the field from content and beforeText, then places the cursor; if beforeText is
     * null or empty the field is cleared.
     */
    private void setEditTextContentAndSelection(String content, int index) {
        String con = "";
        if (beforeText != null && beforeText.length() > 0) {
            if (beforeText.startsWith(".")) {
                con = "0.";
            }
            if (beforeText.contains(".")) {
                // Takes the integer part of the new text and the decimal part of the old one;
                // content "123.456" with beforeText "123.45" gives "123.45".
                con = content.split("\\.")[0] + "." + beforeText.split("\\.")[1];
            } else {
                if (content.length() > 0 && content.contains(".")) {
                    String first_part = content.substring(0, index);
                    String second_part = content.substring(index + 1);
                    if (second_part.length() > numLength) {
                        second_part = second_part.substring(0, 2);
                    }
                    con = first_part + "." + second_part;
                } else {
                    if (content.length() > 0 && !content.contains(".")) {

                        // Keeps at most numLength leading digits.
                        con = content.substring(0, Math.min(numLength, content.length()));
                    }
                }
            }
        }
        // Cursor end is read before setText changes it; typing a ninth digit at the end gives end
        // 9, so the cursor lands at 8, which is the end of "12345678".
        int indexEnd = priceEdit.getSelectionEnd();
        priceEdit.setText(con);
        if (index > con.length()) {
            priceEdit.setSelection(con.length());
        } else {
            if (indexEnd - 1 > con.length()) {
                priceEdit.setSelection(con.length());
            } else {
                priceEdit.setSelection(indexEnd - 1);
            }
        }
    }
}
