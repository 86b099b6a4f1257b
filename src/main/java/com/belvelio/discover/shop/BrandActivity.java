/*
 * Shows one brand's goods as a two-column grid, fetched 20 at a time by the brand id passed in the
 * launching intent. afterInstanceView sets up the grid and requests page 1, and getGoods fills the
 * shared mGoodsList and the brand header from each response. Load-more stays off until the grid is
 * scrolled to its bottom while mCanRefresh still holds, and each completed request turns it off
 * again, so each scroll to the end can trigger one onLoadMore for the next page. Tapping an item
 * opens GoodsDetailActivity with its product id.
 */
package com.belvelio.discover.shop;

import android.content.Intent;
import android.graphics.Paint;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.belvelio.R;
import com.belvelio.api.ShopMallAPI;
import com.belvelio.base.BaseActivity;
import com.belvelio.discover.shop.model.GoodsSearch;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.baselibrary.util.CommonUtil;
import com.belvelio.view.SwipeToLoadLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.base.HayApp;
import com.obtafen.library.attr.account.StaffAttrName;
import com.yanxing.adapterlibrary.RecyclerViewAdapter;
import com.yanxing.networklibrary.Transformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌下面的商品
 *
 */
public class BrandActivity extends BaseActivity implements OnLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView mGoodsRecyclerView;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.brand)
    TextView mBrand;
    @BindView(R.id.logo)
    SimpleDraweeView mLogo;

    /**
     * Read from the "brandId" string extra; it is null when the launching intent omits it, and is
     * then passed to the request as is.
     */
    private String mBrandId;
    private RecyclerViewAdapter<GoodsSearch.DataBean.ListBean> mGoodsRecyclerViewAdapter;
    /**
     * Backing list shared with the adapter; responses append to it, and page 1 of a multi-page
     * result clears it first.
     */
    private List<GoodsSearch.DataBean.ListBean> mGoodsList = new ArrayList<>();
    /**
     * Page numbers start at 1. onLoadMore asks for the next page, and this moves to it once it
     * arrives.
     */
    private int mCurrentPage = 1;
    /**
     * Cleared once the last page has arrived; while it is true, reaching the bottom of the grid
     * turns load-more back on.
     */
    private boolean mCanRefresh = true;
    /**
     * 8dp converted to pixels, used as the gap between grid cells.
     */
    private int mMargin;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_brand;
    }

    @Override
    protected void afterInstanceView() {
        mBrandId = getIntent().getStringExtra("brandId");
        mMargin = CommonUtil.dp2px(getApplicationContext(), 8);
        initGoods();
        // The first fetch comes after initGoods so the adapter exists when the response calls
        // update.
        getGoods(mBrandId, mCurrentPage);
    }
    
    public void initGoods(){
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        // Off at start; the scroll listener below turns it on only when the bottom is reached.
        mSwipeToLoadLayout.setLoadMoreEnabled(false);
        
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(),2);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
//        告诉布局管理器可以进行多个RecyclerView子布局的测量
        gridLayoutManager.setAutoMeasureEnabled(true);
        mGoodsRecyclerView.setNestedScrollingEnabled(false);
        mGoodsRecyclerView.setHasFixedSize(true);
        mGoodsRecyclerView.setLayoutManager(gridLayoutManager);
        // Binds each product cell from mGoodsList; mDataList is the adapter's own list, handed
        // over at construction.
        mGoodsRecyclerViewAdapter = new RecyclerViewAdapter<GoodsSearch.DataBean.ListBean>(mGoodsList, R.layout.recylerview_goods_item) {
            @Override
            public void onBindViewHolder(MyViewHolder holder, final int position) {
                GoodsSearch.DataBean.ListBean dataBean = mDataList.get(position);
                SimpleDraweeView goodImg = (SimpleDraweeView) holder.findViewById(R.id.logo);
                goodImg.setImageURI(dataBean.getProductIcon());

                SimpleDraweeView brandImg = (SimpleDraweeView) holder.findViewById(R.id.imgView);
                brandImg.setImageURI(dataBean.getBrandLogo());

                holder.setText(R.id.goods, dataBean.getProductName());
                holder.setText(R.id.introduce, dataBean.getProductDescription());
                // Both prices are shown as the raw value with a yuan sign in front.
                holder.setText(R.id.price, "￥" + dataBean.getPrice());
                TextView originalPrice = (TextView) holder.findViewById(R.id.originalPrice);
                // The strike-through marks the list price; the anti-alias flag is set again
                // because setFlags replaces every existing paint flag.
                originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG |Paint.ANTI_ALIAS_FLAG);
                originalPrice.setText("￥" + dataBean.getMprice());
                TextView discount = (TextView) holder.findViewById(R.id.discount);
                double discountD = dataBean.getDiscount();
                // A discount of 0 or 1 hides the badge. Otherwise the fraction is shown in tenths,
                // followed by the folding string: 0.85 gives round(85) = 85, then 85 / 10.0 = 8.5.
                if (discountD == 0 || discountD == 1) {
                    discount.setVisibility(View.GONE);
                } else {
                    discount.setText((Math.round(discountD * 100) / 10.0) + getString(R.string.folding));
                    discount.setVisibility(View.VISIBLE);
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                // Even positions are the left column and get a right gap as well as the bottom
                // gap, so the two columns are separated once; odd positions get only the bottom
                // gap.
                if(position%2==0){
                    params.setMargins(0,0,mMargin,mMargin);
                }else {
                    params.setMargins(0,0,0,mMargin);
                }
                LinearLayout root = (LinearLayout) holder.findViewById(R.id.root);
                root.setLayoutParams(params);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), GoodsDetailActivity.class);
                        // The item at the bound position is read again at the moment of the tap.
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
                // canScrollVertically(1) is false when the grid cannot move further down, that is,
                // when the last row is in view.
                if (!mGoodsRecyclerView.canScrollVertically(1) && mCanRefresh) {
                    mSwipeToLoadLayout.setLoadMoreEnabled(true);
                }
            }
        });
    }

    public void getGoods(String brandId, int currentPage) {
        // The staff id of the signed-in user is sent with every request.
        String userId = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId);
        // Asks for page currentPage of this brand with 20 items per page; the other filter
        // arguments are null.
        RetrofitManageHelp.getJAVAAPI(ShopMallAPI.class).getGoodsByBrandId(currentPage, 20, userId, null, null, brandId, null)
                .compose(new Transformer<GoodsSearch>().iOMainNoProgress(BrandActivity.this))
                .subscribe(new AbstractTokenObserver<GoodsSearch>(BrandActivity.this, mSwipeToLoadLayout) {
                    @Override
                    public void onCall(GoodsSearch goods) {
                        GoodsSearch.DataBean dataBean = goods.getData();
                        if (dataBean != null) {
                            // The page counter moves only on a response with data, so a request
                            // without data leaves onLoadMore asking for the same page again.
                            mCurrentPage = currentPage;
                            mBrand.setText(dataBean.getBrandName());
                            mLogo.setImageURI(dataBean.getBrandLogo());
                            // Only the first page of a multi-page result clears the list. Any
                            // other page, including page 1 when totalPage is 1, takes the else
                            // branch: with totalPage 3, page 3 arriving gives 3 <= 3, so
                            // mCanRefresh becomes false and load-more is not turned on again.
                            if (dataBean.getCurrentPage() == 1&& dataBean.getCurrentPage()!=dataBean.getTotalPage()) {
                                mGoodsList.clear();
                            }else if (dataBean.getTotalPage() <= mCurrentPage) {
                                mCanRefresh = false;
                            }
                            // An empty or missing list adds nothing and shows the no-more-data
                            // toast.
                            if (dataBean.getList() != null && dataBean.getList().size() > 0) {
                                mGoodsList.addAll(dataBean.getList());
                                mGoodsRecyclerViewAdapter.update(mGoodsList);
                            }else {
                                showToast(getString(R.string.no_more_data));
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Turning load-more off after each completed request means the scroll
                        // listener must see the bottom again before another page can be asked for.
                        mSwipeToLoadLayout.setLoadMoreEnabled(false);
                    }
                });
    }

    @Override
    public void onLoadMore() {
        // The request asks for the next page. mCurrentPage moves only when that page arrives.
        getGoods(mBrandId, mCurrentPage + 1);
    }
}
