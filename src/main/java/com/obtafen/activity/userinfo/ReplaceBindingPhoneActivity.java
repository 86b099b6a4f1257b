/*
 * First step of replacing the bound phone number. The user types a new number into a LineView edit
 * row. "Next" validates it with StringUtil.isPhoneNumber and passes it as the "phonenum" extra to
 * ReplaceBindingPhoneVerifyActivity. This screen then finishes, so Back from the next step does
 * not return here.
 */
package com.obtafen.activity.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.Button;

import com.obtafen.base.activity.TabContentActivity;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.library.R;
import com.obtafen.library.contact.enmu.LineViewStyle;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.library.tools.ToastUtil;
import com.obtafen.library.weight.LineView;

public class ReplaceBindingPhoneActivity extends TabContentActivity implements View.OnClickListener{

    private LineView mPhoneLineView;
    private Button mNextBtn;
    int i =60;
    private String mPhoneNumText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        installContentView(R.layout.password_replace_binngphone_activity, ActivityContentType.ACTIVITY_HAVE_SCROLLVIEW_FOOT);
        setHeaderFoot();
        init();
    }

    private void setHeaderFoot() {
        setActivityStyle(4);
        setTitleStyle(1);
        app_header.setTitle(PreferUtil.getString(R.string.user_bindingphonenum_title));
    }

    private void init() {

        mPhoneLineView=(LineView) findViewById(R.id.newPhonrNum) ;
        // The centre-edit style is set before the row's left text and edit field are configured.
        mPhoneLineView.setLineStyle(LineViewStyle.LINEVIEW_CENTER_EDIT_CENTER);
        mPhoneLineView.leftText.setText(getString(R.string.com_phone));
        mPhoneLineView.centerEditText.setHint(getString(R.string.login_replace_phonenum_hint));
        mPhoneLineView.centerEditText.setInputType(InputType.TYPE_CLASS_PHONE);
        // Phone keyboard and an 11-character cap on input.
        mPhoneLineView.centerEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});


        mNextBtn=(Button) findViewById(R.id.btn_replaceBindingPhone_next);
        mNextBtn.setOnClickListener(this);
    }

    private boolean checkData(){
        // Stores the trimmed number as a side effect; onClick reads mPhoneNumText only after this
        // returns true.
        mPhoneNumText = mPhoneLineView.centerEditText.getText().toString().trim();
        if(!StringUtil.isPhoneNumber(mPhoneNumText)){
            ToastUtil.show(getApplicationContext(),getString(R.string.login_enter_phoneNum_hint));
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_replaceBindingPhone_next:

                if (checkData()) {
                    Intent intent = new Intent(mContext, ReplaceBindingPhoneVerifyActivity.class);
                    intent.putExtra("phonenum",mPhoneNumText);
                    moveToNextActivity(intent);
                    // Finishing right after the launch removes this step from the back stack.
                    finish();
                }
                break;

        }
    }

    /**
     * This screen handles no network replies.
     */
    @Override
    public void OnResponse(NetParamsAttr netParamsAttr) {

    }
}
