/*
 * Shows one staff member's summary (avatar, number and name, rank, phone, billed order count) for
 * a date range fetched from the server. The range defaults to today, can be overridden by fragment
 * arguments, and is replaced by each ChangeTimeEvent from the event bus, which triggers a refetch.
 * A successful fetch also caches the nickname and avatar for the chat button. Tapping the phone
 * number shows a confirm dialog, then asks for CALL_PHONE and dials only once that permission is
 * granted.
 */
package com.belvelio.home.reportform;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvelio.api.ServiceAPI;
import com.belvelio.base.BaseFragment;
import com.belvelio.model.Staff;
import com.belvelio.model.eventbus.ChangeTimeEvent;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.baselibrary.util.CommonUtil;
import com.belvelio.baselibrary.util.EventBusUtil;
import com.belvelio.baselibrary.util.PermissionUtil;
import com.belvelio.global.util.TimeUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.activity.message.FriendChatActivity;
import com.obtafen.library.R;
import com.yanxing.networklibrary.Transformer;

import org.greenrobot.eventbus.Subscribe;

/**
 * 员工简要信息
 */
public class StaffInfoFragment extends BaseFragment {
    @BindView(R.id.head)
    SimpleDraweeView mHead;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.rank)
    TextView mRank;
    @BindView(R.id.phone)
    TextView mPhone;
    @BindView(R.id.bill_order)
    TextView mBillOrder;
    @BindView(R.id.finish_order)
    TextView mFinishOrder;
    @BindView(R.id.sale_order)
    TextView mSaleOrder;
    @BindView(R.id.state_txt)
    TextView mState;
    private String mStartTime, mEndTime, mStaffName, mStaffImg, mStaffId;

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_staff_info;
    }

    @Override
    protected void afterInstanceView() {
        // Registered here and unregistered in onDestroy, so ChangeTimeEvent posts reach onEvent
        // for as long as the fragment lives after view setup.
        EventBusUtil.getDefault().register(this);
        // Element 0 is the start and element 1 the end of the default range; the arguments below
        // replace each value only when it is present.
        String[] time = TimeUtil.getDateStartToday();
        mStartTime = time[0];
        mEndTime = time[1];

        Bundle bundle = getArguments();
        if (bundle != null) {
            String staffId = bundle.getString("staffId");
            String startTime = bundle.getString("startTime");
            String endTime = bundle.getString("endTime");

            if (staffId != null) mStaffId = staffId;
            if (startTime != null) mStartTime = startTime;
            if (endTime != null) mEndTime = endTime;
        }

        load();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(ChangeTimeEvent event) {
        // Overwrites any range passed in arguments but keeps mStaffId, so the same staff is
        // requested again for the new range.
        mStartTime = event.getStartTime();
        mEndTime = event.getEndTime();

        load();
    }

    public void load() {
        // Requests staff info for the current range and staff id; the composed transformer ties
        // the call to this fragment without a progress indicator, and the observer hands the
        // parsed Staff to onCall.
        RetrofitManageHelp.getJAVAAPI(ServiceAPI.class).getStaffInfo(mStartTime, mEndTime, mStaffId)
                .compose(new Transformer<Staff>().iOMainNoProgress(this))
                .subscribe(new AbstractTokenObserver<Staff>(getActivity(), mFragmentManager) {
                    @Override
                    public void onCall(Staff staff) {
                        Staff.DataBean dataBean = staff.getData();
                        if (dataBean != null) {
                            mHead.setImageURI(dataBean.getStaffLogo());
                            mName.setText(dataBean.getStaffNumber() + "  " + dataBean.getStaffName());
                            mRank.setText(dataBean.getCompanyRankName());
                            mStaffName = dataBean.getStaffNickName();
                            mStaffImg = dataBean.getStaffLogo();
                            mPhone.setText(dataBean.getPhone());
                            mBillOrder.setText(dataBean.getBillcount() + getResources().getString(R.string.order));
                            // The state label switches to the deposit text only when the returned
                            // staff id equals "2"; otherwise it keeps its layout value.
                            if (dataBean.getStaffId().equals("2")) {
                                mState.setText(R.string.deposit_state);
                            }
                        } else {
                            // A response without data leaves every view as it was and only shows
                            // an error toast.
                            showToast(getString(R.string.data_error));
                        }
                    }
                });
    }

    @OnClick(R.id.phone)
    public void onClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        String name = mName.getText().toString();
        builder.setMessage(getString(R.string.call_number1) + name + getString(R.string.call_number2)).setPositiveButton(getString(R.string.call_dial), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Request code 1 must match the check in onRequestPermissionsResult, where the
                // actual dialing happens.
                PermissionUtil.requestPermission(StaffInfoFragment.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
            }
        }).setNegativeButton(getString(R.string.cancel), null).show();
    }

    /***
     * 发消息
     */
    @OnClick(R.id.message)
    public void onSendMessageClick() {
        // The id comes from the arguments, while the name and icon are cached by load; before a
        // successful load those two extras are null.
        Intent intent = new Intent(getActivity(), FriendChatActivity.class);
        intent.putExtra("friendname", mStaffName);
        intent.putExtra("friendicon", mStaffImg);
        intent.putExtra("friendid", mStaffId);
        startActivity(intent);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes, or an empty result array, are ignored here and only
        // passed on to super.
        if (requestCode == 1 && grantResults.length > 0) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showToast(getString(R.string.permission));
            } else {
                String phone = mPhone.getText().toString().trim();
                CommonUtil.callPhone(getActivity(), phone);
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
