/*
 * Shows one member's profile screen. On start it reads the member, staff, store and company ids
 * from the launching intent, then fetches the member's profile and tag groups, and separately
 * their consumption records, of which at most three are shown. Tag groups are drawn as wrapped
 * rows of coloured chips whose widths are measured by hand against the usable screen width. The
 * name and icon that load fetches are kept in fields and passed on to the chat, tag-editing and
 * reminder screens, so those extras stay null until the profile response arrives. An
 * UpdateTagEvent on the event bus triggers a fresh profile load.
 */
package com.belvelio.home.clientmanage;

import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvelio.api.ServiceAPI;
import com.belvelio.base.BaseActivity;
import com.belvelio.model.CommonJson;
import com.belvelio.model.Consume;
import com.belvelio.model.MemberInfo;
import com.belvelio.model.eventbus.UpdateTagEvent;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.baselibrary.util.CommonUtil;
import com.belvelio.baselibrary.util.EventBusUtil;
import com.belvelio.global.util.TimeUtil;
import com.belvelio.view.CustomLinearLayoutManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.activity.message.FriendChatActivity;
import com.obtafen.library.R;
import com.obtafen.utils.TextUtil;
import com.yanxing.adapterlibrary.RecyclerViewAdapter;
import com.yanxing.networklibrary.Transformer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MemberActivity extends BaseActivity {

    @BindView(R.id.layout_recy)
    RecyclerView mRecyclerView;
    @BindView(R.id.recy_feature)
    RecyclerView mFeature;
    @BindView(R.id.head)
    SimpleDraweeView mHead;
    @BindView(R.id.sex)
    TextView mSex;
    @BindView(R.id.tv_phone)
    TextView mPhone;
    @BindView(R.id.tv_account)
    TextView mAccount;
    @BindView(R.id.tv_brith)
    TextView mBirth;
    @BindView(R.id.user_name)
    TextView mName;

    /**
     * Built by init over mDataList; loadConsume appends into that same list and then calls update.
     */
    private RecyclerViewAdapter<Consume.DataBean> mRecyclerViewAdapter;
    /**
     * The four ids come from intent extras in afterInstanceView; mUserIcon and name are filled
     * only when the load callback runs.
     */
    private String mStaffId, mUserId, mStoreId, mCompanyId, mUserIcon, name;
    private List<Consume.DataBean> mDataList = new ArrayList<>();
    // 每行展示的最大长度
    private int mWidth = 1080;
    /**
     * Total horizontal padding of one chip. getTextView puts half on each side (40 + 40), so the
     * wrapping code adds this to the measured text width to estimate the chip's real width.
     */
    private int mPadding = 80;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_member;
    }

    @Override
    protected void afterInstanceView() {
        //防止recyclerview获取焦点
        mHead.setFocusableInTouchMode(true);
        mHead.requestFocus();
        // Lets onEvent receive UpdateTagEvent; it is paired with the unregister call in onDestroy.
        EventBusUtil.getDefault().register(this);
        // The usable row width is the screen width minus 30dp. If the metrics cannot be read, the
        // 1080 default is used before the subtraction.
        DisplayMetrics metrics = CommonUtil.getDisplayMetrics(getApplicationContext());
        if (metrics != null) {
            mWidth = metrics.widthPixels;
        }
        mWidth -= CommonUtil.dp2px(getApplicationContext(), 30);
        Intent intent = getIntent();
        mUserId = intent.getStringExtra("userId");
        mStaffId = intent.getStringExtra("staffId");
        mStoreId = intent.getStringExtra("storeId");
        mCompanyId = intent.getStringExtra("companyId");
        // init must run before loadConsume, because the consume callback calls update on the
        // adapter that init creates.
        init();
        load();
        loadConsume();
    }

    /**
     * 初始化消费历史
     */
    public void init() {
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerViewAdapter = new RecyclerViewAdapter<Consume.DataBean>(mDataList, R.layout.listview_consum_remimber) {

            @Override
            public void onBindViewHolder(MyViewHolder holder, int position) {
                // Each record binds its product image and name, the master label followed by the
                // staff name, and the service-time label followed by the time formatted by
                // TimeUtil.
                SimpleDraweeView head = (SimpleDraweeView) holder.findViewById(R.id.head);
                head.setImageURI(mDataList.get(position).getPRODUCTIMAGE());
                holder.setText(R.id.title, mDataList.get(position).getPRODUCTNAME());
                holder.setText(R.id.tv_master, getString(R.string.master) + mDataList.get(position).getStaff_max_name());
                String time = mDataList.get(position).getServer_time();
                holder.setText(R.id.time, getResources().getString(R.string.service_time) + TimeUtil.formatTime2(time));
            }

        };
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
    }

    public void loadConsume() {
        RetrofitManageHelp.getJAVAAPI(ServiceAPI.class).getConsumeList(mUserId, 1).
                compose(new Transformer<Consume>().iOMainNoProgress(this)).subscribe(new AbstractTokenObserver<Consume>(this) {
            @Override
            public void onCall(Consume data) {
                // A null data list leaves the shown records unchanged.
                if (data.getData() != null) {
                    // Copies at most the first three records. For example, five returned records
                    // add three, and two records add two.
                    for (int i = 0; i < (data.getData().size() > 3 ? 3 : data.getData().size()); i++) {
                        mDataList.add(data.getData().get(i));
                    }
                    mRecyclerViewAdapter.update(mDataList);
                }
            }
        });
    }

     /*消费记录*/

    @OnClick(R.id.layout_title)
    public void onClick() {
        Intent intent = new Intent(getApplicationContext(), ConsumeListActivity.class);
        intent.putExtra("userId", mUserId);
        startActivity(intent);
    }

    public void load() {
        CommonJson json = new CommonJson();
        json.setUserId(mUserId);
        // This request shows a progress indicator through mFragmentManager, unlike the silent
        // consume request.
        RetrofitManageHelp.getJAVAAPI(ServiceAPI.class).getMemberInfo(json)
                .compose(new Transformer<MemberInfo>().iOMainHasProgress(this, mFragmentManager))
                .subscribe(new AbstractTokenObserver<MemberInfo>(this, mFragmentManager) {
                    @Override
                    public void onCall(MemberInfo data) {
                        MemberInfo.DataBean object = data.getData();
                        if (object != null) {
                            // The tag section is rebuilt only when tag info is present; otherwise
                            // the previous rows stay.
                            if (object.getTagInfo() != null) {
                                setFeature(object.getTagInfo());
                            }
                            MemberInfo.DataBean.UserInfoBean user = object.getUserInfo();
                            if (user != null) {
                                mUserIcon = user.getUserIcon();
                                mHead.setImageURI(mUserIcon);
                                mAccount.setText(String.valueOf(user.getId()));
                                // A gender of "1" shows male; any other value shows female.
                                String sex = user.getGender().equals("1") ? getString(R.string.male) : getString(R.string.female);
                                mSex.setText(sex);
                                // The phone text is set only when the number passes
                                // CommonUtil.isMobile; otherwise the view keeps its earlier text.
                                if (CommonUtil.isMobile(user.getMobile())) {
                                    mPhone.setText(TextUtil.handPhoneNumber(user.getMobile()));
                                }
                                mBirth.setText(user.getBirth());
                                mName.setText(user.getUserNickname());
                                name = user.getUserNickname();
                            }
                        }
                    }
                });
    }

    /**
     * Binds one row per tag group. Each row holds the group title and a vertical container into
     * which horizontal rows of chips are added, and a new row starts whenever the next chip would
     * pass mWidth. A new adapter is created on every call, so each reload rebuilds all rows.
     */
    public void setFeature(final List<MemberInfo.DataBean.TagInfoBean> dataBeans) {
        CustomLinearLayoutManager manager = new CustomLinearLayoutManager(getApplicationContext());
        manager.setScrollEnable(false);
        mFeature.setLayoutManager(manager);
        mFeature.setAdapter(new RecyclerViewAdapter<MemberInfo.DataBean.TagInfoBean>(dataBeans, R.layout.listview_member_item) {
            @Override
            public void onBindViewHolder(MyViewHolder holder, final int position) {
                TextView edit = (TextView) holder.findViewById(R.id.edit);
                // The edit view is hidden. Its listener would open MemberFeatureActivity with this
                // group's id and title plus the member's name, icon and id.
                edit.setVisibility(View.GONE);
                edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), MemberFeatureActivity.class);
                        intent.putExtra("ID", dataBeans.get(position).getId());
                        intent.putExtra("title", dataBeans.get(position).getTag_Name());
                        intent.putExtra("name", name);
                        intent.putExtra("userName", mName.getText().toString().trim());
                        intent.putExtra("icon", mUserIcon);
                        intent.putExtra("userID", mUserId);
                        startActivity(intent);
                    }
                });
                holder.setText(R.id.user_name, dataBeans.get(position).getTag_Name());
                LinearLayout root = (LinearLayout) holder.findViewById(R.id.recy_feature);
                // Recycled holders still carry chip rows from an earlier bind, so the container is
                // emptied first.
                root.removeAllViews();
                List<MemberInfo.DataBean.TagInfoBean.TagListBean> datas = dataBeans.get(position).getTagList();
                if (datas != null && datas.size() != 0) {
                    LinearLayout linearLayoutFirst = getLinearLayout();
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 0, 0, 0);
                    root.addView(linearLayoutFirst);
                    // The row was just created and has not been laid out, so the running width
                    // starts at 0.
                    int width = linearLayoutFirst.getWidth();
                    for (int i = 0; i < dataBeans.get(position).getTagList().size(); i++) {
                        // Worked example with mWidth 1000 and 120px-wide text: the first chip
                        // gives 0+120+80+17=217, which fits, so width becomes 217. Chips keep
                        // adding 217 until 868+217 > 1000, so the fifth chip starts a new row and
                        // width resets to 200.
                        if (width < mWidth) {
                            // Chips that fit always go into the last row added to the container.
                            LinearLayout linearLayout = (LinearLayout) root.getChildAt(root.getChildCount() - 1);
                            TextView content = getTextView(dataBeans.get(position).getTagList().get(i).getTAG_SOURCE());
                            content.setText(dataBeans.get(position).getTagList().get(i).getVALUE());
                            int margins = 17;
                            int w = (int) content.getPaint().measureText(dataBeans.get(position).getTagList().get(i).getVALUE());
                            // This is the overflow check. The chip opens a new row, and the width
                            // resets to the chip alone with no margin, because it is that row's
                            // first child.
                            if (width + w + mPadding + margins > mWidth) {
                                width = w + mPadding;
                                LinearLayout linearLayoutNew = getLinearLayout();
                                linearLayoutNew.removeAllViews();
                                linearLayoutNew.addView(content);
                                root.addView(linearLayoutNew, root.getChildCount());
                            } else {
                                LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) content.getLayoutParams();
                                // The 17px left margin goes only between chips, never before the
                                // first chip in a row.
                                if (linearLayout.getChildCount() != 0) {
                                    params1.setMargins(margins, 0, 0, 0);
                                }
                                linearLayout.addView(content, linearLayout.getChildCount());
                                width += (w + mPadding + margins);
                            }
                        } else {
                            // Reached when the running width already meets or passes mWidth; the
                            // chip starts a fresh row and the width resets to its text width plus
                            // padding.
                            LinearLayout linearLayoutNew = getLinearLayout();
                            linearLayoutNew.removeAllViews();
                            TextView content = getTextView(dataBeans.get(position).getTagList().get(i).getTAG_SOURCE());
                            content.setText(dataBeans.get(position).getTagList().get(i).getVALUE());
                            width = (int) content.getPaint().measureText(dataBeans.get(position).getTagList().get(i).getVALUE()) + mPadding;
                            linearLayoutNew.addView(content);
                            root.addView(linearLayoutNew, root.getChildCount());
                        }
                    }
                }
            }
        });
    }

    /**
     * Each chip row is horizontal and vertically centred, with a 20px top margin that spaces the
     * rows apart.
     */
    public LinearLayout getLinearLayout() {
        LinearLayout linearLayout = new LinearLayout(getApplicationContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 20, 0, 0);
        linearLayout.setLayoutParams(params);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        return linearLayout;
    }

    /**
     * Type 0, 1 or 2 picks a background drawable; any other value leaves the chip with no
     * background. Text is white, 13sp and a single line, so the measureText estimate matches one
     * line.
     */
    public TextView getTextView(int type) {
        TextView content = new TextView(getApplicationContext());
        if (type == 0) {
            content.setBackgroundResource(R.drawable.shap_audio_needs_bg);
        } else if (type == 1) {
            content.setBackgroundResource(R.drawable.shape_tag_bg);
        } else if (type == 2) {
            content.setBackgroundResource(R.drawable.shape_member_feature_bg);
        }
        content.setPadding(mPadding / 2, 10, mPadding / 2, 10);
        content.setTextSize(13);
        content.setSingleLine(true);
        content.setTextColor(getResources().getColor(R.color.white));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        content.setLayoutParams(params);
        return content;
    }

    @Subscribe
    public void onEvent(UpdateTagEvent event) {
        // Reloads the profile, which rebuilds the tag rows through setFeature.
        load();
    }

    @OnClick({R.id.photo, R.id.remind_marketing, R.id.remind_remember})
    public void onClick(View view) {
        // One intent serves both the chat branch and the remind_remember branch, which retargets
        // it with setClass.
        Intent intent = new Intent(getApplicationContext(), FriendChatActivity.class);
        switch (view.getId()) {
            case R.id.photo:
                intent.putExtra("friendname", name);
                intent.putExtra("friendicon", mUserIcon);
                intent.putExtra("friendid", mUserId);
                startActivity(intent);
                break;
            case R.id.remind_marketing:
                showRemindDialog();
                break;
            case R.id.remind_remember:
                Intent mIntent = getIntent();
                // companyId and storeId are read again from the launching intent, which holds the
                // same values as mCompanyId and mStoreId.
                intent.putExtra("companyId", mIntent.getStringExtra("companyId"));
                intent.putExtra("storeId", mIntent.getStringExtra("storeId"));
                intent.setClass(getApplicationContext(), MarketMainActivity.class);
                startActivity(intent);
                break;
            default:

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.getDefault().unregister(this);
    }

    public void showRemindDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The view is inflated with no parent, and the ids below are looked up in this dialog
        // view, so tv_brith here is the dialog's option, not the activity's mBirth.
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.fragment_remind_dialog, null);
        AlertDialog dialog = builder.setView(view).show();
        View cancel = view.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_brith).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each option passes its own state code from 1 to 4 to RemindActivity through
                // start, then closes the dialog.
                start(1);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.dunning).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(2);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.money).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(3);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.other).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(4);
                dialog.dismiss();
            }
        });
    }

    public void start(int state) {
        Intent intent = new Intent(getApplicationContext(), RemindActivity.class);
        // The name sent is the nickname as currently displayed, trimmed, so it is empty until load
        // has filled mName.
        intent.putExtra("name", mName.getText().toString().trim());
        intent.putExtra("icon", mUserIcon);
        intent.putExtra("id", mUserId);
        intent.putExtra("staffId", mStaffId);
        intent.putExtra("storeId", mStoreId);
        intent.putExtra("state", state);
        startActivity(intent);
    }


}
