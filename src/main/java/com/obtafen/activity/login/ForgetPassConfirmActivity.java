/*
 * Second reset step: it asks for an SMS code for the phone number from step 1, lets the user ask
 * again, and checks the typed code with the server before opening the new-password screen.
 * getDataFormIntent reads the phone number from the "phonenum" extra. It must run before init,
 * because init sends the first code request with that number. Every request is tagged with TAG,
 * and OnResponse acts only on replies that carry that tag and a success flag, branching on the
 * reply's port.
 */
package com.obtafen.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obtafen.base.activity.TabContentActivity;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.library.R;
import com.obtafen.library.contact.enmu.LineViewStyle;
import com.obtafen.library.contact.enmu.PortID;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.library.tools.ToastUtil;
import com.obtafen.library.weight.LineView;
import com.obtafen.utils.TextUtil;

public class ForgetPassConfirmActivity extends TabContentActivity implements View.OnClickListener {


    /**
     * This tag is sent with each request and compared in OnResponse, so only replies meant for
     * this screen are acted on.
     */
    private String TAG = ForgetPassConfirmActivity.class.getSimpleName();
    private TextView mTopText;
    private LineView mGetVerifyLine;
    private Button mNextBtn;
    private String verifyCode;
    /**
     * Stays null when the activity starts without an intent or without the extra.
     */
    private String phonenum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        installContentView(R.layout.forget_pass_code_layout, ActivityContentType.ACTIVITY_HAVE_SCROLLVIEW_FOOT);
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
        app_header.setTitle(PreferUtil.getString(R.string.forget_pass_title) + "2/3");
    }

    private void init() {

        // A code is requested as soon as the screen opens, and the dialog stays shown until the
        // reply handling dismisses it.
        showDiaLog(2);
        requestSMSCode(phonenum, TAG);

        mTopText = (TextView) findViewById(R.id.top_text);
        mGetVerifyLine = (LineView) findViewById(R.id.get_verify_code_line);
        mGetVerifyLine.setLineStyle(LineViewStyle.LINEVIEW_LEFTEDIT_RIGHTBTN_CENTER);
        mGetVerifyLine.centerGetVerifyEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The code field takes digits only, at most 6 of them.
        mGetVerifyLine.centerGetVerifyEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        mGetVerifyLine.centerGetVerifyBtn.setBackgroundColor(PreferUtil.getColor(R.color.ffffff));
        mGetVerifyLine.centerGetVerifyBtn.setOnClickListener(this);


        mNextBtn = (Button) findViewById(R.id.forget_code_next_btn);
        mNextBtn.setOnClickListener(this);

        // The sentence joins the layout's own text, the phone number as formatted by
        // handPhoneNumber, and a suffix string.
        mTopText.setText(mTopText.getText().toString().trim() + TextUtil.handPhoneNumber(phonenum) + PreferUtil.getString(R.string.verify_code_sent_suffix));


    }

    private boolean checkData() {
        boolean flag = true;
        // Kept in a field so the next-button branch can pass it to checkVerifyCode.
        verifyCode = mGetVerifyLine.centerGetVerifyEdit.getText().toString().trim();
        if (StringUtil.isEmpty(verifyCode)) {
            ToastUtil.show(getApplicationContext(), getString(R.string.enter_verify_code_hint));
            flag = false;
        }
        return flag;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.get_verify_code:
                requestSMSCode(phonenum, TAG);
                // The countdown starts here at click time, and again in OnResponse when the
                // request succeeds.
                mGetVerifyLine.centerGetVerifyBtn.countDown();
                break;
            case R.id.forget_code_next_btn:
                if (checkData()) {
                    checkVerifyCode(phonenum, verifyCode, TAG);
                }
                break;
            default:
                break;

        }

    }

    @Override
    public void OnResponse(NetParamsAttr attr) {
        // The return value is not used; routing depends only on the port, the tag and the success
        // flag.
        attr.getResponse();
        PortID portID = attr.getPortID();
        String tag = attr.getActivityName();
        boolean isSucess = attr.isSuccess();


        if (portID == PortID.HAYAPP_CHECKCODE_PORTID) {
            // If the check fails, this method neither dismisses the dialog nor navigates, so the
            // user stays on this step.
            if (tag.equals(TAG) && isSucess) {
                dismiss();
                Intent intent = new Intent(mContext, ForgetPassSetPassActivity.class);
                intent.putExtra("phonenum", phonenum);
                moveToNextActivity(intent);
                // As in step 1, this step leaves the back stack once the code is accepted.
                finish();
            }
        } else if (portID == PortID.HAYAPP_REQUESTSMSCODE_PORTID) {
            if (tag.equals(TAG) && isSucess) {
                mGetVerifyLine.centerGetVerifyBtn.countDown();
                ToastUtil.show(getApplicationContext(), getString(R.string.verify_code_sent));
                dismiss();
            }
        }

    }
}
