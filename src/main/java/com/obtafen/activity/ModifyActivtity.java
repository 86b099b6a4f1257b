/*
 * Form screen that creates a new delivery address or edits an existing one, as chosen by the
 * "currentType" intent extra. onCreate installs the layout, adds a save item to the toolbar, reads
 * the extras and then fills the fields, so the extras must be read before init uses mUserAdd and
 * isOften. Region IDs are kept in userProvince, userCity and userDistrict, filled from the edited
 * address or from the city picker, and isOften follows the slide switch. Saving validates the
 * fields, posts them to the add or update path, and on reply hands the saved address back to the
 * caller as a result.
 */
package com.obtafen.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupWindow;

import com.obtafen.base.HayApp;
import com.obtafen.base.activity.TabContentActivity;
import com.obtafen.bean.response.UserAddressAttr;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.library.attr.account.StaffAttrName;
import com.obtafen.library.contact.enmu.LineViewStyle;
import com.obtafen.library.contact.enmu.PortID;
import com.obtafen.library.net.network.RequestParams;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.slideswitch.SlideSwitch;
import com.obtafen.library.tools.LogFactory;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.library.tools.ToastUtil;
import com.obtafen.library.weight.LineView;
import com.obtafen.popwindow.chooseadd.PopWindowUtil;
import com.obtafen.popwindow.chooseadd.city.Area;
import com.obtafen.popwindow.chooseadd.city.City;
import com.obtafen.popwindow.chooseadd.city.Province;

import java.util.ArrayList;
import com.obtafen.R;

public class ModifyActivtity extends TabContentActivity implements Toolbar.OnMenuItemClickListener, View.OnClickListener, SlideSwitch.SlideListener {

    private static String TAG = ModifyActivtity.class.getSimpleName();
    private LineView mNameLine, mPhoneLine, mAreaLine, mAddressLine, mDefaultAddressLine;
    private String userProvince, userCity, userDistrict;
    private boolean currentType; /* 若 currentType==true，则为新增收货地址；反之则为编辑地址 */
    /**
     * Address being edited. It is set only in edit mode and is read again for its ID and memo when
     * saving.
     */
    private UserAddressAttr mUserAdd;
    /**
     * Default-address flag. It starts from the edited address, stays false for a new one, and then
     * tracks the slide switch.
     */
    private boolean isOften;
    /**
     * Kept so the picker callback can close the popup it belongs to.
     */
    private PopupWindow mShowCityWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        installContentView(R.layout.activity_modify_address, ActivityContentType.ACTIVITY_HAVE_FRAMELAYOUT_FOOT);
        setHeaderFoot();
        getDataFromIntent();
        init();
    }

    private void getDataFromIntent() {
        Intent inte = getIntent();
        if (inte != null) {
            // A missing extra counts as true, so a plain launch opens the create form.
            currentType = inte.getBooleanExtra("currentType", true);
            LogFactory.e(TAG, "currentType:" + currentType);
            if (!currentType) {
                // In edit mode the caller must put a UserAddressAttr under "attr", because it is
                // dereferenced right away.
                mUserAdd = (UserAddressAttr) inte.getSerializableExtra("attr");
                isOften = mUserAdd.isOften();
            }
        }
    }

    private void setHeaderFoot() {
        setActivityStyle(4);
        setTitleStyle(1);
        // The menu listener does not check which item was tapped, so this single item acts as the
        // save action.
        app_header.mToolBar.getMenu().add("保存").setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        app_header.mToolBar.setOnMenuItemClickListener(this);
    }

    private void init() {
        mNameLine = (LineView) findViewById(R.id.name_lineview);
        mPhoneLine = (LineView) findViewById(R.id.phone_lineview);
        mAreaLine = (LineView) findViewById(R.id.area_lineview);
        mAddressLine = (LineView) findViewById(R.id.address_lineview);
        mDefaultAddressLine = (LineView) findViewById(R.id.default_address_lineview);

        mNameLine.setLineStyle(LineViewStyle.LINEVIEW_CENTER_EDIT_CENTER);
        mNameLine.leftText.setText(R.string.consignee);
        mNameLine.centerEditText.setHint(R.string.please_edit_add);

        mPhoneLine.setLineStyle(LineViewStyle.LINEVIEW_CENTER_EDIT_CENTER);
        mPhoneLine.leftText.setText(R.string.phone_number);
        mPhoneLine.centerEditText.setHint(R.string.please_input_phone);

        mAreaLine.setLineStyle(LineViewStyle.LINEVIEW_CENTER_LEFT_RIGHT_TEXTVIEW_CENTER);
        mAreaLine.leftText.setText(R.string.area);
        mAreaLine.centerTextRight.setText(R.string.pleaseChoose);
        mAreaLine.centerTextRight.setTextSize(12);
        mAreaLine.setOnClickListener(this);

        mAddressLine.setLineStyle(LineViewStyle.LINEVIEW_CENTER_EDIT_CENTER);
        mAddressLine.leftText.setText(R.string.stree_address);
        mAddressLine.centerEditText.setHint(R.string.input_your_street_address);

        mDefaultAddressLine.setLineStyle(LineViewStyle.LINEVIEW_LEFTTEXT_RIGHTSLIDE_CENTER);
        mDefaultAddressLine.leftText.setText(R.string.default_address);
        mDefaultAddressLine.rightSlideSwitch.setSlideListener(this);
        // Must run after getDataFromIntent so that an edited default address shows the switch on.
        mDefaultAddressLine.rightSlideSwitch.setState(isOften);
        if (!currentType) {
            app_header.setTitle(PreferUtil.getString(R.string.modify_address));
            mNameLine.centerEditText.setText(mUserAdd.getConsignee());
            mPhoneLine.centerEditText.setText(mUserAdd.getPhone());
            // Shows the names joined by colons, e.g. "P:C:D", while the IDs stored below are what
            // the request sends.
            mAreaLine.centerTextRight.setText(mUserAdd.getProvinceName() + ":" + mUserAdd.getCityName() + ":" + mUserAdd.getDistrictName());
            mAddressLine.centerEditText.setText(mUserAdd.getUserAddress());
            userProvince = mUserAdd.getUserProvince();
            userCity = mUserAdd.getUserCity();
            userDistrict = mUserAdd.getUserDistrict();
        } else {
            app_header.setTitle(PreferUtil.getString(R.string.create_address));
        }
    }

    /**
     * 检测数据
     */
    private boolean checkData() {
        // Checks run in order: name, phone, area, street. The first failure shows its toast and stops.
        // The phone must pass StringUtil.isPhoneNumber.
        boolean pass = false;
        String name = mNameLine.centerEditText.getText().toString().trim();
        String phone = mPhoneLine.centerEditText.getText().toString().trim();
        String detailed = mAddressLine.centerEditText.getText().toString().trim();
        if (StringUtil.isEmpty(name)) {
            ToastUtil.show(getApplicationContext(), getString(R.string.input_username_hint));
        } else if (!StringUtil.isPhoneNumber(phone)) {
            ToastUtil.show(getApplicationContext(), getString(R.string.please_input_vavilied_phone));
        } else if (StringUtil.isEmpty(userProvince)) {
            ToastUtil.show(getApplicationContext(), getString(R.string.pleaseChoose) + getString(R.string.area));
        } else if (StringUtil.isEmpty(detailed)) {
            ToastUtil.show(getApplicationContext(), getString(R.string.input_your_street_address));
        } else {
            pass = true;
        }
        return pass;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.area_lineview:
                // showCityWindow returns the popup, which is stored so the callback below can
                // dismiss it once a choice is made.
                mShowCityWindow = new PopWindowUtil().showCityWindow(mContext, v, new PopWindowUtil.GetCityInfo() {
                    private String tempArea = "";

                    @Override
                    public void cityInfo(Province currentProvice, City currentCity, Area currentArea) {
                        if (mShowCityWindow != null) {
                            mShowCityWindow.dismiss();
                        }
                        userProvince = currentProvice.getGID();
                        userCity = currentCity.getGID();
                        userDistrict = currentArea.getGID();
                        // A district without a name leaves the label at province and city, e.g.
                        // "P:C" instead of "P:C:D", though its ID is still stored.
                        tempArea = currentArea.getCity() == null ? "" : ":" + currentArea.getCity();
                        mAreaLine.centerTextRight.setText(currentProvice.getCity() + ":" + currentCity.getCity() + tempArea);

                    }
                });
                break;
            default:
                break;
        }
    }

    /*
     * isUpdate 是否是编辑
     *
     */
    private void updateEditAdd(boolean isUpdate, String userName, String phoneStr, String address, boolean isOften) {

        // isUpdate is !currentType, so an edit posts to update and a new address posts to add;
        // both use the same port ID.
        String url = isUpdate ? "dtww/address/update" : "dtww/address/add";

        showDiaLog(2);
        ArrayList<Object> params = new ArrayList<>();
        params.add(new RequestParams("userId", HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId)));
        params.add(new RequestParams("consignee", userName));
        params.add(new RequestParams("phone", phoneStr));
        params.add(new RequestParams("userAddress", address));
        params.add(new RequestParams("userProvince", userProvince));
        params.add(new RequestParams("userCity", userCity));
        params.add(new RequestParams("userTel", ""));
        // The isOften parameter fills "often" here, not the field; onMenuItemClick passes in the
        // field's value.
        params.add(new RequestParams("often", isOften));
        params.add(new RequestParams("userDistrict", userDistrict));
        // Only edits send the address ID and memo of mUserAdd, which is null in create mode.
        if (isUpdate) {
            params.add(new RequestParams("addressId", mUserAdd.getAddrId()));
            params.add(new RequestParams("addrMemo", mUserAdd.getAddrMemo()));
        }
        NetParamsAttr netParamsAttr = new NetParamsAttr(PortID.HAYAPP_ADDRESSUPDATEMONDIFY_PORTID, true, NetParamsAttr.RequestType.POST);
        // Tags the request with this class name so OnResponse can ignore replies meant for other
        // screens.
        netParamsAttr.setActivityName(TAG);
        addTask(url, params, netParamsAttr);
    }

    @Override
    public void OnResponse(NetParamsAttr netParamsAttr) {
        Object response = netParamsAttr.getResponseObject();
        PortID portID = netParamsAttr.getPortID();
        String tag = netParamsAttr.getActivityName();

        // Handles only a non-empty reply on this screen's address port; the reply is expected to
        // be the saved UserAddressAttr.
        if (portID == PortID.HAYAPP_ADDRESSUPDATEMONDIFY_PORTID && tag.equals(TAG) && !StringUtil.isEmpty(response)) {
            UserAddressAttr uaatr = (UserAddressAttr) response;
            LogFactory.e(TAG, "addressid:" + uaatr.getAddrId());
            Intent intent = new Intent();
            // The caller reads the saved address back under "uaatr" together with RESULT_OK.
            intent.putExtra("uaatr", uaatr);
            ToastUtil.show(getApplicationContext(), PreferUtil.getString(R.string.update_success));
            moveToNextActivitySetResult(RESULT_OK, intent);

        }
    }

    // 默认地址
    @Override
    public void open(int circleIndex) {
        // The circle index is ignored; only the on or off state matters.
        isOften = true;
    }

    @Override
    public void close(int circleIndex) {
        isOften = false;

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The fields are read again after validation because checkData keeps its trimmed values
        // local.
        if (checkData()) {
            String name = mNameLine.centerEditText.getText().toString().trim();
            String phone = mPhoneLine.centerEditText.getText().toString().trim();
            String add = mAddressLine.centerEditText.getText().toString().trim();
            updateEditAdd(!currentType, name, phone, add, isOften);
        }
        // Returns true so the tap counts as handled whether or not validation passed.
        return true;
    }
}
