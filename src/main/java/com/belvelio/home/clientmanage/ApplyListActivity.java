/*
 * Shows a paged list of membership applications for the card type and store given in the launching
 * intent, and lets staff approve or reject the pending ones. afterInstanceView sets up the adapter
 * and swipe layout, and then starts a refresh. onRefresh and onLoadMore both go through load,
 * which replaces or appends to mDataList. A pending row's buttons lead to auditDialog for
 * confirmation and then to audit, which posts the decision and, once the server accepts it,
 * updates that row's status in the same shared list.
 */
package com.belvelio.home.clientmanage;

import android.content.DialogInterface;
import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.belvelio.api.ServiceAPI;
import com.belvelio.base.BaseActivity;
import com.belvelio.model.Audit;
import com.belvelio.model.AuditJson;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.global.util.TimeUtil;
import com.belvelio.view.SwipeToLoadLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.base.HayApp;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttrName;
import com.yanxing.adapterlibrary.RecyclerViewAdapter;
import com.yanxing.networklibrary.Transformer;
import com.yanxing.networklibrary.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class ApplyListActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe)
    SwipeToLoadLayout mSwipeToLoadLayout;
    private RecyclerViewAdapter<Audit.DataBean.ListBean> mRecyclerViewAdapter;
    /**
     * Backing list given to the adapter when it is built. load clears or appends to it, and audit
     * edits one entry in place, so the position captured by a row button indexes into this list.
     */
    private List<Audit.DataBean.ListBean> mDataList = new ArrayList<>();
    /**
     * One-based index of the last page loaded. onRefresh resets it to 1 and a successful load
     * more advances it to the page it loaded.
     */
    private int mCurrentPage = 1;
    /**
     * Filters read from the "cardTypeId" and "storeId" extras. They are passed unchanged to every
     * getAuditList call, and each is null when its extra is absent.
     */
    private String mCardTypeId;
    private String mStoreId;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_apply_list;
    }

    @Override
    protected void afterInstanceView() {
        Intent intent = getIntent();
        mCardTypeId = intent.getStringExtra("cardTypeId");
        mStoreId = intent.getStringExtra("storeId");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        // Binds each row from mDataList by position: avatar, name, gender badge, remark and
        // formatted application date, followed by either the action buttons or the outcome label.
        mRecyclerViewAdapter = new RecyclerViewAdapter<Audit.DataBean.ListBean>(mDataList, R.layout.list_apply_user_item) {
            @Override
            public void onBindViewHolder(MyViewHolder holder, final int position) {
                /*头像*/
                SimpleDraweeView head = (SimpleDraweeView) holder.findViewById(R.id.image);
                // A row without an image URL clears whatever image the recycled view already shows.
                if (!TextUtils.isEmpty(mDataList.get(position).getApplicationUserImageUrl())) {
                    head.setImageURI(mDataList.get(position).getApplicationUserImageUrl());
                } else {
                    head.setImageURI((String) null);
                }
                holder.setText(R.id.name, mDataList.get(position).getApplicationUserName());
                /*性别*/
                TextView sex = (TextView) holder.findViewById(R.id.user_sex);
                // Gender 0 shows the male badge. Any other value, including unexpected ones, shows
                // the female badge.
                if (mDataList.get(position).getGender() == 0) {
                    sex.setText(getString(R.string.gender_male));
                    sex.setBackgroundResource(R.drawable.bg_gender_male);
                } else {
                    sex.setText(getString(R.string.gender_female));
                    sex.setBackgroundResource(R.drawable.bg_gender_female);
                }
                /*申请原因*/
                holder.setText(R.id.apply_reason, mDataList.get(position).getRemark());
                /*时间，申请状态*/
                String time = TimeUtil.formatTime1(mDataList.get(position).getApplicationDate());
                holder.setText(R.id.time, getString(R.string.apply_time_label) + time);
                // Status 0 means pending and shows the pass and reject controls. Status 1 shows
                // the passed label, and every other value shows the rejected label. Both branches
                // set both visibilities because row views are reused for other positions.
                int state = mDataList.get(position).getStatusX();
                View view = holder.findViewById(R.id.ll_operate);
                TextView result = (TextView) holder.findViewById(R.id.reason);
                if (state == 0) {
                    view.setVisibility(View.VISIBLE);
                    result.setVisibility(View.GONE);
                    // These listeners are set again on every bind. Each one captures this bind's
                    // position, so pass sends state 1 and reject sends state 2 for the row bound
                    // here.
                    holder.findViewById(R.id.btn_audit_pass).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            auditDialog(position, 1);
                        }
                    });
                    holder.findViewById(R.id.btn_audit_reject).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            auditDialog(position, 2);
                        }
                    });
                } else {
                    view.setVisibility(View.GONE);
                    result.setVisibility(View.VISIBLE);
                    if (state == 1) {
                        result.setText(R.string.audit_passed);
                    } else {
                        result.setText(R.string.audit_rejected);
                    }
                }
            }
        };
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        mSwipeToLoadLayout.initSwipeToLoadLayout(this);
        // The listeners are registered before setRefreshing(true) so that the refresh started here
        // reaches onRefresh.
        mSwipeToLoadLayout.setRefreshing(true);
    }

    /**
     * Asks for confirmation before audit runs. State 2 picks the reject wording and any other
     * state the pass wording. The message is the confirm label, then that wording, then a question
     * mark. The negative button has no listener, so choosing it sends nothing.
     */
    public void auditDialog(final int position, final int state) {
        String result = getString(R.string.audit_pass);
        if (state == 2) {
            result = getString(R.string.audit_reject);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.audit_confirm) + result + "?")
                .setNegativeButton(getString(R.string.upload_menu_cancel), null)
                .setPositiveButton(getString(R.string.audit_confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        audit(position, state);
                    }
                })
                .show();
    }

    /**
     * Sends the decision for the row at position: the logged-in staff id as approver, state as the
     * new status, and the row's id. iOMainHasProgress shows a progress indicator during the
     * request. mDataList changes only inside onCall, where the row takes the new status and the
     * redraw replaces its buttons with the outcome label.
     */
    public void audit(final int position, final int state) {
        String staffId = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId);
        AuditJson auditJson = new AuditJson();
        auditJson.setApprovalUserId(staffId);
        auditJson.setStatus(state);
        auditJson.setId(mDataList.get(position).getId());
        RetrofitManageHelp.getMarketAPI(ServiceAPI.class)
                .audit(auditJson)
                .compose(new Transformer<BaseModel>().iOMainHasProgress(this, mFragmentManager))
                .subscribe(new AbstractTokenObserver<BaseModel>(this, mFragmentManager) {
                    @Override
                    public void onCall(BaseModel baseModel) {
                        showToast(getString(R.string.audit_success));
                        mDataList.get(position).setStatusX(state);
                        mRecyclerViewAdapter.update(mDataList);
                    }
                });
    }

    /**
     * Fetches one page of 10 applications. When down is true it requests page mCurrentPage (1
     * after onRefresh) and replaces the list. When down is false it requests mCurrentPage + 1 and
     * appends. For example, after a refresh and two successful load-mores mCurrentPage is 3, so
     * the next load-more asks for page 4.
     */
    public void load(final boolean down) {
        final int page = down ? mCurrentPage : mCurrentPage + 1;
        RetrofitManageHelp.getMarketAPI(ServiceAPI.class)
                .getAuditList(mCardTypeId, page, 10, mStoreId)
                .compose(new Transformer<Audit>().iOMainNoProgress(this))
                .subscribe(new AbstractTokenObserver<Audit>(this, mSwipeToLoadLayout) {
                    @Override
                    public void onCall(Audit audit) {
                        // A missing data object or list only shows a toast: no_more_data for
                        // load-more, no_data for refresh. The list and page stay unchanged. A
                        // present but empty list takes the success path.
                        if (audit.getData() != null && audit.getData().getList() != null) {
                            if (down) {
                                // A refresh enables load-more again and sets the adapter again, so
                                // every row is rebound from the new list.
                                mSwipeToLoadLayout.setLoadMoreEnabled(true);
                                mDataList.clear();
                                mDataList.addAll(audit.getData().getList());
                                mRecyclerView.setAdapter(mRecyclerViewAdapter);
                            } else {
                                // The page counter advances only here, after that page's data has
                                // arrived. A load-more that gets no list therefore asks for the
                                // same page the next time.
                                mCurrentPage = page;
                                mDataList.addAll(audit.getData().getList());
                                mRecyclerViewAdapter.update(mDataList);
                            }
                        } else {
                            if (!down) {
                                showToast(getString(R.string.no_more_data));
                            } else {
                                showToast(getString(R.string.no_data));
                            }
                        }
                    }
                });
    }

    @Override
    public void onLoadMore() {
        // load requests the page after mCurrentPage and advances it only on success.
        load(false);
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from page 1, so load(true) replaces the list with the first
        // page.
        mCurrentPage = 1;
        load(true);
    }
}
