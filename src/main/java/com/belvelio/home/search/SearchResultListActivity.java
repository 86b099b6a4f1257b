/*
 * Shows one type of search result as a paged list and opens a detail screen for the tapped entry.
 * afterInstanceView reads the search text, a numeric result type and a title from the launching
 * Intent, builds an adapter over mSearchResultList and requests page 1. Each response appends to
 * that same list. Pull-up loading asks for mCurrentPage + 1, and mCurrentPage moves forward only
 * once a later page returns items. The result type is sent with each query, and on tap it chooses
 * which screen opens and which extras it gets.
 */
package com.belvelio.home.search;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.belvelio.R;
import com.belvelio.api.ServiceAPI;
import com.belvelio.base.BaseActivity;
import com.belvelio.common.BrandDetailActivity;
import com.belvelio.discover.ArtistDetailActivity;
import com.belvelio.discover.StoreDetailActivity;
import com.belvelio.home.search.model.SearchResult;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.view.SwipeToLoadLayout;
import com.obtafen.activity.home.manager.ManagerSelectStoreActivity;
import com.obtafen.activity.order.OrderServiceInfoActivity;
import com.obtafen.base.HayApp;
import com.obtafen.library.attr.account.StaffAttrName;
import com.obtafen.library.function.FunctionID;
import com.obtafen.library.function.UserFunctionAttr;
import com.yanxing.adapterlibrary.RecyclerViewAdapter;
import com.yanxing.networklibrary.Transformer;
import com.yanxing.titlebarlibrary.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class SearchResultListActivity extends BaseActivity implements OnLoadMoreListener {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.mTip)
    TextView mTip;
    private RecyclerViewAdapter<SearchResult.DataBean.SearchBean> mRecyclerViewAdapter;
    private List<SearchResult.DataBean.SearchBean> mSearchResultList = new ArrayList<>();  //搜索结果列表
    /**
     * This is the last page shown; it starts at 1, which is also the first page requested.
     */
    private int mCurrentPage = 1;
    private String mSearchText;
    /**
     * This value is sent to the server with every page, and on tap it selects the screen to open.
     */
    private int mSearchResultType;   //搜索结果类型

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_search_result_list;
    }

    @Override
    protected void afterInstanceView() {
        Intent intent = getIntent();
        mSearchText = intent.getStringExtra("searchText");  //搜索文本
        mSearchResultType = intent.getIntExtra("searchType", 0);  //搜索结果类型
        String mSearchResultTypeName = intent.getStringExtra("searchResultTypeName");  //搜索结果类型名
        //设置标题文本
        mTitleBar.setTitle(mSearchResultTypeName);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds mSearchResultList itself, so items added to that list later are what
        // onBindViewHolder reads by position.
        mRecyclerViewAdapter = new RecyclerViewAdapter<SearchResult.DataBean.SearchBean>(mSearchResultList, R.layout.item_simple) {
            @Override
            public void onBindViewHolder(final MyViewHolder holder, final int position) {
                //内容
                holder.setText(R.id.item_simple_text, mSearchResultList.get(position).getName());
                //点击事件
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // OrderServiceInfoActivity is the default target and is kept only for type
                        // 2. The other handled types switch the class with setClass, and each one
                        // sends the item's sId as a string under its own key.
                        Intent intent = new Intent(getApplicationContext(), OrderServiceInfoActivity.class);
                        //品牌
                        if (mSearchResultType == 3) {
                            //带入品牌id
                            intent.setClass(getApplicationContext(), BrandDetailActivity.class);
                            intent.putExtra("brandId", String.valueOf(mSearchResultList.get(position).getSId()));
                            startActivity(intent);
                        }
                        //订单号
                        else if (mSearchResultType == 2) {
                            //带入订单id
                            intent.putExtra("orderID", String.valueOf(mSearchResultList.get(position).getSId()));
                            //订单状态
                            intent.putExtra("orderStatusStr", getString(R.string.completed));
                            startActivity(intent);

                        } else if (mSearchResultType == 5) {
                            intent.setClass(getApplicationContext(), StoreDetailActivity.class);
                            intent.putExtra("storeId", String.valueOf(mSearchResultList.get(position).getSId()));
                            startActivity(intent);

                        } else if (mSearchResultType == 4) {
                            //带入下级功能参数
                            UserFunctionAttr attr = new UserFunctionAttr();
                            intent.setClass(getApplicationContext(), ManagerSelectStoreActivity.class);
                            // For type 4 the item is passed on as a store-manager function named
                            // after the item, with search set to true and the item's sId as
                            // companyId.
                            attr.setFuntionName(mSearchResultList.get(position).getName());
                            attr.setFuntionID(FunctionID.FUNCTION_STOREMANAGER_ID);
                            intent.putExtra("functionAttr", attr);
                            //代入是否搜索
                            intent.putExtra("search", true);
                            //代入companyId
                            intent.putExtra("companyId", String.valueOf(mSearchResultList.get(position).getSId()));
                            startActivity(intent);
                        } else if (mSearchResultType == 6) {
                            //带入技师id
                            intent.putExtra("staffId", String.valueOf(mSearchResultList.get(position).getSId()));
                            intent.setClass(getApplicationContext(),ArtistDetailActivity.class);
                            startActivity(intent);
                        } else {
                            // Any other value opens nothing and only shows the fail toast. That
                            // includes 0, which is the result type when the Intent had no
                            // searchType.
                            showToast(getString(R.string.fail));
                        }
                    }
                });
            }
        };
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
        //上拉加载事件
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        //加载网络
        load();
    }

    public void load() {
        // This requests mCurrentPage, which is 1 when called from afterInstanceView.
        load(mCurrentPage);
    }

    /**
     * Requests the given page. mCurrentPage takes that value only when a later page returns results.
     */
    private void load(final int page) {
        // The request carries the logged-in staff id read from the app's user info, the page
        // number, the search text and the result type.
        RetrofitManageHelp.getJAVAAPI(ServiceAPI.class)
                .search(HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId), page,   //员工ID、页码
                        mSearchText, mSearchResultType)      //搜索字段、搜索类型
                .compose(new Transformer<SearchResult>().iOMainNoProgress(this))   //去除进度条
                .subscribe(new AbstractTokenObserver<SearchResult>(this, mSwipeToLoadLayout) {
                    @Override
                    public void onCall(SearchResult searchResult) {  //请求成功
                        // A response with null or empty data changes nothing: no items are added,
                        // no tip is shown and no toast appears. Only the first data entry's search
                        // list is used.
                        if (searchResult.getData() != null && searchResult.getData().size() > 0) {
                            List<SearchResult.DataBean.SearchBean> searchResultList = searchResult.getData().get(0).getSearch();
                            // Page 1 decides between the list and the empty tip. mCurrentPage is
                            // left alone because it already starts at 1.
                            if (page == 1) {
                                if (searchResultList != null && searchResultList.size() > 0) {
                                    mSearchResultList.addAll(searchResultList);
                                    // The adapter is set again after the items are added, so the
                                    // RecyclerView binds from the now-filled list.
                                    mRecyclerView.setAdapter(mRecyclerViewAdapter);
                                } else {    //无搜索结果
                                    // When the first page has no results, the tip takes the place
                                    // of the whole swipe layout, so pull-up loading can no longer
                                    // be reached.
                                    mTip.setVisibility(View.VISIBLE);
                                    mSwipeToLoadLayout.setVisibility(View.GONE);
                                }
                            } else {
                                if (searchResultList != null && searchResultList.size() > 0) {
                                    mSearchResultList.addAll(searchResultList);
                                    // update receives the same list object, which already holds
                                    // the appended items.
                                    mRecyclerViewAdapter.update(mSearchResultList);
                                    // Example: with mCurrentPage at 2, a page 3 of ten items
                                    // lengthens the list by ten and sets mCurrentPage to 3, so the
                                    // next pull-up asks for page 4. Had page 3 been empty, the
                                    // next pull-up would ask for page 3 again.
                                    mCurrentPage = page;
                                } else {
                                    // An empty later page only shows the fail toast. mCurrentPage
                                    // is not advanced.
                                    showToast(getString(R.string.fail));
                                }
                            }
                        }
                    }
                });
    }

    //上拉加载
    @Override
    public void onLoadMore() {
        // The next page is requested, e.g. 2 after 1. mCurrentPage advances only when that page
        // returns results.
        //加载网络
        load(mCurrentPage + 1);
    }
}
