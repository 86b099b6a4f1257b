/*
 * Shows a paged, pull-to-refresh list of stores for the brand id passed in the "brandId" extra,
 * optionally narrowed to an area chosen in a three-level picker. The refresh and load-more
 * callbacks set the page to request and call load, whose observer either replaces or appends to
 * mDataList depending on whether page 1 was asked for. The area tree is fetched once by loadArea,
 * flattened into three parallel option lists and cached. Picking an area stores its id, empties
 * the list and restarts refreshing, so the next fetch is filtered by that area.
 */
package com.belvelio.common;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.bigkoo.pickerview.OptionsPickerView;
import com.belvelio.api.ServiceAPI;
import com.belvelio.base.BaseActivity;
import com.belvelio.discover.StoreDetailActivity;
import com.belvelio.model.City;
import com.belvelio.model.Store;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.utils.AppUtil;
import com.belvelio.view.FilterLableView;
import com.belvelio.view.SwipeToLoadLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.base.HayApp;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttrName;
import com.yanxing.adapterlibrary.RecyclerViewAdapter;
import com.yanxing.networklibrary.Transformer;

import java.util.ArrayList;
import java.util.List;

public class BrandListActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.filter_lable_view)
    FilterLableView mArea;
    private RecyclerViewAdapter<Store.DataBean> mRecyclerViewAdapter;
    /**
     * mCurrentPage is the page being requested; mLoadedPage is the last page that actually
     * returned rows. For example, after pages 1 and 2 load, mLoadedPage is 2 and load-more asks
     * for 3; if page 3 is empty, mLoadedPage stays 2 and the next load-more asks for 3 again.
     */
    private int mCurrentPage = 1;
    private int mLoadedPage = 0;
    /**
     * Backing list handed to the adapter; it is mutated in place, so the adapter and this field
     * always refer to the same rows.
     */
    private List<Store.DataBean> mDataList = new ArrayList<>();
    /**
     * Raw area tree from the last loadArea response; the picker's three selected positions index
     * straight into it.
     */
    private List<City.DataBean> mCityList = new ArrayList<>();
    /**
     * Parallel picker columns: options2Items.get(i) holds the second-level names under city i, and
     * options3Items.get(i).get(j) the third-level names under area j of city i.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    private String mBrankId;
    /**
     * Null until an area is picked, and passed to getStores as is.
     */
    private String mAreaId;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_brand_list;
    }

    @Override
    protected void afterInstanceView() {
        mBrankId = getIntent().getStringExtra("brandId");
        mSwipeToLoadLayout.initSwipeToLoadLayout(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // Rows are read from mDataList by position, so the list must be changed before update or
        // setAdapter is called.
        mRecyclerViewAdapter = new RecyclerViewAdapter<Store.DataBean>(mDataList, R.layout.item_brand_store) {
            @Override
            public void onBindViewHolder(MyViewHolder holder, final int position) {
                Store.DataBean dataBean = mDataList.get(position);
                SimpleDraweeView head = (SimpleDraweeView) holder.findViewById(R.id.head);
                head.setImageURI(dataBean.getStoreDoorimage());
                SimpleDraweeView storeImage = (SimpleDraweeView) holder.findViewById(R.id.store_image);
                String images = dataBean.getStoreImage();
                storeImage.setImageURI(images);
                holder.setText(R.id.store_name, dataBean.getStoreName());
                holder.setText(R.id.store_address, dataBean.getStoreAddress());

                //距离
                double distance = dataBean.getDistance();
                String formatdistance = AppUtil.formatDistance(distance);
                // Prepends a fixed label to the distance text produced by AppUtil.formatDistance.
                holder.setText(R.id.distance, "距离" + formatdistance);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), StoreDetailActivity.class);
                        // The position captured at bind time is looked up again at click time, so
                        // the id comes from whatever row currently sits there.
                        intent.putExtra("storeId", String.valueOf(mDataList.get(position).getId()));
                        startActivity(intent);
                    }
                });
            }
        };
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        // Turned on last, after both listeners are registered; showAreaSelect uses the same call
        // to reload after the area changes.
        mSwipeToLoadLayout.setRefreshing(true);
    }

    public void load() {
        // Without user info there are no coordinates, so no request is made and nothing in the
        // list changes.
        if (HayApp.getInstance().mUserInfo == null) {
            return;
        }
        String lat = HayApp.getInstance().mUserInfo
                .getUserInfoValue(StaffAttrName.userLat);
        String lng = HayApp.getInstance().mUserInfo
                .getUserInfoValue(StaffAttrName.userLng);
        RetrofitManageHelp.getJAVAAPI(ServiceAPI.class)
                .getStores(mCurrentPage, mAreaId, mBrankId, lat, lng)
                .compose(new Transformer<Store>().iOMainNoProgress(this))
                .subscribe(new AbstractTokenObserver<Store>(this, mSwipeToLoadLayout) {
                    @Override
                    public void onCall(Store response) {
                        List<Store.DataBean> showList = response.getData();
                        // isRefreshDown reads mCurrentPage when the response arrives, not when the
                        // request was sent.
                        if (isRefreshDown()) {
                            // An empty first page leaves the previous rows on screen and only
                            // shows a toast.
                            if (showList != null && showList.size() > 0) {
                                mDataList.clear();
                                mDataList.addAll(showList);
                                mLoadedPage = 1;
                                // Reattaching the adapter redraws the whole list after it was
                                // replaced.
                                mRecyclerView.setAdapter(mRecyclerViewAdapter);
                            } else {
                                showToast(getString(R.string.list_first_page_empty));
                            }
                        } else {
                            // If a later page comes back empty, the next load-more asks for the
                            // same page again.
                            if (showList != null && showList.size() > 0) {
                                mDataList.addAll(showList);
                                mLoadedPage = mCurrentPage;
                                mRecyclerViewAdapter.update(mDataList);
                            } else {
                                showToast(getString(R.string.list_no_more_data));
                            }
                        }
                    }
                });
    }

    @OnClick(R.id.filter_lable_view)
    public void onArea() {
        // The cached options are reused only when all three levels are non-empty; otherwise
        // loadArea fetches them and opens the picker itself.
        if (options1Items.size() > 0 && options2Items.size() > 0 && options3Items.size() > 0) {
            showAreaSelect(options1Items, options2Items, options3Items);
        } else {
            loadArea();
        }
    }

    public void loadArea() {
        RetrofitManageHelp.getJAVAAPI(ServiceAPI.class)
                .getAreas("findOpen")
                .compose(new Transformer<City>().iOMainHasProgress(this, mFragmentManager))
                .subscribe(new AbstractTokenObserver<City>(this, getSupportFragmentManager()) {
                    @Override
                    public void onCall(City city) {
                        // Builds one entry per city in each column. For example, city A with area
                        // X (sub-areas p, q) and area Y (none) gives options1 [A], options2 [[X,
                        // Y]], options3 [[[p, q], []]].
                        mCityList = city.getData();
                        if (mCityList != null && mCityList.size() > 0) {
                            for (int i = 0; i < mCityList.size(); i++) {
                                options1Items.add(mCityList.get(i).getAreaName());
                                ArrayList<String> options2Items1 = new ArrayList<>();
                                ArrayList<ArrayList<String>> options3Items1 = new ArrayList<>();
                                for (int j = 0; j < mCityList.get(i).getAreas().size(); j++) {
                                    City.DataBean.AreasBeanX areasBeanX = mCityList.get(i).getAreas().get(j);
                                    options2Items1.add(areasBeanX.getAreaName());
                                    ArrayList<String> options3Items11 = new ArrayList<>();
                                    for (int k = 0; k < areasBeanX.getAreas().size(); k++) {
                                        City.DataBean.AreasBeanX.AreasBean areasBean = areasBeanX.getAreas().get(k);
                                        options3Items11.add(areasBean.getAreaName());
                                    }
                                    options3Items1.add(options3Items11);
                                }
                                options2Items.add(options2Items1);
                                options3Items.add(options3Items1);
                            }
                            // The picker opens only when at least one city came back.
                            showAreaSelect(options1Items, options2Items, options3Items);
                        }
                    }
                });
    }

    public void showAreaSelect(List<String> options1Item, List<ArrayList<String>> options2Item, List<ArrayList<ArrayList<String>>> options3Item) {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (mCityList.get(options1).getAreas().get(option2).getAreas()==null
                        || mCityList.get(options1).getAreas().get(option2).getAreas().size()<=options3) {
                    return;
                }
                mAreaId = String.valueOf(mCityList.get(options1).getAreas().get(option2).getAreas().get(options3).getAreaId());
                mArea.setTitle(mCityList.get(options1).getAreas().get(option2).getAreas().get(options3).getAreaName());
                // Clearing the rows before refreshing keeps stores from the old area off screen
                // while page 1 of the new area loads.
                mDataList.clear();
                mRecyclerViewAdapter.update(mDataList);
                mSwipeToLoadLayout.setRefreshing(true);
            }
        })
                .setTitleText("城市选择")
                .setContentTextSize(20)
                .setOutSideCancelable(true)
                .build();
        //三级选择器
        pvOptions.setPicker(options1Item, options2Item, options3Item);
        pvOptions.show();
    }

    public boolean isRefreshDown() {
        // Page 1 means replace the list; any other page means append.
        return mCurrentPage == 1;
    }

    @Override
    public void onLoadMore() {
        // Based on mLoadedPage rather than mCurrentPage, so a failed or empty page is requested
        // again instead of skipped.
        mCurrentPage = mLoadedPage + 1;
        load();
    }

    @Override
    public void onRefresh() {
        mCurrentPage = 1;
        // Both counters are reset so a later load-more starts from page 2.
        mLoadedPage = 0;
        load();
    }

}
