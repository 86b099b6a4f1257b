/*
 * Final reset step: it reads two password entries, checks that they are filled in and equal, and
 * posts the phone number with the new password to the forget-password endpoint. The phone number
 * comes from step 2 under the "phonenum" extra. checkData fills newPass and newPassAgain, and
 * requestHttp, which runs only after checkData passes, reads those fields. For the reset port,
 * OnResponse closes the dialog and finishes the screen only when a response object came back.
 */
package com.obtafen.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;

import com.obtafen.base.activity.TabContentActivity;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.library.R;
import com.obtafen.library.contact.enmu.LineViewStyle;
import com.obtafen.library.contact.enmu.PortID;
import com.obtafen.library.net.network.RequestParams;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.library.tools.ToastUtil;
import com.obtafen.library.weight.LineView;

import java.util.ArrayList;

public class ForgetPassSetPassActivity extends TabContentActivity implements View.OnClickListener {

    private LineView mLineView1;
    private LineView mLineView2;

    /**
     * checkData sets both fields on each click, and after a passing check they hold equal strings.
     */
    private String newPass;
    private String newPassAgain;
    private String phonenum;
    private Button mEnterBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        installContentView(R.layout.forget_pass_new_layout, ActivityContentType.ACTIVITY_HAVE_SCROLLVIEW_FOOT);
        getDataFormIntent();
        setHeaderFoot();
        init();
    }

    private void getDataFormIntent() {
        Intent intent = getIntent();
        if(intent!=null){
            phonenum = intent.getStringExtra("phonenum");
        }
    }


    private void setHeaderFoot() {
        setActivityStyle(4);
        setTitleStyle(1);
        app_header.setTitle(PreferUtil.getString(R.string.forget_pass_title) + "3/3");
    }

    private void init() {

        mLineView1 = (LineView) findViewById(R.id.new_pass_line);
        mLineView1.setLineStyle(LineViewStyle.LINEVIEW_CENTER_EDIT_CENTER);
        // This class and variation pair hides the typed characters in both entry fields.
        mLineView1.centerEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mLineView1.centerEditText.setHint(R.string.enter_new_password);
        mLineView1.leftText.setText(R.string.new_password_label);

        mLineView2 = (LineView) findViewById(R.id.new_pass_line_again);
        mLineView2.setLineStyle(LineViewStyle.LINEVIEW_CENTER_EDIT_CENTER);
        mLineView2.centerEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mLineView2.centerEditText.setHint(R.string.new_password_again_hint);
        mLineView2.leftText.setText(R.string.confirm_password_label);

        mEnterBtn = (Button) findViewById(R.id.enter_btn);
        mEnterBtn.setOnClickListener(this);

    }

    private boolean checkData() {
        boolean flag = true;
        // Both values are trimmed, so "abc " and "abc" count as equal, and the trimmed value is
        // what gets sent.
        newPass = mLineView1.centerEditText.getText().toString().trim();
        newPassAgain = mLineView2.centerEditText.getText().toString().trim();

        // The mismatch check runs only when the two-argument empty check passes, so a mismatch
        // message never replaces an empty-field message.
        if (StringUtil.isEmpty(newPass, newPassAgain)) {
            ToastUtil.show(getApplicationContext(), getString(R.string.enter_new_password));
            flag = false;
        } else if (!newPass.equals(newPassAgain)) {
            ToastUtil.show(getApplicationContext(), getString(R.string.two_new_password_differ));
            flag = false;
        }
        return flag;
    }

    private void requestHttp() {
        // The dialog stays up until OnResponse dismisses it.
        showDiaLog(2);
        ArrayList<Object> params = new ArrayList<>();
        params.add(new RequestParams("phone",phonenum));
        // After checkData passes, newPassAgain equals newPass, so either one would send the same
        // value.
        params.add(new RequestParams("newpassword",newPassAgain));
        // Unlike login, no tag is passed here, and OnResponse checks only the port.
        addTask("user/forgetpassword",params,new NetParamsAttr(PortID.HAYAPP_FORGET_PSWD_PORTID,false));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.enter_btn:
                if (checkData()) {
                    requestHttp();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void OnResponse(NetParamsAttr attr) {

        Object object = attr.getResponseObject();
        PortID portID = attr.getPortID();
        if (portID == PortID.HAYAPP_FORGET_PSWD_PORTID) {
            // The dialog is dismissed for every reply on this port, whether it succeeded or not,
            // before the content is checked.
            dismiss();
            if (!StringUtil.isEmpty(object)) {
                ToastUtil.show(getApplicationContext(), getString(R.string.password_reset_done));
                // If the response object is empty, no message is shown and the user stays on this
                // screen to try again.
                finish();
            }
        }


    }
}
