/*
 * Shows one product's detail page inside a single NestedScrollView: an image banner, price and
 * stock text, an attribute list, the first comment, a WebView with the product's description page,
 * brand info and a paged grid of recommended goods. Loading starts in afterInstanceView, which
 * requests the detail, the first recommendation page and the cart count; each of these network
 * callbacks fills its own views and fields. Scroll positions are compared with heights measured at
 * runtime (attribute list, WebView) to post ChangeAnchorEvent to the anchor fragment, and a
 * ClickPositionEvent from that fragment scrolls the page the other way. Scrolling past the WebView
 * also loads further recommendation pages, and the bottom buttons lead to the cart, checkout,
 * brand and comment screens.
 */
package com.belvelio.discover.shop;

import android.content.Intent;
import android.graphics.Paint;
import android.net.http.SslError;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvelio.R;
import com.belvelio.api.ServiceAPI;
import com.belvelio.api.ShopMallAPI;
import com.belvelio.base.BaseActivity;
import com.belvelio.discover.shop.model.ChangeAnchorEvent;
import com.belvelio.discover.shop.model.ClickPositionEvent;
import com.belvelio.discover.shop.model.Goods;
import com.belvelio.discover.shop.model.GoodsDetail;
import com.belvelio.model.AddCarResult;
import com.belvelio.model.CarGoods;
import com.belvelio.model.eventbus.SuccessEvent;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.baselibrary.util.CommonUtil;
import com.belvelio.baselibrary.util.EventBusUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.activity.mine.ShoppingCartActivity;
import com.obtafen.activity.pay.ToPayActivity;
import com.obtafen.activity.pic.preview.ImagePagerActivity;
import com.obtafen.base.HayApp;
import com.obtafen.bean.response.cart.ShoppingAttr;
import com.obtafen.library.attr.account.StaffAttrName;
import com.obtafen.library.attr.work.WorkInfoImage;
import com.obtafen.library.tools.LogFactory;
import com.obtafen.utils.banner.BannerShowTypeConfig;
import com.obtafen.utils.banner.FrescoImageLoader;
import com.yanxing.adapterlibrary.RecyclerViewAdapter;
import com.yanxing.networklibrary.Transformer;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GoodsDetailActivity extends BaseActivity {
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.goods_name)
    TextView mGoodsName;
    @BindView(R.id.goods_detail)
    TextView mGoodsDetail;
    @BindView(R.id.discount)
    TextView mDiscount;
    @BindView(R.id.goods_attribute)
    RecyclerView mGoodsAttribute;
    @BindView(R.id.price)
    TextView mPrice;
    @BindView(R.id.original_price)
    TextView mOriginalPrice;
    @BindView(R.id.repertory)
    TextView mRepertory;
    @BindView(R.id.sales_volume)
    TextView mSalesVolume;
    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.brand)
    TextView mBrand;
    @BindView(R.id.brand_img)
    SimpleDraweeView mBrandImg;
    @BindView(R.id.brand_name)
    TextView mBrandName;
    @BindView(R.id.all_goods)
    TextView mAllGoods;
    @BindView(R.id.all_follows)
    TextView mAllFollows;
    @BindView(R.id.goods_list_recyclerView)
    RecyclerView mGoodsListRecyclerView;
    @BindView(R.id.no_more_data)
    TextView mNoMoreData;
    @BindView(R.id.car_count)
    TextView mCarCount;
    @BindView(R.id.head)
    SimpleDraweeView mHead;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.comment_content)
    TextView mCommentContent;
    @BindView(R.id.comment_layout)
    View mCommentLayout;
    @BindView(R.id.nestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.content)
    View mContent;
    @BindView(R.id.comment_tip)
    LinearLayout mCommentTip;

    /**
     * Product id from the "goodsId" extra, 0 when the extra is absent; it is used for the detail
     * request, recommendations, comments and checkout.
     */
    private int mGoodsId;
    /**
     * Adapter over mGoodsList; recommendation pages are appended to that list and pushed through
     * update.
     */
    private RecyclerViewAdapter<Goods.DataBean.ListBean> mGoodsRecyclerViewAdapter;
    private List<Goods.DataBean.ListBean> mGoodsList = new ArrayList<>();
    /**
     * Last recommendation page that loaded with data; load-more asks for this value plus one.
     */
    private int mCurrentPage = 1;
    /**
     * True only while the last loaded page reported more pages, so it is false before the first
     * page arrives and after the last one.
     */
    private boolean mCanRefresh = false;
    /**
     * 8 dp in pixels, set in afterInstanceView and used as the gap between grid cells.
     */
    private int mMargin;
    /**
     * Pixel height of the attribute list, 0 until the pre-draw listener in anchor() sees a
     * non-zero height.
     */
    private int mGoodsAttributeHigh;
    /**
     * Starts as a dp value and is overwritten with its pixel value in afterInstanceView, so that
     * conversion must happen exactly once; it is a fixed offset added to mGoodsAttributeHigh in
     * every scroll threshold and anchor target.
     */
    private int mBaseHigh = 470;
    /**
     * Null until the detail request succeeds with product info; check() and the brand button
     * depend on it.
     */
    private GoodsDetail.DataBean.ProductInfoBean mProductInfoBean;
    /**
     * Time of the last load-more request; it starts at 0, so the first qualifying scroll passes
     * the 3000 ms check.
     */
    private long mNextTime;
    /**
     * WebView height taken in onPageFinished; 0 before that and when the product has no detail
     * URL.
     */
    private int mWebviewHigh;
    /**
     * True from an anchor tap until the next touch on the scroll view; while it is true the scroll
     * listener posts no anchor changes.
     */
    private boolean mIsClickAnchor = false;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void afterInstanceView() {
        // Registered here and unregistered in onDestroy; the @Subscribe methods get events only
        // between those two calls.
        EventBusUtil.getDefault().register(this);
        mMargin = CommonUtil.dp2px(getApplicationContext(), 8);
        // Converted in place; at a density of 3 the 470 becomes 1410 pixels.
        mBaseHigh = CommonUtil.dp2px(getApplicationContext(), mBaseHigh);
        mGoodsId = getIntent().getIntExtra("goodsId", 0);
        getGoodsDetail(mGoodsId);
        // initGoodsList must run before getRecommendGoods, because that request's callback calls
        // update on mGoodsRecyclerViewAdapter, which initGoodsList creates.
        initGoodsList();
        getRecommendGoods(mCurrentPage, String.valueOf(mGoodsId));
        getCar();
        anchor();
    }

    public void initBanner(final ArrayList<WorkInfoImage> workInfoImageList) {
        mBanner.setBannerStyle(1);
        mBanner.setIndicatorGravity(6);
        mBanner.setImageLoader(new FrescoImageLoader(BannerShowTypeConfig.MEDIUMAP));
        // The same list is captured by the click listener below and sent to the image pager.
        mBanner.setImages(workInfoImageList);
        mBanner.isAutoPlay(true);
        mBanner.setDelayTime(com.obtafen.library.tools.CommonUtil.defaultTurnTime);
        mBanner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(getApplicationContext(), ImagePagerActivity.class);
                intent.putExtra("image_urls", workInfoImageList);
                // The banner's click position is reduced by one, so a click reporting position 1
                // opens image_index 0.
                intent.putExtra("image_index", position - 1);
                startActivity(intent);
            }
        });
        mBanner.start();
    }

    public void anchor() {
        // The fragment placed in R.id.fragment receives the ChangeAnchorEvent values 0 to 3 posted
        // below and posts ClickPositionEvent back.
        GoodsDetailAnchorFragment goodsDetailAnchorFragment = new GoodsDetailAnchorFragment();
        replace(goodsDetailAnchorFragment, R.id.fragment);
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                LogFactory.d(TAG, "scrollY=" + scrollY + " oldScrollY=" + oldScrollY + "  时间戳=" + System.currentTimeMillis());
                // At the very top the content view is hidden and anchor 0 is selected, unless the
                // scroll was started by an anchor tap.
                if (scrollY == 0) {
                    mContent.setVisibility(View.GONE);
                    if (!mIsClickAnchor) {
                        EventBus.getDefault().post(new ChangeAnchorEvent(0));
                    }
                } else {
                    mContent.setVisibility(View.VISIBLE);
                }

                // When the comment block is shown, 200 dp is added to every later threshold.
                int high = 0;
                if (mCommentLayout.getVisibility() != View.GONE) {
                    high = CommonUtil.dp2px(getApplicationContext(), 200);
                }
                // Anchor 1 range. With density 3, an attribute list of 300 px and no comments,
                // mBaseHigh is 1410 and 40 dp is 120, so anchor 1 is posted for scrollY between
                // 1300 and 1830; the 1000 is in raw pixels while the other terms come from dp.
                if (mGoodsAttributeHigh + 1000 < scrollY && scrollY < mGoodsAttributeHigh + mBaseHigh + high + CommonUtil.dp2px(getApplicationContext(), 40) && !mIsClickAnchor) {
                    EventBus.getDefault().post(new ChangeAnchorEvent(1));
                }
                // Anchor 2 continues the example from 1830 up to 1830 plus mWebviewHigh; while the
                // WebView height is still 0 this range is empty.
                if (mGoodsAttributeHigh + mBaseHigh + high + CommonUtil.dp2px(getApplicationContext(), 40) < scrollY && scrollY < mGoodsAttributeHigh + mBaseHigh + mWebviewHigh + high + CommonUtil.dp2px(getApplicationContext(), 40) && !mIsClickAnchor) {
                    EventBus.getDefault().post(new ChangeAnchorEvent(2));
                }
                // Beyond the WebView plus 80 dp, both anchor 3 and load-more apply; with a 2000 px
                // WebView in the same example, that threshold is 300 + 1410 + 240 + 2000 = 3950.
                if (mGoodsAttributeHigh + mBaseHigh + high + CommonUtil.dp2px(getApplicationContext(), 80) + mWebviewHigh < scrollY) {
                    // Load-more needs the grid to be unable to scroll further down, more pages to
                    // exist and 3 s since the last request; this check is not gated by
                    // mIsClickAnchor, so an anchor-driven scroll can also trigger it.
                    if (!mGoodsListRecyclerView.canScrollVertically(1) && mCanRefresh && (System.currentTimeMillis() - mNextTime) > 3000) {
                        mNextTime = System.currentTimeMillis();
                        // The next page is requested, and the field is raised only when that
                        // page arrives, so a failed request asks for the same page again.
                        getRecommendGoods(mCurrentPage + 1, String.valueOf(mGoodsId));
                    }
                    if (!mIsClickAnchor) {
                        EventBus.getDefault().post(new ChangeAnchorEvent(3));
                    }
                }
            }
        });

        // Any touch on the scroll view ends anchor-tap mode, and returning false leaves the touch
        // to the scroll view itself.
        mNestedScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mIsClickAnchor = false;
                return false;
            }
        });

        mGoodsAttribute.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The height is read at each draw until the list has a non-zero height; then the
                // listener removes itself, and mGoodsAttributeHigh keeps that value even if the
                // list is resized later.
                mGoodsAttributeHigh = mGoodsAttribute.getHeight();
                if (mGoodsAttributeHigh > 0) {
                    mGoodsAttribute.getViewTreeObserver().removeOnPreDrawListener(this);
                }
                // Returning true lets the current draw go ahead.
                return true;
            }
        });
    }

    @Subscribe
    public void onEvent(ClickPositionEvent clickPositionEvent) {
        // Set before scrolling so that the smooth scroll does not make the scroll listener post
        // anchors for the sections it passes through.
        mIsClickAnchor = true;
        int high = 0;
        if (mCommentLayout.getVisibility() != View.GONE) {
            high = CommonUtil.dp2px(getApplicationContext(), 200);
        }
        if (clickPositionEvent.getPosition() == 0) {
            mNestedScrollView.smoothScrollTo(0, 0);
        } else if (clickPositionEvent.getPosition() == 1) {
            // Targets use the same measured heights as the scroll listener. In the density-3
            // example with no comments and a 2000 px WebView, positions 0 to 3 scroll to 0, 1710,
            // 2310 and 4310.
            mNestedScrollView.smoothScrollTo(0, mGoodsAttributeHigh + mBaseHigh);
        } else if (clickPositionEvent.getPosition() == 2) {
            mNestedScrollView.smoothScrollTo(0, mGoodsAttributeHigh + mBaseHigh + CommonUtil.dp2px(getApplicationContext(), 200) + high);
        } else if (clickPositionEvent.getPosition() == 3) {
            mNestedScrollView.smoothScrollTo(0, mGoodsAttributeHigh + mBaseHigh + mWebviewHigh + CommonUtil.dp2px(getApplicationContext(), 200) + high);
        }
    }

    public void initGoodsAttribute(List<GoodsDetail.DataBean.ProductAttributeBean> list) {
        // Each attribute row shows its name next to its code.
        mGoodsAttribute.setLayoutManager(new LinearLayoutManager(this));
        mGoodsAttribute.setAdapter(new RecyclerViewAdapter<GoodsDetail.DataBean.ProductAttributeBean>(list, R.layout.item_goods_ttribute) {
            @Override
            public void onBindViewHolder(MyViewHolder holder, int position) {
                holder.setText(R.id.name, mDataList.get(position).getAttName());
                holder.setText(R.id.content, mDataList.get(position).getCode());
            }
        });
    }

    public void getGoodsDetail(int goodsId) {
        // The request is sent only when the app instance exists, and the current user's staffId
        // goes with the product id.
        if (HayApp.getInstance() != null) {
            RetrofitManageHelp.getJAVAAPI(ShopMallAPI.class)
                    .getGoodsDetail(goodsId, HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId))
                    .compose(new Transformer<GoodsDetail>().iOMainHasProgress(this, mFragmentManager))
                    .subscribe(new AbstractTokenObserver<GoodsDetail>(this, mFragmentManager) {
                        @Override
                        public void onCall(@NonNull GoodsDetail goodsDetail) {
                            GoodsDetail.DataBean dataBean = goodsDetail.getData();
                            if (dataBean != null) {
                                List<GoodsDetail.DataBean.ProductImagesBean> imageList = dataBean.getProductImages();
                                // mProductInfoBean is assigned before the banner fallback below,
                                // which reads it.
                                mProductInfoBean = goodsDetail.getData().getProductInfo();
                                // A non-null image list builds one banner entry per image with its
                                // index as the id; a null list falls back to a single entry whose
                                // url, thumb and mid are all the product icon.
                                if (imageList != null) {
                                    ArrayList<WorkInfoImage> workInfoImageList = new ArrayList<>();
                                    for (int i = 0; i < imageList.size(); i++) {
                                        WorkInfoImage workInfoImage = new WorkInfoImage();
                                        workInfoImage.setId(String.valueOf(i));
                                        workInfoImage.setThumbUrl(imageList.get(i).getThumb());
                                        workInfoImage.setUrl(imageList.get(i).getUrl());
                                        workInfoImage.setMid(imageList.get(i).getMid());
                                        workInfoImageList.add(workInfoImage);
                                    }
                                    initBanner(workInfoImageList);
                                } else {
                                    if (mProductInfoBean != null) {
                                        ArrayList<WorkInfoImage> workInfoImageList = new ArrayList<>();
                                        WorkInfoImage workInfoImage = new WorkInfoImage();
                                        workInfoImage.setId("0");
                                        workInfoImage.setMid(mProductInfoBean.getProductIcon());
                                        workInfoImage.setUrl(mProductInfoBean.getProductIcon());
                                        workInfoImage.setThumbUrl(mProductInfoBean.getProductIcon());
                                        workInfoImageList.add(workInfoImage);
                                        initBanner(workInfoImageList);
                                    }
                                }

                                if (mProductInfoBean != null) {
                                    mGoodsName.setText(mProductInfoBean.getProductName());
                                    mGoodsDetail.setText(mProductInfoBean.getProductDescription());
                                    double discountD = mProductInfoBean.getDiscount();
                                    // Example: a discount of 0.85 becomes round(85) / 10.0 = 8.5
                                    // followed by word_discount; 0 and 1 leave the label's
                                    // visibility unchanged.
                                    if (discountD != 0 && discountD != 1) {
                                        mDiscount.setVisibility(View.VISIBLE);
                                        mDiscount.setText((Math.round(discountD * 100) / 10.0) + getString(R.string.word_discount));
                                    }
                                    mPrice.setText("￥" + mProductInfoBean.getPrice());
                                    // setFlags replaces the paint's flags with strike-through plus
                                    // anti-aliasing.
                                    mOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                    mOriginalPrice.setText("￥" + mProductInfoBean.getMprice());
                                    mRepertory.setText(getString(R.string.word_repertory) + mProductInfoBean.getInventory());
                                    mSalesVolume.setText(getString(R.string.word_sales_volume) + mProductInfoBean.getSellNumber());
                                    mBrand.setText(mProductInfoBean.getBrandName());
                                    // The WebView is loaded only when product info is present.
                                    initWebView(mProductInfoBean.getProductDetailUrl());
                                }
                                // The attribute list is made visible only for a non-empty list.
                                if (dataBean.getProductAttribute() != null && dataBean.getProductAttribute().size() > 0) {
                                    mGoodsAttribute.setVisibility(View.VISIBLE);
                                    initGoodsAttribute(dataBean.getProductAttribute());
                                }

                                List<GoodsDetail.DataBean.CommentBean> commentList = dataBean.getComment();
                                // Only the first comment is displayed; showing mCommentLayout also
                                // adds 200 dp to the scroll thresholds and anchor targets.
                                if (commentList != null && commentList.size() > 0) {
                                    mCommentLayout.setVisibility(View.VISIBLE);
                                    mCommentTip.setVisibility(View.VISIBLE);
                                    GoodsDetail.DataBean.CommentBean commentBean = commentList.get(0);
                                    mHead.setImageURI(commentBean.getUserIcon());
                                    mName.setText(commentBean.getUserNickName());
                                    mCommentContent.setText(commentBean.getContent());
                                }

                                GoodsDetail.DataBean.BrandInfoBean brandInfo = goodsDetail.getData().getBrandInfo();
                                if (brandInfo != null) {
                                    mBrandImg.setImageURI(brandInfo.getBrandIcon());
                                    mBrandName.setText(brandInfo.getBrandName());
                                    mAllGoods.setText(getString(R.string.word_all_goods) + "   " + brandInfo.getProductSum());
                                    mAllFollows.setText(getString(R.string.word_all_follows) + "   " + brandInfo.getCollectNumber());
                                }
                            }

                        }
                    });
        }
    }

    public void initWebView(String url) {
        // For a null or empty URL nothing is configured or loaded, and mWebviewHigh stays 0.
        if (!TextUtils.isEmpty(url)) {
            WebSettings webSettings = mWebView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setBuiltInZoomControls(false);
            webSettings.setSupportZoom(false);
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            webSettings.setDomStorageEnabled(true);
            webSettings.setDatabaseEnabled(true);
            String Path = getFilesDir().getAbsolutePath() + "xtsf/file/";
            webSettings.setDatabasePath(Path);
            webSettings.setAppCachePath(Path);
            webSettings.setAppCacheEnabled(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);//根据webview大小自适应缩放
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//支持自适应屏幕
            webSettings.setDisplayZoomControls(false);//隐藏网页缩放控件
            webSettings.setDefaultTextEncodingName("UTF-8");//设置支持中文

            mWebView.setWebChromeClient(new WebChromeClient());
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // On any SSL error the load is cancelled, so the page is not shown over that
                    // connection.
                    handler.cancel();
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // The height read here feeds the anchor 2 and 3 thresholds and the anchor 3
                    // scroll target.
                    mWebviewHigh = mWebView.getHeight();
                }
            });
            mWebView.loadUrl(url);
        }
    }

    public void initGoodsList() {
        // Two columns, which the even/odd margin logic below assumes.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        // With nested scrolling disabled the grid moves with the outer NestedScrollView, whose
        // listener drives load-more.
        mGoodsListRecyclerView.setNestedScrollingEnabled(false);
        mGoodsListRecyclerView.setHasFixedSize(true);
        mGoodsListRecyclerView.setLayoutManager(gridLayoutManager);
        mGoodsRecyclerViewAdapter = new RecyclerViewAdapter<Goods.DataBean.ListBean>(mGoodsList, R.layout.item_good_grid) {
            @Override
            public void onBindViewHolder(MyViewHolder holder, final int position) {
                Goods.DataBean.ListBean dataBean = mDataList.get(position);
                SimpleDraweeView goodImg = (SimpleDraweeView) holder.findViewById(R.id.good_img);
                goodImg.setImageURI(dataBean.getProductIcon());
                SimpleDraweeView brandImg = (SimpleDraweeView) holder.findViewById(R.id.brand_img);
                brandImg.setImageURI(dataBean.getBrandLogo());
                holder.setText(R.id.good_name, dataBean.getProductName());
                holder.setText(R.id.good_desc, dataBean.getProductDescription());
                holder.setText(R.id.price, "￥" + dataBean.getPrice());
                TextView originalPrice = (TextView) holder.findViewById(R.id.original_price);
                originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                originalPrice.setText("￥" + dataBean.getMprice());
                TextView discount = (TextView) holder.findViewById(R.id.discount);

                double discountD = dataBean.getDiscount();
                if (discountD != 0 && discountD != 1) {
                    discount.setText((Math.round(discountD * 100) / 10.0) + getString(R.string.word_discount));
                    discount.setVisibility(View.VISIBLE);
                } else {
                    discount.setVisibility(View.GONE);
                }


                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Positions 0, 2, 4 (left column) get a right and bottom margin of mMargin, and
                // odd positions get only the bottom one, so one gap separates the columns.
                if (position % 2 == 0) {
                    params.setMargins(0, 0, mMargin, mMargin);
                } else {
                    params.setMargins(0, 0, 0, mMargin);
                }
                LinearLayout root = (LinearLayout) holder.findViewById(R.id.root);
                root.setLayoutParams(params);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), GoodsDetailActivity.class);
                        // Opens another instance of this activity for the tapped product, reading
                        // mDataList at click time with the bound position.
                        intent.putExtra("goodsId", mDataList.get(position).getProductId());
                        startActivity(intent);
                    }
                });
            }
        };
        mGoodsListRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        mGoodsListRecyclerView.setAdapter(mGoodsRecyclerViewAdapter);
    }

    public void getRecommendGoods(final int currentPage, String productId) {
        // Pages hold 20 items, and the current product id is sent to get matching recommendations.
        RetrofitManageHelp.getJAVAAPI(ShopMallAPI.class)
                .getRecommendGoods(currentPage, 20, productId)
                .compose(new Transformer<Goods>().iOMainNoProgress(this))
                .subscribe(new AbstractTokenObserver<Goods>(this) {
                    @Override
                    public void onCall(@NonNull Goods goods) {
                        Goods.DataBean dataBean = goods.getData();
                        if (dataBean != null) {
                            // The page number is recorded only when the response has data, so a
                            // failed or empty response leaves mCurrentPage as it was.
                            mCurrentPage = currentPage;
                            // Example: with totalPage 3, loading page 3 sets mCanRefresh false and
                            // shows the no-more label; a totalPage of 0 stops after page 1.
                            if (dataBean.getTotalPage() <= mCurrentPage) {
                                mCanRefresh = false;
                                mNoMoreData.setVisibility(View.VISIBLE);
                            } else {
                                mCanRefresh = true;
                            }
                            if (dataBean.getList() != null && dataBean.getList().size() > 0) {
                                // Pages are appended and never cleared, and items are not checked
                                // for duplicates.
                                mGoodsList.addAll(dataBean.getList());
                                mGoodsRecyclerViewAdapter.update(mGoodsList);
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.ll_car, R.id.add_car, R.id.op_now, R.id.go_brand, R.id.tv_check_more})
    public void onViewClicked(View view) {
        // The intent starts out targeting the cart, and the other cases retarget it with setClass.
        Intent intent = new Intent(getApplicationContext(), ShoppingCartActivity.class);
        switch (view.getId()) {
            case R.id.ll_car:
                startActivity(intent);
                break;
            case R.id.add_car:
                if (check()) {
                    addCar();
                }
                break;
            case R.id.op_now:
                if (check()) {
                    // Buy-now skips the cart and sends ToPayActivity a one-item list with quantity
                    // "1" at the current price.
                    ArrayList<ShoppingAttr> array = new ArrayList<>();
                    ShoppingAttr shoppingAttr = new ShoppingAttr();
                    shoppingAttr.setProductName(mProductInfoBean.getProductName());
                    shoppingAttr.setProductIcon(mProductInfoBean.getProductIcon());
                    shoppingAttr.setProductNumber("1");
                    shoppingAttr.setProductPrice(String.valueOf(mProductInfoBean.getPrice()));
                    shoppingAttr.setProductId(String.valueOf(mGoodsId));
                    array.add(shoppingAttr);
                    intent.setClass(getApplicationContext(), ToPayActivity.class);
                    intent.putExtra("array", array);
                    startActivity(intent);
                }
                break;
            case R.id.go_brand:
                if (mProductInfoBean != null) {
                    intent.setClass(getApplicationContext(), BrandActivity.class);
                    // The brand id is sent as a string.
                    intent.putExtra("brandId", String.valueOf(mProductInfoBean.getBrandId()));
                    startActivity(intent);
                }
                break;
            case R.id.tv_check_more:
                // This case has no break, so it continues into default, which does nothing more.
                intent.setClass(getApplicationContext(), GoodsCommentActivity.class);
                intent.putExtra("goodsId", mGoodsId);
                startActivity(intent);
            default:
                break;
        }
    }

    public boolean check() {
        // The product counts as unsellable when the detail has not loaded or inventory is exactly
        // 0.
        if (mProductInfoBean == null || mProductInfoBean.getInventory() == 0) {
            showToast(getString(R.string.word_goods_can_not_sell));
            return false;
        } else {
            return true;
        }
    }


    public void addCar() {
        // Without user info nothing is sent and no toast appears.
        if (HayApp.getInstance().mUserInfo != null) {
            String userId = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId);
            // Always adds a quantity of 1 for the current product.
            RetrofitManageHelp.getJAVAAPI(ServiceAPI.class).addCar(1, String.valueOf(mGoodsId), userId)
                    .compose(new Transformer<AddCarResult>().iOMainHasProgress(this, mFragmentManager))
                    .subscribe(new AbstractTokenObserver<AddCarResult>(this, mFragmentManager) {
                        @Override
                        public void onCall(@NonNull AddCarResult addCarResult) {
                            // The displayed count is raised locally instead of re-fetched, so "4"
                            // becomes "5"; this parses the text that getCar wrote.
                            mCarCount.setText(String.valueOf(Integer.parseInt(mCarCount.getText().toString()) + 1));
                            showToast(getString(R.string.word_add_car_success));
                        }
                    });
        }
    }

    @Subscribe
    public void onEvent(String updateCar) {
        // Only the exact string "updateCar" triggers a cart refresh; other strings are ignored.
        if (updateCar.equals("updateCar")) {
            getCar();
        }
    }

    @Subscribe
    public void onEvent(SuccessEvent successEvent) {
        // A SuccessEvent closes this page only when isSuccess is true.
        if (successEvent.isSuccess()) {
            finish();
        }
    }

    public void getCar() {
        if (HayApp.getInstance().mUserInfo != null) {
            String userId = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId);
            RetrofitManageHelp.getJAVAAPI(ServiceAPI.class).getCarGoods(userId)
                    .compose(new Transformer<CarGoods>().iOMainNoProgress(this))
                    .subscribe(new AbstractTokenObserver<CarGoods>(this) {
                        @Override
                        public void onCall(@NonNull CarGoods carGoods) {
                            // The badge shows the sum of quantities, not the line count: lines
                            // with 2 and 3 give "5", an empty list gives "0", and a null list
                            // leaves the text as it was.
                            List<CarGoods.DataBean> dataBeanList = carGoods.getData();
                            if (dataBeanList != null) {
                                int count = 0;
                                for (int i = 0; i < dataBeanList.size(); i++) {
                                    count = count + dataBeanList.get(i).getProductNumber();
                                }
                                mCarCount.setText(String.valueOf(count));
                            }
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the same EventBusUtil bus used in afterInstanceView and stops the
        // banner's auto-play.
        EventBusUtil.getDefault().unregister(this);
        mBanner.stopAutoPlay();
    }

}
