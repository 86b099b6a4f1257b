/*
 * Lets the user edit three profile texts (speciality, awards and introduction) and save them to
 * the server. onCreate binds the views, fills each field from the "introduction", "beGood" and
 * "prize" extras with the cursor at the end, then sets the header. The two select buttons open
 * list dialogs of preset strings, and onAlertBtnClick writes the picked item into the matching
 * field. Saving runs checkInfo and then saveInfo; OnResponse copies the values the server returns
 * into the shared user info, posts them on EventBus and finishes with RESULT_OK, carrying them
 * under "mUser".
 */
package com.obtafen.activity.home.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.obtafen.base.HayApp;
import com.obtafen.base.activity.TabContentActivity;
import com.obtafen.bean.local.report.SiftAlertAttr;
import com.obtafen.bean.response.home.UserStyleEditAttr;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.contanct.OnAlertBtnClickListener;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttrName;
import com.obtafen.library.contact.enmu.PortID;
import com.obtafen.library.net.network.RequestParams;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.library.tools.ToastUtil;
import com.obtafen.tool.UserInfoUitl;
import com.obtafen.utils.AlertUtil;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

public class UserStyleEditActivity extends TabContentActivity implements View.OnClickListener, OnAlertBtnClickListener {

    private String TAG = UserStyleEditActivity.class.getSimpleName();

    private Button mSaveBtn;

    /**
     * 擅长
     */
    private EditText mGoodStyle;
    /**
     * 获奖
     */
    private EditText mBonus;
    /**
     * 获奖选择
     */
    private Button mBonusSelect;

    /**
     * 简介  选择
     */
    private Button mBrieflySelect;
    private EditText mBriefly;

    /**
     * Preset introduction texts, resolved from string resources when the instance is built; the
     * array order is the order shown in the dialog.
     */
    private String[] briefly = {PreferUtil.getString(R.string.style_briefly_1),
            PreferUtil.getString(R.string.style_briefly_2),PreferUtil.getString(R.string.style_briefly_3),
            PreferUtil.getString(R.string.style_briefly_4)};

    /**
     * Seven preset award texts, listed in the award dialog in this order.
     */
    private String[] bouns = {PreferUtil.getString(R.string.style_bonus_1),
            PreferUtil.getString(R.string.style_bonus_2),PreferUtil.getString(R.string.style_bonus_3),
            PreferUtil.getString(R.string.style_bonus_4),PreferUtil.getString(R.string.style_bonus_5),
            PreferUtil.getString(R.string.style_bonus_6),PreferUtil.getString(R.string.style_bonus_7)};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        installContentView(R.layout.user_style_edit, ActivityContentType.ACTIVITY_HAVE_SCROLLVIEW_FOOT);
        // This must run first, because it assigns the EditText fields that the next lines fill.
        init();
        Intent intent = getIntent();
        // All three extras must be supplied by the caller, because length() is called on each
        // value to place the cursor.
        String brieflyStr = intent.getStringExtra("introduction");
        String brieflybadStr = intent.getStringExtra("beGood");
        String brieflybonusStr = intent.getStringExtra("prize");
        mBonus.setText(brieflybonusStr);
        // Selecting at length() puts the cursor after the last character, ready for appending.
        mBonus.setSelection(brieflybonusStr.length());
        mGoodStyle.setText(brieflybadStr);
        mGoodStyle.setSelection(brieflybadStr.length());
        mBriefly.setText(brieflyStr);
        mBriefly.setSelection(brieflyStr.length());

        setHeaderFoot();
    }

    private void setHeaderFoot() {
        setActivityStyle(4);
        setTitleStyle(1);
        //设置标题名称
        app_header.setTitle(PreferUtil.getString(R.string.user_style_edit_title));
    }

    private void init() {
        mGoodStyle = (EditText) findViewById(R.id.style_edit_good);
        mBonus = (EditText) findViewById(R.id.style_edit_bonus);
        mBonusSelect = (Button) findViewById(R.id.style_edit_bonus_select);
        mBriefly = (EditText) findViewById(R.id.style_edit_briefly);
        mBrieflySelect = (Button) findViewById(R.id.style_edit_briefly_select);
        mSaveBtn = (Button) findViewById(R.id.style_edit_save);

        mSaveBtn.setOnClickListener(this);
        mBrieflySelect.setOnClickListener(this);
        mBonusSelect.setOnClickListener(this);

    }

    private void saveInfo() {
        // The dialog is closed in OnResponse, and only when a non-empty response arrives.
        showDiaLog(2);
        ArrayList<Object> params = new ArrayList<>();
        RequestParams param = null;
        //userid
        String mUserIdStr = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId);
        param = new RequestParams("userid", mUserIdStr);
        params.add(param);

        //extension 擅长
        String mExtensionStr = mGoodStyle.getText().toString().trim();
        // The server keys differ from the intent keys: speciality goes as "extension", awards as
        // "certificate", and introduction as "introduction"; every value is trimmed.
        param = new RequestParams("extension", mExtensionStr);
        params.add(param);

        //奖项
        String mBonusStr = mBonus.getText().toString().trim();
        param = new RequestParams("certificate", mBonusStr);
        params.add(param);


        //个人简介
        String mBrieflyStr = mBriefly.getText().toString().trim();
        param = new RequestParams("introduction", mBrieflyStr);
        params.add(param);

        // The port id tagged here is the one OnResponse matches to handle the result.
        addTask("staffinfo/updatereward", params, new NetParamsAttr(PortID.HAYAPP_UPDATEREWARD_PORTID, true));
    }

    @Override
    public void onClick(View v) {
        // The button's id is handed to the dialog as clickId, and onAlertBtnClick uses it to
        // decide which field gets the choice.
        switch (v.getId()) {
            case R.id.style_edit_bonus_select: //选择奖项
                // Arrays.asList wraps the preset array as a fixed-size list for the dialog.
                AlertUtil.showListDialog(mContext, v.getId(), getString(R.string.style_pick_bonus), Arrays.asList(bouns), this);
                break;
            case R.id.style_edit_briefly_select: //选择个人简介

                AlertUtil.showListDialog(mContext, v.getId(), getString(R.string.style_pick_briefly), Arrays.asList(briefly), this);
                break;
            case R.id.style_edit_save://保存到服务器
                // Nothing is sent unless every field passes checkInfo.
                if (checkInfo()) {
                    saveInfo();
                }
                break;
        }
    }

    private boolean checkInfo() {
        String mBrieflystylestr = mGoodStyle.getText().toString().trim();
        String mBriefluBonusstr = mBonus.getText().toString().trim();
        String mBrieflystr = mBriefly.getText().toString().trim();
        boolean mInfoFull = true;
        // All three trimmed texts must be non-empty, so spaces alone do not count; a single empty
        // field shows one toast and blocks the save.
        if (StringUtil.isEmpty(mBrieflystylestr) || StringUtil.isEmpty(mBriefluBonusstr) || StringUtil.isEmpty(mBrieflystr)) {
            mInfoFull = false;
            ToastUtil.show(getApplicationContext(), getString(R.string.style_fill_all));

        }

        return mInfoFull;
    }

    /**
     * 当网络请求成功时被回调
     *
     * @param netParamsAttr 请求参数及服务器响应数据
     */
    @Override
    public void OnResponse(NetParamsAttr netParamsAttr) {
        Object response = netParamsAttr.getResponseObject();
        PortID portID = netParamsAttr.getPortID();
        if (portID == PortID.HAYAPP_UPDATEREWARD_PORTID) {
            if (!StringUtil.isEmpty(response)) {
                // The cast relies on the network layer having parsed this port's response into
                // UserStyleEditAttr.
                UserStyleEditAttr mUser = (UserStyleEditAttr) response;
                UserInfoUitl userInfoUitl = HayApp.getInstance().mUserInfo;
                // The cached user info takes the values the server returned, not the text typed
                // into the fields.
                userInfoUitl.updateUserInfoValue(StaffAttrName.certifiCate, mUser.getCertifiCate());
                userInfoUitl.updateUserInfoValue(StaffAttrName.extension, mUser.getExtension());
                userInfoUitl.updateUserInfoValue(StaffAttrName.introduction, mUser.getIntroduction());
                Intent intent = new Intent();
                intent.putExtra("mUser", mUser);
                // The same object goes to EventBus subscribers and, through the result intent,
                // back to the calling activity.
                EventBus.getDefault().post(mUser);
                dismiss();
                moveToNextActivitySetResult(RESULT_OK, intent);
            }
        }
    }

    /**
     * AlertDialog选项点击事件 根据clickId 处理事件响应
     *
     * @param clickId       触发弹窗的控件id
     * @param siftAlertAttr Alert属性
     * @param value         选中的选项
     */
    @Override
    public void onAlertBtnClick(int clickId, SiftAlertAttr siftAlertAttr, Object value) {
        if (clickId == R.id.style_edit_briefly_select) {//简介
            // The dialog was given a list of strings, so the chosen value is cast to String and
            // replaces the field's whole text.
            String mstyle = (String) value;
            mBriefly.setText(mstyle);
        } else if (clickId == R.id.style_edit_bonus_select) {
            // This local shadows the field of the same name, so the field is reached as
            // this.mBonus.
            String mBonus = (String) value;
            this.mBonus.setText(mBonus);
        }
    }
}
