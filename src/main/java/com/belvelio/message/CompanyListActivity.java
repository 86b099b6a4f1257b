/*
 * Shows the companies or stores under the id and type from the intent, with single selection
 * through a state icon on each row. The arrow on a non-store row opens another instance of this
 * screen for that child, so instances stack up as the user drills down. The select button posts
 * the chosen bean on the event bus. Every instance registers for Staff2.DataBean events and
 * finishes when one arrives, so a single selection closes the whole chain of instances, including
 * the one that posted it.
 */
package com.belvelio.message;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvelio.R;
import com.belvelio.api.ServiceAPI;
import com.belvelio.base.BaseActivity;
import com.belvelio.model.Staff2;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.baselibrary.util.EventBusUtil;
import com.yanxing.adapterlibrary.RecyclerViewAdapter;
import com.yanxing.networklibrary.Transformer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class CompanyListActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private RecyclerViewAdapter<Staff2.DataBean> mRecyclerViewAdapter;
    /**
     * Rows from the server, also used to track each row's selected flag.
     */
    private List<Staff2.DataBean> mDataList = new ArrayList<>();
    /**
     * Beans picked on this screen; the select button posts only the first one.
     */
    private List<Staff2.DataBean> mSelectList = new ArrayList<>();
    private String mCompanyId;
    /**
     * Row whose selection is cleared when another row is picked; it starts at 0, so the first pick
     * clears row 0 even if row 0 was never chosen.
     */
    private int mPreviousPosition = 0;

    /**
     * Query type sent with the id; taken from the "type" extra, defaulting to 1.
     */
    private int mType = 1;

    @Override
    protected int getLayoutResID() {
        return R.layout.company_list_activity_layout;
    }

    @Override
    protected void afterInstanceView() {

        // Registered before any event can be posted and unregistered in onDestroy.
        EventBusUtil.getDefault().register(this);

        final Intent intent = getIntent();
        mCompanyId = intent.getStringExtra("id");
        mType = intent.getIntExtra("type", 1);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mRecyclerViewAdapter = new RecyclerViewAdapter<Staff2.DataBean>(mDataList, R.layout.company_list_activity_layout_2) {
            @Override
            public void onBindViewHolder(final MyViewHolder holder, final int position) {
                holder.setText(R.id.mTitle, mDataList.get(position).getName());
                boolean select = mDataList.get(position).isSelect();
                final ImageView state = (ImageView) holder.findViewById(R.id.mState);
                if (select) {
                    state.setImageDrawable(getResources().getDrawable(R.mipmap.company_list_activity_icon_1));
                } else {
                    state.setImageDrawable(getResources().getDrawable(R.mipmap.company_list_activity_icon_2));
                }
                View mArrow = holder.findViewById(R.id.mArrow);
                // Store rows have no child level, so their arrow is hidden and given no listener.
                if (mDataList.get(position).getType().equals("store")) {
                    mArrow.setVisibility(View.INVISIBLE);
                } else {
                    mArrow.setVisibility(View.VISIBLE);
                    mArrow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getApplicationContext(), CompanyListActivity.class);
                            intent.putExtra("id", String.valueOf(mDataList.get(position).getId()));
                            // Nested screens always query with type 1, whatever this screen's own
                            // type is.
                            intent.putExtra("type", 1);

                            startActivity(intent);
                        }
                    });
                }

                state.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping an already selected row does nothing, so a selection cannot be
                        // cleared by tapping it again.
                        boolean select = mDataList.get(position).isSelect();
                        if (!select) {
                            mDataList.get(mPreviousPosition).setSelect(false);
                            if (mSelectList.contains(mDataList.get(mPreviousPosition))) {
                                mSelectList.remove(mDataList.get(mPreviousPosition));
                            }
                            // Only the old row is refreshed through the adapter; the tapped row's
                            // icon is set directly below.
                            mRecyclerViewAdapter.notifyItemRangeChanged(mPreviousPosition, 1);

                            mDataList.get(position).setSelect(true);
                            mSelectList.add(mDataList.get(position));
                            state.setImageDrawable(getResources().getDrawable(R.mipmap.company_list_activity_icon_1));
                            mPreviousPosition = position;
                        }

                    }
                });
            }
        };
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
        load();
    }

    public void load() {
        // Results are appended to mDataList without clearing; a null data field changes nothing.
        RetrofitManageHelp.getJAVAAPI(ServiceAPI.class).getCompanyList(mCompanyId, mType)
                .compose(new Transformer<Staff2>().iOMainHasProgress(this, mFragmentManager))
                .subscribe(new AbstractTokenObserver<Staff2>(this, mFragmentManager) {
                    @Override
                    public void onCall(Staff2 staff2) {
                        if (null != staff2.getData()) {
                            mDataList.addAll(staff2.getData());
                            mRecyclerViewAdapter.update(mDataList);
                        }
                    }
                });
    }


    @Subscribe
    public void onEvent(Staff2.DataBean dataBean) {
        finish();
    }

    @OnClick(R.id.select)
    public void onSelect() {
        // Posting nothing leaves the screen open and shows a prompt instead.
        if (mSelectList.size() == 0) {
            showToast(getString(R.string.company_list_activity_text_1));
        } else {
            EventBusUtil.getDefault().post(mSelectList.get(0));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.getDefault().unregister(this);


    }
}
