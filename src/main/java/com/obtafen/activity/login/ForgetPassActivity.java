/*
 * Collects and checks a phone number on the first of three password-reset screens, then passes it
 * to the confirmation screen. onCreate installs the layout, sets the header and wires the phone
 * field and the next button. A click on next runs checkData, which stores the trimmed number in
 * mPhoneNumText. onClick then sends that number on under the "phonenum" extra.
 */
package com.obtafen.activity.login;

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

public class ForgetPassActivity extends TabContentActivity implements View.OnClickListener {

    private LineView mPhoneLineView;
    private Button mNextBtn;
    /**
     * Only checkData fills this field, so onClick reads it only after a check has passed.
     */
    private String mPhoneNumText;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        installContentView(R.layout.forget_pass_phone_layout, ActivityContentType.ACTIVITY_HAVE_SCROLLVIEW_FOOT);
        setHeaderFoot();
        init();
    }

    private void setHeaderFoot() {
        setActivityStyle(4);
        setTitleStyle(1);
        // The title is the reset title followed by a step marker, so this screen shows step 1 of
        // 3.
        app_header.setTitle(PreferUtil.getString(R.string.forget_pass_title) + "1/3");
    }

    private void init() {

        mPhoneLineView = (LineView) findViewById(R.id.login_phone_line);
        mPhoneLineView.setLineStyle(LineViewStyle.LINEVIEW_CENTER_EDIT_CENTER);
        mPhoneLineView.leftText.setText(getString(R.string.phone_label));
        mPhoneLineView.centerEditText.setHint(getString(R.string.enter_phone_hint));
        mPhoneLineView.centerEditText.setInputType(InputType.TYPE_CLASS_PHONE);
        // Input is capped at 11 characters, but the phone check in checkData still decides whether
        // the number is valid.
        mPhoneLineView.centerEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        mNextBtn = (Button) findViewById(R.id.forget_phone_next_btn);
        mNextBtn.setOnClickListener(this);

    }

    private boolean checkData() {
        boolean flag = true;
        // Because of the trim, leading or trailing spaces never reach the phone check or the next
        // screen.
        mPhoneNumText = mPhoneLineView.centerEditText.getText().toString().trim();
        if (!StringUtil.isPhoneNumber(mPhoneNumText)) {
            ToastUtil.show(getApplicationContext(), getString(R.string.phone_invalid));
            flag = false;
        }
        return flag;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.forget_phone_next_btn:
                if (checkData()) {
                    Intent intent = new Intent(mContext, ForgetPassConfirmActivity.class);
                    intent.putExtra("phonenum", mPhoneNumText);
                    moveToNextActivity(intent);
                    // Finishing here removes this step from the back stack, so going back from
                    // step 2 does not return to this form.
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void OnResponse(NetParamsAttr attr) {

    }
}
