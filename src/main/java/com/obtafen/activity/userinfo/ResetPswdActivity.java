/*
 * Lets the signed-in staff member change their password after local checks on three fields.
 * Pressing the update button reads and trims the old, new and repeated new passwords. It rejects
 * them with a toast when fields are empty, when the new one is shorter than 6 characters, or when
 * the two new ones differ. Otherwise it sends old and new to "user/updatepassword". A non-empty
 * response object counts as success: the new password is written into the shared user info held by
 * HayApp and the screen closes.
 */
package com.obtafen.activity.userinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.obtafen.base.HayApp;
import com.obtafen.base.activity.TabContentActivity;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttrName;
import com.obtafen.library.attr.account.UserAttrName;
import com.obtafen.library.contact.enmu.PortID;
import com.obtafen.library.net.network.RequestParams;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.library.tools.ToastUtil;
import com.obtafen.library.weight.search.ClearEditText;

import java.util.ArrayList;

public class ResetPswdActivity extends TabContentActivity implements
        View.OnClickListener {

    private ClearEditText mOldPswdEdit;
    private ClearEditText mNewPswdEdit;
    private ClearEditText mNewAgainPswdEdit;
    private Button mUpdatePswdBtn;

    /**
     * Kept in fields because the response handler reuses the new password after the request
     * returns.
     */
    private String oldPswd;
    private String newPswd;
    private String newPswdAgain;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        installContentView(R.layout.userinfo_reset_pswd_layout, ActivityContentType.ACTIVITY_HAVE_SCROLLVIEW_FOOT);
        setHeaderFoot();
        init();
    }


    private void setHeaderFoot() {
        setActivityStyle(4);
        setTitleStyle(1);
        app_header.setTitle(PreferUtil.getString(R.string.reset_password_title));
    }

    private void init() {
        // The three fields are looked up once here and read again on each button press.
        mOldPswdEdit = (ClearEditText) findViewById(R.id.old_pswd_edit);
        mNewPswdEdit = (ClearEditText) findViewById(R.id.new_pswd_edit);
        mNewAgainPswdEdit = (ClearEditText) findViewById(R.id.new_pswd_again_edit);
        mUpdatePswdBtn = (Button) findViewById(R.id.update_pswd_btn);
        mUpdatePswdBtn.setOnClickListener(this);
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.update_pswd_btn:
                oldPswd = mOldPswdEdit.getText().toString().trim();
                newPswd = mNewPswdEdit.getText().toString().trim();
                newPswdAgain = mNewAgainPswdEdit.getText().toString().trim();
                // The empty check runs first, so the length and match checks below only ever see
                // filled-in fields.
                if (StringUtil.isEmpty(oldPswd, newPswd, newPswdAgain)) {
                    ToastUtil.show(getApplicationContext(), getString(R.string.password_fields_empty));
                    return;
                }
                // Length is counted after trimming, so "  12345 " has length 5 and is rejected.
                if (newPswd.length() < 6) {
                    ToastUtil.show(getApplicationContext(),
                            getString(R.string.new_password_too_short));
                    return;
                }
                if (!newPswd.equals(newPswdAgain)) {
                    ToastUtil.show(getApplicationContext(), getString(R.string.new_password_mismatch));
                    return;
                }
                updatePswd();
                break;
            default:
                break;
        }
    }

    private void updatePswd() {
        ArrayList<Object> params = new ArrayList<>();
        params.add(new RequestParams("id",HayApp.getInstance().mUserInfo
                .getUserInfoValue(StaffAttrName.staffId)));
        params.add(new RequestParams("password", oldPswd));
        // newPswdAgain equals newPswd here, because onClick only calls updatePswd after the match
        // check passes.
        params.add(new RequestParams("newpassword", newPswdAgain));
        addTask("user/updatepassword", params,
                new NetParamsAttr(PortID.HAYAPP_UPDATEPASSWORD_PORTID,false));
    }

    @Override public void OnResponse(NetParamsAttr netParamsAttr) {
        Object object = netParamsAttr.getResponseObject();
        PortID port = netParamsAttr.getPortID();
        if (port == PortID.HAYAPP_UPDATEPASSWORD_PORTID) {
            // Success is judged only by whether the response object is empty; an empty object
            // leaves the screen open with no message.
            if (!StringUtil.isEmpty(object)) {
                HayApp.getInstance().mUserInfo.updateUserInfoValue(UserAttrName.password,
                        newPswdAgain);
                ToastUtil.show(getApplicationContext(), getString(R.string.password_update_success));
                finish();
            }
        }
    }


}
