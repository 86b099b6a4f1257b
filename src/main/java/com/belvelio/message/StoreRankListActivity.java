/*
 * Lists the job ranks of the store whose id arrives in the "storeId" intent extra, with an added
 * "none" entry on top. Tapping a row posts that rank object through EventBusUtil's default bus and
 * closes the screen. The ranks are fetched once during view setup into mDataList, which the
 * adapter also reads.
 */
package com.belvelio.message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.belvelio.api.ServiceAPI;
import com.belvelio.base.BaseActivity;
import com.belvelio.model.StaffRank;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.baselibrary.util.EventBusUtil;
import com.obtafen.library.R;
import com.yanxing.adapterlibrary.RecyclerViewAdapter;
import com.yanxing.networklibrary.Transformer;

import java.util.ArrayList;
import java.util.List;

/*
选择门店职务列表
 */
public class StoreRankListActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private String mStoreId;
    private List<StaffRank.DataBean> mDataList = new ArrayList<>();
    private RecyclerViewAdapter<StaffRank.DataBean> mRecyclerViewAdapter;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_store_rank_list;
    }

    @Override
    protected void afterInstanceView() {
        // A missing extra leaves mStoreId null, and that null is passed on to the request
        // unchanged.
        mStoreId = getIntent().getStringExtra("storeId");

        mRecyclerViewAdapter = new RecyclerViewAdapter<StaffRank.DataBean>(mDataList, R.layout.item_rank_list) {
            @Override
            public void onBindViewHolder(MyViewHolder holder, final int position) {
                holder.setText(R.id.name, mDataList.get(position).getRankName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tapped rank object itself is the event, including the added entry
                        // with rankId 0 when "none" is chosen.
                        EventBusUtil.getDefault().post(mDataList.get(position));
                        finish();
                    }
                });
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
        loadStaffRank(mStoreId);
    }

    public void loadStaffRank(String storeId) {
        RetrofitManageHelp.getJAVAAPI(ServiceAPI.class).getStoreCompanyRank(storeId)
                .compose(new Transformer<StaffRank>().iOMainNoProgress(this)).subscribe(new AbstractTokenObserver<StaffRank>(this) {
            @Override
            public void onCall(StaffRank staffRank) {
                if (staffRank.getData() != null) {
                    // A placeholder with rankId 0 and the "none" label goes first so the user can
                    // pick no rank; it is added only when the server returns data, so a null
                    // result leaves the list empty.
                    StaffRank.DataBean dataBean = new StaffRank.DataBean();
                    dataBean.setRankId(0);
                    dataBean.setRankName(getString(R.string.none));
                    mDataList.add(dataBean);
                    // Example: three ranks from the server give four rows, with "none" at position
                    // 0. Rows are appended, so this runs once per screen.
                    mDataList.addAll(staffRank.getData());
                    mRecyclerViewAdapter.update(mDataList);
                }
            }
        });
    }
}
