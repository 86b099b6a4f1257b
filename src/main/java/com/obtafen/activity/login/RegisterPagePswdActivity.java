/*
 * Second registration step: it takes the phone number and verification code from the launching
 * intent, then collects a name, ID number and the password twice. When the button is tapped,
 * checkData validates and caches the trimmed inputs, and register() posts them to
 * "xtsf/account/register". The response is parsed into a UserAttr and handed, with the password,
 * to ApplyJoinStoreActivity before this screen closes. The cached text fields link these steps, so
 * register() and OnResponse see the values from the last successful check.
 */
package com.obtafen.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.obtafen.R;
import com.obtafen.activity.mine.ApplyJoinStoreActivity;
import com.obtafen.base.activity.TabContentActivity;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.library.attr.account.UserAttr;
import com.obtafen.library.contact.enmu.PortID;
import com.obtafen.library.net.jsonattr.CommonInPacket;
import com.obtafen.library.net.network.RequestParams;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.library.tools.ToastUtil;
import com.obtafen.library.weight.search.ClearEditText;

import java.util.ArrayList;

public class RegisterPagePswdActivity extends TabContentActivity implements View.OnClickListener {

    private ClearEditText mNameEdit;
    private ClearEditText mStatusNumEdit;
    private ClearEditText mPswdEdit;
    private ClearEditText mPswdAgainEdit;
    private Button mRegisterBtn;

    /**
     * Filled from the "phonenum" and "verifycode" extras and sent unchanged in the register
     * request; they stay null when the intent carries no such extras.
     */
    private String phoneNum;
    private String verifycode;

    /**
     * Trimmed copies of the inputs, written by checkData on every tap and read later by register()
     * and OnResponse.
     */
    private String mNameText;
    private String mStatusNumText;
    private String mPswdText;
    private String mPswdAgainText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        installContentView(R.layout.register_next_pswd_layout, ActivityContentType.ACTIVITY_HAVE_FRAMELAYOUT_FOOT);

        setHeaderFoot();
        getDataFormIntent();
        init();

    }

    /**
     * 设置顶部和底部布局
     */
    private void setHeaderFoot() {
        setActivityStyle(4);
        setTitleStyle(1);
        app_header.setTitle(PreferUtil.getString(R.string.registerpage_title));
    }

    private void getDataFormIntent() {
        Intent intent = getIntent();
        if(intent != null){
            verifycode = intent.getStringExtra("verifycode");
            phoneNum = intent.getStringExtra("phonenum");
        }
    }

    //初始化布局
    private void init() {
        mNameEdit = (ClearEditText)findViewById(R.id.register_name_edit);
        mStatusNumEdit = (ClearEditText)findViewById(R.id.register_status_edit);
        mPswdEdit = (ClearEditText)findViewById(R.id.register_pswd_edit);
        mPswdAgainEdit = (ClearEditText)findViewById(R.id.register_again_pswd_edit);
        mRegisterBtn = (Button)findViewById(R.id.register_btn);
        mRegisterBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.register_btn:
                // Registration starts only when checkData returns true, and that call is also what
                // refreshes the cached text fields used by register().
                if(checkData()){
                    register();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order and the first failure shows its toast and returns false. Empty name or
     * password fields, then mismatched passwords, then an ID number rejected by
     * StringUtil.isPersonId. The ID field is not in the empty check, so an empty ID is left to
     * isPersonId. For example, name "Li" with passwords "abc" and "abd" fails at the second check.
     */
    private boolean checkData(){
        boolean result = false;

        mNameText = mNameEdit.getText().toString().trim();
        mStatusNumText = mStatusNumEdit.getText().toString().trim();
        // Passwords are trimmed too, so surrounding spaces are dropped before comparing and before
        // submission.
        mPswdText = mPswdEdit.getText().toString().trim();
        mPswdAgainText = mPswdAgainEdit.getText().toString().trim();

        //判断是否为空
        if(StringUtil.isEmpty(mNameText) || StringUtil.isEmpty(mPswdText) || StringUtil.isEmpty(mPswdAgainText)){
            ToastUtil.show(getApplicationContext(),getString(R.string.pleach_colsed_edit));
        }
        //判断两次密码是否相同
        else if(!mPswdText.equals(mPswdAgainText)){
            ToastUtil.show(getApplicationContext(),getString(R.string.two_pswd_nosame));
        }
        else if(!StringUtil.isPersonId(mStatusNumText)){
            ToastUtil.show(getApplicationContext(),getString(R.string.check_personno));
        }else{
            result = true;
        }
        return result;
    }

    //接口数据返回
    @Override
    public void OnResponse(NetParamsAttr netParamsAttr) {
        Object response = netParamsAttr.getResponseObject();
        PortID portID = netParamsAttr.getPortID();
        // Only the register port is handled, and an empty response leaves the user on this screen.
        if(portID == PortID.HAYAPP_REGISTER_PORTID) {
            if(!StringUtil.isEmpty(response)){
                String data = (String)response;
                UserAttr mStaffAttr = (UserAttr)CommonInPacket.analysisListTwo(data,UserAttr.class);

                Intent intent = new Intent(mContext,ApplyJoinStoreActivity.class);
                intent.putExtra("pageId","RegisterPagePswdActivit");
                intent.putExtra("staffAttr",mStaffAttr);
                // The confirmation copy is passed on; after checkData it equals mPswdText.
                intent.putExtra("pswdText",mPswdAgainText);
                moveToNextActivity(intent);
                // Finishing removes this step, so back navigation from the next screen skips it.
                finish();
            }
        }
    }

    //注册提交到平台，得到返回值
    private void register(){
        ArrayList<Object> registerParams = new ArrayList<Object>();
        registerParams.add(new RequestParams("nickName",mNameText));
        // mPswdAgainText is sent as the password; it matched mPswdText when checkData passed.
        registerParams.add(new RequestParams("password",mPswdAgainText));
        registerParams.add(new RequestParams("mobile",phoneNum));
        registerParams.add(new RequestParams("code",verifycode));
        registerParams.add(new RequestParams("idcard",mStatusNumText));
        NetParamsAttr params = new NetParamsAttr(PortID.HAYAPP_REGISTER_PORTID,false);
        addTask("xtsf/account/register", registerParams, params);
    }

}
