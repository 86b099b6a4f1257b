/*
 * Drives a staff clock-in and clock-out screen: on start it fetches the store, then the staff
 * member's detail, and fills the header, duty times and button titles from them while a one-second
 * ticker keeps the current time on both buttons. A tap passes a Wi-Fi check and a 30-second repeat
 * guard; a clock-out before closing time also goes through a remark dialog. Then come the
 * READ_PHONE_STATE permission, a device-id check and a probe of the store's sign URL before the
 * clock-in or logout request is sent. Replies to addTask requests all arrive in OnResponse, which
 * switches on the port id and starts the next step, so the request types and that switch must stay
 * in step. The flag currentDo, set at the tap, carries whether the pending action is in or out
 * through the whole asynchronous chain.
 */
package com.belvelio.home.sign;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belvelio.home.sign.model.UpdateEvent;
import com.belvelio.model.Remark;
import com.belvelio.model.eventbus.StringEvent;
import com.belvelio.baselibrary.util.CommonUtil;
import com.belvelio.baselibrary.util.EventBusUtil;
import com.yanxing.networklibrary.util.NetworkStateUtil;
import com.belvelio.global.util.TimeUtil;
import com.belvelio.view.SignView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.base.HayApp;
import com.obtafen.base.fragment.TabContentFragment;
import com.obtafen.bean.response.SininCardAttr;
import com.obtafen.bean.response.store.StoreAttr;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttr;
import com.obtafen.library.attr.account.StaffAttrName;
import com.obtafen.library.attr.account.UserAttr;
import com.obtafen.library.contact.enmu.PortID;
import com.obtafen.library.net.jsonattr.CommonInPacket;
import com.obtafen.library.net.network.RequestParams;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.net.network.old.HttpManagers;
import com.obtafen.library.net.network.old.OnRespForUtil;
import com.obtafen.library.tools.DeviceUtil;
import com.obtafen.library.tools.LogFactory;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.library.tools.ToastUtil;
import com.yanxing.baselibrary.view.LoadDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SignCardFragment extends TabContentFragment {

    @BindView(R.id.head)
    SimpleDraweeView mHead;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.rank)
    TextView mRank;
    @BindView(R.id.date)
    TextView mDate;
    @BindView(R.id.inTime)
    TextView mInTime;
    @BindView(R.id.onDutyTime)
    TextView mOnDutyTime;
    @BindView(R.id.outTime)
    TextView mOutTime;
    @BindView(R.id.offDutyTime)
    TextView mOffDutyTime;
    @BindView(R.id.signInButton)
    SignView mSignInButton;
    @BindView(R.id.signOutButton)
    SignView mSignOutButton;
    /**
     * Subscription of the one-second ticker from calculateSignTime; disposed in onDestroy.
     */
    private Disposable mObservable;
    /**
     * True for clock-in, false for clock-out. It is set before requestPermission and read later by
     * checkUrl and showSignDialog, so another tap before the chain finishes changes which request
     * is sent.
     */
    private boolean currentDo;
    /**
     * Latest staff record, replaced by the detail, clock-in and logout replies, so after a clock
     * action it holds that reply rather than the detail.
     */
    private StaffAttr mstaffAttr;
    /**
     * Store record from the first request; onClick does nothing useful while it is empty, and
     * checkUrl and the off-duty check read its sign URL and closing time.
     */
    private StoreAttr mStoreAttr;
    /**
     * A storeId argument takes precedence over the signed-in user's stored store id.
     */
    private String storeId;
    /**
     * Created on the first clock-out tap before closing time and reused afterwards.
     */
    private SignOutDialogFragment mSignOutDialogFragment;
    /**
     * Wall-clock millis of the last successful clock-in reply; zero until then, which lets the
     * first tap pass the 30-second guard.
     */
    private long mLastInTime;
    /**
     * Same as mLastInTime, for the logout reply and the clock-out button.
     */
    private long mLastOutTime;
    /**
     * Remark text and image from the last Remark event; sent only with the logout request.
     */
    private String mMemo;
    private String mOutImage;
    /**
     * Handle returned by ButterKnife.bind, released in onDestroy.
     */
    private Unbinder mUnbinder;

    /**
     * Inflates the sign layout and binds the annotated views; binding must happen here because
     * onActivityCreated writes to those views at once.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_sign, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Registers for bus events, resolves the store id, starts the store request and the ticker,
     * then fills the date, both button times and the header.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBusUtil.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            storeId = bundle.getString("storeId");
        } else {
            storeId = mUserInfo.getUserInfoValue(StaffAttrName.storeId);
        }

        // Starts the chain: the store reply in OnResponse triggers the staff detail request.
        loadStoreInfo();
        calculateSignTime();
        // Set once here because the ticker's first tick comes only after one second, which would
        // leave the buttons blank until then.
        mDate.setText(TimeUtil.getToday());
        String time = TimeUtil.getCurrentTime();
        mSignInButton.setContent(time);
        mSignOutButton.setContent(time);

        // The header stays blank when the app holds no user info.
        if (HayApp.getInstance().mUserInfo != null) {
            String headUrl = HayApp.getInstance().mUserInfo.getUserInfoValue("userIcon");
            mHead.setImageURI(headUrl);
            mRank.setText(HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.companyRankName));
            mName.setText(HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffNickName));
        }
    }

    /**
     * 进入页面调用
     */
    private void loadStoreInfo() {
        // The loading dialog shown here is scheduled to close 800 ms after OnResponse gets a
        // reply.
        showLoadingDialog(getString(R.string.load_loading));
        List<Object> params = new ArrayList<>();
        params.add(new RequestParams("storeId", storeId));
        // OnResponse accepts a reply only when getActivityName() equals the "SignCardFragment" tag
        // passed here.
        addTask("xtsf/store", params, new NetParamsAttr(PortID.HAYAPP_XTSF_STORE_PORTID, true, "SignCardFragment"));
    }

    /**
     * Posts the store name as a StringEvent and writes the opening and closing times; does nothing
     * while mStoreAttr is empty. The null checks skip labels that unbind has already cleared.
     */
    private void updateStoreInfo() {
        if (!StringUtil.isEmpty(mStoreAttr)) {
            EventBus.getDefault().post(new StringEvent(mStoreAttr.getStoreName()));

            if (mOnDutyTime != null) {
                // The label is the resource text, then the start time formatted by formatTime3,
                // then a full-width closing bracket.
                mOnDutyTime.setText(getString(R.string.dutyTime) + TimeUtil.formatTime3(mStoreAttr.getStartTime()) + "）");
            }
            if (mOffDutyTime != null) {
                mOffDutyTime.setText(getString(R.string.closingTime) + TimeUtil.formatTime3(mStoreAttr.getClosingTime()) + "）");
            }
        }
    }

    /**
     * Each button title and time label depends on whether the staff record already has that time:
     * a non-empty time shows the done title and the formatted time, an empty one shows the prompt
     * texts.
     */
    private void updateStaffInfo() {
        if (!StringUtil.isEmpty(mstaffAttr)) {
            if (!TextUtils.isEmpty(mstaffAttr.getInTime())) {
                mSignInButton.setTitle(getString(R.string.created));
                mInTime.setText(TimeUtil.formatTime5(mstaffAttr.getInTime()));
            } else {
                mSignInButton.setTitle(getString(R.string.start_work));
                mInTime.setText(getText(R.string.work_time));
            }

            if (!TextUtils.isEmpty(mstaffAttr.getOutTime())) {
                mSignOutButton.setTitle(getString(R.string.finished));
                mOutTime.setText(TimeUtil.formatTime5(mstaffAttr.getOutTime()));
            } else {
                mSignOutButton.setTitle(getString(R.string.end_work));
                mOutTime.setText(getText(R.string.leave_time));
            }
        }
    }

    /**
     * Sends one of four requests chosen by type: 0 staff detail, 1 clock-in, 2 logout with memo
     * and image, 3 device-id registration; any other value sends nothing. Every one starts from
     * the staffId parameter.
     */
    private void requestNetWork(int type) {
        List<Object> params = new ArrayList<>();
        params.add(new RequestParams("staffId", HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId)));
        if (type == 0) {
            addTask("staffinfo/detail", params, new NetParamsAttr(PortID.HAYAPP_STAFFINFO_DETAIL_PORTID, true, "SignCardFragment"));
        } else if (type == 1) {
            NetParamsAttr netParamsAttr = new NetParamsAttr(PortID.HAYAPP_STAFFINFO_CLOCKIN_PORTID, true, "SignCardFragment");
            addTask("staffinfo/clockin", params, netParamsAttr);
        } else if (type == 2) {
            NetParamsAttr netParamsAttr = new NetParamsAttr(PortID.HAYAPP_STAFFINFO_LOGOUT_PORTID, true, "SignCardFragment");
            params.add(new RequestParams("memo", mMemo));
            params.add(new RequestParams("outImage", mOutImage));
            addTask("staffinfo/logout", params, netParamsAttr);
        } else if (type == 3) {
            // The device-id call wants the staff id under the key id, so the shared first
            // parameter is dropped and the same value is added again as id, along with this
            // device's id.
            params.remove(0);
            params.add(new RequestParams("id", HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId)));
            params.add(new RequestParams("deviceId", DeviceUtil.getDeviceID(mContext)));
            addTask("xtsf/account/deviceid", params, new NetParamsAttr(PortID.HAYAPP_XTSF_ACCOUNT_DEVICEID_PORTID, true, "SignCardFragment"));
        }
    }

    /**
     * Single callback for addTask replies. It schedules the loading dialog to close, stops if the
     * activity is gone or finishing, then handles the reply by port id. An empty response object
     * is ignored, so no follow-up request runs for it.
     */
    @Override
    public void OnResponse(NetParamsAttr netParamsAttr) {
        // Scheduled before the activity check, so the dialog is closed even when the rest of the
        // reply is dropped.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissLoadingDialog();
            }
        }, 800);

        Object response = netParamsAttr.getResponseObject();
        PortID portId = netParamsAttr.getPortID();
        String tag = netParamsAttr.getActivityName();
        netParamsAttr.isSuccess();

        if(getActivity() == null || (getActivity() != null && getActivity().isFinishing())) return;
        // Store reply: save it, show its name and hours, then request the staff detail under a new
        // loading message.
        if (portId == PortID.HAYAPP_XTSF_STORE_PORTID) {
            if (tag.equals("SignCardFragment")) {
                if (!StringUtil.isEmpty(response)) {
                    mStoreAttr = (StoreAttr) response;
                    updateStoreInfo();
                    showLoadingDialog(getString(R.string.stafflist_loading));
                    requestNetWork(0);
                }
            }
        } else if (portId == PortID.HAYAPP_STAFFINFO_DETAIL_PORTID) {
            if (tag.equals("SignCardFragment")) {
                if (!StringUtil.isEmpty(response)) {
                    mstaffAttr = (StaffAttr) response;
                    // The staff record's store name is posted too, after the one already sent from
                    // the store reply.
                    EventBus.getDefault().post(new StringEvent(mstaffAttr.getStoreName()));
                    updateStaffInfo();
                }
            }
        } else if (portId == PortID.HAYAPP_STAFFINFO_CLOCKIN_PORTID) {
            if (tag.equals("SignCardFragment")) {
                if (!StringUtil.isEmpty(response)) {
                    mstaffAttr = (StaffAttr) response;
                    mInTime.setText(TimeUtil.formatTime5(mstaffAttr.getCheckTime()));
                    mSignInButton.setTitle(getString(R.string.created));
                    mLastInTime = System.currentTimeMillis();
                    // Shown after the reply, so its text follows currentDo as it stands when the
                    // reply arrives.
                    showSignDialog();
                    EventBus.getDefault().post(new UpdateEvent());
                }
            }
        } else if (portId == PortID.HAYAPP_STAFFINFO_LOGOUT_PORTID) {
            if (tag.equals("SignCardFragment")) {
                if (!StringUtil.isEmpty(response)) {
                    mstaffAttr = (StaffAttr) response;
                    mOutTime.setText(TimeUtil.formatTime5(mstaffAttr.getCheckTime()));
                    mSignOutButton.setTitle(getString(R.string.finished));
                    mLastOutTime = System.currentTimeMillis();
                    showSignDialog();
                    EventBus.getDefault().post(new UpdateEvent());
                }
            }
        } else if (portId == PortID.HAYAPP_XTSF_ACCOUNT_DEVICEID_PORTID) {
            if (tag.equals("SignCardFragment")) {
                if (!StringUtil.isEmpty(response)) {
                    UserAttr userAttr = (UserAttr) response;
                    if (!StringUtil.isEmpty(userAttr.getDeviceInfo())) {
                        mUserInfo.updateUserInfoValue("deviceInfo", userAttr.getDeviceInfo());
                        checkUrl();
                    } else {
                        ToastUtil.show(this, PreferUtil.getString(R.string.device_repeat));
                    }
                }
            }
        }
    }

    /**
     * Sends the device id, client type and staff id to the store's own sign URL and goes on only
     * when the reply names the same staff id. Then currentDo picks clock-in (type 1) or logout
     * (type 2). Each failure branch closes the loading dialog itself.
     */
    private void checkUrl() {
        SininCardAttr sininCardAttr = new SininCardAttr();
        sininCardAttr.setDeviceId(DeviceUtil.getDeviceID(mContext));
        sininCardAttr.setClientType("Android");
        sininCardAttr.setStaffId(mUserInfo.getUserInfoValue(StaffAttrName.staffId));
        // Turns the attribute object into the string body sent below.
        String tempStr = CommonInPacket.analysisData(sininCardAttr);
        LogFactory.d("SignCardFragment", "store signurl = " + mStoreAttr.getSignUrl());
        // An empty sign URL stops here with a toast, before any loading dialog is shown.
        if (StringUtil.isEmpty(mStoreAttr.getSignUrl())) {
            ToastUtil.show(this, getString(R.string.null_url));
        } else {
            showLoadingDialog(getString(R.string.ip_get));
            // The reply to this call is handled by the listener passed here, not by the port-id
            // switch in OnResponse.
            HttpManagers.sendSocektNetwork(mStoreAttr.getSignUrl(), tempStr, new NetParamsAttr(PortID.HAYAPP_CHECKSIGN_STORE_PORTID, false, NetParamsAttr.RequestType.POST), new OnRespForUtil() {
                @Override
                public void onResponse(NetParamsAttr netParamsAttr) {
                    LogFactory.d("SignCardFragment", netParamsAttr.getResponse());
                    if (!StringUtil.isEmpty(netParamsAttr.getResponse())) {
                        SininCardAttr sininCardAttr = (SininCardAttr) CommonInPacket.analysisListTwo(netParamsAttr.getResponse(), SininCardAttr.class);
                        if (!StringUtil.isEmpty(sininCardAttr)) {
                            // An empty reply, one that does not parse and one for another staff id
                            // each end with a different toast.
                            if (TextUtils.equals(sininCardAttr.getStaffId(), mUserInfo.getUserInfoValue(StaffAttrName.staffId))) {
                                if (currentDo) {
                                    requestNetWork(1);
                                } else {
                                    requestNetWork(2);
                                }
                            } else {
                                dismissLoadingDialog();
                                ToastUtil.show(getActivity(), getString(R.string.wrong_url));
                            }
                        } else {
                            dismissLoadingDialog();
                            ToastUtil.show(getActivity(), getString(R.string.wrong_signurl));
                        }
                    } else {
                        dismissLoadingDialog();
                        ToastUtil.show(getActivity(), getString(R.string.unavailable_net));
                    }
                }
            });

        }
    }

    /**
     * Guards run in order: a loaded store, a Wi-Fi connection, then the per-button repeat check.
     * Example: a clock-in reply at 100000 ms blocks clock-in taps until 130000 ms; a tap at 129999
     * gets the repeat toast, one at 130000 goes on.
     */
    @OnClick({R.id.signInButton, R.id.signOutButton})
    public void onClick(View view) {
        if (StringUtil.isEmpty(mStoreAttr)) {
            ToastUtil.show(this, getString(R.string.null_store));
        } else if (!NetworkStateUtil.isWifiConnected(getActivity())) {
            ToastUtil.show(this, getString(R.string.net_disconnect));
        } else {
            switch (view.getId()) {
                case R.id.signInButton:
                    if (System.currentTimeMillis() < (mLastInTime + 30 * 1000)) {
                        ToastUtil.show(this, getString(R.string.signRepeat));
                    } else {
                        currentDo = true;
                        requestPermission();
                    }
                    break;
                case R.id.signOutButton:
                    if (System.currentTimeMillis() < (mLastOutTime + 30 * 1000)) {
                        ToastUtil.show(this, getString(R.string.sign_card_fragment_text_1));
                    } else {
                        // When TimeUtil.isOffDuty accepts the formatted closing time, clock-out
                        // goes straight to the permission step. Otherwise the remark dialog is
                        // shown, and the clock-out goes on from signOut when a Remark event
                        // arrives.
                        if (TimeUtil.isOffDuty(TimeUtil.formatTime3(mStoreAttr.getClosingTime()))) {
                            currentDo = false;
                            requestPermission();
                        } else {
                            if (mSignOutDialogFragment == null) {
                                mSignOutDialogFragment = new SignOutDialogFragment();
                            }
                            mSignOutDialogFragment.show(getFragmentManager(), "SignOutDialogFragment");
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Stores the event's remark and image for the logout request, marks the action as clock-out
     * and restarts the permission step.
     */
    @Subscribe
    public void signOut(Remark remark) {
        mMemo = remark.getRemark();
        mOutImage = remark.getImg();
        currentDo = false;
        requestPermission();
    }

    /**
     * With no saved device id, it registers this device first (type 3) and continues from that
     * reply. Otherwise it compares the saved id with this device's id.
     */
    private void checkStart() {
        String deviceId = HayApp.getInstance().mUserInfo.getUserInfoValue("deviceInfo");
        if (StringUtil.isEmpty(deviceId)) {
            showLoadingDialog(getString(R.string.device_get));
            requestNetWork(3);
        } else {
            checkDevice();
        }
    }

    /**
     * Only request code 100, the one requestPermission uses, is handled; a denial or an empty
     * result shows a toast and ends the chain.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkStart();
            } else {
                ToastUtil.show(this, getString(R.string.device_PhoneState));
            }
        }
    }

    /**
     * Below API 23 permissions are granted at install time, so the chain goes straight on.
     */
    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 100);
            } else {
                checkStart();
            }
        } else {
            checkStart();
        }
    }

    /**
     * A saved device id that differs from this device's id stops the sign action with a toast.
     */
    private void checkDevice() {
        if (TextUtils.equals(mUserInfo.getUserInfoValue("deviceInfo"), DeviceUtil.getDeviceID(mContext))) {
            checkUrl();
        } else {
            ToastUtil.show(this, getString(R.string.device_check));
        }
    }

    /**
     * Writes the current time into both sign buttons once a second, on the main thread, until
     * onDestroy disposes the subscription.
     */
    public void calculateSignTime() {
        mObservable = Observable
                .interval(1, TimeUnit.SECONDS) // 每隔 1s 一次
                .subscribeOn(Schedulers.io()) // 在哪个 Scheduler 执行这个方法,此方法不能包括订阅本身
                .observeOn(AndroidSchedulers.mainThread()) // 在哪个 Scheduler 执行这个方法
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        String time = TimeUtil.getCurrentTime();
                        LogFactory.d("SignCardFragment", time);
                        mSignInButton.setContent(time);
                        mSignOutButton.setContent(time);
                    }
                });
    }

    /**
     * Shows a confirmation with the current time and an in or out tip chosen by currentDo; it can
     * be closed from its confirm button but not by touching outside it.
     */
    public void showSignDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CommonDialog);
        View view = View.inflate(getActivity(), R.layout.dialog_sign, null);
        LinearLayout confirm = view.findViewById(R.id.confirm);
        TextView time = view.findViewById(R.id.time);
        TextView tip = view.findViewById(R.id.tip);
        if (currentDo) {
            tip.setText(R.string.signInTime);
        } else {
            tip.setText(R.string.signOutTime);
        }
        time.setText(TimeUtil.getCurrentTime1());
        final Dialog dialog = builder.setView(view).show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams mLayoutParams = window.getAttributes();
        // Width is two thirds of the screen, divided first: a 1080-pixel screen gives 1080 / 3 =
        // 360, times 2 = 720. The value 720 is also used when there is no activity.
        if (getActivity() == null) {
            mLayoutParams.width = 720;
        } else {
            mLayoutParams.width = ((CommonUtil.getDisplayMetrics(getActivity())).widthPixels / 3) * 2;
        }
        window.setAttributes(mLayoutParams);
        dialog.setCanceledOnTouchOutside(false);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * The pause and resume hooks do nothing, so the ticker keeps running until onDestroy.
     */
    @Override
    protected void onFragmentOnPause() {

    }

    @Override
    protected void onFragmentOnResume() {

    }

    /**
     * Disposes the ticker before unbind nulls the buttons it writes to, and unregisters so no
     * Remark event reaches the destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mObservable != null) {
            mObservable.dispose();
        }
        EventBusUtil.getDefault().unregister(this);
        mUnbinder.unbind();
    }

    /**
     * Looks up the loading dialog by its fixed tag. If one is attached it is removed; otherwise a
     * new one is shown with msg as its tip argument. Nothing happens without a fragment manager.
     */
    public void showLoadingDialog(String msg) {
        if (getFragmentManager() != null) {
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            Fragment fragment = getFragmentManager().findFragmentByTag("com.yanxing.baselibrary.view.LoadDialog");
            if (fragment != null) {
                fragmentTransaction.remove(fragment).commitAllowingStateLoss();
            } else {
                LoadDialog loadingDialog = new LoadDialog();
                // A null msg leaves the dialog without arguments.
                if (msg != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("tip", msg);
                    loadingDialog.setArguments(bundle);
                }
                loadingDialog.show(fragmentTransaction, "com.yanxing.baselibrary.view.LoadDialog");
            }

        }
    }

    /**
     * Does nothing when there is no fragment manager or no dialog with the tag. It uses
     * commitAllowingStateLoss, as the removal in showLoadingDialog does.
     */
    public void dismissLoadingDialog() {
        if (getFragmentManager() != null) {
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            Fragment fragment = getFragmentManager().findFragmentByTag("com.yanxing.baselibrary.view.LoadDialog");
            if (fragment != null) {
                fragmentTransaction.remove(fragment).commitAllowingStateLoss();
            }
        }
    }
}
