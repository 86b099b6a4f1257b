/*
 * Shows one group's detail screen. It reads the group id from the launching intent and fetches the
 * group from the server along with the current staff id. It then fills in the group name, the user
 * name, the admin-only manage view, the member count and a six-column member preview. The preview
 * list holds at most three members plus a trailing placeholder cell, while a second list keeps
 * every member so any cell can hand the full roster to the member list screen. The activity
 * registers on the event bus once its views are ready and unregisters in onDestroy; a successful
 * SuccessEvent triggers a full reload.
 */
package com.belvelio.message;

import android.content.Intent;
import android.net.Uri;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvelio.api.ServiceAPI;
import com.belvelio.base.BaseActivity;
import com.belvelio.model.GroupDetail;
import com.belvelio.model.eventbus.SuccessEvent;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.baselibrary.util.EventBusUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.activity.message.crowd.CrowAllPeopleListActivity;
import com.obtafen.base.HayApp;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttrName;
import com.yanxing.adapterlibrary.RecyclerViewAdapter;
import com.yanxing.networklibrary.Transformer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class GroupDetailActivity extends BaseActivity {
    @BindView(R.id.group_people)
    TextView mPeople;
    @BindView(R.id.group_manage)
    View mGroupManage;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.head_image)
    SimpleDraweeView mGroupIcon;
    @BindView(R.id.group_name)
    TextView mGroupName;
    @BindView(R.id.username)
    TextView mUsername;

    private RecyclerViewAdapter<GroupDetail.DataBean.SnUsersBean> mRecyclerViewAdapter;
    /**
     * Rows shown by the grid adapter: the first members, up to three, followed by one empty bean
     * as the placeholder; rebuilt on each load.
     */
    private List<GroupDetail.DataBean.SnUsersBean> mSnUserList = new ArrayList<>();
    /**
     * Every member from the last response, kept as an ArrayList because
     * putParcelableArrayListExtra requires one when the roster is passed on.
     */
    private ArrayList<GroupDetail.DataBean.SnUsersBean> mSnUsers = new ArrayList<>();
    private String mGroupIconPath;
    private String mGroupId;
    /**
     * Forwarded to the member list screen whenever any grid cell is clicked.
     */
    private boolean mIsAdmin = false;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_group_detail;
    }

    @Override
    protected void afterInstanceView() {
        // Must stay paired with the unregister in onDestroy; while registered, onEvent can reload
        // the detail.
        EventBusUtil.getDefault().register(this);
        mGroupId = getIntent().getStringExtra("groupId");
        // init must run before load so the adapter exists when the response handler calls update
        // on it.
        init();
        load();
    }

    public void init() {
        // Six columns, so the full preview of three members plus the placeholder fits on one row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 6));
        mRecyclerViewAdapter = new RecyclerViewAdapter<GroupDetail.DataBean.SnUsersBean>(mSnUserList, R.layout.crowd_base_info) {
            @Override
            public void onBindViewHolder(MyViewHolder holder, final int position) {
                SimpleDraweeView head = (SimpleDraweeView) holder.findViewById(R.id.imageview);
                // Every cell first loads the member icon; for the placeholder position this is
                // then replaced by the local create-crowd drawable below.
                head.setImageURI(mSnUserList.get(position).getSnuserIco());
                // the last item is the placeholder entry that opens the full member list
                if (position == mSnUserList.size() - 1) {
                    head.setImageURI(Uri.parse("res:///" + R.mipmap.cc_create_crowd));
                }
                // The listener is set on every cell, not only the placeholder, and each one opens
                // the member list with the full roster rather than the trimmed preview.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), CrowAllPeopleListActivity.class);
                        intent.putParcelableArrayListExtra("crowdlist", mSnUsers);
                        intent.putExtra("isAdmin", mIsAdmin);
                        intent.putExtra("groupId", mGroupId);
                        startActivity(intent);
                    }
                });
            }
        };
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
    }

    @OnClick({R.id.nickname, R.id.create_group, R.id.back})
    public void onClick(View view) {
        // The intent is built before the switch and used by both rename cases; the back case
        // ignores it.
        Intent intent = new Intent(getApplicationContext(), UpdateGroupNameActivity.class);
        intent.putExtra("groupId", mGroupId);
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.create_group:
                intent.putExtra("updateNickName", false);
                startActivity(intent);
                break;
            case R.id.nickname:
                // Both cases open UpdateGroupNameActivity and differ only in the updateNickName
                // flag: true for the nickname view, false for create_group.
                intent.putExtra("updateNickName", true);
                startActivity(intent);
                break;
        }
    }

    public void load() {
        // Current staff id from the shared user info, sent with the group id and the fixed action
        // name findGroupById.
        String userId = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId);
        RetrofitManageHelp.getJAVAAPI(ServiceAPI.class).getGroupDetail(mGroupId, userId,"findGroupById")
                .compose(new Transformer<GroupDetail>().iOMainNoProgress(this))
                .subscribe(new AbstractTokenObserver<GroupDetail>(this) {
                    @Override
                    public void onCall(GroupDetail groupDetail) {
                        // Both lists are cleared before refilling so a reload after SuccessEvent
                        // does not append duplicates.
                        mSnUserList.clear();
                        mSnUsers.clear();
                        GroupDetail.DataBean dataBean = groupDetail.getData();
                        mGroupName.setText(dataBean.getSngroupName());
                        mUsername.setText(dataBean.getName());
                        String userId = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId);
                        // mIsAdmin is set on every load and is reset when the user is no longer
                        // the admin.
                        if (userId.equals(String.valueOf(dataBean.getSnAdminId()))) {
                            mIsAdmin = true;
                            mGroupManage.setVisibility(View.VISIBLE);
                        } else {
                            mIsAdmin = false;
                            mGroupManage.setVisibility(View.GONE);
                        }
                        // With no member list, nothing is pushed to the adapter and the count text
                        // is not changed.
                        if (dataBean.getSnUsers() != null) {
                            mSnUsers.addAll(dataBean.getSnUsers());
                            // The count uses the full roster size; five members gives "5" followed
                            // by the num_people string.
                            mPeople.setText(mSnUsers.size() + getString(R.string.num_people));
                            // Copies min(size, 3) members: with five members the preview gets
                            // members 0, 1 and 2; with two members it gets both.
                            for (int i = 0; i < (mSnUsers.size() > 3 ? 3 : mSnUsers.size()); i++) {
                                mSnUserList.add(mSnUsers.get(i));
                            }
                            // The appended empty bean takes the last position, which
                            // onBindViewHolder draws as the placeholder; with five members the
                            // grid shows four cells.
                            mSnUserList.add(new GroupDetail.DataBean.SnUsersBean());
                            mRecyclerViewAdapter.update(mSnUserList);
                        }
                        mGroupIconPath = dataBean.getSngroupIco();
                        mGroupIcon.setImageURI(dataBean.getSnAdminIco());
                    }
                });
    }

    @Subscribe
    public void onEvent(SuccessEvent event) {
        // Only successful events reload; load re-fetches the group and rebuilds both lists.
        if (event.isSuccess()) {
            load();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, events no longer reach the destroyed activity.
        EventBusUtil.getDefault().unregister(this);
    }
}
