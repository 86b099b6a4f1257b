/*
 * Shows one staff member's sign-in record for a chosen month. The header shows name, avatar and
 * rank from the app's user info, four counters show how many entries each category has, and four
 * collapsible lists show one row per entry. afterInstanceView picks the current month and calls
 * load, which fetches the month summary for mStaffId and mMonth and hands each category list to
 * initLeava to build its RecyclerView. Picking another month in selectTime clears the counters and
 * lists before loading again, and an UpdateEvent on the event bus reloads the same month. The
 * fragment stays registered on the bus from afterInstanceView until onDestroy.
 */
package com.belvelio.home.sign;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.belvelio.api.SignAPI;
import com.belvelio.base.BaseFragment;
import com.belvelio.home.sign.model.SignStaffMonthInfo;
import com.belvelio.home.sign.model.UpdateEvent;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.baselibrary.util.EventBusUtil;
import com.belvelio.global.util.TimeUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.base.HayApp;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttrName;
import com.yanxing.adapterlibrary.RecyclerViewAdapter;
import com.yanxing.networklibrary.Transformer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class SignHistoryFragment extends BaseFragment {


    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.head)
    SimpleDraweeView mSimpleDraweeView;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.rank)
    TextView mRank;
    @BindView(R.id.arrow1)
    ImageView mArrow1;
    @BindView(R.id.dance_recyclerview)
    RecyclerView mDanceRecyclerView;
    @BindView(R.id.arrow2)
    ImageView mArrow2;
    @BindView(R.id.leave_recyclerview)
    RecyclerView mLeaveRecyclerView;
    @BindView(R.id.arrow3)
    ImageView mArrow3;
    @BindView(R.id.late_recyclerview)
    RecyclerView mLateRecyclerView;
    @BindView(R.id.arrow4)
    ImageView mArrow4;
    @BindView(R.id.leave_early_recyclerview)
    RecyclerView mLeaveEarlyRecyclerView;
    @BindView(R.id.leave_days)
    TextView mLeaveDays;
    @BindView(R.id.late)
    TextView mLate;
    @BindView(R.id.leave_early)
    TextView mLeaveEarly;
    @BindView(R.id.work_duty)
    TextView mWorkDuty;

    /**
     * Month sent with every load and shown as-is in mTime; set from TimeUtil.getMonth() at start
     * and from TimeUtil.format4 of the picked date afterwards.
     */
    private String mMonth;
    /**
     * Staff whose month is loaded and who is passed to the detail screen; stays null when the app
     * has no user info.
     */
    private String mStaffId;

    @Override
    protected int getLayoutResID() {
        return R.layout.sign_history_fragment_layout;
    }

    @Override
    protected void afterInstanceView() {
        // Undone in onDestroy; without it onEvent would never receive UpdateEvent.
        EventBusUtil.getDefault().register(this);

        mMonth = TimeUtil.getMonth();
        mTime.setText(mMonth);

        // Without user info the header stays empty and no request is made here, so the counters
        // and lists keep their layout defaults.
        if (HayApp.getInstance().mUserInfo != null) {
            mStaffId = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId);
            mName.setText(HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffNickName));
            mSimpleDraweeView.setImageURI(HayApp.getInstance().mUserInfo.getUserInfoValue("userIcon"));
            mRank.setText(HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.companyRankName));

            load();
        }

    }

    @OnClick({R.id.sign_history_fragment_view_1, R.id.sign_history_fragment_view_2, R.id.sign_history_fragment_view_3, R.id.sign_history_fragment_view_4, R.id.time})
    public void onClick(View view) {
        // Each header toggles one list between VISIBLE and GONE and swaps its arrow: icon_1 when
        // the list is hidden, icon_2 when it is shown. The header ids do not follow the arrow
        // numbers: view_2 drives the dance list and arrow1, view_4 leave and arrow2, view_3 late
        // and arrow3, view_1 leave-early and arrow4.
        switch (view.getId()) {
            case R.id.time:
                selectTime();
                break;
            case R.id.sign_history_fragment_view_2:
                if (mDanceRecyclerView.getVisibility() == View.VISIBLE) {
                    mDanceRecyclerView.setVisibility(View.GONE);
                    mArrow1.setImageDrawable(getResources().getDrawable(R.mipmap.sign_history_fragment_icon_1));
                } else {
                    mDanceRecyclerView.setVisibility(View.VISIBLE);
                    mArrow1.setImageDrawable(getResources().getDrawable(R.mipmap.sign_history_fragment_icon_2));
                }
                break;
            case R.id.sign_history_fragment_view_4:
                if (mLeaveRecyclerView.getVisibility() == View.VISIBLE) {
                    mLeaveRecyclerView.setVisibility(View.GONE);
                    mArrow2.setImageDrawable(getResources().getDrawable(R.mipmap.sign_history_fragment_icon_1));
                } else {
                    mLeaveRecyclerView.setVisibility(View.VISIBLE);
                    mArrow2.setImageDrawable(getResources().getDrawable(R.mipmap.sign_history_fragment_icon_2));
                }
                break;
            case R.id.sign_history_fragment_view_3:
                if (mLateRecyclerView.getVisibility() == View.VISIBLE) {
                    mLateRecyclerView.setVisibility(View.GONE);
                    mArrow3.setImageDrawable(getResources().getDrawable(R.mipmap.sign_history_fragment_icon_1));
                } else {
                    mLateRecyclerView.setVisibility(View.VISIBLE);
                    mArrow3.setImageDrawable(getResources().getDrawable(R.mipmap.sign_history_fragment_icon_2));
                }
                break;
            case R.id.sign_history_fragment_view_1:
                if (mLeaveEarlyRecyclerView.getVisibility() == View.VISIBLE) {
                    mLeaveEarlyRecyclerView.setVisibility(View.GONE);
                    mArrow4.setImageDrawable(getResources().getDrawable(R.mipmap.sign_history_fragment_icon_1));
                } else {
                    mLeaveEarlyRecyclerView.setVisibility(View.VISIBLE);
                    mArrow4.setImageDrawable(getResources().getDrawable(R.mipmap.sign_history_fragment_icon_2));
                }
                break;
        }
    }

    public void selectTime() {
        // Month-only picker limited to the span from TimeUtil.getStartTime() up to now, opened on
        // the current month.
        TimePickerView pvTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mMonth = TimeUtil.format4(date);
                mTime.setText(mMonth);

                // Counters and lists are reset before the request, so the previous month's figures
                // are not shown while it runs, nor kept if the response has no data.
                mLeaveDays.setText(R.string.sign_history_fragment_text_1);
                mLate.setText(R.string.sign_history_fragment_text_1);
                mWorkDuty.setText(R.string.sign_history_fragment_text_1);
                mLeaveEarly.setText(R.string.sign_history_fragment_text_1);

                // Passing isNull true installs an empty adapter; a plain null list would leave the
                // old rows in place.
                initLeava(true, null, mLeaveRecyclerView);
                initLeava(true, null, mLateRecyclerView);
                initLeava(true, null, mDanceRecyclerView);
                initLeava(true, null, mLeaveEarlyRecyclerView);
                load();
            }
        }).setType(TimePickerView.Type.YEAR_MONTH).setRangDate(TimeUtil.getStartTime(), Calendar.getInstance()).setDate(Calendar.getInstance()).setLabel("", "", "", "", "", "").build();
        pvTime.show();
    }

    /**
     * Reads mStaffId and mMonth at call time, so the month picker and onEvent only need to set
     * those fields before calling it.
     */
    public void load() {
        RetrofitManageHelp.getJAVAAPI(SignAPI.class)
                .getSignMonthByStaffId(mStaffId, mMonth)
                .compose(new Transformer<SignStaffMonthInfo>().iOMainHasProgress(this, mFragmentManager))
                .subscribe(new AbstractTokenObserver<SignStaffMonthInfo>(getActivity(), mFragmentManager) {
                    @Override
                    public void onCall(SignStaffMonthInfo signStaffMonthInfo) {
                        SignStaffMonthInfo.DataBean dataBean = signStaffMonthInfo.getData();
                        // A response without data changes nothing, so after a month change the
                        // reset placeholders and empty lists stay.
                        if (dataBean != null) {
                            List<SignStaffMonthInfo.DataBean.Bean> leave = dataBean.getLeave();
                            List<SignStaffMonthInfo.DataBean.Bean> late = dataBean.getLate();
                            List<SignStaffMonthInfo.DataBean.Bean> dance = dataBean.getDance();
                            List<SignStaffMonthInfo.DataBean.Bean> early = dataBean.getEarly();

                            // A null category list leaves its RecyclerView as it was: empty after
                            // a month change, but still holding the previous rows when the reload
                            // came from onEvent.
                            initLeava(false, leave, mLeaveRecyclerView);
                            initLeava(false, late, mLateRecyclerView);
                            initLeava(false, dance, mDanceRecyclerView);
                            initLeava(false, early, mLeaveEarlyRecyclerView);

                            // A null list shows string 2131296732. Otherwise the list size is
                            // followed by string R.string.sign_history_fragment_text_3: three leave entries give "3" plus
                            // that suffix.
                            mLeaveDays.setText(leave == null ? getString(R.string.sign_history_fragment_text_2) : leave.size() + getString(R.string.sign_history_fragment_text_3));
                            mLate.setText(late == null ? getString(R.string.sign_history_fragment_text_2) : late.size() + getString(R.string.sign_history_fragment_text_3));
                            mWorkDuty.setText(dance == null ? getString(R.string.sign_history_fragment_text_2) : dance.size() + getString(R.string.sign_history_fragment_text_3));
                            mLeaveEarly.setText(early == null ? getString(R.string.sign_history_fragment_text_2) : early.size() + getString(R.string.sign_history_fragment_text_3));
                        }

                    }
                });
    }

    /**
     * Installs a fresh vertical layout manager and adapter on recyclerView. isNull true ignores
     * mBeanList and shows an empty list; with isNull false a null list returns without touching
     * the view, while a non-null list, even an empty one, replaces the rows. Each row shows the
     * entry's in_time formatted by TimeUtil.formatTime1, followed by its weekday in full-width
     * brackets, and opens SignHistoryDetailActivity for that day on click.
     */
    public void initLeava(boolean isNull, List<SignStaffMonthInfo.DataBean.Bean> mBeanList, RecyclerView recyclerView) {
        if (mBeanList != null || isNull) {
            if (isNull) {
                mBeanList = new ArrayList<>();
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setSmoothScrollbarEnabled(true);
            layoutManager.setAutoMeasureEnabled(true);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            // With auto-measure on and nested scrolling off, each list sizes itself to its rows
            // instead of scrolling on its own.
            recyclerView.setNestedScrollingEnabled(false);

            recyclerView.setAdapter(new RecyclerViewAdapter<SignStaffMonthInfo.DataBean.Bean>(mBeanList, R.layout.sign_history_fragment_layout_2) {
                @Override
                public void onBindViewHolder(RecyclerViewAdapter.MyViewHolder holder, final int position) {
                    // The same formatted string feeds getWeekday and becomes the "date" extra, so
                    // the detail screen gets exactly the date text the row shows.
                    final String mDate = TimeUtil.formatTime1(mDataList.get(position).getIn_time());
                    String mWeek = TimeUtil.getWeekday(mDate);
                    holder.setText(R.id.time, mDate + "   （" + mWeek + "）");

                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getActivity(), SignHistoryDetailActivity.class);
                            // The staff id is read from the field at click time, not when the row
                            // was bound.
                            intent.putExtra("staffId", mStaffId);
                            intent.putExtra("date", mDate);
                            startActivity(intent);
                        }
                    });
                }
            });
        }
    }

    @Subscribe
    public void onEvent(UpdateEvent updateEvent) {
        load();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in afterInstanceView, so the destroyed fragment receives no
        // more events.
        EventBusUtil.getDefault().unregister(this);
    }
}
