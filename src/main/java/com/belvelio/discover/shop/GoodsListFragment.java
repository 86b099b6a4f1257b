/*
 * Shows a paged two-column grid of goods fetched from ShopMallAPI.getGoods, 16 per page, filtered
 * by goods type, search text, brand and a sort choice. The arguments supply the type id and search
 * text and start the first load. The brand popup, sort popup and search() change the filter fields
 * and call reset(), which returns to page 1 with an empty list, before reloading or starting a
 * refresh. mCurrentPage is shared by onLoadMore, onRefresh, reset and the error handler. The
 * response handler in getGoodsList uses the returned page numbers to decide whether to replace or
 * append and whether load more stays enabled.
 */
package com.belvelio.discover.shop;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.belvelio.api.ShopMallAPI;
import com.belvelio.base.BaseFragment;
import com.belvelio.discover.shop.model.BrandType;
import com.belvelio.discover.shop.model.GoodsSearch;
import com.belvelio.discover.shop.model.SearchSuccess;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.baselibrary.util.CommonUtil;
import com.belvelio.util.PopWindowUtil;
import com.belvelio.view.FilterLableView;
import com.belvelio.view.SwipeToLoadLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.library.R;
import com.yanxing.adapterlibrary.RecyclerViewAdapter;
import com.yanxing.networklibrary.Transformer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品列表
 */

public class GoodsListFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {

  @BindView(R.id.all_brand)
  FilterLableView mAllBrand;
  @BindView(R.id.sort)
  FilterLableView mSort;
  @BindView(R.id.recyclerView)
  RecyclerView mRecyclerView;
  @BindView(R.id.swipeToLoadLayout)
  SwipeToLoadLayout mSwipeToLoadLayout;
  @BindView(R.id.refresh_head)
  LinearLayout mAnchor;

  /**
   * Sort rows are built on the first sort tap, and their order matches the position checks in
   * onSortSelect.
   */
  private List<PopWindowUtil.Data> mPopSortWindowList = new ArrayList<>();
  /**
   * Row 0 is the choose-brand entry added in afterInstanceView, and brand rows follow in
   * mBrandTypeList order. Popup position p therefore maps to mBrandTypeList index p - 1.
   */
  private List<PopWindowUtil.Data> mPopBrandWindowList = new ArrayList<>();
  private List<BrandType.DataBean> mBrandTypeList = new ArrayList<>();
  /**
   * Backing list shared with the adapter; the response handler clears it and appends to it.
   */
  private List<GoodsSearch.DataBean.ListBean> mGoodsList = new ArrayList<>();
  /**
   * 1-based number of the page most recently requested.
   */
  private int mCurrentPage = 1;
  private RecyclerViewAdapter<GoodsSearch.DataBean.ListBean> mGoodsRecyclerViewAdapter;
  /**
   * Grid gutter in pixels, converted once from 8dp.
   */
  private int mMargin;

  /**
   * Filter values passed as-is to getGoods; each is left null when that filter has not been
   * chosen.
   */
  private String mGoodsTypeId;
  private String mSalesVolume;
  private String mPriceSort;
  private String mBrandId;
  private String mSearchText;

  @Override
  protected int getLayoutResID() {
    return R.layout.fragment_goods_list;
  }

  @Override
  protected void afterInstanceView() {
    // mMargin is set before initGoods creates the adapter, because item binding reads it.
    mMargin = CommonUtil.dp2px(getActivity(), 8);
    initGoods();
    // Adds the all-brands row before any brand is fetched, which keeps it at index 0.
    PopWindowUtil.Data data = new PopWindowUtil.Data();
    data.setLeft(getString(R.string.choose_brand));
    mPopBrandWindowList.add(data);
    Bundle bundle = getArguments();
    // Without arguments, no request is made and the anchor strip stays hidden until a later
    // search() returns rows.
    if (bundle != null) {
      mGoodsTypeId = bundle.getString("goodsTypeId");
      mSearchText = bundle.getString("searchText");
      getGoodsList(mCurrentPage, mGoodsTypeId, mSalesVolume, mPriceSort, mBrandId, mSearchText);
    } else {
      mAnchor.setVisibility(View.GONE);
    }
  }

  /**
   * Brands are fetched only while mBrandTypeList is empty, and getBrand opens the popup from its
   * callback. If the fetch brings no data, the list stays empty and the next tap fetches again.
   */
  @OnClick(R.id.fl_brand) public void onBrandSelect() {
    if (mBrandTypeList.size() == 0) {
      getBrand();
    } else {
      showBrandDialog();
    }
  }

  /**
   * Keeps the current type, brand and sort filters; only the search text changes.
   */
  public void search(String searchText) {
    mSearchText = searchText;
    reset();
    getGoodsList(mCurrentPage, mGoodsTypeId, mSalesVolume, mPriceSort, mBrandId, mSearchText);
  }

  private void showBrandDialog() {
    PopWindowUtil.showSelect(getActivity(), mAnchor, mPopBrandWindowList,
        new PopWindowUtil.OnItemSelect1Listener() {
          @Override public void onItemSelect(int position) {
            // Position 0 clears the brand filter. Any other position picks brand p - 1; for
            // example, tapping the third row (position 2) selects mBrandTypeList.get(1).
            if (position == 0) {
              mAllBrand.setTitle(getString(R.string.choose_brand));
              mBrandId = null;
            } else {
              BrandType.DataBean brandType = mBrandTypeList.get(position - 1);
              mAllBrand.setTitle(brandType.getBrandName());
              mBrandId = String.valueOf(brandType.getBrandId());
            }
            reset();
            getGoodsList(mCurrentPage, mGoodsTypeId, mSalesVolume, mPriceSort, mBrandId, mSearchText);
          }
        });
  }

  @OnClick(R.id.fl_sort) public void onSortSelect() {
    // The four rows are added once; later taps reuse them.
    if (mPopSortWindowList.size() == 0) {
      PopWindowUtil.Data data = new PopWindowUtil.Data();
      data.setLeft(getString(R.string.comprehensive_ranking));
      PopWindowUtil.Data data1 = new PopWindowUtil.Data();
      data1.setLeft(getString(R.string.sales));
      PopWindowUtil.Data data2 = new PopWindowUtil.Data();
      data2.setLeft(getString(R.string.price_from_low_to_high));
      PopWindowUtil.Data data3 = new PopWindowUtil.Data();
      data3.setLeft(getString(R.string.price_from_high_to_low));
      mPopSortWindowList.add(data);
      mPopSortWindowList.add(data1);
      mPopSortWindowList.add(data2);
      mPopSortWindowList.add(data3);
    }
    PopWindowUtil.showSelect(getActivity(), mAnchor, mPopSortWindowList,
        new PopWindowUtil.OnItemSelect1Listener() {
          @Override public void onItemSelect(int position) {
            // 0 clears both sorts, 1 sorts by sales descending, 2 by price ascending and 3 by
            // price descending. Only one of the two sort fields is ever set.
            if (position == 0) {
              mSalesVolume=null;
              mPriceSort=null;
            } else if (position == 1) {
              mSalesVolume = "desc";
              mPriceSort = null;
            } else if (position == 2) {
              mSalesVolume=null;
              mPriceSort = "asc";
            } else if (position == 3) {
              mSalesVolume=null;
              mPriceSort = "desc";
            }
            mSort.setTitle(mPopSortWindowList.get(position).getLeft());
            reset();
            // Unlike the brand and search paths, which call getGoodsList themselves, this path
            // makes no request here; after reset() it only puts the layout into the refreshing
            // state.
            mSwipeToLoadLayout.setRefreshing(true);
          }
        });
  }

  /**
   * currentPage is the requested page, and both callbacks capture it to compare with the response
   * and with mCurrentPage. The mSalesVolume parameter shadows the field of the same name. The page
   * size is fixed at 16.
   */
  private void getGoodsList(int currentPage, String goodsTypeId, String mSalesVolume,
      String productPriceSort, String productBrandIds, String search) {
    RetrofitManageHelp.getJAVAAPI(ShopMallAPI.class)
        .getGoods(currentPage, 16, goodsTypeId, mSalesVolume, productPriceSort, productBrandIds,
            search)
        .compose(new Transformer<GoodsSearch>().iOMainNoProgress(this))
        .subscribe(new AbstractTokenObserver<GoodsSearch>(getActivity(), mSwipeToLoadLayout) {
          @Override public void onCall(GoodsSearch goodsSearch) {
            GoodsSearch.DataBean dataBean = goodsSearch.getData();
            if (dataBean != null) {
              // Example with totalPage 3: the page 1 response takes the first branch and clears
              // old rows, then rows are appended and load more is enabled because 1 < 3. Page 2
              // takes neither branch and just appends. Page 3 takes the second branch (3 <= 3), so
              // it completes the refresh and disables load more before appending.
              if (dataBean.getCurrentPage() == 1 && dataBean.getCurrentPage() != dataBean
                  .getTotalPage()) {
                // The list is cleared only when the new first page arrives, so the old rows stay
                // on screen during a refresh.
                mGoodsList.clear();
              } else if (dataBean.getTotalPage() <= currentPage) {
                // a single-page result still replaces the old list
                if (dataBean.getCurrentPage() == 1) {
                  mGoodsList.clear();
                }
                mSwipeToLoadLayout.refreshComplete();
                mSwipeToLoadLayout.setLoadMoreEnabled(false);
              }
              // An empty page appends nothing and shows the end-of-list toast. SearchSuccess is
              // posted only when rows arrive.
              if (dataBean.getList() != null && dataBean.getList().size() > 0) {
                mAnchor.setVisibility(View.VISIBLE);
                if (dataBean.getCurrentPage() < dataBean.getTotalPage()) {
                  mSwipeToLoadLayout.setLoadMoreEnabled(true);
                }
                mGoodsList.addAll(dataBean.getList());
                mGoodsRecyclerViewAdapter.update(mGoodsList);
                EventBus.getDefault().post(new SearchSuccess());
              } else {
                showToast(getString(R.string.the_end));
              }
            }
          }

          @Override public void onError(Throwable e) {
            super.onError(e);
            // If load more raised the page from 2 to 3 and the request fails, the page is set back
            // to 2 so the next load more asks for 3 again. The equality check skips the rollback
            // when reset or refresh changed the page while the request was running. A failed page
            // 1 request is never rolled back.
            if (currentPage > 1 && mCurrentPage == currentPage) {
              mCurrentPage--;
            }
          }
        });
  }

  private void initGoods() {
    mSwipeToLoadLayout.setOnLoadMoreListener(this);
    mSwipeToLoadLayout.setOnRefreshListener(this);
    mSwipeToLoadLayout.initSwipeToLoadLayout(getActivity());
    // Load more stays off until a response shows currentPage < totalPage.
    mSwipeToLoadLayout.setLoadMoreEnabled(false);
    GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
    gridLayoutManager.setSmoothScrollbarEnabled(true);
    gridLayoutManager.setAutoMeasureEnabled(true);
    // Nested scrolling is disabled on the grid.
    mRecyclerView.setNestedScrollingEnabled(false);
    mRecyclerView.setHasFixedSize(true);
    mRecyclerView.setLayoutManager(gridLayoutManager);
    mGoodsRecyclerViewAdapter = new RecyclerViewAdapter<GoodsSearch.DataBean.ListBean>(mGoodsList,
        R.layout.item_new_goods) {
      @Override public void onBindViewHolder(MyViewHolder holder, final int position) {
        GoodsSearch.DataBean.ListBean dataBean = mDataList.get(position);
        SimpleDraweeView goodImg = (SimpleDraweeView) holder.findViewById(R.id.iv_img);
        goodImg.setImageURI(dataBean.getProductIcon());
        SimpleDraweeView brandImg = (SimpleDraweeView) holder.findViewById(R.id.iv_brand_icon);
        brandImg.setImageURI(dataBean.getBrandLogo());
        holder.setText(R.id.tv_goods_name, dataBean.getProductName());
        holder.setText(R.id.tv_goods_detail, dataBean.getProductDescription());

        holder.setText(R.id.tv_price, "￥" + dataBean.getPrice());

        TextView originalPrice = (TextView) holder.findViewById(R.id.tv_original_price);
        // setFlags replaces all the paint's flags with strike-through plus anti-alias.
        originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        originalPrice.setText("￥" + dataBean.getMprice());

        TextView discount = (TextView) holder.findViewById(R.id.tv_discount);
        // The discount is a fraction; for example, 0.85 gives Math.round(85.0) = 85, then 85 /
        // 10.0 = 8.5, followed by the discount text. Values of 0 and 1 hide the label.
        double discountD = dataBean.getDiscount();
        if (discountD == 0 || discountD == 1) {
          discount.setVisibility(View.GONE);
        } else {
          discount.setText((Math.round(discountD * 100) / 10.0) + getString(R.string.discount));
          discount.setVisibility(View.VISIBLE);
        }

        LinearLayout.LayoutParams params =
            new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // In the two-column grid, even positions form the left column and get a right margin as
        // the gutter. Every item gets a bottom margin.
        if (position % 2 == 0) {
          params.setMargins(0, 0, mMargin, mMargin);
        } else {
          params.setMargins(0, 0, 0, mMargin);
        }
        LinearLayout root = (LinearLayout) holder.findViewById(R.id.ll_root);
        root.setLayoutParams(params);

        // position is fixed when the row is bound, and the product id is read from mDataList when
        // the click happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
            intent.putExtra("goodsId", mDataList.get(position).getProductId());
            startActivity(intent);
          }
        });
      }
    };
    mRecyclerView.setAdapter(mGoodsRecyclerViewAdapter);
  }

  /**
   * Shows a progress dialog while loading. Fetched brands are appended to mBrandTypeList and also
   * as popup rows after row 0, and then the popup opens. On error, the popup opens with only the
   * all-brands row.
   */
  private void getBrand() {
    RetrofitManageHelp.getJAVAAPI(ShopMallAPI.class)
        .getBrandType()
        .compose(new Transformer<BrandType>().iOMainHasProgress(this, mFragmentManager))
        .subscribe(new AbstractTokenObserver<BrandType>(getActivity(), mFragmentManager) {
          @Override public void onCall(BrandType brandType) {
            if (brandType.getData() != null) {
              mBrandTypeList.addAll(brandType.getData());
              // Iterating the whole list is correct only because getBrand is reached only while
              // mBrandTypeList is empty, so it holds just the rows added above.
              for (int i = 0; i < mBrandTypeList.size(); i++) {
                PopWindowUtil.Data data = new PopWindowUtil.Data();
                data.setLeft(mBrandTypeList.get(i).getBrandName());
                mPopBrandWindowList.add(data);
              }
            }
            showBrandDialog();
          }

          @Override public void onError(Throwable e) {
            super.onError(e);
            showBrandDialog();
          }
        });
  }

  /**
   * Goes back to page 1 and empties the grid at once through the adapter; the load-more state is
   * left unchanged.
   */
  private void reset() {
    mCurrentPage = 1;
    mGoodsList.clear();
    mGoodsRecyclerViewAdapter.update(mGoodsList);
  }

  /**
   * The page is increased before the request, and onError undoes the increase if the request
   * fails.
   */
  @Override public void onLoadMore() {
    mCurrentPage++;
    getGoodsList(mCurrentPage, mGoodsTypeId, mSalesVolume, mPriceSort, mBrandId, mSearchText);
  }

  /**
   * Resets the page but not the list; the old rows are replaced when the page 1 response arrives.
   */
  @Override public void onRefresh() {
    mCurrentPage = 1;
    getGoodsList(mCurrentPage, mGoodsTypeId, mSalesVolume, mPriceSort, mBrandId, mSearchText);
  }
}
