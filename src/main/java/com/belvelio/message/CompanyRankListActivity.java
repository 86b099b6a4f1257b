/*
 * Lists ranks for the id from the intent, reusing the card type list layouts. The list always
 * starts with a local entry whose rank id is "0", followed by the server's ranks. Picking a row
 * posts that Rank.DataBean on the event bus and closes the screen.
 */
package com.belvelio.message;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.belvelio.R;
import com.belvelio.api.ServiceAPI;
import com.belvelio.base.BaseActivity;
import com.belvelio.model.Rank;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.baselibrary.util.EventBusUtil;
import com.yanxing.adapterlibrary.RecyclerViewAdapter;
import com.yanxing.networklibrary.Transformer;

import java.util.ArrayList;
import java.util.List;

public class CompanyRankListActivity extends BaseActivity {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private RecyclerViewAdapter<Rank.DataBean> mRecyclerViewAdapter;
    /**
     * Backing list for the adapter; the click handler reads picks from it by position.
     */
    private List<Rank.DataBean> mDataBeanList = new ArrayList<>();

    @Override
    protected int getLayoutResID() {
        return R.layout.card_type_list_activity_layout;

    }

    @Override
    protected void afterInstanceView() {
        Intent intent = getIntent();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewAdapter = new RecyclerViewAdapter<Rank.DataBean>(mDataBeanList, R.layout.card_type_list_activity_layout_2) {
            @Override
            public void onBindViewHolder(MyViewHolder holder, final int position) {
                holder.setText(R.id.mTitle, mDataList.get(position).getRankName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EventBusUtil.getDefault().post(mDataBeanList.get(position));
                        finish();
                    }
                });
            }
        };
        mRecyclerView.setAdapter(mRecyclerViewAdapter);

        // The "id" extra decides which ranks are loaded.
        loadRank(intent.getStringExtra("id"));
    }

    /**
     * The extra entry is added only when the response has data, so an empty response shows
     * nothing.
     */
    public void loadRank(String id) {
        RetrofitManageHelp.getJAVAAPI(ServiceAPI.class).getRankList(id)
                .compose(new Transformer<Rank>().iOMainHasProgress(this, mFragmentManager))
                .subscribe(new AbstractTokenObserver<Rank>(this, mFragmentManager) {
                    @Override
                    public void onCall(Rank rank) {
                        if (null != rank.getData()) {
                            // Local first entry with rank id "0" and a string-resource name; a
                            // caller receiving it gets "0" as the id.
                            Rank.DataBean dataBean = new Rank.DataBean();
                            dataBean.setRankId("0");
                            dataBean.setRankName(getString(R.string.company_rank_list_activity_text_1));
                            mDataBeanList.add(dataBean);
                            // Appends without clearing, so a second call would repeat the "0"
                            // entry.
                            mDataBeanList.addAll(rank.getData());
                            mRecyclerViewAdapter.update(mDataBeanList);
                        }
                    }
                });
    }


}
