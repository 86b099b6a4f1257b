/*
 * Screen for composing and sending a notice: it collects a title, content, notice type, optional
 * send time, optional photo and a recipient target, then posts them as a SendNoticeJson. Recipient
 * and type choices are made in separate activities, whose picks come back as EventBus events. The
 * onEvent overloads write those picks into shared fields (mCompanyId, mStoreId, mRankId,
 * mCardTypeId, mSendType, mMessageType) that sendNotice reads. A picked photo returns through
 * onActivityResult with request code 1 and is uploaded first, filling mUrl. The activity registers
 * with the bus in afterInstanceView and unregisters in onDestroy.
 */
package com.belvelio.home.notice;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.belvelio.api.ServiceAPI;
import com.belvelio.base.BaseActivity;
import com.belvelio.message.CardTypeListActivity;
import com.belvelio.message.CompanyListActivity;
import com.belvelio.message.CompanyRankListActivity;
import com.belvelio.message.SelectNoticeActivity;
import com.belvelio.message.StoreRankListActivity;
import com.belvelio.model.CardType;
import com.belvelio.model.NoticeType;
import com.belvelio.model.Rank;
import com.belvelio.model.SendNoticeJson;
import com.belvelio.model.Staff2;
import com.belvelio.model.StaffRank;
import com.belvelio.model.UploadImageResult;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.baselibrary.util.EventBusUtil;
import com.belvelio.util.ListDialog;
import com.belvelio.util.ParseUtil;
import com.belvelio.global.util.TimeUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belvelio.module.selectphoto.PhotoPickerActivity;
import com.obtafen.base.HayApp;
import com.belvelio.global.bean.UserLevel;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttrName;
import com.obtafen.library.net.network.RequestParams;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.net.okhttp.OkHttp;
import com.obtafen.library.tools.LogFactory;
import com.yanxing.networklibrary.Transformer;
import com.yanxing.networklibrary.model.BaseModel;
import com.yanxing.titlebarlibrary.TitleBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ReleaseNoticeActivity extends BaseActivity {

    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.selectPhoto)
    SimpleDraweeView mSelectPhoto;
    @BindView(R.id.title1)
    TextView mTitle1;
    @BindView(R.id.title)
    TitleBar mTitleBar;
    @BindView(R.id.rank_layout)
    View mRankLayout;
    @BindView(R.id.rank)
    TextView mRank;
    private String mTimeTxt;
    /**
     * "0" means no store and is parsed to 0 in sendNotice. A store-type Staff2 pick replaces it,
     * and a company-type pick resets it to "0".
     */
    private String mStoreId = "0";

    /**
     * Stays null until a NoticeType event arrives. That same event fills mNoticeType's text, which
     * sendNotice requires.
     */
    private String mMessageType;
    @BindView(R.id.user)
    TextView mUser;
    /**
     * "0" marks no rank chosen. A Staff2 pick clears it back to "0", and StaffRank or Rank picks
     * set it.
     */
    private String mRankId = "0";
    /**
     * Null until the store-manager branch of afterInstanceView or a Staff2 pick sets it. The rank
     * click and sendNotice both stop while it is null, and sendNotice needs it to parse as an int.
     */
    private String mCompanyId;
    @BindView(R.id.content)
    TextView mContent;
    @BindView(R.id.noticeType)
    TextView mNoticeType;
    /**
     * Built as dir + name from a successful upload. Stays null when no photo was uploaded.
     */
    private String mUrl;
    /**
     * Default send type. A card type pick changes it to "DTWW", and a store rank pick sets it
     * back.
     */
    private String mSendType = "XTSF";
    /**
     * Null until a card type pick carries a non-null id. sendNotice sends 0 in its place.
     */
    private Integer mCardTypeId;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_release_notice;
    }

    @Override
    protected void afterInstanceView() {
        // At store-manager level the company is fixed to the user's own, and the rank row is
        // hidden.
        if (HayApp.getInstance().loginedUser == UserLevel.USER_STOREMANAGER_LEAVE) {
            mCompanyId = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.companyId);
            mRankLayout.setVisibility(View.GONE);
        }
        // Without this registration no onEvent handler receives picks. It is paired with the
        // unregister call in onDestroy.
        EventBusUtil.getDefault().register(this);
        mTitleBar.setRightTitleClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), NoticeHistoryActivity.class);
                ReleaseNoticeActivity.this.startActivity(intent);
            }
        });
    }

    @OnClick({R.id.time, R.id.user, R.id.selectPhoto, R.id.rank, R.id.noticeType, R.id.sendNotice})
    public void onClick(View view) {
        // SelectNoticeActivity is the default target and is used unchanged only by the noticeType
        // case. The user, photo and rank cases retarget the intent with setClass.
        Intent intent = new Intent(getApplicationContext(), SelectNoticeActivity.class);
        switch (view.getId()) {
            case R.id.time:
                selectTime();
                break;
            case R.id.user:
                // Manager level picks a company directly, passing type 0 and the user's company
                // id. Every other level gets the store / card-user dialog.
                if (HayApp.getInstance().loginedUser == UserLevel.USER_MANAGER_LEAVE) {
                    intent.setClass(getApplicationContext(), CompanyListActivity.class);
                    intent.putExtra("type", 0);
                    intent.putExtra("id", HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.companyId));
                    startActivity(intent);
                } else {
                    showStoreDialog();
                }
                break;
            case R.id.selectPhoto:
                intent.setClass(getApplicationContext(), PhotoPickerActivity.class);
                intent.putExtra("is_show_camera", true);
                intent.putExtra("select_mode", 0);
                // Request code 1 is the value onActivityResult checks before uploading.
                startActivityForResult(intent, 1);
                break;
            case R.id.rank:
                // The rank list is loaded per company, so a company must be chosen first.
                if (mCompanyId == null) {
                    showToast(getString(R.string.tip_company_not_null));
                    return;
                }
                intent.setClass(getApplicationContext(), CompanyRankListActivity.class);
                intent.putExtra("id", mCompanyId);
                startActivity(intent);
                break;

            case R.id.noticeType:
                startActivity(intent);
                break;
            case R.id.sendNotice:
                sendNotice();
                break;
        }
    }

    /**
     * Checks run in order: title, content, notice type, the store-manager target, then the
     * company. The first failure shows a toast and returns without sending. Ids are then wrapped
     * as single-element Integer arrays.
     */
    public void sendNotice() {
        String title = mTitle1.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            showToast(getString(R.string.tip_title));
            return;
        }
        String content = mContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast(getString(R.string.tip_content));
            return;
        }
        String notice = mNoticeType.getText().toString();
        if (TextUtils.isEmpty(notice)) {
            showToast(getString(R.string.tip_notice_type));
            return;
        }
        // Store-manager level needs a rank or a card type. For example, mRankId "0" with
        // mCardTypeId null shows the toast.
        if (HayApp.getInstance().loginedUser == UserLevel.USER_STOREMANAGER_LEAVE)
            if (mRankId.equals("0") && mCardTypeId == null) {
                showToast(getString(R.string.tip_company_not_null));
                return;
            }
        if (mCompanyId == null) {
            showToast(getString(R.string.tip_company_not_null));
            return;
        }
        String userId = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId);
        SendNoticeJson json = new SendNoticeJson();
        json.setCardType(new Integer[]{mCardTypeId ==null?0:mCardTypeId});
        json.setUserId(userId);
        json.setTitle(title);
        json.setContent(content);
        json.setUrl(mUrl);
        json.setDate(mTimeTxt);
        json.setMessageType(mMessageType);
        // Integer.parseInt needs numeric id strings here. The defaults "0" parse to 0.
        json.setCompanyId(new Integer[]{Integer.parseInt(mCompanyId)});
        json.setStoreId(new Integer[]{Integer.parseInt(mStoreId)});
        json.setRankId(new Integer[]{Integer.parseInt(mRankId)});
        json.setSendType(mSendType);
        // The call runs with a progress indicator. On success it shows a toast and finishes this
        // screen.
        RetrofitManageHelp.getJAVAAPI(ServiceAPI.class)
                .sendNotice(json)
                .compose(new Transformer<BaseModel>().iOMainHasProgress(ReleaseNoticeActivity.this, null))
                .subscribe(new AbstractTokenObserver<BaseModel>(this, mFragmentManager) {
                    @Override
                    public void onCall(BaseModel model) {
                        showToast(getString(R.string.send_success));
                        ReleaseNoticeActivity.this.finish();
                    }
                });
    }

    /**
     * Offers two choices. Index 0 opens StoreRankListActivity with the user's store id, and index
     * 1 opens CardTypeListActivity with the user's company id.
     */
    public void showStoreDialog() {
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.store));
        list.add(getString(R.string.card_user));
        new ListDialog(this, list, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(getApplicationContext(), StoreRankListActivity.class);
                if (which == 0) {
                    intent.putExtra("storeId", HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.storeId));
                    ReleaseNoticeActivity.this.startActivity(intent);
                } else if (which == 1) {
                    // The send type changes only when a card type is picked.
                    intent.setClass(getApplicationContext(), CardTypeListActivity.class);
                    intent.putExtra("id", HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.companyId));
                    ReleaseNoticeActivity.this.startActivity(intent);
                }
            }
        });
    }

    @Subscribe
    public void onEvent(NoticeType.DataBean bean) {
        // The numeric type is stored as a string. The border and label show that a type is chosen.
        mMessageType = String.valueOf(bean.getSnmessageType());
        mNoticeType.setBackgroundResource(R.mipmap.select_notice_border);
        mNoticeType.setText(bean.getMessageName());
    }

    @Subscribe
    public void onEvent(CardType.DataBean bean) {
        // When the id is null, mCardTypeId keeps any earlier value, but the send type still
        // switches. mRankId is not cleared here.
        if (bean.getCardTypeId() != null) {
            mCardTypeId = Integer.parseInt(bean.getCardTypeId());
        }
        mSendType = "DTWW";
        mUser.setText(bean.getCardTypeName());
    }

    @Subscribe
    public void onEvent(StaffRank.DataBean bean) {
        // Both this handler and the Rank handler set mRankId. This one also restores the default
        // send type and writes to the user label, not the rank label.
        mRankId = String.valueOf(bean.getRankId());
        mSendType = "XTSF";
        mUser.setText(bean.getRankName());
    }

    @Subscribe
    public void onEvent(Staff2.DataBean bean) {
        // A store item supplies both ids: id "12" with parent "3" gives mStoreId "12" and
        // mCompanyId "3". Any other type is taken as a company, and the store goes back to "0".
        if ("store".equals(bean.getType())) {
            mStoreId = bean.getId();
            mCompanyId = bean.getParentId();
        } else {
            mCompanyId = bean.getId();
            mStoreId = "0";
        }
        mUser.setText(bean.getName());
        // The rank label goes back to its prompt and mRankId is cleared.
        mRank.setText(R.string.select_rank);
        mRankId = "0";
    }

    @Subscribe
    public void onEvent(Rank.DataBean bean) {
        // Unlike the StaffRank handler, this leaves mSendType and the user label unchanged.
        mRankId = String.valueOf(bean.getRankId());
        mRank.setText(bean.getRankName());
    }


    /**
     * The earliest pickable time is one minute after the moment the picker opens. The latest is
     * built from the current year + 1, the current month index + 1 and the current day.
     */
    public void selectTime() {
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTimeInMillis(System.currentTimeMillis() + 60 * 1000);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.set(endCalendar.get(Calendar.YEAR) + 1,
                endCalendar.get(Calendar.MONTH) + 1,
                endCalendar.get(Calendar.DATE));
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                long c = System.currentTimeMillis();
                Calendar s = Calendar.getInstance();
                s.setTime(date);
                long ss = s.getTimeInMillis();
                // The lower bound was fixed when the picker opened, so the pick is checked again
                // against the current time. An earlier pick only shows a toast and keeps the
                // previous mTimeTxt.
                if (ss < c) {
                    showToast(getString(R.string.time_alert));
                } else {
                    // format1 is the displayed text, and format2 is the value sent as the date.
                    // mTimeTxt stays null if no time is ever picked.
                    mTime.setText(TimeUtil.format1(date));
                    mTimeTxt = TimeUtil.format2(date);
                    LogFactory.d(TAG, mTimeTxt);
                }
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN)
                .setRangDate(startCalendar, endCalendar)
                .build();

        pvTime.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 1 with data triggers an upload. The first entry of
        // picker_result is sent under the key "images" with no text params.
        if (resultCode == RESULT_OK && requestCode == 1) {
            if (data != null) {
                ArrayList<String> resultList = data.getStringArrayListExtra("picker_result");
                uploadFile("images", null, resultList.get(0), TAG);
            }
        }
    }


    /**
     * Wraps the one path in a list for OkHttp.uploadImage. The reply is parsed as
     * UploadImageResult, and mUrl is set only when status is "0" and at least one image is listed.
     * For example, dir "a/" with name "b.jpg" gives "a/b.jpg". Otherwise mUrl and the preview keep
     * their old values.
     */
    public void uploadFile(String fileKey, List<RequestParams> textContent, String file, String tag) {
        List<String> files = new ArrayList<>();
        files.add(file);
        OkHttp.uploadImage("http://res.upload.example/app/uploadfile.php", fileKey, textContent, files, new OkHttp.uploadImageResult() {
            @Override
            public void upLoadListener(NetParamsAttr netParamsAttr) {
                netParamsAttr.getResponse();
                UploadImageResult result1 = ParseUtil.convertJson(netParamsAttr.getResponse(), UploadImageResult.class);
                if (result1 != null)
                    if (result1.getStatus() != null && result1.getStatus().equals("0")) {
                        if (result1.getImages() != null && result1.getImages().size() > 0) {
                            mUrl = result1.getImages().get(0).getDir() + result1.getImages().get(0).getName();
                            mSelectPhoto.setImageURI(mUrl);
                        }
                    }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from the bus so no handler runs after destruction.
        EventBusUtil.getDefault().unregister(this);
    }
}
