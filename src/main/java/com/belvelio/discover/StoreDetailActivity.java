/*
 * Shows one store's detail screen and lets the user act on it. It resolves a store ID, sets up the
 * price, video, work and staff lists, and requests the store detail plus each list separately;
 * each response fills a shared list and refreshes its adapter. The store detail response also
 * stores the name, phone and a StoreAttr, which the map, call and edit actions read later; the
 * edit action is offered only when the current staff ID is among the store's manager IDs. A scroll
 * listener switches the title bar between a transparent overlay and a solid titled bar, and the
 * call and edit flows return through request codes 1 and 2.
 */
package com.belvelio.discover;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import androidx.core.widget.NestedScrollView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvelio.api.ServiceAPI;
import com.belvelio.base.BaseActivity;
import com.belvelio.common.VideoListActivity;
import com.belvelio.model.PriceListImage;
import com.belvelio.bean.Staff3;
import com.belvelio.model.Store4;
import com.belvelio.model.Video;
import com.belvelio.model.Works;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.utils.AppUtil;
import com.belvelio.baselibrary.util.CommonUtil;
import com.belvelio.baselibrary.util.DoubleUtil;
import com.belvelio.baselibrary.util.PermissionUtil;
import com.belvelio.global.util.TimeUtil;
import com.belvelio.view.CuGridLayoutManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.activity.CommontActUtil;
import com.obtafen.activity.finder.WorkDetailsActivity;
import com.obtafen.activity.home.price.PriceTypeListActivity;
import com.obtafen.activity.home.store.StoreEditorActivity;
import com.obtafen.activity.home.store.StoreStaffListActivity;
import com.obtafen.activity.home.store.StoreWorkActivity;
import com.obtafen.activity.map.ShowMarks2MapActivity;
import com.obtafen.activity.pic.preview.ImagePagerActivity;
import com.obtafen.base.HayApp;
import com.obtafen.bean.response.store.StoreAttr;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttrName;
import com.obtafen.library.attr.work.WorkInfoAttr;
import com.obtafen.library.attr.work.WorkInfoImage;
import com.obtafen.library.base.recycle.RecyclerViewGridItemDecortion;
import com.obtafen.library.tools.LogFactory;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.utils.banner.BannerShowTypeConfig;
import com.obtafen.utils.banner.FrescoImageLoader;
import com.yanxing.adapterlibrary.RecyclerViewAdapter;
import com.yanxing.networklibrary.Transformer;
import com.yanxing.titlebarlibrary.TitleBar;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

public class StoreDetailActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.store_banner)
    Banner mBanner;
    @BindView(R.id.store_name)
    TextView mStoreNameTxt;
    @BindView(R.id.detail)
    TextView mDetail;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.phone)
    TextView mPhone;
    @BindView(R.id.price_list_recyclerView)
    RecyclerView mPriceListRecyclerView;
    @BindView(R.id.price_list_tip)
    TextView mPriceListTip;
    @BindView(R.id.lookAllPrice)
    TextView mLookAllPrice;
    @BindView(R.id.star_recyclerView)
    RecyclerView mStatRecyclerView;
    @BindView(R.id.star_tip)
    TextView mStoreStarTip;
    @BindView(R.id.starMore)
    TextView mStarMore;
    @BindView(R.id.video_recyclerView)
    RecyclerView mVideoRecyclerView;
    @BindView(R.id.video_tip)
    TextView mVideoTip;
    @BindView(R.id.lookVideoAll)
    TextView mLookVideoAll;
    @BindView(R.id.works_recyclerView)
    RecyclerView mWorksRecyclerView;
    @BindView(R.id.works_tip)
    TextView mWorksTip;
    @BindView(R.id.worksMore)
    TextView mWorksMore;


    /**
     * Backs the price adapter: the constructor and update() both receive this same list, and
     * loadPriceList appends at most four entries to it.
     */
    private List<PriceListImage.DataBean> mPriceListImageList = new ArrayList<>();
    private RecyclerViewAdapter<PriceListImage.DataBean> mPriceListImageRecyclerViewAdapter;

    //技师列表
    private List<Staff3.DataBean> mStaffList = new ArrayList<>();
    /**
     * Created in initStaff and refreshed by loadStaff; the response callback calls update on it,
     * so initStaff must have run before a staff response arrives.
     */
    private RecyclerViewAdapter<Staff3.DataBean> mStaffRecyclerViewAdapter;

    //视频
    private List<Video.DataBean> mVideoList = new ArrayList<>();
    private RecyclerViewAdapter<Video.DataBean> mVideoRecyclerViewAdapter;

    //作品
    private List<Works.DataBean> mWorkList = new ArrayList<>();
    private RecyclerViewAdapter<Works.DataBean> mWorksRecyclerViewAdapter;

    @BindView(R.id.bottomLayout)
    FrameLayout mFrameLayout;
    @BindView(R.id.activity_image_layout)
    View mActivityImageLayout;
    @BindView(R.id.storeActivityImage)
    RecyclerView mActivityImages;
    @BindView(R.id.nestScrollView)
    NestedScrollView mNestedScrollView;//滑动控制顶部Titlebar

    /**
     * Filled only by the store detail response; until then it is null, and tapping the phone row
     * shows a toast instead of the call dialog.
     */
    private String mStorePhone;
    /**
     * Taken from the launching intent's "storeId" extra, or else from the logged-in user's own
     * store; every store-scoped request and every "view all" screen receives it.
     */
    private String mStoreId;
    private String mStoreName;
    /**
     * Null until the detail response arrives, so the map action does nothing before then and staff
     * rows bound earlier show no store logo.
     */
    private StoreAttr mStoreAttr;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_store_detail;
    }

    @Override
    protected void afterInstanceView() {


        // The title starts empty; showTitleBar fills in the store name once the page has been
        // scrolled.
        mTitleBar.setTitle("");
        // Adds mTop dp of top margin while the status bar is translucent. mTop's initializer has
        // already run at construction, so its value here is 20.
        mTitleBar.setMargin(0, CommonUtil.dp2px(getApplicationContext(), mTop), 0, 0);
        // FLAG_TRANSLUCENT_STATUS exists only from KitKat, so older devices keep an opaque status
        // bar and this branch is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//激活了状态栏染色
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // Without a "storeId" extra the screen opens on the current user's own store, for example
        // when a staff member views their own shop.
        mStoreId = getIntent().getStringExtra("storeId");
        if (mStoreId == null) {
            mStoreId = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.storeId);
        }
        // Each init runs before its load, because the load callbacks call update() on the adapter
        // that init assigns. The store detail request needs no adapter.
        getStoreDetail();
        initPriceList();
        loadPriceList();
        initVideo();
        loadVideo();
        initWork();
        loadStoreWork();
        initStaff();
        loadStaff();
        initTitleBar();


    }

    @OnClick({R.id.storeMap, R.id.phone, R.id.lookAllPrice, R.id.lookStoreWork, R.id.lookStaffAll, R.id.lookVideoAll})
    public void onClick(View view) {
        // The intent starts out aimed at the map screen, which is what the storeMap case needs.
        // The other navigation cases retarget it with setClass before starting it.
        Intent intent = new Intent(this, ShowMarks2MapActivity.class);
        switch (view.getId()) {
            case R.id.lookAllPrice://查看全部价格表
                // The ID travels under different keys: "stroeID" for the price and work screens,
                // "storeID" for the staff and video screens. Each key must match what the
                // receiving screen reads.
                intent.putExtra("stroeID", mStoreId);
                intent.setClass(getApplicationContext(), PriceTypeListActivity.class);
                startActivity(intent);
                break;
            case R.id.lookStoreWork://查看全部门店作品
                intent.setClass(getApplicationContext(), StoreWorkActivity.class);
                intent.putExtra("stroeID", mStoreId);
                startActivity(intent);
                break;
            case R.id.lookStaffAll://查看全部技师
                intent.setClass(getApplicationContext(), StoreStaffListActivity.class);
                intent.putExtra("storeID", mStoreId);
                startActivity(intent);
                break;
            case R.id.lookVideoAll://查看全部视频
                intent.setClass(getApplicationContext(), VideoListActivity.class);
                intent.putExtra("storeID", mStoreId);
                startActivity(intent);
                break;
            case R.id.storeMap://查看地图
                // mStoreAttr is set only by a successful detail response, so a tap before then is
                // silently ignored.
                if (mStoreAttr != null) {
                    intent.putExtra(ShowMarks2MapActivity.MAP_STOREDETAIL_VALUE, mStoreAttr);
                    startActivity(intent);
                }
                break;
            case R.id.phone://拨打电话
                // An empty or missing phone number stops the dialog from being built. In that case
                // the user only sees a toast.
                if (TextUtils.isEmpty(mStorePhone)) {
                    showToast(getString(R.string.phone_is_not_uesful));
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(StoreDetailActivity.this);
                // The prompt is the "if_call_phone" text, then the store name, then the suffix.
                // The name is null, and appears as "null", only if the phone was set without a
                // name in the same response.
                String message = getString(R.string.if_call_phone) + mStoreName + getString(R.string.call_phone_suffix);
                builder.setMessage(message).setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only CALL_PHONE is checked. If it is already granted the number is
                        // dialled at once; otherwise a request with code 1 is made and
                        // onRequestPermissionsResult finishes the call.
                        String[] permissions = PermissionUtil.findNeedRequestPermissions(StoreDetailActivity.this, new String[]{Manifest.permission.CALL_PHONE});
                        if (permissions.length > 0) {
                            PermissionUtil.requestPermission(StoreDetailActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                        } else {
                            CommonUtil.callPhone(StoreDetailActivity.this, mStorePhone);
                        }
                    }
                }).setNegativeButton(getString(R.string.no), null).show();
                break;
            default:
                break;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 1 is the request made from the call dialog. Any other code falls through to the
        // superclass only.
        if (requestCode == 1) {
            // An empty result array, which can happen when the request is interrupted, counts as a
            // denial, just like an explicit refusal of the first permission.
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showToast(getString(R.string.call_phone_need_permission));
            } else {
                String phone = mStorePhone;
                CommonUtil.callPhone(StoreDetailActivity.this, phone);
            }

        }
        // Runs for every request code, so the base activity still sees each permission result
        // after the call handling here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void initTitleBar() {
        // The screen height is computed once and used only in the debug log below.
        final int height = CommonUtil.getDisplayMetrics(getApplicationContext()).heightPixels;

        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {


            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //第一次展示该值都为0
                LogFactory.d(TAG, height+"scrollY=" + scrollY + " oldScrollY=" + oldScrollY + "  时间戳=" + System.currentTimeMillis());
                // A scroll position of zero on either side means the page is at or just leaving
                // the top. The bar goes back to transparent, loses its titles, and regains the
                // mTop margin under the translucent status bar.
                if (oldScrollY == 0 || scrollY == 0) {
                    mNextTime = System.currentTimeMillis();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//激活了状态栏染色
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    }
                    mTitleBar.setBackgroundColor(getResources().getColor(R.color.transparent));
                    mTitleBar.setTitle("");
                    mTitleBar.setRightTitle("");
                    mTitleBar.setMargin(0, CommonUtil.dp2px(getApplicationContext(), mTop), 0, 0);
                } else if (oldScrollY > 777 && scrollY > 777) {
                    showTitleBar();
                } else {
                    //距上次滑动的时间间隔大于700ms时显示标题栏
                    if (System.currentTimeMillis() - mNextTime > 700) {
                        showTitleBar();
                    }
                }
                // The timestamp is refreshed after every event, so the 700 ms gap is measured from
                // the previous scroll event, not from when the bar last changed.
                mNextTime = System.currentTimeMillis();
            }

            // Undoes the overlay state: the status bar becomes opaque, the bar loses its top
            // margin, and it shows the store name and the modify text on a solid background.
            private void showTitleBar() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                }
                mTitleBar.setTitle(mStoreName);
                mTitleBar.setRightTitle(getResources().getString(R.string.modify));
                mTitleBar.setMargin(0, 0, 0, 0);
                mTitleBar.setBackgroundColor(getResources().getColor(R.color.color_33ccff));
            }
        });

    }

    /**
     * Top margin in dp, converted with dp2px before use in afterInstanceView and in the
     * scroll-to-top branch.
     */
    private int mTop = 20;
    /**
     * Time of the last scroll event, read by the 700 ms check in the scroll listener.
     */
    public long mNextTime = System.currentTimeMillis();

    public void getStoreDetail() {
        // The only request here that passes the fragment manager to both the transformer and the
        // observer; the list requests use the no-progress variant.
        RetrofitManageHelp.getJAVAAPI(ServiceAPI.class).getStoreDetail(mStoreId).compose(new Transformer<Store4>().iOMainHasProgress(this, mFragmentManager)).subscribe(new AbstractTokenObserver<Store4>(this, mFragmentManager) {
            @Override
            public void onCall(final Store4 bean) {
                final Store4.DataBean data = bean.getData();
                // A null data object leaves every field and view untouched, so the map and call
                // actions stay inactive.
                if (data != null) {
                    mStoreName = data.getStoreName();
                    mStoreAttr = new StoreAttr();
                    mStoreAttr.setStoreLat(data.getStoreLat());
                    mStoreAttr.setStoreLng(data.getStoreLng());
                    mStoreAttr.setStoreLogo(data.getStoreLogo());
                    mStoreAttr.setStoreName(data.getStoreName());
                    mStoreAttr.setStoreAddress(data.getStoreAddress());
                    mStoreNameTxt.setText(mStoreName);
                    // The manager IDs are converted through CommontActUtil and kept on mStoreAttr,
                    // where the edit-permission check below reads them.
                    mStoreAttr.setStoreManidStr(CommontActUtil.getStoreManidStr(data.getStoreManid()));//管理员ID集合

                    // Stored for the call dialog and for the permission callback, which dials
                    // whatever value is current when the user confirms.
                    mStorePhone = data.getStorePhone();
                    mDetail.setText(data.getDetail());
                    // Opening and closing times are each formatted with TimeUtil.formatTime3 and
                    // joined with " - " after the business-hours label.
                    mTime.setText(getString(R.string.busness_time) + TimeUtil.formatTime3(data.getStartTime()) + " - " + TimeUtil.formatTime3(data.getClosingTime()));
                    mAddress.setText(getString(R.string.address) + data.getStoreAddress());
                    initBanner(AppUtil.getImages2(data.getStoreImage()));
                    initStoreActivityImage(data.getActivityImages());//门店活动
                    //当前员工是门店管理员时显示修改入口
                    if (!StringUtil.isEmpty(mStoreAttr.getStoreManidStr())) {
                        String staffId = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId);
                        for (String temp : mStoreAttr.getStoreManidStr()) {
                            if (temp.equals(staffId)) {
                                mTitleBar.setRightTitleVisibility(View.VISIBLE);
                                mTitleBar.setRightTitle(getResources().getString(R.string.modify));
                                mTitleBar.setRightTitleClick(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent();
                                        intent.setClass(getApplicationContext(), StoreEditorActivity.class);
                                        Bundle bundle = new Bundle();
                                        // The whole detail object is sent to the editor as a
                                        // Parcelable under "store". Request code 2 makes a
                                        // successful edit trigger a reload in onActivityResult.
                                        bundle.putParcelable("store", data);
                                        intent.putExtras(bundle);
                                        startActivityForResult(intent, 2);
                                    }
                                });
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //修改门店成功
        if (resultCode == RESULT_OK && requestCode == 2) {
            getStoreDetail();
        }
    }

    /**
     * 门店活动图片
     *
     * @param images
     */
    public void initStoreActivityImage(final List<String> images) {
        // A null list leaves the section in its layout default. A non-null but empty list still
        // makes the section visible, with no items.
        if (images != null) {
            mActivityImageLayout.setVisibility(View.VISIBLE);
            final ArrayList<WorkInfoImage> workInfoImages = new ArrayList<>();
            for (int i = 0; i < images.size(); i++) {
                WorkInfoImage workInfoImage = new WorkInfoImage();
                // Each activity image is wrapped in a WorkInfoImage using its list index as ID and
                // the same URL for mid, thumb and full size, because the pager screen takes this
                // type.
                workInfoImage.setId(String.valueOf(i));
                workInfoImage.setMid(images.get(i));
                workInfoImage.setThumbUrl(images.get(i));
                workInfoImage.setUrl(images.get(i));
                workInfoImages.add(workInfoImage);
            }
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
            linearLayoutManager.setSmoothScrollbarEnabled(true);
            linearLayoutManager.setAutoMeasureEnabled(true);
            mActivityImages.setLayoutManager(linearLayoutManager);
            mActivityImages.setHasFixedSize(true);
            // Nested scrolling is turned off so that the enclosing NestedScrollView handles
            // vertical scrolling around this horizontal strip.
            mActivityImages.setNestedScrollingEnabled(false);
            mActivityImages.setAdapter(new RecyclerViewAdapter<String>(images, R.layout.store_activity_images_item) {
                @Override
                public void onBindViewHolder(RecyclerViewAdapter.MyViewHolder holder, final int position) {
                    SimpleDraweeView image = (SimpleDraweeView) holder.findViewById(R.id.image);
                    image.setImageURI(images.get(position));
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getApplicationContext(), ImagePagerActivity.class);
                            // The full wrapped list is passed along with the tapped position, so
                            // the pager opens on the tapped image and can page through all of
                            // them.
                            intent.putExtra("image_urls", workInfoImages);
                            intent.putExtra("image_index", position);
                            startActivity(intent);
                        }
                    });
                }
            });
        }

    }

    public void initPriceList() {


        mPriceListRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mPriceListImageRecyclerViewAdapter = new RecyclerViewAdapter<PriceListImage.DataBean>(mPriceListImageList, R.layout.item_price_list_image) {
            @Override
            public void onBindViewHolder(MyViewHolder holder, int position) {
                holder.setText(R.id.name, mDataList.get(position).getPtypeName());
                // The base price is appended to the yuan sign exactly as returned, with no number
                // formatting, unlike the work prices below.
                holder.setText(R.id.price, "￥" + mDataList.get(position).getBasePrice());
            }
        };

        mPriceListRecyclerView.setAdapter(mPriceListImageRecyclerViewAdapter);
    }

    private void loadPriceList() {
        // The request passes "0" rather than mStoreId, so the result does not depend on which
        // store is shown.
        RetrofitManageHelp.getJAVAAPI(ServiceAPI.class).getPriceList("0").compose(new Transformer<PriceListImage>().iOMainHasProgress(this, mFragmentManager)).subscribe(new AbstractTokenObserver<PriceListImage>(this, mFragmentManager) {
            @Override
            public void onCall(PriceListImage response) {
                if (response.getData() != null) {

                    // Visibility changes only when the list has entries. An empty response leaves
                    // the tip and the hidden list as the layout set them.
                    if (response.getData().size() > 0) {
                        mPriceListRecyclerView.setVisibility(View.VISIBLE);
                        mLookAllPrice.setVisibility(View.VISIBLE);
                        mPriceListTip.setVisibility(View.GONE);
                    }
                    // Adds at most four items; for example, six prices add indices 0 to 3. Items
                    // are appended without clearing, so the list grows if this runs again.
                    for (int i = 0; i < (response.getData().size() > 4 ? 4 : response.getData().size()); i++) {
                        mPriceListImageList.add(response.getData().get(i));
                    }
                    // The adapter is handed the same list object it already holds, so the new rows
                    // show after this refresh.
                    mPriceListImageRecyclerViewAdapter.update(mPriceListImageList);
                }
            }
        });
    }

    public void loadStaff() {
        // The staff request passes the store ID and two literal 1 values, and uses the no-progress
        // transformer, so no loading dialog appears for it.
        RetrofitManageHelp.getJAVAAPI(ServiceAPI.class).getStaffByStoreId(mStoreId, 1, 1).compose(new Transformer<Staff3>().iOMainNoProgress(this)).subscribe(new AbstractTokenObserver<Staff3>(this) {
            @Override
            public void onCall(Staff3 staff3) {
                if (staff3.getData() != null) {
                    if (staff3.getData().size() > 0) {
                        mStatRecyclerView.setVisibility(View.VISIBLE);
                        mStarMore.setVisibility(View.VISIBLE);
                        mStoreStarTip.setVisibility(View.GONE);
                    }
                    // Unlike the price, video and work lists, every returned staff member is
                    // added, with no cap on the count.
                    mStaffList.addAll(staff3.getData());
                    mStaffRecyclerViewAdapter.update(mStaffList);
                }
            }
        });
    }


    public void initStaff() {


        mStatRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        mStaffRecyclerViewAdapter = new RecyclerViewAdapter<Staff3.DataBean>(mStaffList, R.layout.item_store_staff_image) {
            @Override
            public void onBindViewHolder(MyViewHolder holder, final int position) {
                holder.setText(R.id.name, mDataList.get(position).getStaffNickName());
                holder.setText(R.id.content, mDataList.get(position).getCompanyRankName());
                SimpleDraweeView head = (SimpleDraweeView) holder.findViewById(R.id.head_image);
                //设置店铺技师头像
                if (!TextUtils.isEmpty(mDataList.get(position).getStaffLogo())) {
                    head.setImageURI(mDataList.get(position).getStaffLogo());
                }
                //加载门店头像
                SimpleDraweeView store = (SimpleDraweeView) holder.findViewById(R.id.store);
                // The store logo comes from the detail response. Rows bound before that response
                // arrives get no logo until they are bound again.
                if (mStoreAttr != null) {
                    store.setImageURI(mStoreAttr.getStoreLogo());
                }
                //点击到艺术家详情
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        // The staff ID is sent to the artist screen as a string via
                        // String.valueOf, whatever its type in the data bean.
                        intent.putExtra("staffId", String.valueOf(mDataList.get(position).getStaffId()));
                        intent.setClass(getApplicationContext(), ArtistDetailActivity.class);
                        startActivity(intent);
                    }
                });
            }
        };

        mStatRecyclerView.setAdapter(mStaffRecyclerViewAdapter);

    }

    public void loadVideo() {
        // The literal "video_DTWW" and "3" arguments, the null and the 1 are sent as given along
        // with the store ID; only the ID varies per screen.
        RetrofitManageHelp.getJAVAAPI(ServiceAPI.class).getVideoByStoreID("video_DTWW", "3", mStoreId, null, 1).compose(new Transformer<Video>().iOMainNoProgress(this)).subscribe(new AbstractTokenObserver<Video>(this) {
            @Override
            public void onCall(Video response) {
                if (response.getData() != null) {
                    if (response.getData().size() > 0) {
                        mVideoTip.setVisibility(View.GONE);
                        mVideoRecyclerView.setVisibility(View.VISIBLE);
                        mLookVideoAll.setVisibility(View.VISIBLE);
                    }
                    // Caps the preview at two videos, so a response of five adds only the first
                    // two. The full set is on the "view all" screen.
                    for (int i = 0; i < (response.getData().size() > 2 ? 2 : response.getData().size()); i++) {
                        mVideoList.add(response.getData().get(i));
                    }
                    mVideoRecyclerViewAdapter.update(mVideoList);
                }
            }
        });
    }

    public void initVideo() {

        mVideoRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mVideoRecyclerViewAdapter = new RecyclerViewAdapter<Video.DataBean>(mVideoList, R.layout.layout_video_list_item) {
            @Override
            public void onBindViewHolder(MyViewHolder holder, int position) {
                holder.setText(R.id.title, mDataList.get(position).getTitle());
                holder.setText(R.id.time, TimeUtil.formatTime1(mDataList.get(position).getCreateDate()));
            }
        };
        mVideoRecyclerView.setAdapter(mVideoRecyclerViewAdapter);

    }


    public void loadStoreWork() {
        RetrofitManageHelp.getJAVAAPI(ServiceAPI.class).getStoreWork(mStoreId, 1).compose(new Transformer<Works>().iOMainNoProgress(this)).subscribe(new AbstractTokenObserver<Works>(this) {
            @Override
            public void onCall(Works response) {
                // A null data list returns early, leaving the works section unchanged.
                if (response.getData() == null) {
                    return;
                }
                if (response.getData().size() > 0) {
                    mWorksMore.setVisibility(View.VISIBLE);
                    mWorksTip.setVisibility(View.GONE);
                    mWorksRecyclerView.setVisibility(View.VISIBLE);
                }
                // Same two-item cap as the videos. With two columns in the grid set up by
                // initWork, this fills a single row.
                for (int i = 0; i < (response.getData().size() > 2 ? 2 : response.getData().size()); i++) {
                    mWorkList.add(response.getData().get(i));
                }
                mWorksRecyclerViewAdapter.update(mWorkList);
            }
        });
    }

    public void initWork() {

        // The grid has two columns, and its scrolling is switched off with setScrollEnable(false).
        CuGridLayoutManager cuGridLayoutManager = new CuGridLayoutManager(getApplicationContext(), 2);
        cuGridLayoutManager.setScrollEnable(false);
        mWorksRecyclerView.setLayoutManager(cuGridLayoutManager);

        mWorksRecyclerView.addItemDecoration(new RecyclerViewGridItemDecortion(getApplicationContext(), 0x10, getResources().getColor(R.color.white)));

        mWorksRecyclerViewAdapter = new RecyclerViewAdapter<Works.DataBean>(mWorkList, R.layout.layout_work_show_item) {
            @Override
            public void onBindViewHolder(MyViewHolder holder, final int position) {

                Works.DataBean data = mDataList.get(position);
                // getPrice must hold a numeric string: Double.parseDouble throws on null or
                // non-numeric text. The value is then formatted to two decimals, so "12.5" shows
                // as ￥12.50.
                holder.setText(R.id.price, "￥" + DoubleUtil.formatTwoDigits(Double.parseDouble(data.getPrice())));
                holder.setText(R.id.orders, data.getOrders() + getString(R.string.orders));
                SimpleDraweeView image = (SimpleDraweeView) holder.findViewById(R.id.image);
                image.setImageURI(data.getShowThumburl());
                SimpleDraweeView head = (SimpleDraweeView) holder.findViewById(R.id.head);
                head.setImageURI(data.getUserIcon());
                holder.setText(R.id.title, data.getShowName());
                holder.setText(R.id.name, data.getUserName());
                holder.setText(R.id.store, data.getStoreName());

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getApplicationContext(), WorkDetailsActivity.class);
                        WorkInfoAttr workInfoAttr = new WorkInfoAttr();
                        workInfoAttr.setUserIcon(mDataList.get(position).getUserIcon());
                        workInfoAttr.setUserName(mDataList.get(position).getUserName());
                        workInfoAttr.setShowContent(mDataList.get(position).getShowContent());
                        // getImages is iterated without a null check, so each work must carry a
                        // non-null image list. Each image is copied into a WorkInfoImage with its
                        // index as ID.
                        List<Works.DataBean.ImagesBean> images = mDataList.get(position).getImages();

                        ArrayList<WorkInfoImage> works = new ArrayList<>();
                        for (int i = 0; i < images.size(); i++) {
                            WorkInfoImage workInfoImage = new WorkInfoImage();
                            workInfoImage.setUrl(images.get(i).getUrl());
                            workInfoImage.setId(String.valueOf(i));
                            workInfoImage.setThumbUrl(images.get(i).getThumbUrl());
                            workInfoImage.setMid(images.get(i).getMid());
                            works.add(workInfoImage);
                        }
                        workInfoAttr.setImages(works);
                        workInfoAttr.setShowUrl(mDataList.get(position).getShowUrl());
                        workInfoAttr.setStaffId(String.valueOf(mDataList.get(position).getStaffId()));
                        workInfoAttr.setPrice(String.valueOf(mDataList.get(position).getPrice()));
                        workInfoAttr.setOrders(String.valueOf(mDataList.get(position).getOrders()));
                        workInfoAttr.setStoreAddress(mDataList.get(position).getStoreAddress());
                        workInfoAttr.setRoleName(mDataList.get(position).getRoleName());
                        workInfoAttr.setUserId(String.valueOf(mDataList.get(position).getUserId()));
                        workInfoAttr.setShowId(String.valueOf(mDataList.get(position).getShowId()));

                        intent.putExtra("workinfo", workInfoAttr);
                        startActivity(intent);
                    }
                });
            }
        };
        mWorksRecyclerView.setAdapter(mWorksRecyclerViewAdapter);
    }

    /**
     * Does nothing for a null list. Otherwise it wraps each URL for the full-screen pager in the
     * same way as the activity images, then configures and starts the banner.
     */
    public void initBanner(final List<String> datas) {
        if (datas != null) {
            final ArrayList<WorkInfoImage> workInfoImages = new ArrayList<>();
            for (int i = 0; i < datas.size(); i++) {
                WorkInfoImage workInfoImage = new WorkInfoImage();
                workInfoImage.setId(String.valueOf(i));
                workInfoImage.setMid(datas.get(i));
                workInfoImage.setThumbUrl(datas.get(i));
                workInfoImage.setUrl(datas.get(i));
                workInfoImages.add(workInfoImage);
            }

            // 设置显示样式
            mBanner.setBannerStyle(1);
            mBanner.setIndicatorGravity(6);//指示器位置

            // 自定义ImageLoader, 使用 FrescoImageLoader 类
            mBanner.setImageLoader(new FrescoImageLoader(BannerShowTypeConfig.MEDIUMAP));

            // The banner shows the raw URL strings, while the click handler passes the wrapped
            // copies built above. Both lists come from the same datas, so their indices match.
            mBanner.setImages(datas);
            // 设置自动轮播
            mBanner.isAutoPlay(true);
            mBanner.setDelayTime(com.obtafen.library.tools.CommonUtil.defaultTurnTime);
            // 设置点击事件，下标是从1开始
            mBanner.setOnBannerClickListener(new OnBannerClickListener() {
                @Override
                public void OnBannerClick(int position) {
                    Intent intent = new Intent(getApplicationContext(), ImagePagerActivity.class);
                    intent.putExtra("image_urls", workInfoImages);
                    // Converts the banner's one-based position to the pager's zero-based index:
                    // tapping the first image gives position 1 and opens the pager at index 0.
                    intent.putExtra("image_index", position - 1);
                    startActivity(intent);
                }
            });
            // banner设置方法全部调用完毕时最后调用
            mBanner.start();
        }
    }
}
