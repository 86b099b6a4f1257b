/*
 * Builds the shop home screen from three server fetches: a horizontal row of goods categories, a
 * promotion banner and a two-column goods grid that pages with load-more. afterInstanceView
 * creates each adapter before starting the fetch whose callback updates it. The category row is
 * seeded with a local all-goods entry, which fetched categories are inserted before. Paging state
 * lives in mCurrentPage and mCanRefresh: onLoadMore advances the page, getGoods appends results,
 * and a failed request rolls the page back. Banner impressions and LoadFinish events send
 * statistics URLs through logStatistics.
 */
package com.belvelio.discover.shop;

import android.content.Intent;
import android.graphics.Paint;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.belvelio.R;
import com.belvelio.api.ServiceAPI;
import com.belvelio.api.ShopMallAPI;
import com.belvelio.base.BaseFragment;
import com.belvelio.discover.shop.model.Goods;
import com.belvelio.discover.shop.model.GoodsType;
import com.belvelio.me.WebViewActivity;
import com.belvelio.model.LoadFinish;
import com.belvelio.model.Promotion;
import com.belvelio.model.PromotionRequestJson;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.baselibrary.util.CommonUtil;
import com.belvelio.util.ParseUtil;
import com.belvelio.view.SwipeToLoadLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.library.tools.LogFactory;
import com.obtafen.utils.banner.BannerShowTypeConfig;
import com.obtafen.utils.banner.FrescoImageLoader;
import com.yanxing.adapterlibrary.RecyclerViewAdapter;
import com.yanxing.networklibrary.Transformer;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 商城主页面
 */

public class ShopMainFragment extends BaseFragment implements OnLoadMoreListener {
  @BindView(R.id.search)
  LinearLayout mSearch;
  @BindView(R.id.typeRecyclerView)
  RecyclerView mTypeRecyclerView;
  @BindView(R.id.banner)
  Banner mBanner;
  @BindView(R.id.swipeToLoadLayout)
  SwipeToLoadLayout mSwipeToLoadLayout;
  @BindView(R.id.goodsRecyclerView)
  RecyclerView mGoodsRecyclerView;

  /**
   * Goods from every loaded page in order, shared with the grid adapter through update.
   */
  private List<Goods.DataBean.ListBean> mGoodsList = new ArrayList<>();
  /**
   * Category entries in server order, with the all-goods placeholder kept as the last element.
   */
  private List<GoodsType.DataBean> mGoodsTypeList = new ArrayList<>();

  private RecyclerViewAdapter<GoodsType.DataBean> mGoodsTypeRecyclerViewAdapter;
  private RecyclerViewAdapter<Goods.DataBean.ListBean> mGoodsRecyclerViewAdapter;
  /**
   * Replaced on each banner response; banner clicks and onEvent index into it by promotion
   * position.
   */
  private List<Promotion.DataBean> mPromotionList = new ArrayList<>();
  /**
   * Placeholder screen width until afterInstanceView reads the real one; used to share the width
   * among category cells.
   */
  private int mWidth = 1080;
  /**
   * Pixel width of each category cell; it stays 200 unless getGoodsType finds 3 or 4 entries.
   */
  private int mItemWidth = 200;
  private int mPosition = 0;
  /**
   * Page number sent with the next goods request, starting at 1.
   */
  private int mCurrentPage = 1;//分页--当前页
  /**
   * Cleared once the last page has loaded, so the scroll listener no longer re-enables load-more.
   */
  private boolean mCanRefresh = true;
  /**
   * 8dp converted to pixels, used as the gap between grid cells.
   */
  private int mMargin;


  @Override
  protected int getLayoutResID() {
    return R.layout.fragment_shop_main;
  }

  @Override
  protected void afterInstanceView() {
    mWidth = CommonUtil.getDisplayMetrics(getActivity()).widthPixels;
    mMargin = CommonUtil.dp2px(getActivity(),8);
    // Each init method creates the adapter that the following fetch's callback updates, so an init
    // must run before its fetch.
    initGoodsType();
    getGoodsType();
    getMarket();
    initGoods();
    getGoods();

  }

  /**
   * 商品类型
   */
  public void initGoodsType() {
    GoodsType.DataBean dataBean = new GoodsType.DataBean();
    dataBean.setPtypeName(getString(R.string.all_goods));
    dataBean.setPtypeIcon("res:///" + R.mipmap.all_goods);
    mGoodsTypeList.add(dataBean);
    mTypeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    mGoodsTypeRecyclerViewAdapter = new RecyclerViewAdapter<GoodsType.DataBean>(mGoodsTypeList, R.layout.item_recycler_goods_type) {
      @Override
      public void onBindViewHolder(MyViewHolder holder, final int position) {
        SimpleDraweeView image = (SimpleDraweeView) holder.findViewById(R.id.image);
        LinearLayout root = (LinearLayout) holder.findViewById(R.id.root);
        // The width is applied on every bind, so a new mItemWidth set after categories arrive
        // takes effect when the adapter updates.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mItemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        root.setLayoutParams(params);
        image.setImageURI(mDataList.get(position).getPtypeIcon());
        holder.setText(R.id.name, mDataList.get(position).getPtypeName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            Intent intent = new Intent(getActivity(), GoodsByTypeActivity.class);
            // The last item is the all-goods placeholder, which opens BrandListActivity instead.
            // For example, with three fetched types the list has four items, and position 3 goes
            // to the brand list. Other positions pass the type name and id (as a string) to
            // GoodsByTypeActivity.
            if (position != mDataList.size() - 1) {
              intent.putExtra("name", mDataList.get(position).getPtypeName());
              intent.putExtra("goodsTypeId", String.valueOf(mDataList.get(position).getPtypeId()));
            } else {
              intent.setClass(getActivity(), BrandListActivity.class);
            }
            startActivity(intent);
          }
        });
      }
    };
    mTypeRecyclerView.setAdapter(mGoodsTypeRecyclerViewAdapter);
  }


  /**
   * 分页加载的商品列表
   */
  public void initGoods() {
    mSwipeToLoadLayout.setOnLoadMoreListener(this);
    // Load-more starts off; only the scroll listener turns it on, once the grid reaches its
    // bottom.
    mSwipeToLoadLayout.setLoadMoreEnabled(false);

    GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
    gridLayoutManager.setSmoothScrollbarEnabled(true);
    gridLayoutManager.setAutoMeasureEnabled(true);
    // The grid does not take part in nested scrolling with its parent.
    mGoodsRecyclerView.setNestedScrollingEnabled(false);
    mGoodsRecyclerView.setHasFixedSize(true);
    mGoodsRecyclerView.setLayoutManager(gridLayoutManager);
    mGoodsRecyclerViewAdapter = new RecyclerViewAdapter<Goods.DataBean.ListBean>(mGoodsList, R.layout.item_recycler_goods) {
      @Override
      public void onBindViewHolder(MyViewHolder holder, final int position) {
        final Goods.DataBean.ListBean dataBean = mDataList.get(position);
        SimpleDraweeView goodImg = (SimpleDraweeView) holder.findViewById(R.id.image);
        goodImg.setImageURI(dataBean.getProductIcon());
        SimpleDraweeView brandImg = (SimpleDraweeView) holder.findViewById(R.id.brand_choose_logo);
        brandImg.setImageURI(dataBean.getBrandLogo());
        holder.setText(R.id.goods_name, dataBean.getProductName());
        holder.setText(R.id.goods_desc, dataBean.getProductDescription());
        holder.setText(R.id.goods_price, "￥" + dataBean.getPrice());
        TextView originalPrice = (TextView) holder.findViewById(R.id.original_price);
        originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        originalPrice.setText("￥" + dataBean.getMprice());
        TextView discount = (TextView) holder.findViewById(R.id.discount);
        double discountD = dataBean.getDiscount();
        // A discount of 0 or 1 hides the label; otherwise it is shown as a tenths figure. For
        // example, 0.85 becomes round(85)/10.0 = 8.5, and 0.855 becomes round(85.5)/10.0 = 8.6.
        if (discountD != 0 && discountD != 1) {
          discount.setText((Math.round(discountD * 100) / 10.0) + getString(R.string.discount));
          discount.setVisibility(View.VISIBLE);
        } else {
          discount.setVisibility(View.GONE);
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // Even positions are the left column and get a right margin that separates the columns;
        // both columns get the same bottom margin.
        if (position % 2 == 0){
          params.setMargins(0,0,mMargin,mMargin);
        } else {
          params.setMargins(0,0,0,mMargin);
        }

        LinearLayout root = (LinearLayout) holder.findViewById(R.id.root);
        root.setLayoutParams(params);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
            // The item is read from mDataList at click time, using the position captured when the
            // row was bound.
            intent.putExtra("goodsId", mDataList.get(position).getProductId());
            startActivity(intent);
          }
        });
      }
    };
    mGoodsRecyclerView.setAdapter(mGoodsRecyclerViewAdapter);
    mGoodsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // canScrollVertically(1) is false at the bottom of the grid, and load-more is enabled
        // there only while more pages remain.
        if (!mGoodsRecyclerView.canScrollVertically(1) && mCanRefresh) {
          mSwipeToLoadLayout.setLoadMoreEnabled(true);
        }
      }
    });
  }


  public void getGoods() {
    // Requests page mCurrentPage with 20 goods per page.
    RetrofitManageHelp.getJAVAAPI(ShopMallAPI.class)
        .getGoods(mCurrentPage, 20)
        .compose(new Transformer<Goods>().iOMainNoProgress(this))
        .subscribe(new AbstractTokenObserver<Goods>(getActivity(), mSwipeToLoadLayout) {
          @Override
          public void onCall(Goods goods) {
            Goods.DataBean dataBean = goods.getData();
            if (dataBean != null) {
              // Page 1 clears the list only when more pages exist. For example, page 1 of 3 clears
              // it, while page 1 of 1 skips the clear and falls through to mark the end, since 1
              // <= 1. On later pages, reaching totalPage <= mCurrentPage (for example page 3 of 3)
              // stops further load-more.
              if ((dataBean.getCurrentPage() == 1) && (dataBean.getCurrentPage() != dataBean.getTotalPage())) {
                mGoodsList.clear();
              } else if (dataBean.getTotalPage() <= mCurrentPage) {
                //给刷新控件一个加载结束的标记
                mCanRefresh = false;
              }
              // An empty or missing page shows a toast and leaves the list and adapter unchanged.
              if (dataBean.getList() != null && dataBean.getList().size() > 0) {
                mGoodsList.addAll(dataBean.getList());
                mGoodsRecyclerViewAdapter.update(mGoodsList);
              } else {
                showToast(getString(R.string.no_more_goods));
              }
            }
          }

          @Override
          public void onError(Throwable e) {
            // The failed page is requested again on the next load-more.
            if (mCurrentPage > 1) {
              // The page number never drops below 1.
              mCurrentPage--;
            }
            super.onError(e);
          }

          @Override
          public void onComplete() {
            // Load-more is switched off after every finished request, so the user must scroll to
            // the bottom again to trigger the next page; the null check covers views already
            // unbound.
            super.onComplete();
            if (mSwipeToLoadLayout != null) {
              mSwipeToLoadLayout.setLoadMoreEnabled(false);
            }
          }
        });
  }


  @OnClick(R.id.search)
  public void onViewClicked(View view) {
    // Only the search container is bound to this handler, so that is the only case.
    switch (view.getId()) {
      case R.id.search:
        Intent intent = new Intent(getActivity(), SearchGoodsActivity.class);
        startActivity(intent);
        break;
    }
  }

  /**
   * 获取Banner广告位置数据
   */
  private void getMarket() {
    final PromotionRequestJson promotionRequestJson = new PromotionRequestJson();
    // The banner request uses fixed company, placement and promotion-type values.
    promotionRequestJson.setCompanyId("0");
    promotionRequestJson.setPlaceNo("dtwwMallMarketingList");
    promotionRequestJson.setPromtype("1");

    RetrofitManageHelp.getMarketAPI(ServiceAPI.class)
        .getPromotionContent(promotionRequestJson)
        .compose(new Transformer<Promotion>().iOMainNoProgress(this))
        .subscribe(new AbstractTokenObserver<Promotion>(getActivity()) {
          @Override
          public void onCall(Promotion promotion) {

          }

          // onNext is overridden without calling super, so the response is handled here and onCall
          // is left empty.
          @Override
          public void onNext(Promotion promotion) {
            mPromotionList = promotion.getData();
            // When no promotions come back, the banner is never made visible or started.
            if (mPromotionList != null && mPromotionList.size() > 0) {
              mBanner.setVisibility(View.VISIBLE);
              List<String> stringList = new ArrayList<>();
              for (int i = 0; i < mPromotionList.size(); i++) {
                //pv统计
                logStatistics(mPromotionList.get(i).getPvLogUrlList());
                stringList.add(mPromotionList.get(i).getMediaUrl());
              }
              initBanner(stringList);
            }
          }
        });
  }

  /**
   * Banner初始化
   */
  public void initBanner(List<String> stringList) {
    mBanner.setBannerStyle(1);
    mBanner.setIndicatorGravity(6);
    mBanner.setImageLoader(new FrescoImageLoader(BannerShowTypeConfig.MEDIUMAP));
    mBanner.setImages(stringList);
    mBanner.isAutoPlay(true);
    mBanner.setDelayTime(com.obtafen.library.tools.CommonUtil.defaultTurnTime);
    mBanner.setOnBannerClickListener(new OnBannerClickListener() {
      @Override
      public void OnBannerClick(int position) {
        // Banner click positions are treated as 1-based here, so position - 1 gives the index into
        // mPromotionList; position 1 is the first promotion.
        if (TextUtils.isEmpty(mPromotionList.get(position - 1).getMediaLink())) {
          showToast(getString(R.string.banner_toast));
        } else {
          Intent intent = new Intent(getActivity(), WebViewActivity.class);
          String link = mPromotionList.get(position - 1).getMediaLink();
          if (!link.startsWith("http")) {
            link = "http://" + link;
          }
          intent.putExtra("url", link);
          intent.putExtra("title", mPromotionList.get(position - 1).getTitle());
          startActivity(intent);
        }
      }
    });

    // start is called after all settings, so the images, loader and delay are in place before the
    // banner runs.
    mBanner.start();
  }

  @Subscribe
  public void onEvent(LoadFinish loadFinish) {
    // Sends the unique-visit statistics URLs of the promotion at index mPosition when a LoadFinish
    // event arrives.
    Promotion.DataBean dataBean = mPromotionList.get(mPosition);
    List<String> list = dataBean.getUvLogUrlList();
    logStatistics(list);
  }


  private void logStatistics(List<String> list) {
    // A null list sends nothing.
    if (list != null) {
      Observable.fromIterable(list)
          .map(new Function<String, Integer>() {
            @Override
            public Integer apply(String s) throws Exception {
              // Each URL is mapped through ParseUtil.get to a status code; 200 counts as success.
              // An error ends the stream, so later URLs in the same list are not sent.
              return ParseUtil.get(s);
            }
          })
          .compose(new Transformer<Integer>().iOMainNoProgress(this))
          .subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
              if (integer == 200) {
                LogFactory.d("HttpResponse", "统计发送成功");
              } else {
                LogFactory.d("HttpResponse", "统计发送失败");
              }
            }
          }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
              LogFactory.d("HttpResponse", "统计发送失败");
            }
          });
    }
  }


  /**
   * 获取所有商品分类
   */
  public void getGoodsType() {
    RetrofitManageHelp.getJAVAAPI(ShopMallAPI.class)
        .getGoodsByParentId(6)
        .compose(new Transformer<GoodsType>().iOMainNoProgress(this))
        .subscribe(new AbstractTokenObserver<GoodsType>(getActivity()) {

          @Override
          public void onCall(GoodsType goodsType) {
            List<GoodsType.DataBean> dataList = goodsType.getData();

            if (dataList != null && dataList.size() > 0) {
              for (int i = 0; i < dataList.size(); i++) {
                // Inserting at index i keeps the server order and pushes the placeholder to the
                // end; three fetched types give [A, B, C, all goods].
                mGoodsTypeList.add(i, dataList.get(i));
              }
              // With 3 or 4 entries (placeholder included), the cells share the screen width: 1080
              // / 4 = 270 pixels each. Any other count keeps 200-pixel cells.
              if (mGoodsTypeList.size() == 3 || mGoodsTypeList.size() == 4) {
                mItemWidth = mWidth / mGoodsTypeList.size();
              }
              mGoodsTypeRecyclerViewAdapter.update(mGoodsTypeList);
            }
          }
        });
  }

  @Override
  public void onLoadMore() {
    // The page is advanced before the request; onError rolls it back if the request fails.
    mCurrentPage++;
    this.getGoods();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if(mBanner != null){
      // Stops the banner's automatic rotation when the fragment is destroyed.
      mBanner.stopAutoPlay();
    }
  }
}
