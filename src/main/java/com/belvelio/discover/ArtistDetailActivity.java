/*
 * Shows one staff member's profile: identity, rating, order count, three text blocks, store, up to
 * four services and a horizontal strip of works. All of it is filled from three separate network
 * calls keyed by the "staffId" extra. afterInstanceView builds both list adapters before starting
 * the loads. Each load callback fills a backing list and sets a flag that onClick checks before
 * opening the works or services screen. Values saved by the detail load (name, image, phone, store
 * id) feed the other click targets. In edit mode the title bar opens an editor, and edits return
 * as an EventBus event that rewrites the three text blocks.
 */
package com.belvelio.discover;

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
import com.belvelio.me.MyWorkListActivity;
import com.belvelio.model.ArtistService;
import com.belvelio.model.StaffInfo;
import com.belvelio.model.Works;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.baselibrary.util.DoubleUtil;
import com.belvelio.baselibrary.util.EventBusUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.activity.finder.WorkDetailsActivity;
import com.obtafen.activity.home.user.UserStyleEditActivity;
import com.obtafen.activity.message.FriendChatActivity;
import com.obtafen.bean.response.home.UserStyleEditAttr;
import com.obtafen.library.R;
import com.obtafen.library.attr.work.WorkInfoAttr;
import com.obtafen.library.attr.work.WorkInfoImage;
import com.yanxing.adapterlibrary.RecyclerViewAdapter;
import com.yanxing.networklibrary.Transformer;
import com.yanxing.titlebarlibrary.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 技师详情页
 */

public class ArtistDetailActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.head)
    SimpleDraweeView mHead;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.position)
    TextView mPosition;
    @BindView(R.id.star)
    ImageView mStar;
    @BindView(R.id.star_count)
    TextView mStarCount;
    @BindView(R.id.order_count)
    TextView mOrderCount;

    @BindView(R.id.consult)
    View mConsult;
    @BindView(R.id.works)
    RecyclerView mWorks;
    @BindView(R.id.artist_info)
    TextView mArtistInfo;
    @BindView(R.id.be_good_at)
    TextView mBeGoodAt;
    @BindView(R.id.prize)
    TextView mPrize;
    @BindView(R.id.service_list)
    RecyclerView mServiceList;
    @BindView(R.id.store_name)
    TextView mStoreName;
    @BindView(R.id.store_address)
    TextView mStoreAddress;
    @BindView(R.id.service_list_arrow)
    View mServiceListArrow;
    @BindView(R.id.service_list_tip)
    View mServiceListTip;
    @BindView(R.id.work_arrow)
    View mWorkArrow;
    @BindView(R.id.works_tip)
    View mWorksTip;

    /**
     * Read once from the "staffId" extra and reused for every request and for the outgoing
     * intents.
     */
    private String mStaffID;
    /**
     * Stays null until the detail response arrives; while it is null, the store click shows a
     * toast instead of navigating.
     */
    private String mStoreID;
    /**
     * Filled by loadArtistDetail and passed to the chat screen; still null if consult is tapped
     * before the detail response arrives.
     */
    private String mStaffName;
    /**
     * Holds the logo URL when present, otherwise the icon URL; reused as the avatar for the chat
     * and QR screens.
     */
    private String mStaffImg;
    /**
     * Taken from the detail response and passed to the QR screen; null until that response
     * arrives.
     */
    private String mPhone;

    //作品
    private RecyclerViewAdapter<Works.DataBean> mWorksAdapter;
    /**
     * Backing list owned by this activity; the works adapter is built over it, and the load
     * callback appends to it before calling update.
     */
    private List<Works.DataBean> mWorksList = new ArrayList<>();

    //服务列表
    private RecyclerViewAdapter<ArtistService.DataBean.ProductsBean> mServiceAdapter;
    /**
     * Receives at most four entries per load, copied from the service response.
     */
    private List<ArtistService.DataBean.ProductsBean> mArtistServiceList = new ArrayList<>();

    //作品和服务能否被点击
    private boolean mServiceCanClick = false;
    private boolean mWorksCanClick = false;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_artist_detail;
    }

    @Override
    protected void afterInstanceView() {

        // Paired with the unregister in onDestroy; registering here lets onEvent receive edit
        // results while this screen is still alive behind the editor.
        EventBusUtil.getDefault().register(this);   //订阅订阅者
        Intent intent = getIntent();
        // The key is "staffId" here, while the QR and service screens are sent "staffID"; intent
        // extra keys are case-sensitive.
        mStaffID = intent.getStringExtra("staffId");    //获取技师id

        //如果是用户自己可进行编辑
        if (intent.getBooleanExtra("edit", false)) {
            mConsult.setVisibility(View.GONE);
            mTitleBar.setTitle(getString(R.string.edit_prize));
            mTitleBar.setRightTitleVisibility(View.VISIBLE);
            mTitleBar.setRightTitle(getString(R.string.edit));
            mTitleBar.setRightTitleClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    //传递编辑信息
                    intent.putExtra("introduction", mArtistInfo.getText().toString());   //个人简介
                    intent.putExtra("beGood", mBeGoodAt.getText().toString());   //擅长
                    intent.putExtra("prize", mPrize.getText().toString());   //奖项
                    intent.setClass(getApplicationContext(), UserStyleEditActivity.class);
                    startActivity(intent);
                }
            });
        }

        // Adapters are created before the loads start so the asynchronous callbacks always find an
        // adapter to update; the three requests run independently and may finish in any order.
        initWorks();
        initService();
        loadArtistWorks();
        loadArtistDetail();
        loadArtistService();
    }

    public void initWorks() {
        mWorks.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        mWorksAdapter = new RecyclerViewAdapter<Works.DataBean>(mWorksList, R.layout.list_item_artist_works) {
            @Override
            public void onBindViewHolder(MyViewHolder holder, final int position) {
                SimpleDraweeView img = holder.findViewById(R.id.image);
                // The show thumbnail wins, then the first image's thumbnail; when neither exists,
                // no image is set on the view.
                if (!TextUtils.isEmpty(mWorksList.get(position).getShowThumburl())) {
                    img.setImageURI((mWorksList.get(position).getShowThumburl()));    //获取showThumburl图片
                } else if (mWorksList.get(position).getImages() != null && mWorksList.get(position).getImages().size() > 0) {
                    img.setImageURI(mWorksList.get(position).getImages().get(0).getThumbUrl());   //获取第一张图作为作品图片
                }
                holder.setText(R.id.title, mWorksList.get(position).getShowName());    //获取作品名字
                // The count and label are joined directly: 12 orders gives "12" followed by the
                // look_count string.
                holder.setText(R.id.look_count, mWorksList.get(position).getOrders() + getString(R.string.look_count));
                holder.itemView.setOnClickListener(new View.OnClickListener() {     //点击事件 跳转到作品详情页
                    @Override
                    public void onClick(View v) {
                        // Copies the tapped work into a WorkInfoAttr, converting numeric fields to
                        // strings with String.valueOf, and passes it under "workinfo".
                        Intent intent = new Intent(getApplicationContext(), WorkDetailsActivity.class);
                        WorkInfoAttr workInfoAttr = new WorkInfoAttr();
                        workInfoAttr.setUserIcon(mWorksList.get(position).getUserIcon());
                        workInfoAttr.setUserName(mWorksList.get(position).getUserName());
                        workInfoAttr.setShowContent(mWorksList.get(position).getShowContent());
                        List<Works.DataBean.ImagesBean> images = mDataList.get(position).getImages();
                        ArrayList<WorkInfoImage> works = new ArrayList<WorkInfoImage>();
                        // The null check in the loop condition turns a missing image list into an
                        // empty one. Each image gets its list index as id, so three images get
                        // "0", "1" and "2".
                        for (int i = 0; images != null && i < images.size(); i++) {
                            WorkInfoImage work = new WorkInfoImage();
                            work.setUrl(images.get(i).getUrl());
                            work.setId(String.valueOf(i));
                            work.setThumbUrl(images.get(i).getThumbUrl());
                            work.setMid(images.get(i).getMid());
                            works.add(work);
                        }
                        workInfoAttr.setImages(works);
                        workInfoAttr.setShowUrl(mWorksList.get(position).getShowUrl());
                        workInfoAttr.setStaffId(String.valueOf(mWorksList.get(position).getStaffId()));
                        workInfoAttr.setPrice(String.valueOf(mWorksList.get(position).getPrice()));
                        workInfoAttr.setOrders(String.valueOf(mWorksList.get(position).getOrders()));
                        workInfoAttr.setStoreAddress(mWorksList.get(position).getStoreAddress());
                        workInfoAttr.setRoleName(mWorksList.get(position).getRoleName());
                        workInfoAttr.setUserId(String.valueOf(mWorksList.get(position).getUserId()));
                        workInfoAttr.setShowId(String.valueOf(mWorksList.get(position).getShowId()));
                        intent.putExtra("workinfo", workInfoAttr);
                        startActivity(intent);
                    }
                });
            }
        };
        mWorks.setAdapter(mWorksAdapter);  //为作品关联适配器
    }

    public void initService() {
        // Vertical list; the adapter is built over mArtistServiceList, so later additions appear
        // after update.
        mServiceList.setLayoutManager(new LinearLayoutManager(this));
        mServiceAdapter = new RecyclerViewAdapter<ArtistService.DataBean.ProductsBean>(mArtistServiceList, R.layout.list_item_artist_service) {
            @Override
            public void onBindViewHolder(MyViewHolder holder, int position) {
                holder.setText(R.id.name, (mArtistServiceList.get(position)).getProductName());  //服务名字
                // Shows the price as String.valueOf of the value, after a fixed prefix character.
                holder.setText(R.id.come_from, "\uffe5" + String.valueOf(mArtistServiceList.get(position).getPrice()));    //服务价格
            }
        };
        mServiceList.setAdapter(mServiceAdapter);
    }

    //获取技师作品
    public void loadArtistWorks() {
        // Requests page 1 only, without a progress dialog.
        RetrofitManageHelp.getJAVAAPI(ServiceAPI.class).getStaffWorks(mStaffID, 1)
                .compose(new Transformer().iOMainNoProgress(this))
                .subscribe(new AbstractTokenObserver<Works>(getApplicationContext()) {
                    @Override
                    public void onCall(Works response) {
                        // Any non-null data, even an empty list, shows the arrow, hides the empty
                        // tip and enables the works click; entries are appended, not replaced.
                        if (response.getData() != null) {
                            mWorkArrow.setVisibility(View.VISIBLE);
                            mWorksTip.setVisibility(View.GONE);
                            mWorksList.addAll(response.getData());
                            mWorksAdapter.update(mWorksList);   //作品适配器更新
                            mWorksCanClick = true;
                        }
                    }
                });
    }

    //获取技师服务
    public void loadArtistService() {
        RetrofitManageHelp.getJAVAAPI(ServiceAPI.class).getStaffService(mStaffID)
                .compose(new Transformer().iOMainNoProgress(this))
                .subscribe(new AbstractTokenObserver<ArtistService>(this, false) {
                    @Override
                    public void onCall(ArtistService response) {
                        // Services appear only when the product list is non-empty, so an empty
                        // list leaves the tip visible and the click disabled.
                        if (response.getData() != null) {
                            List<ArtistService.DataBean.ProductsBean> productsBean = response.getData().getProducts();
                            if (productsBean != null && productsBean.size() > 0) {
                                mServiceListArrow.setVisibility(View.VISIBLE);
                                mServiceListTip.setVisibility(View.GONE);
                                // The bound is min(size, 4): seven products add four entries, two
                                // products add two.
                                for (int i = 0; i < (productsBean.size() >= 4 ? 4 : productsBean.size()); i++) { //技师服务列表最多显示4条
                                    mArtistServiceList.add(productsBean.get(i));
                                }
                                mServiceAdapter.update(mArtistServiceList); //技师服务适配器更新
                                mServiceCanClick = true;
                            }
                        }
                    }
                });
    }

    //获取技师详情
    public void loadArtistDetail() {
        RetrofitManageHelp.getJAVAAPI(ServiceAPI.class).getStaffInfo(mStaffID)
                .compose(new Transformer().iOMainHasProgress(this, mFragmentManager))
                .subscribe(new AbstractTokenObserver<StaffInfo>(this, mFragmentManager) {
                    @Override
                    public void onCall(StaffInfo response) {
                        StaffInfo.DataBean dataBean = response.getData();    //获取技师详情数据
                        if (dataBean != null) {     //头像和技师信息
                            mName.setText(dataBean.getStaffNickName());
                            mStaffName = dataBean.getStaffNickName();
                            // mStaffImg takes the logo first, so when both logo and icon are empty
                            // it still holds the logo value; the icon replaces it only when the
                            // logo is empty.
                            mStaffImg = dataBean.getStaffLogo();
                            if (!TextUtils.isEmpty(dataBean.getStaffLogo())) {
                                mHead.setImageURI(dataBean.getStaffLogo());
                                mStaffImg = dataBean.getStaffLogo();
                            } else if (!TextUtils.isEmpty(dataBean.getStaffIco())) {
                                mHead.setImageURI(dataBean.getStaffIco());
                                mStaffImg = dataBean.getStaffIco();
                            }
                            // Position is only ever made visible here; with an empty rank name it
                            // keeps its layout visibility.
                            if (!TextUtils.isEmpty(dataBean.getCompanyRankName())) {
                                mPosition.setVisibility(View.VISIBLE);
                                mPosition.setText(dataBean.getCompanyRankName());
                            }
                            // The stars string is parsed to a double, formatted through
                            // DoubleUtil, then turned back into text.
                            mStarCount.setText(String.valueOf(DoubleUtil.formatOneDigits(Double.parseDouble(dataBean.getStars()))));
                            mOrderCount.setText(getString(R.string.work_order) + dataBean.getOrdersNumber() + getString(R.string.times));  //接单
                            // Setting mStoreID here is what lets the store click navigate.
                            mStoreID = String.valueOf(dataBean.getStoreId());
                            // Each of the three blocks falls back to a default string when empty;
                            // onEvent applies the same rule to edited values.
                            mArtistInfo.setText(TextUtils.isEmpty(dataBean.getIntroduction()) ? getString(R.string.default_info) : dataBean.getIntroduction());    //设置个人简介空内容
                            mBeGoodAt.setText(TextUtils.isEmpty(dataBean.getExtension()) ? getString(R.string.default_good) : dataBean.getExtension());    //设置擅长内容为空内容
                            mPrize.setText(TextUtils.isEmpty(dataBean.getCertifiCate()) ? getString(R.string.default_prize) : dataBean.getCertifiCate());  //设置奖项内容为空内容
                            mStoreName.setText(dataBean.getStoreName());    //门店名字
                            mStoreAddress.setText(dataBean.getStoreAddress());  //门店地址
                            mPhone = dataBean.getPhone();

                        }
                    }
                });
    }

    @OnClick({R.id.consult, R.id.qr_code, R.id.service_layout, R.id.works_layout, R.id.store})
    public void onClick(View v) {
        // The intent starts out aimed at the store detail screen. The store case relies on that
        // default, while every other case replaces the class with setClass.
        Intent intent = new Intent(getApplicationContext(), StoreDetailActivity.class);
        switch (v.getId()) {
            case R.id.qr_code:
                intent.setClass(getApplicationContext(), ArtistQRCodeActivity.class);
                intent.putExtra("staffID", mStaffID);
                intent.putExtra("phone", mPhone);
                intent.putExtra("url", mStaffImg);
                startActivity(intent);
                break;
            case R.id.service_layout:  //服务列表 ，跳转到技师服务页
                // Guarded by the flag set in loadArtistService; until a non-empty service list
                // arrives, the tap is ignored.
                if (mServiceCanClick) {
                    intent.setClass(getApplicationContext(), ArtistServiceListActivity.class);
                    intent.putExtra("staffID", mStaffID);   //传递技师id
                    startActivity(intent);
                }
                break;
            case R.id.works_layout: //技师作品 ，跳转到我的作品列表页
                // Guarded by the flag set in loadArtistWorks; this screen receives the id under
                // "staffId".
                if (mWorksCanClick) {
                    intent.putExtra("staffId", mStaffID);
                    intent.setClass(getApplicationContext(), MyWorkListActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.store:  //门店 ，跳转到门店详情页
                // Null means the detail response has not arrived or carried no data.
                if (mStoreID == null) {
                    showToast(getString(R.string.no_intro));
                    return;
                }
                intent.putExtra("storeId", mStoreID);    //传递门店id
                startActivity(intent);
                break;
            case R.id.consult:     //咨询预约
                // Name and image come from the detail response and are null if it has not arrived
                // yet.
                intent.setClass(getApplicationContext(), FriendChatActivity.class);
                intent.putExtra("friendname", mStaffName);
                intent.putExtra("friendicon", mStaffImg);
                intent.putExtra("friendid", mStaffID);
                startActivity(intent);
                break;
        }
    }

    //EventBus事件监听
    @Subscribe
    public void onEvent(UserStyleEditAttr attr) {   //接收编辑数据
        // Handles the edit result posted on the EventBus, repeating the default-string fallback
        // used for the detail response.
        mArtistInfo.setText(TextUtils.isEmpty(attr.getIntroduction()) ? getString(R.string.default_info) : attr.getIntroduction());
        mBeGoodAt.setText(TextUtils.isEmpty(attr.getExtension()) ? getString(R.string.default_good) : attr.getExtension());
        mPrize.setText(TextUtils.isEmpty(attr.getCertifiCate()) ? getString(R.string.default_prize) : attr.getCertifiCate());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops further edit events from reaching this destroyed activity and
        // releases the bus's reference to it.
        EventBusUtil.getDefault().unregister(this);     //取消EventBus订阅者
    }
}
