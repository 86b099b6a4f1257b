/*
 * Edits one profile field, chosen by the "type" extra. Type 1 edits text in an EditText capped at
 * 10 characters, with a live "n/10" counter. Type 2 hides the text views and picks a sex from a
 * two-item dialog. The toolbar finish item calls updateProfile with the trimmed text or with
 * mCurrentSex, tagged "AlertUserInfoActivity". OnResponse takes the matching reply, saves the
 * returned user while keeping the stored password, shows a toast and closes. getDataFromIntent
 * must run before initView, because initView branches on mType and content.
 */
package com.obtafen.activity.userinfo;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.obtafen.base.HayApp;
import com.obtafen.base.activity.TabContentActivity;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.UserAttr;
import com.obtafen.library.attr.account.UserAttrName;
import com.obtafen.library.contact.enmu.PortID;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.library.tools.ToastUtil;
import com.obtafen.tool.UserInfoUitl;

public class AlertUserInfoActivity extends TabContentActivity implements Toolbar.OnMenuItemClickListener, TextWatcher, View.OnClickListener {
    /**
     * 1 means a text edit and 2 means a sex choice; with any other value, including the default 0,
     * the layout is left as-is and the finish item sends nothing.
     */
    private int mType;
    private String content;
    private Button mButton;
    private EditText mEditText;
    private TextView mTextView;
    /**
     * Sex value sent on submit: 0 for the first dialog item, user_boy, and 1 for the second. It
     * starts from the "content" extra, so submitting without picking sends the value shown.
     */
    public int mCurrentSex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        installContentView(R.layout.act_alert_userinfo_layout, ActivityContentType.ACTIVITY_HAVE_FRAMELAYOUT_FOOT);
        getDataFromIntent();
        setHeaderFoot();
        initView();
    }

    private void getDataFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing "type" extra yields 0.
            mType = intent.getIntExtra("type", 0);
            content = intent.getStringExtra("content");
        }
    }

    private void setHeaderFoot() {
        setActivityStyle(4);
        setTitleStyle(1);
        app_header.setTitle(getString(R.string.update_user_info));
        app_header.mToolBar.getMenu().add(getString(R.string.finiish)).setIcon(R.drawable.common_top_icon_complete_normalsize).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        app_header.mToolBar.setOnMenuItemClickListener(this);
    }

    private void initView() {
        mButton = (Button) findViewById(R.id.btn_update_userinfo);
        mEditText = (EditText) findViewById(R.id.edit_update_userinfo);
        mTextView = (TextView) findViewById(R.id.tv_update_userinfo);
        mButton.setOnClickListener(this);
        // The watcher is attached before setText, so the prefilled text fires onTextChanged and
        // the counter starts at its length, e.g. "Tom" shows "3/10".
        mEditText.addTextChangedListener(this);
        if (mType == 1) {
            mEditText.setText(content);
            // The 10-character cap matches the "/10" shown by updateText.
            mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            // Puts the cursor after the prefilled text.
            mEditText.setSelection(mEditText.length());
        } else if (mType == 2) {
            mButton.setVisibility(View.VISIBLE);
            mEditText.setVisibility(View.GONE);
            mTextView.setVisibility(View.GONE);
            // Any content other than "0" maps to 1, so "1" and "2" both start as the second
            // option.
            mCurrentSex = content.equals("0") ? 0 : 1;
            String s  = content.equals("0") ?  getString(R.string.user_boy) : getString(R.string.user_girl);
            mButton.setText(s);
        }
    }

    private void updateText(int count) {
        if (mType == 1) {
            mTextView.setText(count + "/10");
        }
    }

    private void alertChooseSex() {
        AlertDialog.Builder ad = new AlertDialog.Builder(mContext);
        // The array order fixes the stored value: index 0 is user_boy and index 1 is user_girl,
        // and the tapped index is kept as the sex.
        final String items[] = {getString(R.string.user_boy), getString(R.string.user_girl)};
        ad.setTitle(R.string.user_sex);
        ad.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mButton.setText(items[which]);
                // The dialog index becomes the value sent on submit.
                mCurrentSex = which;
                mButton.setText(mCurrentSex == 0 ? getString(R.string.user_boy) : getString(R.string.user_girl));
            }

        });
        ad.create().show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_update_userinfo :
                alertChooseSex();
                break;
        }
    }

    @Override
    public void OnResponse(NetParamsAttr netParamsAttr) {
        Object response = netParamsAttr.getResponseObject();
        PortID portID = netParamsAttr.getPortID();
        String tag = netParamsAttr.getActivityName();
        // The tag must equal the string passed to updateProfile in onMenuItemClick.
        if (portID == PortID.HAYAPP_USERUPDATEPROFILE_PORTID && tag.equals("AlertUserInfoActivity")) {
            if (!StringUtil.isEmpty(response)) {
                UserAttr userAttr = (UserAttr) response;
                UserInfoUitl mUser = HayApp.getInstance().mUserInfo;
                // The password is read before saveInfo and written back after it, so the stored
                // password is kept at its value from before the update, whatever saveInfo does
                // with the reply.
                String password = mUser.getUserInfoValue(UserAttrName.password);
                mUser.saveInfo(userAttr);
                mUser.updateUserInfoValue(UserAttrName.password, password);
                ToastUtil.show(getApplicationContext(), PreferUtil.getString(R.string.user_modify_success));
                dismiss();
                finish();
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The counter shows the full text length, not the count of characters just changed.
        updateText(s.length());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (mType == 1) {
            // Text edits pass -1 in the sex position; the sex branch below passes null for the
            // text.
            updateProfile("AlertUserInfoActivity", -1, mEditText.getText().toString().trim());
        }else if (mType == 2) {
            updateProfile("AlertUserInfoActivity", mCurrentSex, null);
        }
        // Returning true marks the menu click as handled.
        return true;
    }
}
