/*
 * Signs a staff user in. It checks the phone and password, posts them to the account login
 * endpoint, and on a good reply stores the user and staff details and opens the main screen.
 * onClick routes clicks to login or to the forgot-password flow, the toolbar menu leads to
 * registration, and a clickable span opens the privacy policy in WebActivity. OnResponse accepts
 * only login replies tagged with this class's TAG that have non-empty content, and it refuses
 * accounts whose role id is below 21. Otherwise it saves the session in HayApp, hands the raw
 * response to DataHelper, and replaces itself with BaseMainActivity. The back key sends the app
 * home instead of closing this screen.
 */
package com.obtafen.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.obtafen.activity.web.WebActivity;
import com.obtafen.base.HayApp;
import com.obtafen.base.activity.BaseMainActivity;
import com.obtafen.base.activity.TabContentActivity;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttr;
import com.belvelio.global.helper.DataHelper;
import com.belvelio.global.util.ParseUtil;
import com.obtafen.library.attr.account.UserAttr;
import com.obtafen.library.attr.account.UserAttrName;
import com.obtafen.library.contact.enmu.PortID;
import com.obtafen.library.net.network.RequestParams;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.LogFactory;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.library.tools.ToastUtil;
import com.obtafen.library.weight.search.ClearEditText;
import com.obtafen.utils.TextUtil;

import java.util.ArrayList;

public class LoginPageActivity extends TabContentActivity implements Toolbar.OnMenuItemClickListener, View.OnClickListener {


    private static String TAG = LoginPageActivity.class.getSimpleName();
    /**
     * Set to the application context in onCreate, after setHeaderFoot has run, and used to build
     * intents. Only code that runs after that point may rely on it.
     */
    private Context mContext;

    private ClearEditText mLoginPhoneNum;
    private ClearEditText mLoginPswd;
    private TextView mForgetPswd;
    /**
     * Holds the last accepted login reply, which saveUserInfo reads together with the password
     * field.
     */
    private UserAttr mUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        installContentView(R.layout.login_page_layout, ActivityContentType.ACTIVITY_HAVE_FRAMELAYOUT_FOOT);

        setHeaderFoot();

        mContext = getApplicationContext();

        init();

    }

    private void setHeaderFoot() {
        setActivityStyle(4);
        setTitleStyle(14);
        app_header.setTitle(PreferUtil.getString(R.string.login_page_title));
        // Adds the registration entry to the toolbar menu; onMenuItemClick handles any item by
        // opening RegisterPageActivity.
        app_header.mToolBar.getMenu().add(R.string.register_menu).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        app_header.mToolBar.setOnMenuItemClickListener(this);
    }

    private void init() {

        mLoginPhoneNum = (ClearEditText) findViewById(R.id.login_edit_phone);
        mLoginPswd = (ClearEditText) findViewById(R.id.login_edit_pss);
        mForgetPswd = (TextView) findViewById(R.id.forget_password);
        mForgetPswd.setOnClickListener(this);

        Button loginBtn = (Button) findViewById(R.id.login_bt);
        TextView privacyPolicy = (TextView) findViewById(R.id.login_privacy_policy);

        // The span is handed to TextUtil.connectionAlter together with the policy text view.
        // Clicking it opens the web page with its own page title.
        TextUtil.connectionAlter(privacyPolicy, new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("webUrl", "http://res.app.example/html/policy.html");
                intent.putExtra("page_title_key", getString(R.string.privacy_policy_title));
                moveToNextActivity(intent);
            }

        });
        loginBtn.setOnClickListener(this);

    }


    private void login() {

        showDiaLog(2);

        ArrayList<Object> params = new ArrayList<>();
        // Both values are trimmed the same way as in checkData, so the values that were checked
        // are the values that get sent.
        params.add(new RequestParams("loginName", mLoginPhoneNum.getText().toString().trim()));
        params.add(new RequestParams("password", mLoginPswd.getText().toString().trim()));
        // getActivityName returns this TAG in OnResponse, where it is compared to decide whether
        // the reply belongs here.
        addTask("xtsf/account/login", params, new NetParamsAttr(PortID.HAYAPP_XTSF_ACCOUNT_LOGIN_PORTID, true, TAG));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_bt:
                if (checkData(mLoginPhoneNum, mLoginPswd)) {
                    login();
                }
                break;
            case R.id.forget_password:
                moveToNextActivity(ForgetPassActivity.class);
                break;
            default:
                break;
        }
    }


    /**
     * The phone is checked before the password, so at most one toast appears; for example, if both
     * are empty, only the phone message shows. Only emptiness is checked here, not the phone
     * format.
     */
    private boolean checkData(EditText phone, EditText pswd) {
        boolean flag = true;
        String phoneText = phone.getText().toString().trim();
        String pswdText = pswd.getText().toString().trim();
        if (StringUtil.isEmpty(phoneText)) {
            flag = false;
            ToastUtil.show(getApplicationContext(), PreferUtil.getString(R.string.login_phone_empty));
        } else if (!StringUtil.isEmpty(pswdText)) {

            // Reached when both fields are non-empty, and returns true.
            return flag;
        } else {
            flag = false;
            ToastUtil.show(getApplicationContext(), PreferUtil.getString(R.string.login_password_empty));
        }

        return flag;
    }

    /**
     * A shortcut that wraps a class in an intent built from mContext and passes it to the intent
     * overload.
     */
    private void moveToNextActivity(Class aClass) {
        moveToNextActivity(new Intent(mContext, aClass));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void OnResponse(NetParamsAttr attr) {
        // The dialog shown by login is dismissed first, for every reply, before the port is looked
        // at.
        dismiss();

        Object object = attr.getResponseObject();
        PortID portID = attr.getPortID();
        String tag = attr.getActivityName();
        // The result is not used; this screen judges success by whether the response object is
        // empty.
        attr.isSuccess();


        switch (portID) {

            case HAYAPP_XTSF_ACCOUNT_LOGIN_PORTID:
                if (tag.equals(TAG) && !StringUtil.isEmpty(object)) {
                    mUser = (UserAttr) object;
                    // Role ids below 21 are refused with a message and nothing is saved. For
                    // example, 20 is refused and 21 goes on.
                    if (mUser.getRoleId() < 21) {
                        ToastUtil.show(getApplicationContext(), getString(R.string.not_staff_account));
                    } else {
                        saveUserInfo(mUser);
                        // the app's Retrofit requests carry this login, as after the program's sign-in
                        DataHelper.INSTANCE.setHttpToken(ParseUtil.convertJson(attr.getResponse(), com.belvelio.global.bean.UserAttr.class));
                        Intent intent = new Intent(mContext, BaseMainActivity.class);
                        // The main screen receives a "login" extra set to false.
                        intent.putExtra("login", false);
                        moveToNextActivity(intent);
                        // Finishing removes the login screen, so going back from the main screen
                        // does not return here.
                        finish();
                    }

                }
                break;

            default:
                break;

        }

    }

    private void saveUserInfo(UserAttr mUser) {
        LogFactory.d(TAG, mUser.toString());

        StaffAttr staffAttr = mUser.getStaffInfo();

        // The stored token joins the staff id and the login token with an underscore; staff id 7
        // and token "abc" give "7_abc".
        HayApp.getInstance().setToken(staffAttr.getStaffId()+"_"+mUser.getToken());
        HayApp.getInstance().mUserInfo.saveInfo(mUser);
        HayApp.getInstance().mUserInfo.saveInfo(staffAttr);
        // The password is read again from the field at save time, trimmed the same way as when it
        // was sent.
        HayApp.getInstance().mUserInfo.updateUserInfoValue(UserAttrName.password, mLoginPswd.getText().toString().trim());
        // The numeric store id is saved as a string.
        HayApp.getInstance().mUserInfo.updateUserInfoValue(UserAttrName.storeId, String.valueOf(mUser.getStoreId()));
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean result;
        // Action 0 is ACTION_DOWN, so only pressing the back key calls performHome and is
        // consumed. The key's release, and every other key, go to the default handling.
        if (event.getAction() == 0 && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            performHome();
            result = true;
        } else {
            result = super.dispatchKeyEvent(event);
        }
        return result;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        moveToNextActivity(RegisterPageActivity.class);
        return true;
    }
}
