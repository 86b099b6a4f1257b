/*
 * Sends a request asking for the signed-in staff member to leave their current store, with a
 * reason the user types in. Tapping the submit button checks the reason and calls staffBack, which
 * fills a StaffMoveAttr from the cached user info and queues the request under a port ID.
 * OnResponse picks that port ID out of the network callbacks, shows a toast and closes the screen
 * only when the server reports success.
 */
package com.obtafen.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.belvelio.model.LeaveShop;
import com.belvelio.util.ParseUtil;
import com.obtafen.base.HayApp;
import com.obtafen.base.activity.TabContentActivity;
import com.obtafen.bean.response.store.StaffMoveAttr;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttrName;
import com.obtafen.library.contact.enmu.PortID;
import com.obtafen.library.net.jsonattr.CommonInPacket;
import com.obtafen.library.net.network.RequestParams;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.library.tools.ToastUtil;
import com.obtafen.tool.UserInfoUitl;

import java.util.ArrayList;

public class LeaveStoreApply extends TabContentActivity implements View.OnClickListener {

    private EditText mReasonEdit;//离职原因
    private Button mEnterBtn;//提交按钮

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        installContentView(R.layout.leave_store_apply_layout, ActivityContentType.ACTIVITY_HAVE_SCROLLVIEW_FOOT);
        setHeaderFoot();
        init();
    }

    private void setHeaderFoot() {
        setActivityStyle(4);
        setTitleStyle(1);
        app_header.setTitle(PreferUtil.getString(R.string.leave_store_apply_text_1));
    }

    private void init() {
        mReasonEdit = (EditText) findViewById(R.id.leave_store_apply_view_1);
        mEnterBtn = (Button) findViewById(R.id.leave_store_apply_view_2);
        mEnterBtn.setOnClickListener(this);

    }

    /**
     * 离职申请
     */
    private void staffBack(String moveReason) {
        showDiaLog(2);
        UserInfoUitl tempInfo = HayApp.getInstance().mUserInfo;
        StaffMoveAttr attr = new StaffMoveAttr();
        // An empty stored staffId is sent as 0 instead of being parsed; storeId on the next line
        // follows the same rule.
        attr.setStaffId(StringUtil.isEmpty(tempInfo.getUserInfoValue(StaffAttrName.staffId)) ? 0 : Integer.parseInt(tempInfo.getUserInfoValue(StaffAttrName.staffId)));
        attr.setStoreId(StringUtil.isEmpty(tempInfo.getUserInfoValue(StaffAttrName.storeId)) ? 0 : Integer.parseInt(tempInfo.getUserInfoValue(StaffAttrName.storeId)));
        attr.setStoreName(tempInfo.getUserInfoValue(StaffAttrName.storeName));
        attr.setStaffName(tempInfo.getUserInfoValue(StaffAttrName.staffNickName));
        attr.setStaffIco(tempInfo.getUserInfoValue(StaffAttrName.staffIco));
        attr.setMoveReason(moveReason);

        ArrayList<Object> params = new ArrayList<Object>();
        // The request names the staffOutStore operation and carries the staff ID as userId beside
        // the serialized move record.
        params.add(new RequestParams("contro", "staffOutStore"));
        params.add(new RequestParams("userId", tempInfo.getUserInfoValue(StaffAttrName.staffId)));
        params.add(new RequestParams("staffMove", CommonInPacket.analysisData(attr)));
        // The port ID tags this request so OnResponse can recognise its reply among other network
        // callbacks.
        addTask("store", params, new NetParamsAttr(PortID.HAYAPP_STAFFOUTSTORE_PORTID, false));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leave_store_apply_view_2:
                //提交
                String moveReason = mReasonEdit.getText().toString().trim();
                // The reason was trimmed first, so input of only spaces counts as empty and shows
                // the prompt toast instead of sending.
                if (!StringUtil.isEmpty(moveReason)) {
                    staffBack(moveReason);
                } else {
                    ToastUtil.show(getApplicationContext(), PreferUtil.getString(R.string.leave_store_apply_text_2));
                }
                break;
        }
    }

    @Override
    public void OnResponse(NetParamsAttr netParamsAttr) {
        String response = netParamsAttr.getResponse();
        // A reply that cannot be parsed leaves shop null, which falls through to the failure toast
        // below.
        LeaveShop shop = ParseUtil.convertJson(response, LeaveShop.class);
        PortID portID = netParamsAttr.getPortID();
        if (portID == PortID.HAYAPP_STAFFOUTSTORE_PORTID) {
            if (shop!=null&&shop.getStatus().equals("success")){
                ToastUtil.show(getApplicationContext(), PreferUtil.getString(R.string.upload_set_logo_success));
                // The screen closes only on a success status, so after a failure the typed reason
                // stays and the user can submit again.
                finish();
            }else{
                ToastUtil.show(getApplicationContext(), PreferUtil.getString(R.string.leave_store_apply_text_3));
            }
        }
    }
}
