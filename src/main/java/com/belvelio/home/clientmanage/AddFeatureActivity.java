/*
 * Shows one order's member card and its feature tags, and lets staff set the room, member type and
 * sex for that order. afterInstanceView reads the order id, name and icon from the Intent,
 * registers on the event bus and calls load. The response to load fills the labels and passes the
 * tag groups to setFeature. The click handlers and the String event each call updateOrderTag,
 * whose success handler redraws the labels and clears mIsAdd. mRoom, mCustomerType and mSexInt
 * carry the last known values between these calls, and an UpdateTagEvent runs load again.
 */
package com.belvelio.home.clientmanage;

import android.content.DialogInterface;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvelio.R;
import com.belvelio.api.ServiceAPI;
import com.belvelio.base.BaseActivity;
import com.belvelio.model.CommonJson;
import com.belvelio.model.MemberInfo;
import com.belvelio.model.eventbus.UpdateTagEvent;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.baselibrary.util.EventBusUtil;
import com.belvelio.util.ListDialog;
import com.belvelio.view.CustomLinearLayoutManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.yanxing.adapterlibrary.RecyclerViewAdapter;
import com.yanxing.networklibrary.Transformer;
import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class AddFeatureActivity extends BaseActivity {
    @BindView(R.id.mHead)
    SimpleDraweeView mHead;
    @BindView(R.id.mName)
    TextView mName;
    @BindView(R.id.mOrderID)
    TextView mOrderID;
    @BindView(R.id.mRoomNo)
    TextView mRoomNo;
    @BindView(R.id.mClickRoomNo)
    LinearLayout mClickRoomNo;
    @BindView(R.id.mMemberType)
    TextView mMemberType;
    @BindView(R.id.mSex)
    TextView mSex;
    @BindView(R.id.mFeature)
    RecyclerView mFeature;
    /**
     * Row width budget in pixels for the tag wrap in setFeature; a tag starts a new row when the
     * running width plus its text width, padding and margin would pass it.
     */
    private int mWidth = 1080;
    /**
     * Total horizontal padding of one tag: getTextView puts half on each side, so the wrap adds
     * the whole value to each tag's measured text width.
     */
    private int mPadding = 80;
    /**
     * Last room known from load or a successful save; passed to AddRoomActivity as the prefill and
     * resent with every member type or sex change.
     */
    private String mRoom = "";
    /**
     * 0 shows the general-user label and any other value the privileged one; the member-type
     * dialog sets it to 1 or 0 before sending.
     */
    private int mCustomerType;
    /**
     * 0 shows as female and any other value as male; the sex dialog sets it to 0 or 1 before
     * sending.
     */
    private int mSexInt;
    /**
     * Stays true until load finds order info or a save succeeds. updateOrderTag sends it as operation 1 when true and
     * 2 when false.
     */
    private boolean mIsAdd = true;
    private String mOrderId;
    private String mUserIcon;
    private String mNameStr;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_add_feature;
    }

    @Override
    protected void afterInstanceView() {
        // Paired with the unregister in onDestroy; without it neither onEvent method is called.
        EventBusUtil.getDefault().register(this);
        Intent intent = getIntent();
        mOrderId = intent.getStringExtra("orderID");
        mOrderID.setText(getString(R.string.mOrderId) + mOrderId);
        mNameStr = intent.getStringExtra("name");
        mName.setText(getString(R.string.mNickname) + mNameStr);
        mUserIcon = intent.getStringExtra("userIcon");
        mHead.setImageURI(mUserIcon);
        // The fields read above must be set first, because later saves and the tag edit screen
        // reuse them.
        load(mOrderId);
    }

    /**
     * Posts the order id to getMemberInfo and applies the reply to the labels and the tag list.
     */
    public void load(String orderId) {
        CommonJson commonJson = new CommonJson();
        commonJson.setOrderId(orderId);
        RetrofitManageHelp.getJAVAAPI(ServiceAPI.class).getMemberInfo(commonJson)
                .compose(new Transformer<MemberInfo>().iOMainHasProgress(this, mFragmentManager))
                .subscribe(new AbstractTokenObserver<MemberInfo>(this, mFragmentManager) {
                    @Override
                    public void onCall(MemberInfo memberInfo) {
                        MemberInfo.DataBean dataBean = memberInfo.getData();
                        if (dataBean != null) {
                            // An empty or missing tag list leaves whatever adapter mFeature
                            // already holds, so a reload never clears tags already shown.
                            if (dataBean.getTagInfo() != null && dataBean.getTagInfo().size() > 0) {
                                setFeature(dataBean.getTagInfo());
                            }
                            MemberInfo.DataBean.OrderInfo orderInfo = dataBean.getOrderInfo();
                            // When order info is present, later saves switch from operation 1 to
                            // 2, and the stored values become the ones the dialogs resend.
                            if (orderInfo != null) {
                                mIsAdd = false;
                                mRoom = orderInfo.getRoom();
                                mSexInt = orderInfo.getSex();
                                mCustomerType = orderInfo.getCustomerType();
                                mRoomNo.setText(mRoom);
                                mSex.setText(mSexInt == 0 ? getString(R.string.mFemale) : getString(R.string.mMale));
                                mMemberType.setText(mCustomerType == 0 ? getString(R.string.mNumberGeneralUser) : getString(R.string.mPrivilegedCustomer));
                            }
                        }
                    }
                });
    }

    /**
     * Binds one list row per tag group: the group name, an edit link, and the group's tags wrapped
     * into horizontal lines of at most mWidth pixels.
     */
    public void setFeature(final List<MemberInfo.DataBean.TagInfoBean> dataBeans) {
        CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(getApplicationContext());
        customLinearLayoutManager.setScrollEnable(false);
        mFeature.setLayoutManager(customLinearLayoutManager);
        RecyclerViewAdapter<MemberInfo.DataBean.TagInfoBean> adapter = new RecyclerViewAdapter<MemberInfo.DataBean.TagInfoBean>(dataBeans, R.layout.item_add_feature) {
            @Override
            public void onBindViewHolder(MyViewHolder holder, final int position) {
                //编辑
                TextView edit = (TextView) holder.findViewById(R.id.tApperaModify);
                edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), MemberFeatureActivity.class);
                        intent.putExtra("ID", dataBeans.get(position).getId());
                        intent.putExtra("title", dataBeans.get(position).getTag_Name());
                        intent.putExtra("name", mNameStr);
                        intent.putExtra("userName", mNameStr);
                        intent.putExtra("icon", mUserIcon);
                        intent.putExtra("orderId", mOrderId);
                        startActivity(intent);
                    }
                });
                //标题
                holder.setText(R.id.mName, dataBeans.get(position).getTag_Name());
                //特征
                LinearLayout root = (LinearLayout) holder.findViewById(R.id.mFeature);
                // Holders are reused for other positions, so rows left from an earlier binding
                // must be removed before new ones are added.
                root.removeAllViews();

                List<MemberInfo.DataBean.TagInfoBean.TagListBean> datas = dataBeans.get(position).getTagList();
                //没有特征则不显示
                if (datas == null || datas.size() == 0) {
                    // An empty group keeps only its title and edit link.
                    return;
                }
                //初始化一个线性布局
                LinearLayout linearLayoutFirst = getLinearLayout();
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 0, 0);

                root.addView(linearLayoutFirst);
                // The new row has not been laid out yet, so this is 0 and the count for the first
                // tag starts from zero.
                int width = linearLayoutFirst.getWidth();

                for (int i = 0; i < dataBeans.get(position).getTagList().size(); i++) {
                    // Example with mWidth 1080, mPadding 80 and margin 17: a 200 px tag gives
                    // 0+200+97 = 297, which fits, and width becomes 297. A following 700 px tag
                    // gives 297+700+97 = 1094 > 1080, so it opens a new row and width becomes 780.
                    if (width < mWidth) {
                        //行布局
                        LinearLayout linearLayout = (LinearLayout) root.getChildAt(root.getChildCount() - 1);
                        //自定义Tag
                        TextView content = getTextView(dataBeans.get(position).getTagList().get(i).getTAG_SOURCE());
                        content.setText(dataBeans.get(position).getTagList().get(i).getVALUE());
                        int marginLeft = 17;
                        //文本长度
                        int w = (int) content.getPaint().measureText(dataBeans.get(position).getTagList().get(i).getVALUE());
                        //长度越界
                        if (width + w + mPadding + marginLeft > mWidth) {
                            // The new row's first tag gets no left margin, so its count leaves out
                            // marginLeft.
                            width = w + mPadding;
                            //新建一行的线性布局
                            LinearLayout linearLayoutNew = getLinearLayout();
                            linearLayoutNew.removeAllViews();
                            linearLayoutNew.addView(content);
                            //增加到外层布局
                            root.addView(linearLayoutNew, root.getChildCount());
                        } else {
                            //设置TextView的位置
                            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) content.getLayoutParams();
                            // Only tags after the first in a row get the 17 px gap; the first
                            // stays flush with the row start.
                            if (linearLayout.getChildCount() != 0) {
                                params1.setMargins(marginLeft, 0, 0, 0);
                            }
                            linearLayout.addView(content, linearLayout.getChildCount());
                            width += w + mPadding + marginLeft;
                        }
                    } else {
                        //新建一个线性布局
                        LinearLayout linearLayoutNew = getLinearLayout();
                        linearLayoutNew.removeAllViews();

                        TextView content = getTextView(dataBeans.get(position).getTagList().get(i).getTAG_SOURCE());
                        content.setText(dataBeans.get(position).getTagList().get(i).getVALUE());
                        linearLayoutNew.addView(content);

                        root.addView(linearLayoutNew, root.getChildCount());
                    }
                }
            }
        };
        mFeature.setAdapter(adapter);
    }

    /**
     * Builds one horizontal tag row, sized to wrap its content, 20 px below the previous row, with
     * its tags centred vertically.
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
     * Creates one tag chip. type 0, 1 or 2 picks a background and any other value leaves none.
     * Padding is mPadding/2 = 40 px left and right and 10 px top and bottom, and the text is
     * single-line white at size 13, which is the size setFeature measures.
     */
    public TextView getTextView(int type) {
        TextView content = new TextView(getApplicationContext());
        if (type == 0) {
            content.setBackgroundResource(R.drawable.bg021);
        } else if (type == 1) {
            content.setBackgroundResource(R.drawable.bg_red);
        } else if (type == 2) {
            content.setBackgroundResource(R.drawable.shape_yellow);
        }
        content.setPadding(mPadding / 2, 10, mPadding / 2, 10);
        content.setTextSize(13);
        content.setSingleLine(true);
        content.setTextColor(getResources().getColor(R.color.colorWhite));
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        content.setLayoutParams(params1);
        return content;
    }

    @OnClick({R.id.mClickRoomNo, R.id.mClickMemberType, R.id.mClickSex})
    public void onViewClicked(View view) {
        Intent intent = new Intent(getApplicationContext(), AddRoomActivity.class);
        switch (view.getId()) {
            case R.id.mClickRoomNo:
                intent.putExtra("room", mRoom);
                startActivity(intent);
                break;
            case R.id.mClickMemberType:
                String[] type = {getString(R.string.mPrivilegedCustomer), getString(R.string.mNumberGeneralUser)};
                new ListDialog(this, type, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The options list privileged first, so choice 0 stores customer type 1
                        // and choice 1 stores 0. The assignment inside the call updates
                        // mCustomerType before the request is sent, whatever its outcome.
                        if (which == 0) {
                            mMemberType.setText(getString(R.string.mPrivilegedCustomer));
                            updateOrderTag(mIsAdd, mOrderId, mRoom, mCustomerType = 1, mSexInt);
                        } else {
                            mMemberType.setText(getString(R.string.mNumberGeneralUser));
                            updateOrderTag(mIsAdd, mOrderId, mRoom, mCustomerType = 0, mSexInt);
                        }
                    }
                });
                break;
            case R.id.mClickSex:
                final String[] sex = {getString(R.string.mFemale), getString(R.string.mMale)};
                new ListDialog(this, sex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Female is listed first, so choice 0 stores sex 0 and choice 1 stores 1;
                        // the field is set before the request returns.
                        if (which == 0) {
                            mSex.setText(getString(R.string.mFemale));
                            updateOrderTag(mIsAdd, mOrderId, mRoom, mCustomerType, mSexInt = 0);
                        } else {
                            mSex.setText(getString(R.string.mMale));
                            updateOrderTag(mIsAdd, mOrderId, mRoom, mCustomerType, mSexInt = 1);
                        }
                    }
                });
                break;
        }
    }

    @Subscribe
    public void onEvent(String room) {
        updateOrderTag(mIsAdd, mOrderId, room, mCustomerType, mSexInt);
    }

    @Subscribe
    public void onEvent(UpdateTagEvent updateTagEvent) {
        load(mOrderId);
    }

    /**
     * Sends room, type and sex together in one call, so each change also resends the other two
     * current values. On success it stores room in mRoom, marks the order as no longer new, and
     * redraws all three labels from the values it sent.
     */
    public void updateOrderTag(boolean isAdd, String orderId, final String room, final int customerType, final int sex) {
        RetrofitManageHelp.getJAVAAPI(ServiceAPI.class).setTagByOrderId(orderId, room, customerType, sex, isAdd ? 1 : 2)
                .compose(new Transformer<BaseModel>().iOMainHasProgress(this, mFragmentManager))
                .subscribe(new AbstractTokenObserver<BaseModel>(this, mFragmentManager) {
                    @Override
                    public void onCall(BaseModel baseModel) {
                        mIsAdd = false;
                        mRoom = room;
                        mRoomNo.setText(room);
                        mSex.setText(sex == 0 ? getString(R.string.mFemale) : getString(R.string.mMale));
                        mMemberType.setText(customerType == 0 ? getString(R.string.mNumberGeneralUser) : getString(R.string.mPrivilegedCustomer));
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in afterInstanceView, so the destroyed activity stops
        // receiving events.
        EventBusUtil.getDefault().unregister(this);
    }
}
