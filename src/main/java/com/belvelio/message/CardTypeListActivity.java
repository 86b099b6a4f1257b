/*
 * Lists the card types for the id passed in the intent as a one-line-per-item list. Picking a row
 * posts that DataBean on the app event bus and closes the screen, leaving the caller to receive
 * the choice. Rows come from one network call whose results are appended to the list that backs
 * the adapter.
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
import com.belvelio.model.CardType;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.baselibrary.util.EventBusUtil;
import com.yanxing.adapterlibrary.RecyclerViewAdapter;
import com.yanxing.networklibrary.Transformer;
import com.yanxing.titlebarlibrary.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class CardTypeListActivity extends BaseActivity {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    private RecyclerViewAdapter<CardType.DataBean> mRecyclerViewAdapter;
    /**
     * Backing list handed to the adapter and extended by loadRank; the click handler also reads
     * picks from it by position.
     */
    private List<CardType.DataBean> mDataBeanList = new ArrayList<>();

    @Override
    protected int getLayoutResID() {
        return R.layout.card_type_list_activity_layout;

    }

    @Override
    protected void afterInstanceView() {
        // Title is set here; the views themselves are bound before this runs, since mTitleBar is
        // used directly.
        mTitleBar.setTitle(getString(R.string.card_type_list_activity_text_1));
        Intent intent = getIntent();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewAdapter = new RecyclerViewAdapter<CardType.DataBean>(mDataBeanList, R.layout.card_type_list_activity_layout_2) {
            @Override
            public void onBindViewHolder(MyViewHolder holder, final int position) {
                holder.setText(R.id.mTitle, mDataList.get(position).getCardTypeName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The whole bean is posted, so any subscriber to CardType.DataBean
                        // receives the pick.
                        EventBusUtil.getDefault().post(mDataBeanList.get(position));
                        finish();
                    }
                });
            }
        };
        mRecyclerView.setAdapter(mRecyclerViewAdapter);

        // The "id" extra decides which card types the server returns.
        loadRank(intent.getStringExtra("id"));
    }

    /**
     * Appends results without clearing, so each call adds its items after any already shown; a
     * null data field leaves the list unchanged.
     */
    public void loadRank(String id) {
        RetrofitManageHelp.getJAVAAPI(ServiceAPI.class).getCardTypeList(id)
                .compose(new Transformer<CardType>().iOMainHasProgress(this, null))
                .subscribe(new AbstractTokenObserver<CardType>(this, mFragmentManager) {
                    @Override
                    public void onCall(CardType rank) {
                        if (null != rank.getData()) {
                            mDataBeanList.addAll(rank.getData());
                            mRecyclerViewAdapter.update(mDataBeanList);
                        }
                    }
                });
    }


}
