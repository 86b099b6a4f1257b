/*
 * Shows a store's sign-in progress for one day: how many staff signed in out of the store's total,
 * plus the store logo and name. afterInstanceView takes the store from the "storeId" extra or the
 * user's own store, starts on today, and calls load. Picking another day in selectTime stores it
 * and loads again. Tapping the progress bar's detail opens SignInfoHistoryActivity for the store
 * and day currently selected.
 */
package com.belvelio.home.sign;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.belvelio.api.SignAPI;
import com.belvelio.base.BaseActivity;
import com.belvelio.home.sign.model.SignStoreInfo;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.global.util.TimeUtil;
import com.belvelio.view.ProgressBar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.base.HayApp;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttrName;
import com.yanxing.networklibrary.Transformer;

import java.util.Calendar;
import java.util.Date;

/***
 * 查看门店签到详情
 */

public class SignInfoActivity extends BaseActivity {

    @BindView(R.id.head)
    SimpleDraweeView mHead;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    /**
     * mStoreId is fixed after afterInstanceView. mDate starts as TimeUtil.getToday() and becomes
     * TimeUtil.format of each picked day; it is sent to load and to the history screen.
     */
    private String mStoreId, mDate;

    @Override
    protected int getLayoutResID() {
        return R.layout.sign_info_activity_layout;
    }

    @Override
    protected void afterInstanceView() {
        Intent intent = getIntent();
        mStoreId = intent.getStringExtra("storeId");
        mDate = TimeUtil.getToday();

        // Without the extra, the logged-in user's own store is used.
        if (mStoreId == null) {
            mStoreId = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.storeId);
        }

        String storeName = intent.getStringExtra("storeName");
        // The name from the extra is shown only until a response with store details replaces it in
        // onCall.
        if (!TextUtils.isEmpty(storeName)) {
            mName.setText(storeName);
        }

        mProgressBar.setOnclickDetailListen(new ProgressBar.OnclickDetailListen() {
            @Override
            public void onClick() {
                // mDate and mStoreId are read when the detail is tapped, so the history screen
                // opens on the last picked day.
                Intent intent = new Intent(getApplicationContext(), SignInfoHistoryActivity.class);
                intent.putExtra("date", mDate);
                intent.putExtra("storeId", mStoreId);
                startActivity(intent);
            }
        });

        load(mStoreId, mDate);
        mTime.setText(mDate);
    }

    @OnClick({R.id.time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.time:
                selectTime();

                break;
        }
    }

    public void selectTime() {
        // Day picker limited to the span from TimeUtil.getStartTime() up to today, opened on
        // today.
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mDate = TimeUtil.format(date);
                mTime.setText(mDate);
                load(mStoreId, mDate);
            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY).setRangDate(TimeUtil.getStartTime(), Calendar.getInstance()).setDate(Calendar.getInstance()).setLabel("", "", "", "", "", "").build();
        pvTime.show();
    }

    public void load(String storeId, String date) {
        RetrofitManageHelp.getJAVAAPI(SignAPI.class)
                .getSignByStoreId(storeId, date)
                .compose(new Transformer<SignStoreInfo>().iOMainHasProgress(this, mFragmentManager))
                .subscribe(new AbstractTokenObserver<SignStoreInfo>(this, mFragmentManager) {
                    @Override
                    public void onCall(SignStoreInfo signStoreInfo) {
                        // A response without data leaves the previous figures on screen, even
                        // after a new day was picked.
                        SignStoreInfo.DataBean dataBean = signStoreInfo.getData();

                        if (dataBean != null) {
                            // Progress is countSignRec out of countStaff, and the label spells out
                            // the same pair: 7 of 10 staff gives a bar at seven tenths and the
                            // text "7/10".
                            mProgressBar.setMax(dataBean.getCountStaff());
                            mProgressBar.setProgress(dataBean.getCountSignRec());
                            mProgressBar.setUserNumber(dataBean.getCountSignRec() + "/" + dataBean.getCountStaff());

                            // Logo and name are updated only when the response includes store
                            // details.
                            if (dataBean.getStore() != null) {
                                mHead.setImageURI(dataBean.getStore().getStoreLogo());
                                mName.setText(dataBean.getStore().getStoreName());
                            }
                        }
                    }
                });
    }

}
