/*
 * Shows the scored result of one inspection record, identified by the ssid extra. The result is a
 * total percentage plus category rows, each with its own nested list of deductions.
 * afterInstanceView reads the ssid and starting inspection type from the intent, builds the
 * two-level adapter and loads the detail. The change button flips mInspectType between 1 and 2 and
 * reloads, which keeps the button text, the type sent to the server and the shown data in step.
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

import com.belvelio.api.InspectAPI;
import com.belvelio.base.BaseActivity;
import com.belvelio.home.inspect.model.InspectDetailV;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.obtafen.base.HayApp;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttrName;
import com.yanxing.adapterlibrary.RecyclerViewAdapter;
import com.yanxing.networklibrary.Transformer;
import com.yanxing.titlebarlibrary.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看巡检结果
 */

public class InspectResultActivity extends BaseActivity {


    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.result)
    TextView mResult;
    @BindView(R.id.change)
    Button mChange;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private List<InspectDetailV.DataBean.SuperviseBean> mCheckResultList = new ArrayList<>();
    private RecyclerViewAdapter<InspectDetailV.DataBean.SuperviseBean> mRecyclerViewAdapter;
    private String mSSid;
    private String mUserId;
    /**
     * 1 means first trial and any other value means review; it defaults to 1 when the intent has
     * no inspectType and is sent with every detail request.
     */
    private int mInspectType = 1;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_inspect_result;
    }

    @Override
    protected void afterInstanceView() {
        Intent intent = getIntent();
        mSSid = intent.getStringExtra("ssid");
        mUserId = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId);
        mInspectType = intent.getIntExtra("inspectType", 1);
        //设置按钮文本内容
        mChange.setText(mInspectType == 1 ? getString(R.string.the_first_trial) : getString(R.string.review1));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewAdapter = new RecyclerViewAdapter<InspectDetailV.DataBean.SuperviseBean>(mCheckResultList, R.layout.item_inspect_result) {
            @Override
            public void onBindViewHolder(MyViewHolder holder, int position) {
                final InspectDetailV.DataBean.SuperviseBean superviseBean = mDataList.get(position);
                // The title joins the category name, the result_is label, its value and the min
                // label; for example, value 5 yields name + result_is + "5" + min.
                holder.setText(R.id.title, superviseBean.getTypename() + getString(R.string.result_is) + superviseBean.getValue() + getString(R.string.min));
                // A total of 0 shows not_deduct; any other total shows the number followed by the
                // score label, with no sign added.
                holder.setText(R.id.minusPoint, superviseBean.getTotolScole() == 0 ? getString(R.string.not_deduct) : superviseBean.getTotolScole() + getString(R.string.score));
                holder.setText(R.id.count, superviseBean.getRadio() + "%");
                List<InspectDetailV.DataBean.SuperviseBean.ClassifyBean> list = superviseBean.getClassify();
                // Items without a classify list get no nested adapter, and drop the one that a
                // recycled row may still hold.
                if (list != null) {
                    RecyclerView recyclerView = (RecyclerView) holder.findViewById(R.id.recyclerView);
                    // A new layout manager and nested adapter are built on every bind, so a
                    // recycled row always shows its current item's classify list.
                    recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    recyclerView.setAdapter(new RecyclerViewAdapter<InspectDetailV.DataBean.SuperviseBean.ClassifyBean>(list, R.layout.item_inspect_result_detail) {
                        @Override
                        public void onBindViewHolder(MyViewHolder holder, int position) {
                            holder.setText(R.id.content, mDataList.get(position).getTypename());
                            // Nested scores get a leading minus: score 3 shows "-3" plus the score
                            // label, while 0 shows not_deduct.
                            holder.setText(R.id.minusPoint, mDataList.get(position).getScore() == 0 ? getString(R.string.not_deduct) : "-" + mDataList.get(position).getScore() + getString(R.string.score));


                        }
                    });
                } else {
                    ((RecyclerView) holder.findViewById(R.id.recyclerView)).setAdapter(null);
                }
            }
        };

        mRecyclerView.setAdapter(mRecyclerViewAdapter);

        getInspectDetail(mSSid);

    }


    @OnClick({R.id.change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.change:
                // Type 1 becomes 2 and any other value becomes 1; the label is updated before the
                // reload so it names the type being requested.
                if (mInspectType == 1) {
                    mInspectType = 2;
                    mChange.setText(getString(R.string.review1));
                } else {
                    mInspectType = 1;
                    mChange.setText(getString(R.string.the_first_trial));
                }
                getInspectDetail(mSSid);
                break;
            default:
                break;
        }
    }


    private void getInspectDetail(String ssid) {
        // The request reads mInspectType at call time, so any type change must happen before this
        // call, as onViewClicked does.
        RetrofitManageHelp.getJAVAAPI(InspectAPI.class).getInspectDetail(ssid, mUserId, 2, mInspectType)
                .compose(new Transformer<InspectDetailV>().iOMainHasProgress(this, mFragmentManager))
                .subscribe(new AbstractTokenObserver<InspectDetailV>(this, mFragmentManager) {
                    @Override
                    public void onCall(InspectDetailV mInspection) {
                        InspectDetailV.DataBean dataBean = mInspection.getData();
                        // A null data body leaves the screen unchanged; a missing supervise list
                        // still updates the total but keeps the previous category rows.
                        if (dataBean != null) {
                            mResult.setText(dataBean.getTotalRadio() + "%");
                            List<InspectDetailV.DataBean.SuperviseBean> superviseBeanList = dataBean.getSupervise();
                            if (superviseBeanList != null) {
                                mCheckResultList.clear();
                                mCheckResultList.addAll(superviseBeanList);
                                mRecyclerViewAdapter.update(mCheckResultList);
                            }
                        }
                    }
                });
    }
}
