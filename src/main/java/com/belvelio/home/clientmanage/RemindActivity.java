/*
 * Lets staff write a reminder message and send it to a list of members for one follow-up state.
 * The list starts with the single member passed in the launching intent. Tapping addUsers opens
 * SelectRemindUserActivity, whose confirmed selection comes back as an EventBus post of a member
 * list; onEvent merges it into the list, skipping ids already present. The title-bar right action
 * reads the text box and posts the comma-joined member ids, the message, the state and the
 * logged-in staff id, then closes on success. EventBus registration in afterInstanceView is paired
 * with unregistration in onDestroy.
 */
package com.belvelio.home.clientmanage;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvelio.api.ServiceAPI;
import com.belvelio.base.BaseActivity;
import com.belvelio.model.MemberInfo1;
import com.belvelio.model.SendRemindJson;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.baselibrary.util.EventBusUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.base.HayApp;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttrName;
import com.yanxing.adapterlibrary.RecyclerViewAdapter;
import com.yanxing.networklibrary.Transformer;
import com.yanxing.networklibrary.model.BaseModel;
import com.yanxing.titlebarlibrary.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class RemindActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView           mRecyclerView;
    @BindView(R.id.titleBar)
    TitleBar               mTitleBar;
    @BindView(R.id.content)
    TextView               mContent;
    @BindView(R.id.type)
    ImageView              mType;
    //暂存数据源
    private List<MemberInfo1.DataBean>        mDataList = new ArrayList<>();
    /**
     * Built in init over mDataList itself, so every change to that list is followed by update to
     * redraw.
     */
    private RecyclerViewAdapter<MemberInfo1.DataBean> mRecyclerViewAdapter;
    /**
     * Staff and store ids are not used here except to be forwarded to the selection screen.
     */
    private String                                            mStaffId;
    private String                                            mStoreId;
    //状态待跟进：1，待邀约：2，待回访：3，待生日：4
    private int                                               mState    = 1;


    @Override protected int getLayoutResID() {
        return R.layout.activity_remind;
    }


    @Override
    protected void afterInstanceView() {
        // Registered before the selection screen can be opened, so its confirmed list reaches
        // onEvent.
        EventBusUtil.getDefault().register(this);
        Intent intent = getIntent();
        mStaffId = intent.getStringExtra("staffId");
        mStoreId = intent.getStringExtra("storeId");
        // Defaults to 1 when the extra is absent; a value outside 1 to 4 leaves both the title and
        // the type icon unset.
        mState = intent.getIntExtra("state", 1);
        if (mState == 1) {
            mTitleBar.setTitle(getString(R.string.toBeFollowedUp));
        } else if (mState == 2) {
            mTitleBar.setTitle(getString(R.string.toBeInvited));
        } else if (mState == 3) {
            mTitleBar.setTitle(getString(R.string.toBeReturn));
        } else if (mState == 4) {
            mTitleBar.setTitle(getString(R.string.toBeBirthday));
        }
        MemberInfo1.DataBean dataBean = new MemberInfo1.DataBean();
        // The member id arrives as a string extra and is parsed to int; this seed member, marked
        // selected with an empty memo, becomes the first list entry.
        dataBean.setId(Integer.parseInt(intent.getStringExtra("id")));
        dataBean.setNickName(intent.getStringExtra("name"));
        dataBean.setUserIcon(intent.getStringExtra("icon"));
        dataBean.setMemo("");
        dataBean.setSelect(true);
        mDataList.add(dataBean);
        // The trimmed text is checked for emptiness inside sendRemind.
        mTitleBar.setRightTitleClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = mContent.getText().toString().trim();
                sendRemind(content);

            }
        });
        if (mState == 1) {
            mType.setImageDrawable(getResources().getDrawable(R.drawable.dai_genjin));
        } else if (mState == 2) {
            mType.setImageDrawable(getResources().getDrawable(R.drawable.dai_yaoyue));
        } else if (mState == 3) {
            mType.setImageDrawable(getResources().getDrawable(R.drawable.dai_huifang));
        } else if (mState == 4) {
            mType.setImageDrawable(getResources().getDrawable(R.drawable.dai_shengri));
        }
        // Runs after the seed member is added, so the adapter's first draw already shows it.
        init();
    }

    public void init() {
        mRecyclerView.setLayoutManager(
                new LinearLayoutManager(getApplicationContext()));
        mRecyclerViewAdapter =
                new RecyclerViewAdapter<MemberInfo1.DataBean>(mDataList, R.layout.item_remind) {

                    // Each bind wires the delete button to remove the row at this position and
                    // redraw; the head image is set only when the member has an icon URL.
                    @Override public void onBindViewHolder(MyViewHolder holder, final int position) {
                        holder.findViewById(R.id.delete).
                                setOnClickListener(new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                mDataList.remove(position);
                                mRecyclerViewAdapter.update(mDataList);
                            }
                        });
                        if (mDataList.
                                get(position).getUserIcon() != null) {
                            SimpleDraweeView head = holder.findViewById(R.id.head);
                            head.setImageURI(mDataList.get(position).getUserIcon());
                        }
                        holder.setText(R.id.name, mDataList.get(position).getNickName());
                    }
                };
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
    }


    public void sendRemind(String content) {
        // Empty text, including text that was only whitespace before trimming, stops here with a
        // toast and no request.
        if (TextUtils.isEmpty(content)) {
            showToast(getString(R.string.inputContent));
        } else {
            StringBuilder sb = new StringBuilder();
            // Joins ids with commas and no trailing comma: ids 5, 9 and 12 give "5,9,12"; a single
            // member gives just its id.
            for (int i = 0; i < mDataList.size(); i++) {
                if (i != mDataList.size() - 1) {
                    sb.append(mDataList.get(i).getId()).append(",");
                } else {
                    sb.append(mDataList.get(i).getId());
                }
            }
            SendRemindJson sendRemindJson = new SendRemindJson();
            sendRemindJson.setSendUserId(sb.toString());
            sendRemindJson.setContent(content);
            // The state number is sent as text, for example "2" for the invite state.
            sendRemindJson.setStatus(String.valueOf(mState));
            // The sender id comes from the logged-in user's staff attribute, not from the staffId
            // extra.
            sendRemindJson.setUserId(HayApp.getInstance().mUserInfo.
                    getUserInfoValue(StaffAttrName.staffId));
            // Runs with a progress dialog; on success it shows a toast and closes this screen.
            RetrofitManageHelp.getJAVAAPI(ServiceAPI.class).
                    sendRemind(sendRemindJson).
                    compose(new Transformer<BaseModel>().
                            iOMainHasProgress(this, mFragmentManager)).
                    subscribe(new AbstractTokenObserver<BaseModel>(this, mFragmentManager) {
                        @Override public void onCall(BaseModel baseModel) {
                            showToast(getString(R.string.sendSuccess));
                            finish();
                        }

                    });
        }
    }

    /**
     * Adds each incoming member only when no current entry has the same id, keeping order: current
     * [5] plus incoming [5, 7] gives [5, 7].
     */
    @Subscribe public void onEvent(List<MemberInfo1.DataBean> dataBeans) {
        for (int i = 0; i < dataBeans.size(); i++) {
            boolean tag = true;
            for (int j = 0; j < mDataList.size(); j++) {
                if (dataBeans.get(i).getId() == mDataList.get(j).getId()) {
                    tag = false;
                    break;
                }
            }
            if (tag) {
                mDataList.add(dataBeans.get(i));
            }
        }
        mRecyclerViewAdapter.update(mDataList);
    }

    /**
     * Passes the same staff, store and state, so the selection screen loads members of this
     * reminder type.
     */
    @OnClick(R.id.addUsers) public void onClick() {
        Intent intent = new Intent(getApplicationContext(), SelectRemindUserActivity.class);
        intent.putExtra("staffId", mStaffId);
        intent.putExtra("storeId", mStoreId);
        intent.putExtra("state", mState);
        startActivity(intent);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Unregisters so later posts no longer reach this finished screen.
        EventBusUtil.getDefault().unregister(this);
    }
}
