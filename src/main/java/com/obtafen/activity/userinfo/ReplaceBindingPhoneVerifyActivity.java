/*
 * Verifies a phone number by SMS code and then rebinds it to the current staff account. The number
 * comes from the launching intent, and opening the screen requests a code for it at once. The user
 * then types the code and their login password. Submitting sends the code for checking first. The
 * update request carrying staff id, number and password goes out only after a successful check
 * response tagged for this screen. A successful update writes the new number into the shared user
 * info held by HayApp and closes the screen.
 */
package com.obtafen.activity.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.obtafen.base.HayApp;
import com.obtafen.base.activity.TabContentActivity;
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
import com.obtafen.tool.UserInfoUitl;

import java.util.ArrayList;

public class ReplaceBindingPhoneVerifyActivity extends TabContentActivity implements
        View.OnClickListener {
    /**
     * Sent with each SMS and check request and compared in OnResponse, so only check-code answers
     * tagged with this screen's name trigger the phone update.
     */
    private String TAG = ReplaceBindingPhoneVerifyActivity.class.getSimpleName();

    private LineView mGetVerifyLine;
    private LineView mPwd;
    private Button mEntertBtn;

    /**
     * Read once from the intent extra "phonenum" and sent unchanged in the SMS, check and update
     * requests; it stays null when the intent or the extra is absent.
     */
    private String phonenum;//手机号
    /**
     * Filled by checkData only when the password field is non-empty, then read by onClick right
     * after to start the code check.
     */
    private String verifyCode;//验证码
    private UserInfoUitl utils;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        installContentView(R.layout.userinfo_replace_phone_verify_layout,
                ActivityContentType.ACTIVITY_HAVE_SCROLLVIEW_FOOT);
        utils = HayApp.getInstance().mUserInfo;
        // Must run before init, which sends the first code request for phonenum.
        getDataFormIntent();
        setHeaderFoot();
        init();
    }

    private void getDataFormIntent(){
        Intent intent = getIntent();
        if(intent != null){
            phonenum  = intent.getStringExtra("phonenum");
        }
    }

    private void setHeaderFoot() {
        setActivityStyle(4);
        setTitleStyle(1);
        app_header.setTitle(PreferUtil.getString(R.string.verify_phone_title));
    }

    private void init() {
        // A code is requested as soon as the screen opens; the progress dialog is dismissed only
        // when the code response reports success.
        showDiaLog(2);
        requestSMSCode(phonenum,TAG);
        mGetVerifyLine = (LineView) findViewById(R.id.get_verify_line);
        mPwd = (LineView) findViewById(R.id.pwd);
        mGetVerifyLine.setLineStyle(LineViewStyle.LINEVIEW_LEFTEDIT_RIGHTBTN_CENTER);
        // The code field accepts digits only and at most 6 characters.
        mGetVerifyLine.centerGetVerifyEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        mGetVerifyLine.centerGetVerifyEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(
                6)});
        mGetVerifyLine.centerGetVerifyBtn.setBackgroundColor(PreferUtil.getColor(R.color.ffffff));
        mGetVerifyLine.centerGetVerifyBtn.setOnClickListener(this);
        mEntertBtn = (Button) findViewById(R.id.entert_btn);
        mEntertBtn.setOnClickListener(this);
        mPwd.setLineStyle(LineViewStyle.LINEVIEW_CENTER_EDIT_CENTER);
        mPwd.leftText.setText(R.string.login_password);
        mPwd.centerEditText.setHint(R.string.enter_password_hint);
    }

    //校验数据是否合法
    private boolean checkData() {
        // The password is checked before the code. With password "abc" and an empty code, the code
        // hint is shown and false returned. With an empty password, false is returned without
        // reading the code at all.
        boolean isValidated = false;
        String password = mPwd.centerEditText.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtil.show(getApplicationContext(), getString(R.string.enter_password_hint));
        }  else {
            verifyCode = mGetVerifyLine.centerGetVerifyEdit.getText().toString().trim();
            if (StringUtil.isEmpty(verifyCode)) {
                ToastUtil.show(getApplicationContext(), getString(R.string.enter_verify_code_hint));
            } else {
                isValidated = true;
            }
        }
        return isValidated;
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.entert_btn:
                if (checkData()) {
                    // The phone update is not sent here; it waits for the check-code response
                    // handled in OnResponse.
                    checkVerifyCode(phonenum,verifyCode,TAG);
                }
                break;
            case R.id.widget_lineview_layout_getverify_btn:
                // Resending starts the button countdown at once, without waiting for the server's
                // answer.
                requestSMSCode(phonenum,TAG);
                mGetVerifyLine.centerGetVerifyBtn.countDown();
                break;
            default:
                break;
        }
    }

    private void updatePhone(){
        // The password is read again from the field at send time, not taken from checkData.
        String pwd = mPwd.centerEditText.getText().toString().trim();
        ArrayList<Object> params = new ArrayList<>();
        params.add(new RequestParams("id",utils.getUserInfoValue(StaffAttrName.staffId)));
        params.add(new RequestParams("phone", phonenum));
        params.add(new RequestParams("password", pwd));
        addTask("user/updatephone", params,
                new NetParamsAttr(PortID.HAYAPP_UPDATEPHONE_PORTID ,false));
    }

    @Override public void OnResponse(NetParamsAttr netParamsAttr) {
        netParamsAttr.getResponse();
        PortID porID = netParamsAttr.getPortID();
        String tag = netParamsAttr.getActivityName();
        boolean isSuccess = netParamsAttr.isSuccess();

        if(porID == PortID.HAYAPP_REQUESTSMSCODE_PORTID) {//获取短信验证码返回
            if(isSuccess){
                mGetVerifyLine.centerGetVerifyBtn.countDown();
                dismiss();
            }
        } else if(porID == PortID.HAYAPP_UPDATEPHONE_PORTID) {//更改手机号码
            if(isSuccess){
                dismiss();
                // The cached phone number changes only after the server reports success, so a
                // failed update leaves the old number in local user info.
                utils.updateUserInfoValue(StaffAttrName.phone,phonenum);
                ToastUtil.show(getApplicationContext(),getString(R.string.phone_replace_success));
                finish();
            }
        }else if(porID == PortID.HAYAPP_CHECKCODE_PORTID){//校验短信验证码返回
            if(tag.equals(TAG)&&isSuccess){
                updatePhone();
            }
        }
    }
}
