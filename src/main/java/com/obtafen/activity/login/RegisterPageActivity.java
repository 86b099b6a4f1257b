/*
 * First step of registration: the user enters a phone number, asks for an SMS code and types it,
 * and the server checks the code before RegisterPagePswdActivity opens with the code and the
 * number. The send button checks the phone format and stores the number in the phoneNum field. The
 * next button checks that both fields are filled before asking the server to check the code.
 * OnResponse handles the check reply by its tag and success flag, and the SMS reply by its success
 * flag alone. A text watcher on the phone field changes the send button's clickable state as the
 * field fills or empties.
 */
package com.obtafen.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.obtafen.base.activity.TabContentActivity;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.library.R;
import com.obtafen.library.contact.enmu.PortID;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.library.tools.ToastUtil;
import com.obtafen.library.weight.search.ClearEditText;
import com.obtafen.weight.VerificationCodeButton;

public class RegisterPageActivity extends TabContentActivity implements TextWatcher, View.OnClickListener {
    private static String TAG = RegisterPageActivity.class.getSimpleName();
    private ClearEditText mPhoneNumEdit;
    private EditText mVerifyCode;
    private VerificationCodeButton mSendVerifyBtn;
    private Button mNextBtn;

    /**
     * Set only when the send button is pressed with a valid number. The code check and the next
     * step use this value, not whatever is in the field at that later time.
     */
    private String phoneNum;

    int countDownSeconds = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        installContentView(R.layout.register_page_layout, ActivityContentType.ACTIVITY_HAVE_FRAMELAYOUT_FOOT);

        setHeaderFoot();

        init();
    }

    private void setHeaderFoot() {
        setActivityStyle(4);
        setTitleStyle(1);
        app_header.setTitle(PreferUtil.getString(R.string.register_page_title));
    }

    private void init() {
        mPhoneNumEdit = (ClearEditText) findViewById(R.id.register_edit_phone);
        mVerifyCode = (EditText) findViewById(R.id.edit_verify_code);
        mSendVerifyBtn = (VerificationCodeButton) findViewById(R.id.send_verify_code);
        mNextBtn = (Button) findViewById(R.id.next_set_bt);


        mSendVerifyBtn.setOnClickListener(this);
        mNextBtn.setOnClickListener(this);
        mPhoneNumEdit.addTextChangedListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_verify_code://发送验证码
                phoneNum = mPhoneNumEdit.getText().toString().trim();
                if (StringUtil.isPhoneNumber(phoneNum)) {
                    requestSMSCode(phoneNum,TAG);
                    // The countdown starts at click time, before the server replies.
                    mSendVerifyBtn.countDown();
                } else {
                    ToastUtil.show(getApplicationContext(), getString(R.string.register_phone_invalid));
                }

                break;
            case R.id.next_set_bt:
                if (checkData()) {
                    // Sends the phoneNum field from the last send press, while checkData read its
                    // own local copy of the field.
                    checkVerifyCode(phoneNum,mVerifyCode.getText().toString().trim(),TAG);
                }
                break;
            default:
                break;

        }
    }

    private boolean checkData() {
        boolean flag = true;
        // This local variable shadows the field, so the check here does not update phoneNum.
        String phoneNum = mPhoneNumEdit.getText().toString().trim();
        String verifyCode = mVerifyCode.getText().toString().trim();

        // The phone is checked before the code, so at most one message appears. Only emptiness is
        // checked here, not the phone format.
        if (StringUtil.isEmpty(phoneNum)) {
            flag = false;
            ToastUtil.show(getApplicationContext(), getString(R.string.enter_phone_hint));
        } else if (StringUtil.isEmpty(verifyCode)) {
            flag = false;
            ToastUtil.show(getApplicationContext(), getString(R.string.enter_verify_code_hint));
        }

        return flag;
    }




    @Override
    public void OnResponse(NetParamsAttr attr) {
        attr.getResponse();
        PortID portID = attr.getPortID();
        boolean isSucess = attr.isSuccess();
        String tag = attr.getActivityName();

        // When the check succeeds, this screen stays on the back stack, unlike in the reset flow,
        // so the user can come back to it.
        if(portID == PortID.HAYAPP_CHECKCODE_PORTID){
            if(tag.equals(TAG)&&isSucess){
                dismiss();
                Intent intent = new Intent(mContext, RegisterPagePswdActivity.class);
                // The code is read again from the field when the reply arrives, trimmed the same
                // way as when it was checked.
                intent.putExtra("verifycode", mVerifyCode.getText().toString().trim());
                intent.putExtra("phonenum", phoneNum);
                moveToNextActivity(intent);
            }
        }else if(portID==PortID.HAYAPP_REQUESTSMSCODE_PORTID){
            // The SMS reply is handled without a tag check, so any success on this port shows the
            // sent message here.
            if(isSucess){
                dismiss();
                ToastUtil.show(getApplicationContext(), getString(R.string.verify_code_sent));
            }
        }



    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit of the phone field, including when it is cleared, so the send
        // button's state follows whether the field is empty.
        if (s.length() > 0) {
            mSendVerifyBtn.setCanClick(false);
        } else {
            mSendVerifyBtn.setCantClick(true);
        }
    }
}
