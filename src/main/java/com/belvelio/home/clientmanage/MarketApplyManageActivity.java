/*
 * Shows a three-column grid of the same promotion list as the apply screen, with a pending-count
 * badge on each cell, and opens the applicant list for a tapped promotion. afterInstanceView sets
 * the title, reads the company and store ids from the Intent, attaches the adapter over mDataList
 * and calls load. load's response replaces mDataList and refreshes the adapter. Tapping a cell
 * starts ApplyListActivity with that cell's card type id and this screen's store id.
 */
package com.belvelio.home.clientmanage;

import android.content.Intent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.belvelio.api.ServiceAPI;
import com.belvelio.base.BaseActivity;
import com.belvelio.model.Promotion;
import com.belvelio.model.PromotionRequestJson;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.baselibrary.util.CommonUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.base.HayApp;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttrName;
import com.yanxing.adapterlibrary.RecyclerViewAdapter;
import com.yanxing.networklibrary.Transformer;
import com.yanxing.titlebarlibrary.TitleBar;

import java.util.ArrayList;
import java.util.List;

// 营销查看及管理
public class MarketApplyManageActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private List<Promotion.DataBean> mDataList = new ArrayList<>();
    private RecyclerViewAdapter<Promotion.DataBean> mRecyclerViewAdapter;
    private String mCompanyId;
    private String mStoreId;



    @Override
    protected int getLayoutResID() {
        return R.layout.activity_list;
    }

    @Override
    protected void afterInstanceView() {
        mTitleBar.setTitle(getString(R.string.promotion_apply));
        Intent intent = getIntent();
        mCompanyId = intent.getStringExtra("companyId");
        mStoreId = intent.getStringExtra("storeId");
        // The column count must stay in step with the (position + 1) % 3 divider rule in
        // onBindViewHolder.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerViewAdapter = new RecyclerViewAdapter<Promotion.DataBean>(mDataList, R.layout.list_apply_manage_item) {

            @Override
            public void onBindViewHolder(MyViewHolder holder, final int position) {
                SimpleDraweeView head = (SimpleDraweeView) holder.findViewById(R.id.head);
                head.setImageURI(mDataList.get(position).getMediaUrl());
                holder.setText(R.id.title, mDataList.get(position).getName());

                // The third cell of each row, e.g. position 2 where 3 % 3 == 0, hides its right
                // divider; every other cell resets it to visible because holders are reused.
                if ((position + 1) % 3 == 0) {
                    // 每行的最后一个没有右边的竖线
                    holder.findViewById(R.id.right_line).setVisibility(View.GONE);
                } else {

                    holder.findViewById(R.id.right_line).setVisibility(View.VISIBLE);

                }
                holder.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 查看申请人列表

                        Intent intent = new Intent(getApplicationContext(), ApplyListActivity.class);
                        // The extras carry the tapped cell's card type id and the store id this
                        // screen received in its own Intent.
                        intent.putExtra("cardTypeId", mDataList.get(position).getCardTypeId());
                        intent.putExtra("storeId", mStoreId);
                        startActivity(intent);
                    }
                });

                TextView remind = (TextView) holder.findViewById(R.id.remind);
                // functionReturnCode 代表待处理单数.
                String count = mDataList.get(position).getFunctionReturnCode();
                // A value that CommonUtil.isNumber rejects hides the badge, so a missing count
                // shows nothing rather than stale text from a reused holder.
                if(CommonUtil.isNumber(count)){
                    remind.setVisibility(View.VISIBLE);
                    // Counts above 99 get a trailing plus sign added to the full number, e.g.
                    // "150" becomes "150+"; 99 and below are shown unchanged.
                    if(Integer.parseInt(count) > 99){
                        remind.setText(count + "+");
                    }else {
                        remind.setText(count);
                    }
                }else {
                    remind.setVisibility(View.GONE);
                }

            }
        };
        mRecyclerView.setAdapter(mRecyclerViewAdapter);

        load();

    }

    /**
     * Sends the fixed place code, company id, store id and current staff id, and shows a progress
     * indicator while waiting.
     */
    public void load() {
        PromotionRequestJson promotionRequestJson = new PromotionRequestJson();

        promotionRequestJson.setPlaceNo("xtsfyxsqlb");
        promotionRequestJson.setCompanyId(mCompanyId);
        promotionRequestJson.setStoreId(mStoreId);
        String staffId = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId);
        promotionRequestJson.setStaffid(staffId);

        RetrofitManageHelp.getMarketAPI(ServiceAPI.class).getPromotionContent(promotionRequestJson)
                .compose(new Transformer<Promotion>().iOMainHasProgress(this, mFragmentManager))
                .subscribe(new AbstractTokenObserver<Promotion>(this, mFragmentManager) {
                    @Override
                    public void onCall(Promotion promotion) {
                        // Replaces the backing list so later binds and clicks use the new data; a
                        // null or empty result skips the adapter update and shows an empty-list
                        // toast.
                        mDataList = promotion.getData();
                        if (mDataList != null && mDataList.size() > 0) {
                            mRecyclerViewAdapter.update(mDataList);
                        } else {
                            showToast(getString(R.string.list_empty));
                        }
                    }
                });
    }


}
