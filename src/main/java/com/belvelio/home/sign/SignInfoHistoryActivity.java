/*
 * Lists the staff sign records of one store on one date and lets the user filter them with radio
 * buttons. Every filter change and every received UpdateEvent calls load, which asks SignAPI for
 * the records with an outStatus filter and replaces the shared list that the adapter shows. Only
 * the unfiltered load (-1) recounts the totals written onto the four buttons, so those totals
 * always describe the whole day rather than the current filter. Each row turns its in/out status
 * pair into labels and colours through setState, and a tap on a row opens
 * SignHistoryDetailActivity for that staff member. The activity registers with EventBus in
 * afterInstanceView and unregisters in onDestroy.
 */
package com.belvelio.home.sign;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvelio.api.SignAPI;
import com.belvelio.base.BaseActivity;
import com.belvelio.home.sign.model.SignStaffInfo;
import com.belvelio.home.sign.model.UpdateEvent;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.baselibrary.util.EventBusUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.library.R;
import com.yanxing.adapterlibrary.RecyclerViewAdapter;
import com.yanxing.networklibrary.Transformer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class SignInfoHistoryActivity extends BaseActivity {
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.all_button)
    RadioButton mAllButton;
    @BindView(R.id.leave_late)
    RadioButton mLeaveLate;
    @BindView(R.id.leave_early)
    RadioButton mLeaveEarly;
    @BindView(R.id.leave)
    RadioButton mLeave;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private RecyclerViewAdapter<SignStaffInfo.DataBean> mRecyclerViewAdapter;
    /**
     * Backing list shared with the adapter; it is cleared on each filter change and refilled only
     * when a response has data.
     */
    private List<SignStaffInfo.DataBean> mSignStaffList = new ArrayList<>();
    /**
     * Taken from the "date" and "storeId" intent extras. Both are sent with every request, and
     * mDate is also passed on to the detail screen.
     */
    private String mDate;
    private String mStoreId;
    /**
     * Last chosen filter (-1 all, 1, 2 or 3), kept so that onEvent reloads the same view.
     */
    private int mType = -1;

    @Override
    protected int getLayoutResID() {
        return R.layout.sign_detail_by_date;
    }

    @Override
    protected void afterInstanceView() {
        EventBusUtil.getDefault().register(this);
        Intent intent = getIntent();
        mDate = intent.getStringExtra("date");
        mStoreId = intent.getStringExtra("storeId");
        mTime.setText(mDate);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewAdapter = new RecyclerViewAdapter<SignStaffInfo.DataBean>(mSignStaffList, R.layout.sign_detail_item) {
            @Override
            public void onBindViewHolder(MyViewHolder holder, final int position) {
                SimpleDraweeView head = (SimpleDraweeView) holder.findViewById(R.id.head);
                // mDataList is the adapter's own list, filled by update() in load.
                head.setImageURI(mDataList.get(position).getStaffLogo());
                holder.setText(R.id.name, mDataList.get(position).getStaffName());
                holder.setText(R.id.time, mDataList.get(position).getCompanyName());
                TextView instate = (TextView) holder.findViewById(R.id.instate);
                TextView outState = (TextView) holder.findViewById(R.id.outstate);
                // The label text and colour come from the combination of both statuses, not from
                // each one alone; see setState.
                setState(instate, outState, mDataList.get(position).getInStatus(), mDataList.get(position).getOutStatus());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getApplicationContext(), SignHistoryDetailActivity.class);
                        // The staff id is sent as a String, and the same date as this screen is
                        // passed along.
                        intent.putExtra("staffId", String.valueOf(mDataList.get(position).getStaffId()));
                        intent.putExtra("date", mDate);
                        startActivity(intent);
                    }
                });
            }
        };
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
        // The first load is unfiltered, so the button totals are filled in on entry.
        load(-1);
    }

    @OnClick({R.id.all_button, R.id.leave_early, R.id.leave_late, R.id.leave})
    public void onViewClicked(View view) {
        // Emptying the rows before the request means that, if the response has no data, the list
        // stays empty, because onCall ignores empty results.
        mSignStaffList.clear();
        mRecyclerViewAdapter.update(mSignStaffList);
        switch (view.getId()) {
            // Button-to-filter mapping: all_button -1, leave_late 1, leave_early 2, leave 3. The
            // same value is stored in mType and sent as outStatus.
            case R.id.all_button:
                mType = -1;
                load(-1);
                break;
            case R.id.leave_late:
                mType = 1;
                load(1);
                break;
            case R.id.leave_early:
                mType = 2;
                load(2);
                break;
            case R.id.leave:
                mType = 3;
                load(3);
                break;
        }

    }

    public void load(final int outStatus) {
        RetrofitManageHelp.getJAVAAPI(SignAPI.class)
                .getSignDetailByStoreId(mStoreId, mDate, outStatus)
                .compose(new Transformer<SignStaffInfo>().iOMainHasProgress(this, mFragmentManager))
                .subscribe(new AbstractTokenObserver<SignStaffInfo>(SignInfoHistoryActivity.this, mFragmentManager) {
                    @Override
                    public void onCall(SignStaffInfo signStaffInfo) {
                        List<SignStaffInfo.DataBean> dataBeanList = signStaffInfo.getData();
                        // A null or empty response leaves both the list and the button totals as
                        // they were.
                        if (dataBeanList != null && dataBeanList.size() > 0) {
                            mSignStaffList.clear();
                            mSignStaffList.addAll(dataBeanList);
                            mRecyclerViewAdapter.update(dataBeanList);
                            // Counts are only recomputed for the full list. A filtered result
                            // would make every other total wrong.
                            if (outStatus == -1) {
                                updateSignInfo(mSignStaffList);
                            }
                        }
                    }
                });
    }

    /**
     * Each record is counted in at most one bucket, tested in this order: inStatus 1 goes to late,
     * otherwise outStatus 2 goes to early, otherwise a status of 3 on either side goes to leave.
     * For example, (1,2) counts only as late and (3,2) only as early. Records (1,0), (0,2), (3,0)
     * and (0,0) give all 4, late 1, early 1 and leave 1.
     */
    public void updateSignInfo(List<SignStaffInfo.DataBean> signStaffList) {
        mAllButton.setText(getString(R.string.all) + signStaffList.size() + getString(R.string.people));
        int leaveCount = 0;
        int leaveEarly = 0;
        int leaveLate = 0;
        for (int i = 0; i < signStaffList.size(); i++) {
            if (signStaffList.get(i).getInStatus() == 1) {
                leaveLate++;
            } else if (signStaffList.get(i).getOutStatus() == 2) {
                leaveEarly++;
            } else if (signStaffList.get(i).getInStatus() == 3 || signStaffList.get(i).getOutStatus() == 3) {
                leaveCount++;
            }
        }

        mLeaveLate.setText(getString(R.string.leave_late) + leaveLate + getString(R.string.people));
        mLeaveEarly.setText(getString(R.string.leave_early) + leaveEarly + getString(R.string.people));
        mLeave.setText(getString(R.string.leave) + leaveCount + getString(R.string.people));
    }

    @Subscribe
    public void onEvent(UpdateEvent updateEvent) {
        load(mType);
    }


    /**
     * Writes the row's two labels from the status pair. instate is hidden whenever a single label
     * is enough. For inStatus values other than 0, 1, 3 or 4, neither view is touched.
     */
    public void setState(TextView instate, TextView outstate, int inStatus, int outStatus) {
        if (inStatus == 0) {
            if (outStatus == 0) {//未打卡未处理
                outstate.setText(R.string.no_sign_up_no_sign_out);
                outstate.setTextColor(getResources().getColor(R.color.color_33ccff));
                instate.setVisibility(View.GONE);
            } else if (outStatus == 2) {//未打卡早退
                outstate.setText(getString(R.string.leave_early));
                outstate.setTextColor(getResources().getColor(R.color.color_fff05588));
                instate.setVisibility(View.GONE);
            } else if (outStatus == 3) {//未打卡已处理
                outstate.setText(R.string.no_sign_up_processed);
                outstate.setTextColor(getResources().getColor(R.color.color_ffee505d));
                instate.setVisibility(View.GONE);
            } else {//未打卡漏打
                outstate.setText(R.string.no_sign_up_leak);
                outstate.setTextColor(getResources().getColor(R.color.color_33ccff));
                instate.setVisibility(View.GONE);
            }
        } else if (inStatus == 1) {
            // It is first made visible, but some of the outStatus branches below hide it again.
            // With (1,0) only outstate shows, with the leave_late text.
            instate.setVisibility(View.VISIBLE);
            instate.setText(getString(R.string.leave_late));
            instate.setTextColor(getResources().getColor(R.color.color_ff6e95f3));
            if (outStatus == 0) {//迟到未处理
                outstate.setText(getString(R.string.leave_late));
                outstate.setTextColor(getResources().getColor(R.color.color_ff6e95f3));
                instate.setVisibility(View.GONE);
            } else if (outStatus == 2) {//迟到早退
                outstate.setText(getString(R.string.leave_early));
                outstate.setTextColor(getResources().getColor(R.color.color_fff05588));
            } else if (outStatus == 3) {//迟到已处理
                outstate.setText(R.string.leave_early_processed);
                outstate.setTextColor(getResources().getColor(R.color.color_ffee505d));
            } else {//迟到漏打
                outstate.setText(getString(R.string.leak));
                outstate.setTextColor(getResources().getColor(R.color.color_33ccff));
                instate.setVisibility(View.GONE);
            }
        } else if (inStatus == 3) {
            instate.setVisibility(View.VISIBLE);
            instate.setText(R.string.already_processed);
            instate.setTextColor(getResources().getColor(R.color.color_ffee505d));
            if (outStatus == 0) {//未处理
                outstate.setText(R.string.no_sign_out);
                outstate.setTextColor(getResources().getColor(R.color.color_33ccff));
            } else if (outStatus == 2) {//早退
                outstate.setText(R.string.put_leave_early);
                outstate.setTextColor(getResources().getColor(R.color.color_fff05588));
            } else if (outStatus == 3) {//已处理
                outstate.setText(getString(R.string.leave_early_processed));
                outstate.setTextColor(getResources().getColor(R.color.color_ffee505d));
                instate.setVisibility(View.GONE);
            } else {//未打卡漏打
                outstate.setText(R.string.no_sign_out_leak);
                outstate.setTextColor(getResources().getColor(R.color.color_33ccff));
                instate.setVisibility(View.GONE);
            }
        } else if (inStatus == 4) {
            instate.setVisibility(View.VISIBLE);
            instate.setText(R.string.late_processed);
            instate.setTextColor(getResources().getColor(R.color.color_ffee505d));
            if (outStatus == 0) {//未处理
                outstate.setText(getString(R.string.no_sign_up_no_sign_out));
                outstate.setTextColor(getResources().getColor(R.color.color_33ccff));
                instate.setVisibility(View.GONE);
            } else if (outStatus == 2) {//早退
                outstate.setText(R.string.late_processed_leave_early);
                outstate.setTextColor(getResources().getColor(R.color.color_fff05588));
                instate.setVisibility(View.GONE);
            } else if (outStatus == 3) {//已处理
                outstate.setText(getString(R.string.no_sign_up_processed));
                outstate.setTextColor(getResources().getColor(R.color.color_ffee505d));
                instate.setVisibility(View.GONE);
            } else {//漏打
                outstate.setText(getString(R.string.no_sign_up_leak));
                outstate.setTextColor(getResources().getColor(R.color.color_33ccff));
                instate.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops UpdateEvent from reaching this activity after it is destroyed.
        EventBusUtil.getDefault().unregister(this);
    }
}
