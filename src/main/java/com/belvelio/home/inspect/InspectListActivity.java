/*
 * Shows one store's inspection records for a chosen month. From there the user can open a record's
 * result or, for higher roles, start a new inspection. afterInstanceView takes the company and
 * store ids from the launching intent, falling back to the logged-in user's values. It then
 * requests the store header and the current month's list. The shared mInspectList backs the
 * adapter, and getInspectList refills it when the month picker changes or when an AddScoreEvent
 * arrives over EventBus, which is registered during setup and unregistered in onDestroy.
 */
package com.belvelio.home.inspect;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.belvelio.api.InspectAPI;
import com.belvelio.api.ServiceAPI;
import com.belvelio.base.BaseActivity;
import com.belvelio.home.inspect.model.AddScoreEvent;
import com.belvelio.home.inspect.model.Inspect;
import com.belvelio.model.Store4;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.utils.AppUtil;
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

/**
 * @description 巡检历史和修改检查结果
 */

public class InspectListActivity extends BaseActivity {

    @BindView(R.id.storeImg)
    SimpleDraweeView mStoreImg;
    @BindView(R.id.storeName)
    TextView mStoreName;

    @BindView(R.id.add)
    Button mAdd;
    /**
     * Company and store ids come from the intent extras when present, otherwise from the logged-in
     * user's info; mUserId is set from the staff id.
     */
    private String mCompanyId;
    private String mUserId;
    private String mStoreId;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place so the adapter
     * keeps the same reference.
     */
    private List<Inspect.DataBean> mInspectList = new ArrayList<>();
    private RecyclerViewAdapter<Inspect.DataBean> mRecyclerViewAdapter;
    @BindView(R.id.startTime)
    TextView mStartTime;
    /**
     * Month currently queried and shown in mStartTime; every reload, including the EventBus one,
     * passes this value.
     */
    private String mDate;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_inspect_list;
    }

    @Override
    protected void afterInstanceView() {
        EventBusUtil.getDefault().register(this);
        Intent intent = getIntent();
        mCompanyId = intent.getStringExtra("companyId");
        mStoreId = intent.getStringExtra("storeId");
        if (mCompanyId == null) {
            mCompanyId = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.companyId);
        }

        if (mStoreId == null) {
            mStoreId = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.storeId);

        }

        mUserId = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId);

        // roleId is parsed with Integer.parseInt, so it must be a numeric string or the call
        // throws; only values above 32 make the add button visible, otherwise it keeps its layout
        // visibility.
        String roleId = HayApp.getInstance().mUserInfo.getUserInfoValue("roleId");
        if (Integer.parseInt(roleId) > 32) {
            mAdd.setVisibility(View.VISIBLE);
        }

        mDate = TimeUtil.getMonth();
        mStartTime.setText(mDate);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewAdapter = new RecyclerViewAdapter<Inspect.DataBean>(mInspectList, R.layout.item_inspect) {
            @Override
            public void onBindViewHolder(MyViewHolder holder, final int position) {
                holder.setText(R.id.startTime, TimeUtil.getMonthDate(mDataList.get(position).getFirsttrialdate()));
                holder.setText(R.id.lastTime, TimeUtil.getMonthDate(mDataList.get(position).getReviedate()));
                holder.setText(R.id.startTime1, TimeUtil.getMonthDate(mDataList.get(position).getCreatedate()));
                holder.setText(R.id.name, mDataList.get(position).getUsername());
                // State 1 labels the row as first trial and any other state as review; the same
                // state is forwarded to the result screen as inspectType.
                holder.setText(R.id.staffName, mDataList.get(position).getState() == 1 ? getString(R.string.the_first_trial) : getString(R.string.review1));
                //跳转到查看检查结果
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click reuses the Intent that launched this activity and only
                        // retargets it, so its companyId and storeId extras travel along with ssid
                        // and inspectType.
                        intent.setClass(getApplicationContext(), InspectResultActivity.class);
                        intent.putExtra("ssid", String.valueOf(mDataList.get(position).getSsid()));
                        intent.putExtra("inspectType", mDataList.get(position).getState());
                        startActivity(intent);
                    }
                });
            }
        };

        mRecyclerView.setAdapter(mRecyclerViewAdapter);


        getStoreDetail(mStoreId);

        getInspectList(mCompanyId, mStoreId, 0, mDate);
    }


    @OnClick({R.id.add, R.id.time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //添加巡检
            case R.id.add:
                // The resolved ids are passed on, so values filled in from user info carry over to
                // the new inspection.
                Intent intent = new Intent(getApplicationContext(), AddInspectActivity.class);
                intent.putExtra("companyId", mCompanyId);
                intent.putExtra("storeId", mStoreId);
                startActivity(intent);
                break;
            //选择日期
            case R.id.time:
                selectTime();
                break;
            default:
                break;
        }
    }

    public void getStoreDetail(String storeId) {
        RetrofitManageHelp.getJAVAAPI(ServiceAPI.class).getStoreDetail(storeId)
                .compose(new Transformer<Store4>().iOMainHasProgress(this, mFragmentManager))
                .subscribe(new AbstractTokenObserver<Store4>(this, mFragmentManager) {
                    @Override
                    public void onCall(Store4 mStore) {
                        Store4.DataBean dataBean = mStore.getData();
                        if (dataBean != null) {
                            String images = dataBean.getStoreImage();
                            List<String> imageList = AppUtil.getImages(images);
                            // Only the first image from AppUtil.getImages is shown; an empty list
                            // sets a null URI.
                            mStoreImg.setImageURI(imageList.size() > 0 ? imageList.get(0) : null);
                            mStoreName.setText(dataBean.getStoreName());
                        }
                    }

                });
    }

    public void selectTime() {
        // The picker allows only year and month, from TimeUtil.getStartTime() up to now, starts at
        // now and has empty unit labels.
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mDate = TimeUtil.format4(date);
                mStartTime.setText(mDate);
                // Clearing before the request means a month with no records ends with an empty
                // list plus the empty toast, not the previous month's rows.
                mInspectList.clear();
                mRecyclerViewAdapter.update(mInspectList);
                getInspectList(mCompanyId, mStoreId, 0, mDate);
            }
        }).setType(TimePickerView.Type.YEAR_MONTH).setRangDate(TimeUtil.getStartTime(), Calendar.getInstance()).setDate(Calendar.getInstance()).setLabel("", "", "", "", "", "").build();
        pvTime.show();
    }


    /**
     * EventBus 回调
     *
     * @param addScoreEvent
     */
    @Subscribe
    public void onEvent(AddScoreEvent addScoreEvent) {
        // Reloads the selected month after a score is added; if the server then returns no
        // records, the old rows stay and only the toast appears.
        getInspectList(mCompanyId, mStoreId, 0, mDate);
    }


    public void getInspectList(String companyId, String storeId, int type, String date) {
        RetrofitManageHelp.getJAVAAPI(InspectAPI.class).getInspectList(storeId, companyId, type, date, mUserId, 2, 0)
                .compose(new Transformer<Inspect>().iOMainHasProgress(this, mFragmentManager))
                .subscribe(new AbstractTokenObserver<Inspect>(this, mFragmentManager) {
                    @Override
                    public void onCall(Inspect mInspect) {
                        List<Inspect.DataBean> dataBeanList = mInspect.getData();
                        // Only a non-empty result replaces the list; a null or empty one leaves
                        // mInspectList untouched and shows the inspect_empty toast.
                        if (dataBeanList != null && dataBeanList.size() > 0) {
                            mInspectList.clear();
                            mInspectList.addAll(dataBeanList);
                            mRecyclerViewAdapter.update(mInspectList);
                        } else {
                            showToast(getString(R.string.inspect_empty));
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register call in afterInstanceView, so the bus stops delivering events
        // to this activity once it is destroyed.
        EventBusUtil.getDefault().unregister(this);
    }


}
