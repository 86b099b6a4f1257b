/*
 * Shows the members for one reminder state, lets staff tick them one by one or all at once, and
 * hands the ticked ones back. The list is loaded once from getRemindMember. It is filtered by
 * staff id when the logged-in user level is USER_STAFF_LEAVE and by store id otherwise. Row taps
 * and the title-bar action both change each member's select flag and mSelectList together, so the
 * two stay in step. Confirm posts mSelectList over EventBus, where RemindActivity merges it by id,
 * then closes; an empty selection is refused with a toast.
 */
package com.belvelio.home.clientmanage;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvelio.api.ServiceAPI;
import com.belvelio.base.BaseActivity;
import com.belvelio.model.MemberInfo1;
import com.belvelio.model.MemberJson;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.baselibrary.util.EventBusUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.base.HayApp;
import com.belvelio.global.bean.UserLevel;
import com.obtafen.library.R;
import com.yanxing.adapterlibrary.RecyclerViewAdapter;
import com.yanxing.networklibrary.Transformer;
import com.yanxing.titlebarlibrary.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class SelectRemindUserActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.titleBar)
    TitleBar     mTitleBar;

    private RecyclerViewAdapter<MemberInfo1.DataBean> mRecyclerViewAdapter;
    /**
     * Backs the adapter and is filled by load.
     */
    private List<MemberInfo1.DataBean>                mDataList   = new ArrayList<>();
    //暂存选中的会员
    private List<MemberInfo1.DataBean>                         mSelectList = new ArrayList<>();
    /**
     * True after the title action selected everything; the title then reads deselect and the next
     * tap inverts flags instead.
     */
    private boolean                                            mIsSelect   = false;
    private String                                             mStaffId;
    private String                                             mStoreId;
    //状态待跟进：1，待邀约：2，待回访：3，待生日：4
    private int                                                mState      = 1;

    @Override protected int getLayoutResID() {
        return R.layout.activity_select;
    }


    @Override
    protected void afterInstanceView() {
        mTitleBar.setRightTitleClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inverting branch: flags [T, T, F] become [F, F, T], and because mSelectList was
                // just cleared it ends up holding only the third member.
                if (mIsSelect) {
                    mIsSelect = false;
                    mTitleBar.setRightTitle(getString(R.string.selectAll));
                    mSelectList.clear();
                    for (int i = 0; i < mDataList.size(); i++) {
                        if (!mDataList.get(i).isSelect()) {
                            mDataList.get(i).setSelect(true);
                            mSelectList.add(mDataList.get(i));
                        } else {
                            mDataList.get(i).setSelect(false);
                            mSelectList.remove(mDataList.get(i));
                        }
                    }
                } else {
                    mTitleBar.setRightTitle(getString(R.string.deselect));
                    mIsSelect = true;
                    // Select-all branch: mSelectList is rebuilt from the whole list, so members
                    // ticked earlier by row taps are not added twice.
                    for (int i = 0; i < mDataList.size(); i++) {
                        mDataList.get(i).setSelect(true);
                    }
                    mSelectList.clear();
                    mSelectList.addAll(mDataList);
                }
                // Redraws every row so the selected and unselected icons match the new flags.
                mRecyclerViewAdapter.update(mDataList);

            }
        });
        Intent intent = getIntent();
        mStaffId = intent.getStringExtra("staffId");
        mStoreId = intent.getStringExtra("storeId");
        // The state picks the type icon on each row and the status sent in load.
        mState = intent.getIntExtra("state", 1);
        mRecyclerView.setLayoutManager(
                new LinearLayoutManager(getApplicationContext()));
        mRecyclerViewAdapter =
                new RecyclerViewAdapter<MemberInfo1.DataBean>(mDataList, R.layout.item_select) {
                    // Each row shows the name, the head image when an icon URL exists, the type
                    // icon for the state, and a selected or unselected icon from the member's
                    // flag.
                    @Override public void onBindViewHolder(MyViewHolder holder, final int position) {
                        holder.setText(R.id.name, mDataList.get(position).getNickName());
                        if (mDataList.get(position).getUserIcon() != null) {
                            SimpleDraweeView head = holder.findViewById(R.id.head);
                            head.setImageURI(mDataList.get(position).getUserIcon());
                        }
                        ImageView type = holder.findViewById(R.id.type);
                        if (mState == 1) {
                            type.setImageDrawable(getResources().
                                    getDrawable(R.drawable.dai_genjin));
                        } else if (mState == 2) {
                            type.setImageDrawable(getResources().
                                    getDrawable(R.drawable.dai_yaoyue));
                        } else if (mState == 3) {
                            type.setImageDrawable(getResources().
                                    getDrawable(R.drawable.dai_huifang));
                        } else if (mState == 4) {
                            type.setImageDrawable(getResources().
                                    getDrawable(R.drawable.dai_shengri));
                        }
                        final ImageView state = holder.findViewById(R.id.state);

                        boolean select = mDataList.get(position).isSelect();
                        if (select) {
                            state.setImageDrawable(getResources().
                                    getDrawable(R.drawable.icon_yixuan));
                        } else {
                            state.setImageDrawable(getResources().
                                    getDrawable(R.drawable.icon_weixuan));
                        }

                        // A tap flips the flag and swaps the icon on this row directly, updating
                        // mSelectList without redrawing the list.
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                boolean select = mDataList.get(position).isSelect();
                                if (select) {
                                    state.setImageDrawable(getResources().
                                            getDrawable(R.drawable.icon_weixuan));
                                    mDataList.get(position).setSelect(false);
                                    mSelectList.remove(mDataList.get(position));
                                } else {
                                    state.setImageDrawable(getResources().
                                            getDrawable(R.drawable.icon_yixuan));
                                    mDataList.get(position).setSelect(true);
                                    mSelectList.add(mDataList.get(position));
                                }

                            }
                        });
                    }
                };

        mRecyclerView.setAdapter(mRecyclerViewAdapter);
        load();
    }

    @OnClick(R.id.confirm) public void onClick() {
        // At least one member must be ticked before anything is posted.
        if (mSelectList.size() == 0) {
            showToast(getString(R.string.selectAtLeastOne));
        } else {
            // Posts the selection list itself; RemindActivity's List subscriber receives it and
            // copies members whose id it does not yet hold.
            EventBusUtil.getDefault().post(mSelectList);
            finish();
        }
    }

    public void load() {
        MemberJson memberJson = new MemberJson();
        // The logged-in user level picks the filter: staff id for USER_STAFF_LEAVE, store id for
        // any other level.
        if (HayApp.getInstance().loginedUser == UserLevel.USER_STAFF_LEAVE) {
            memberJson.setStaffId(mStaffId);
        } else {
            memberJson.setStoreId(mStoreId);
        }
        memberJson.setStatus(mState);
        memberJson.setIsPage(0);
        // Loads without a progress dialog; when the response has no data a noData toast is shown
        // and the list stays as it was.
        RetrofitManageHelp.getJAVAAPI(ServiceAPI.class).
                getRemindMember(memberJson).
                compose(new Transformer<MemberInfo1>().
                        iOMainNoProgress(this)).
                subscribe(new AbstractTokenObserver<MemberInfo1>(this, mFragmentManager) {
                    @Override public void onCall(MemberInfo1 memberInfo) {
                        if (memberInfo.getData() != null) {
                            // Appends to the list, which stays correct because load runs once per
                            // screen, from afterInstanceView.
                            mDataList.addAll(memberInfo.getData());
                            mRecyclerViewAdapter.update(mDataList);
                        } else {
                            showToast(getString(R.string.noData));
                        }
                    }
                });
    }
}
