/*
 * An activity that shows one staff application and lets the manager agree to it or reject it. It
 * receives the StaffMoveAttr extra "staffMoveAttr", fills the avatar, name and up to three show
 * images at once, and then requests the staff detail. When that reply arrives, mUserStyle is set
 * and refreshUI runs again to fill the ID, phone, address, certificate, speciality, years and
 * introduction lines. Agree or reject sends a request; a non-empty reply with this TAG closes the
 * screen with RESULT_OK, which the list screen answers by reloading.
 */
package com.obtafen.activity.home.staffmanager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obtafen.R;
import com.obtafen.base.HayApp;
import com.obtafen.base.activity.TabContentActivity;
import com.obtafen.bean.response.home.UserStyleAttr;
import com.obtafen.bean.response.store.StaffMoveAttr;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.library.attr.work.WorkInfoAttr;
import com.obtafen.library.contact.enmu.LineViewStyle;
import com.obtafen.library.contact.enmu.PortID;
import com.obtafen.library.net.network.RequestParams;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.library.weight.LineView;
import com.obtafen.utils.TextUtil;
import com.obtafen.weight.RoundImageView;

import java.util.ArrayList;

public class StaffManagerNewApplyStaffDetailActivity extends TabContentActivity implements View.OnClickListener{

    /**
     * Sent with the agree and reject requests and checked in OnResponse, so only this screen's
     * replies close it.
     */
    private String TAG = StaffManagerNewApplyStaffDetailActivity.class.getSimpleName();
    /** 店员图层**/
    private RoundImageView mStaffImage;

    /** 店员姓名**/
    private TextView mStaffName;

    /** 同意店员申请**/
    private Button mStaffAgreeBtn;

    /** 拒绝店员申请**/
    private Button mStaffRefuseBtn;

    /** 展示数据**/
    private LineView mStaffLine1;

    /** 身份证**/
    private LineView mStaffLine2;

    /** 手机号码**/
    private LineView mStaffLine3;

    /** 现住地址**/
    private LineView mStaffLine4;

    /** 证书**/
    private LineView mStaffLine5;

    /** 特长**/
    private LineView mStaffLine6;

    /** 专业**/
    private LineView mStaffLine7;

    /** 自我介绍**/
    private LineView mStaffLine8;

    /** 该新申请的店员详情**/
    private StaffMoveAttr staffMoveAttr;

    private UserStyleAttr mUserStyle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: the layout must be installed before init finds views, and the intent
        // must be read before init uses staffMoveAttr.
        super.onCreate(savedInstanceState);
        installContentView(R.layout.activity_staff_manager_apply_detail, ActivityContentType.ACTIVITY_HAVE_SCROLLVIEW_FOOT);
        getDataFromIntent();
        setHeaderFoot();
        init();
    }

    private void getDataFromIntent(){
        Intent intent = getIntent();
        if(intent != null){
            // The extra must be present, because loadStaffInfo and refreshUI read staffMoveAttr
            // without a null check.
            staffMoveAttr = (StaffMoveAttr) intent.getSerializableExtra("staffMoveAttr");
        }
    }

    private void setHeaderFoot(){
        this.setActivityStyle(4);
        this.setTitleStyle(1);
        // The title text comes from a string resource read through PreferUtil.
        app_header.setTitle(PreferUtil.getString(R.string.applydetail));
    }

    private void init(){
        /** 店员图层**/
        mStaffImage = (RoundImageView) findViewById(R.id.activity_staff_manager_apply_detail_staff_image);

        /** 店员姓名**/
        mStaffName = (TextView) findViewById(R.id.activity_staff_manager_apply_detail_name);

        /** 同意店员申请**/
        mStaffAgreeBtn = (Button) findViewById(R.id.activity_staff_manager_apply_detail_agree);

        /** 拒绝店员申请**/
        mStaffRefuseBtn = (Button) findViewById(R.id.activity_staff_manager_apply_detail_refuse);

        // Both buttons share onClick, which chooses by view ID.
        mStaffRefuseBtn.setOnClickListener(this);
        mStaffAgreeBtn.setOnClickListener(this);

        /** 展示数据**/
        mStaffLine1 = (LineView) findViewById(R.id.activity_staff_manager_apply_detail_workshow);

        /** 身份证**/
        mStaffLine2 = (LineView) findViewById(R.id.activity_staff_manager_apply_detail_id);

        /** 手机号码**/
        mStaffLine3 = (LineView) findViewById(R.id.activity_staff_manager_apply_detail_phone);

        /** 现住地址**/
        mStaffLine4 = (LineView) findViewById(R.id.activity_staff_manager_apply_detail_address);

        /** 证书**/
        mStaffLine5 = (LineView) findViewById(R.id.activity_staff_manager_apply_detail_zhengshu);

        /** 特长**/
        mStaffLine6 = (LineView) findViewById(R.id.activity_staff_manager_apply_detail_tech);

        /** 专业**/
        mStaffLine7 = (LineView) findViewById(R.id.activity_staff_manager_apply_detail_major);

        /** 自我介绍**/
        mStaffLine8 = (LineView) findViewById(R.id.activity_staff_manager_apply_detail_situation);
        // The request is queued before the first refreshUI. That call can fill only the fields
        // from staffMoveAttr, and the reply triggers a second, full refreshUI that also reloads
        // the avatar, name and show images.
        loadStaffInfo();
        refreshUI();
    }

    /**
     * 刷新数据
     */
    private void refreshUI(){
        // The avatar URL goes through TextUtil.handUserIcon before loading, the same way
        // StaffManagerUtil.imageLoad handles the show images.
        HayApp.getInstance().getImageLoader().load(TextUtil.handUserIcon(staffMoveAttr.getStaffIco()), mStaffImage);
        mStaffName.setText(staffMoveAttr.getStaffName());
        //职场展示
        mStaffLine1.setLineStyle(LineViewStyle.LINEVIEW_CENTER_LAYOUT_IMAGE_CENTER);
        mStaffLine1.leftText.setText(R.string.workshow);
        // At most three show images are loaded, in order, into the three slots. Five shows fill
        // slots 1 to 3, and two shows leave the third slot untouched.
        if(!StringUtil.isListEmpty(staffMoveAttr.getShows())){
            if(staffMoveAttr.getShows().size() >= 3){
                StaffManagerUtil.imageLoad(staffMoveAttr.getShows().get(0).getShowsMallurl(), mStaffLine1.centerImageLayout1);
                StaffManagerUtil.imageLoad(staffMoveAttr.getShows().get(1).getShowsMallurl(), mStaffLine1.centerImageLayout2);
                StaffManagerUtil.imageLoad(staffMoveAttr.getShows().get(2).getShowsMallurl(), mStaffLine1.centerImageLayout3);
            }else if(staffMoveAttr.getShows().size() == 2){
                StaffManagerUtil.imageLoad(staffMoveAttr.getShows().get(0).getShowsMallurl(), mStaffLine1.centerImageLayout1);
                StaffManagerUtil.imageLoad(staffMoveAttr.getShows().get(1).getShowsMallurl(), mStaffLine1.centerImageLayout2);
            }else if(staffMoveAttr.getShows().size() == 1){
                StaffManagerUtil.imageLoad(staffMoveAttr.getShows().get(0).getShowsMallurl(), mStaffLine1.centerImageLayout1);
            }
        }

        // These lines need the staffDetail reply: personal fields come from getUser() and
        // speciality fields from getStaff().
        if(!StringUtil.isEmpty(mUserStyle)){
            mStaffLine2.setLineStyle(LineViewStyle.LINEVIEW_CENTER_LEFT_RIGHT_TEXTVIEW_CENTER);
            mStaffLine2.leftText.setText(R.string.staff_detail_id);
            mStaffLine2.centerTextRight.setText(mUserStyle.getUser().getIdcard());

            mStaffLine3.setLineStyle(LineViewStyle.LINEVIEW_CENTER_LEFT_RIGHT_TEXTVIEW_CENTER);
            mStaffLine3.leftText.setText(R.string.mobile);
            mStaffLine3.centerTextRight.setText(mUserStyle.getUser().getMobile());

            mStaffLine4.setLineStyle(LineViewStyle.LINEVIEW_CENTER_LEFT_RIGHT_TEXTVIEW_CENTER);
            mStaffLine4.leftText.setText(R.string.address);
            mStaffLine4.centerTextRight.setText(mUserStyle.getUser().getUserAddress());

            mStaffLine5.setLineStyle(LineViewStyle.LINEVIEW_CENTER_LEFT_RIGHT_TEXTVIEW_CENTER);
            mStaffLine5.leftText.setText(R.string.certificate);
            mStaffLine5.centerTextRight.setText(mUserStyle.getUser().getCertificate());

            mStaffLine6.setLineStyle(LineViewStyle.LINEVIEW_CENTER_LEFT_RIGHT_TEXTVIEW_CENTER);
            mStaffLine6.leftText.setText(R.string.special);
            mStaffLine6.centerTextRight.setText(mUserStyle.getStaff().getSpecialTy());

            mStaffLine7.setLineStyle(LineViewStyle.LINEVIEW_CENTER_LEFT_RIGHT_TEXTVIEW_CENTER);
            mStaffLine7.leftText.setText(R.string.specia);
            // The years number is joined with the localized year string; for example, 5 gives "5"
            // followed by that suffix.
            mStaffLine7.centerTextRight.setText(mUserStyle.getStaff().getSpecialityYears() + getString(R.string.year));

            mStaffLine8.setLineStyle(LineViewStyle.LINEVIEW_CENTER_LEFT_RIGHT_TEXTVIEW_CENTER);
            mStaffLine8.leftText.setText(R.string.myself);
            // The introduction uses rightTextView instead of centerTextRight, unlike the lines
            // above.
            mStaffLine8.rightTextView.setText(mUserStyle.getUser().getIntroduction());
        }
    }

    /**
     * 获取该员工的详细信息
     */
    private void loadStaffInfo(){
        // The dialog is closed in OnResponse when a non-empty detail reply arrives.
        showDiaLog(2);
        ArrayList<Object> params = new ArrayList<Object>();
        params.add(new RequestParams("contro", "staffDetail"));
        params.add(new RequestParams("staffId", String.valueOf(staffMoveAttr.getStaffId())));
        // No tag is passed here, and OnResponse handles the detail reply without a tag check.
        addTask("staff", params, new NetParamsAttr(PortID.HAYAPP_STAFFDETAIL_PORTID, true));
    }

    /**
     * 拒绝该员工成为店员
     * @param staffID 点击的该员工ID
     */
    private void refuseStaff(String staffID){
        // Matches the list fragment's reject request, but carries this activity's TAG, so the
        // reply passes this screen's tag check, not the fragment's.
        showDiaLog(2);
        ArrayList<Object> params = new ArrayList<Object>();
        params.add(new RequestParams("contro", "doReject"));
        params.add(new RequestParams("staffId", staffID));
        addTask("staffMove", params, new NetParamsAttr(PortID.HAYAPP_DOREJECT_PORTID, false, TAG));
    }

    /**
     * 同意该员工成为店员
     * @param staffID 点击的该员工ID
     */
    private void agreeStaff(String staffID){
        // The agree request follows the same pattern as refuseStaff, with "doAgree" and
        // HAYAPP_DOAGREE_PORTID.
        showDiaLog(2);
        ArrayList<Object> params = new ArrayList<Object>();
        params.add(new RequestParams("contro", "doAgree"));
        params.add(new RequestParams("staffId", staffID));
        addTask("staffMove", params, new NetParamsAttr(PortID.HAYAPP_DOAGREE_PORTID, false, TAG));
    }

    @Override
    public void onClick(View v) {
        // Both actions send the application's staff ID as a string.
        switch(v.getId()){
            case R.id.activity_staff_manager_apply_detail_agree: //同意该用户成为店员
                agreeStaff(String.valueOf(staffMoveAttr.getStaffId()));
                break;

            case R.id.activity_staff_manager_apply_detail_refuse://拒绝该用户成为店员
                refuseStaff(String.valueOf(staffMoveAttr.getStaffId()));
                break;
        }
    }

    @Override
    public void OnResponse(NetParamsAttr netParamsAttr) {
        Object response = netParamsAttr.getResponseObject();
        PortID portID = netParamsAttr.getPortID();
        String tag = netParamsAttr.getActivityName();
        // The detail reply is stored, and refreshUI fills the remaining lines.
        if(portID == PortID.HAYAPP_STAFFDETAIL_PORTID) {
            if (!StringUtil.isEmpty(response)) {
                mUserStyle = (UserStyleAttr) response;
                dismiss();
                refreshUI();
            }
        }else if(portID == PortID.HAYAPP_DOREJECT_PORTID){
            if (!StringUtil.isEmpty(response) && tag.equals(TAG)) {
                dismiss();
                // Returns RESULT_OK without data. The list fragment launched this screen with code
                // 1000 and reloads page 1 on that result.
                moveToNextActivitySetResult(RESULT_OK, null);
            }
        }else if(portID == PortID.HAYAPP_DOAGREE_PORTID){
            if (!StringUtil.isEmpty(response) && tag.equals(TAG)) {
                dismiss();
                moveToNextActivitySetResult(RESULT_OK, null);
            }
        }
    }
}
