/*
 * Shows a paged, pull-to-refresh list of artists that can be filtered either by distance from the
 * user's stored location or by area and brand, and sorted by default or by order count. Picking a
 * filter or sort option updates the shared filter fields, empties the list, sets the page to 1 and
 * switches the swipe layout to refreshing. onRefresh() and onLoadMore() then call load() or
 * loadStore(), chosen by mIsNear. Both loaders capture the requested page, write it back into
 * mCurrentPage in their reply, and use isRefreshDown() to choose between replacing and appending
 * rows. Area and brand options are fetched only when the distance label is clicked and they are
 * not yet loaded.
 */
package com.belvelio.discover;

import android.content.Intent;
import android.os.Handler;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.belvelio.R;
import com.belvelio.api.ServiceAPI;
import com.belvelio.base.BaseFragment;
import com.belvelio.model.Area;
import com.belvelio.model.Artist;
import com.belvelio.model.Brank;
import com.belvelio.model.Distance;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.baselibrary.util.DoubleUtil;
import com.belvelio.util.PopWindowUtil;
import com.belvelio.view.FilterLableView;
import com.belvelio.view.SwipeToLoadLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.base.HayApp;
import com.obtafen.bean.response.stafflist.LabelOrderingType;
import com.obtafen.library.attr.account.StaffAttrName;
import com.yanxing.adapterlibrary.RecyclerViewAdapter;
import com.yanxing.networklibrary.Transformer;
import com.yanxing.networklibrary.util.ErrorCodeUtil;

import java.util.ArrayList;
import java.util.List;

public class ArtistListFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.anchor)
    View mAnchor;
    @BindView(R.id.sort)
    FilterLableView mSort;
    @BindView(R.id.distance)
    FilterLableView mDistance;
    /**
     * Its onBindViewHolder reads rows straight from mDataList, so that list must be changed before
     * update() or setAdapter() is called.
     */
    private RecyclerViewAdapter<Artist.DataBean> mRecyclerViewAdapter;
    /**
     * Rows currently shown: cleared by every filter or sort choice and by a non-empty refresh
     * reply, and extended by non-empty load-more replies.
     */
    private List<Artist.DataBean> mDataList = new ArrayList<>();

    /**
     * Page 1 marks a fresh list (see isRefreshDown()). onLoadMore() increments it for the
     * request, so the first load-more asks for page 2, and a reply keeps the page it asked for.
     */
    private int mCurrentPage;
    /**
     * The six fixed distance options built by initDistance(); only their labels and kilometre
     * values are used.
     */
    private List<Distance> mDistanceList = new ArrayList<>();
    /**
     * Left column of the filter popup: entry 0 holds the nearby distances, and each later entry is
     * one area whose right column begins with a generic brand item followed by every brand.
     * Selection indexes are mapped back through this layout, so its order must match mAreaList and
     * mBrankList.
     */
    private List<PopWindowUtil.Data> mBrankStoreList = new ArrayList<>();
    /**
     * Brands and areas from the server; null or empty means onClick() must fetch them before it
     * can show the area popup.
     */
    private List<Brank.DataBean> mBrankList;
    private List<Area.DataBean> mAreaList;
    /**
     * Area and brand filter for loadStore(); brand "0" stands for the generic first right-hand
     * item, and both stay null until an area is picked.
     */
    private String mCurrentAreaId;
    private String mCurrentBrandId;
    /**
     * Distance in kilometres as text, sent by load(); for example, picking "1.5 km" stores "1.5"
     * through mDistanceMap.
     */
    private String mCurrentDistance;
    /**
     * Maps each distance label back to its kilometre value, so a selected label can be turned into
     * a number.
     */
    private ArrayMap<String, Double> mDistanceMap = new ArrayMap<>();
    /**
     * Sort order sent to both loaders as its enum name, for example "ORDERSNUMBER" after choosing
     * the order sort.
     */
    private LabelOrderingType mLabelOrderingType = LabelOrderingType.DEFAULT;
    /**
     * Chooses the loader: true after a distance pick (load()), false at start and after an area
     * pick (loadStore()).
     */
    private boolean mIsNear;

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_artist_list;
    }

    @Override
    protected void afterInstanceView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerViewAdapter = new RecyclerViewAdapter<Artist.DataBean>(mDataList, R.layout.item_artist) {

            // The avatar prefers the staff logo over the icon, and the name falls back from
            // nickname to name to the no-name text.
            @Override
            public void onBindViewHolder(MyViewHolder holder, int position) {
                Artist.DataBean dataBean = mDataList.get(position);
                SimpleDraweeView head = (SimpleDraweeView) holder.findViewById(R.id.head);
                if (!TextUtils.isEmpty(dataBean.getStaffLogo())) {
                    head.setImageURI(dataBean.getStaffLogo());
                } else {
                    head.setImageURI(dataBean.getStaffIco());
                }
                String name;
                if (TextUtils.isEmpty(dataBean.getStaffNickName())) {
                    if (TextUtils.isEmpty(dataBean.getStaffName())) {
                        name = getString(R.string.no_name);
                    } else {
                        name = dataBean.getStaffName();
                    }
                } else {
                    name = dataBean.getStaffNickName();
                }

                holder.setText(R.id.name, name);


                holder.setText(R.id.rank, TextUtils.isEmpty(dataBean.getCompanyRankName()) ? getString(R.string.no_rank) :
                        dataBean.getCompanyRankName());
                holder.setText(R.id.order, dataBean.getOrdersNumber() + getString(R.string.number));
                // getStars() must hold a numeric string, because Double.parseDouble throws on null
                // or unparsable text and the bind fails.
                holder.setText(R.id.score, String.valueOf(DoubleUtil.formatOneDigits(Double.parseDouble(dataBean.getStars()))));
                holder.setText(R.id.introduction, TextUtils.isEmpty(dataBean.getIntroduction()) ? getString(R.string.time) + getString(R.string.empty) : getString(R.string.time) + dataBean.getIntroduction());
                // The start-time text is built only from fixed strings, not from the row.
                holder.setText(R.id.time, getString(R.string.started) + getString(R.string.started_empty));
                holder.setText(R.id.address, TextUtils.isEmpty(dataBean.getStoreAddress()) ? getString(R.string.clerk_no_location) : dataBean.getStoreAddress());

                // The handler re-reads mDataList at the bound position and passes that staff id to
                // the detail screen as a string extra named staffId.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), ArtistDetailActivity.class);
                        intent.putExtra("staffId", String.valueOf(mDataList.get(position).getStaffId()));
                        startActivity(intent);
                    }
                });
            }
        };
        mRecyclerView.setAdapter(mRecyclerViewAdapter);

        // Registering this fragment for both gestures makes pull-down run onRefresh() and pull-up
        // run onLoadMore().
        mSwipeToLoadLayout.initSwipeToLoadLayout(getActivity());
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);

        // The distance entry must be built first, because it is item 0 of the popup's left column
        // and area entries are appended after it.
        initDistance();
        // The first load is handed to the refresh path after 500 ms, as the filter handlers do.
        // With mIsNear still false, that first request goes to loadStore() with null area and
        // brand ids.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mSwipeToLoadLayout.setRefreshing(true);
            }
        }, 500);


    }

    /**
     * Resets both option lists and rebuilds only the distance entry. Calling it again after areas
     * were appended would drop those entries while mAreaList and mBrankList stay filled, so the
     * popup would then list only distances.
     */
    public void initDistance() {
        mDistanceList.clear();
        mBrankStoreList.clear();
        //加入距离
        mDistanceList.add(new Distance("0.5 km", 0.5));
        mDistanceList.add(new Distance("1.0 km", 1.0));
        mDistanceList.add(new Distance("1.5 km", 1.5));
        mDistanceList.add(new Distance("2.0 km", 2.0));
        mDistanceList.add(new Distance("2.5 km", 2.5));
        mDistanceList.add(new Distance("3.0 km", 3.0));
        PopWindowUtil.Data data = new PopWindowUtil.Data();
        data.setSelect(true);
        data.setLeft(getString(R.string.nearby));
        List<PopWindowUtil.Data.Right> rightList = new ArrayList();
        for (int i = 0; i < mDistanceList.size(); i++) {
            // Labels double as map keys, so each must be unique; for example, "2.0 km" maps to
            // 2.0.
            mDistanceMap.put(mDistanceList.get(i).getName(), mDistanceList.get(i).getDistance());
            PopWindowUtil.Data.Right right = new PopWindowUtil.Data.Right();
            right.setRight(mDistanceList.get(i).getName());
            rightList.add(right);
        }
        data.setStringList(rightList);
        mBrankStoreList.add(data);
    }


    /**
     * Opens the distance and area popup. If areas or brands are missing, it first fetches areas
     * for the located city, and loadBrank() shows the popup once brands arrive. Without location
     * info the click does nothing.
     */
    @OnClick(R.id.distance)
    public void onClick() {
        if (mAreaList == null || mAreaList.size() <= 0 || mBrankList == null || mBrankList.size() <= 0) {
            if (HayApp.getInstance().mLoctionInfo != null) {
                String city = HayApp.getInstance().mLoctionInfo.getLocationInfoValue("cityId");
                if (TextUtils.isEmpty(city)) {
                    // An empty city id falls back to a fixed id, so areas can still be requested.
                    city = "321";
                }
                RetrofitManageHelp.getJAVAAPI(ServiceAPI.class)
                        .getAreasList(city)
                        .compose(new Transformer<Area>().iOMainHasProgress(this, mFragmentManager))
                        .subscribe(new AbstractTokenObserver<Area>(getActivity(), mFragmentManager) {
                            @Override
                            public void onCall(Area response) {
                                // Only a success status with at least one area goes on to the
                                // brand request. Otherwise a toast is shown and the lists stay
                                // unloaded, so the next click tries again.
                                if (ErrorCodeUtil.isSuccess(response.getStatus())) {
                                    mAreaList = response.getData();
                                    if (mAreaList != null && mAreaList.size() > 0) {
                                        loadBrank();
                                    } else {
                                        showToast(getString(R.string.no_data));
                                    }
                                } else {
                                    showToast(response.getMessage());
                                }
                            }
                        });
            }
        } else {
            // Both lists are already loaded, so the popup is built from the cached
            // mBrankStoreList.
            PopWindowUtil.showLeftRightSelect(getActivity().getApplicationContext(), mAnchor, mBrankStoreList, new PopWindowUtil.OnItemSelectListener() {
                @Override
                public void onItemSelect(int left, int right) {
                    //左侧第一项为距离，其余为区域
                    if (left == 0) {
                        // The right-hand label is looked up in mDistanceMap; for example, right 2
                        // is "1.5 km", giving mCurrentDistance "1.5". The area and brand fields
                        // keep their old values.
                        mCurrentDistance = String.valueOf(mDistanceMap.get(mBrankStoreList.get(left).getStringList().get(right).getRight()));
                        mIsNear = true;
                        mDistance.setTitle(mBrankStoreList.get(left).getStringList().get(right).getRight());
                    } else {
                        // left is offset by one because entry 0 is the distance group, so left 3
                        // means mAreaList.get(2). Right 0 is the generic brand item, so brands are
                        // offset by one too.
                        mCurrentAreaId = String.valueOf(mAreaList.get(left - 1).getAreaId());
                        if (right == 0) {
                            mCurrentBrandId = "0";
                            mDistance.setTitle(getString(R.string.brank));
                        } else {
                            mCurrentBrandId = String.valueOf(mBrankList.get(right - 1).getBrandId());
                            mDistance.setTitle(mBrankList.get(right - 1).getBrandName());
                        }
                        mIsNear = false;
                    }
                    // Every selection clears the rows and sets page 1 before refreshing, so
                    // isRefreshDown() treats the reply as a refresh.
                    mDataList.clear();
                    mRecyclerViewAdapter.update(mDataList);
                    mCurrentPage = 1;
                    mSwipeToLoadLayout.setRefreshing(true);
                }
            });
        }

    }

    /**
     * Offers default and order-count sorting. Either choice clears the rows, keeps the current
     * distance or area filter, and restarts from page 1 through a refresh.
     */
    @OnClick(R.id.sort)
    public void onSort() {
        PopWindowUtil.Data data = new PopWindowUtil.Data();
        data.setLeft(getString(R.string.default_sort));
        PopWindowUtil.Data data2 = new PopWindowUtil.Data();
        data2.setLeft(getString(R.string.order_sort));
        List<PopWindowUtil.Data> dataList = new ArrayList<>();
        dataList.add(data);
        dataList.add(data2);
        PopWindowUtil.showSelect(getActivity().getApplicationContext(), mAnchor, dataList, new PopWindowUtil.OnItemSelect1Listener() {
            @Override
            public void onItemSelect(int position) {
                if (position == 0) {
                    mLabelOrderingType = LabelOrderingType.DEFAULT;
                    mSort.setTitle(getString(R.string.default_sort));
                    mDataList.clear();
                    mRecyclerViewAdapter.update(mDataList);
                } else {
                    mLabelOrderingType = LabelOrderingType.ORDERSNUMBER;
                    mSort.setTitle(getString(R.string.order_sort));
                    mDataList.clear();
                    mRecyclerViewAdapter.update(mDataList);
                }
                mCurrentPage = 1;
                mSwipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    /**
     * Fetches brands, then appends one left entry per area to mBrankStoreList and shows the popup;
     * it expects mAreaList to be non-empty, as onClick() ensures. An empty brand list leaves
     * mBrankList empty and shows no popup, so the next click fetches areas and brands again.
     */
    public void loadBrank() {
        RetrofitManageHelp.getJAVAAPI(ServiceAPI.class)
                .getBranks("1")
                .compose(new Transformer<Brank>().iOMainNoProgress(this))
                .subscribe(new AbstractTokenObserver<Brank>(getActivity()) {
                    @Override
                    public void onCall(Brank response) {
                        mBrankList = response.getData();
                        if (mBrankList != null && mBrankList.size() > 0) {
                            for (int i = 0; i < mAreaList.size(); i++) {
                                PopWindowUtil.Data data = new PopWindowUtil.Data();
                                data.setLeft(mAreaList.get(i).getAreaName());
                                List<PopWindowUtil.Data.Right> rightList = new ArrayList();
                                // Each area's right column starts with the generic brand item,
                                // which is why brand indexes are shifted by one on selection.
                                PopWindowUtil.Data.Right rightFrist = new PopWindowUtil.Data.Right();
                                rightFrist.setRight(getString(R.string.brank));
                                rightList.add(rightFrist);
                                for (int j = 0; j < mBrankList.size(); j++) {
                                    PopWindowUtil.Data.Right right = new PopWindowUtil.Data.Right();
                                    right.setRight(mBrankList.get(j).getBrandName());
                                    rightList.add(right);
                                }
                                data.setStringList(rightList);
                                mBrankStoreList.add(data);
                            }
                            PopWindowUtil.showLeftRightSelect(getActivity().getApplicationContext(), mAnchor, mBrankStoreList, new PopWindowUtil.OnItemSelectListener() {
                                @Override
                                public void onItemSelect(int left, int right) {
                                    // Same index mapping as the cached-popup handler in onClick():
                                    // left 0 picks a distance, otherwise area left-1 with brand
                                    // right-1, and right 0 gives brand "0".
                                    if (left == 0) {
                                        mCurrentDistance = String.valueOf(mDistanceMap.get(mBrankStoreList.get(left).getStringList().get(right).getRight()));
                                        mIsNear = true;
                                        mCurrentPage = 1;
                                        mDistance.setTitle(mBrankStoreList.get(left).getStringList().get(right).getRight());
                                    } else {
                                        mCurrentAreaId = String.valueOf(mAreaList.get(left - 1).getAreaId());
                                        if (right == 0) {
                                            mCurrentBrandId = "0";
                                            mDistance.setTitle(getString(R.string.brank));
                                        } else {
                                            mCurrentBrandId = String.valueOf(mBrankList.get(right - 1).getBrandId());
                                            mDistance.setTitle(mBrankList.get(right - 1).getBrandName());
                                        }
                                        mCurrentPage = 1;
                                        mIsNear = false;
                                    }
                                    mDataList.clear();
                                    mRecyclerViewAdapter.update(mDataList);
                                    mCurrentPage = 1;
                                    mSwipeToLoadLayout.setRefreshing(true);
                                }
                            });
                        }

                    }
                });
    }


    /**
     * Requests nearby artists using the user's stored latitude and longitude plus
     * mCurrentDistance; with no user info nothing is requested.
     */
    public void load() {
        if (HayApp.getInstance().mUserInfo != null) {
            String lat = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.userLat);
            String lng = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.userLng);
            // page is captured because onLoadMore() lowers mCurrentPage right after this call
            // returns, and the reply writes it back. For example, at page 1 a load-more requests
            // page 2, and mCurrentPage stays 1 until the reply sets it to 2.
            final int page = mCurrentPage;
            RetrofitManageHelp.getJAVAAPI(ServiceAPI.class)
                    .getArtist(lat, lng, page, mCurrentDistance, mLabelOrderingType.name())
                    .compose(new Transformer<Artist>().iOMainNoProgress(this))
                    .subscribe(new AbstractTokenObserver<Artist>(getActivity(), mSwipeToLoadLayout) {
                        @Override
                        public void onCall(Artist response) {
                            mCurrentPage = page;
                            List<Artist.DataBean> showList = response.getData();
                            // Page 1 means a refresh: non-empty data replaces the rows and re-sets
                            // the adapter, while empty data only shows a toast and leaves the list
                            // as it was. Other pages append, or show the end-of-data toast when
                            // empty; an empty later page still advances mCurrentPage, so the next
                            // load-more asks for the page after it.
                            if (isRefreshDown()) {
                                if (showList != null && showList.size() > 0) {
                                    mDataList.clear();
                                    mDataList.addAll(showList);
                                    mRecyclerView.setAdapter(mRecyclerViewAdapter);
                                } else {
                                    showToast(getString(R.string.no_data));
                                }
                            } else {
                                if (showList != null && showList.size() > 0) {
                                    mDataList.addAll(showList);
                                    mRecyclerViewAdapter.update(mDataList);
                                } else {
                                    showToast(getString(R.string.end_data));
                                }
                            }

                        }
                    });
        }
    }

    /**
     * Same paging and reply handling as load(), but filtered by area and brand ids instead of
     * location and distance, and sent even while those ids are null.
     */
    public void loadStore() {
        final int page = mCurrentPage;
        RetrofitManageHelp.getJAVAAPI(ServiceAPI.class)
                .getArtistByAreaBrank(mCurrentAreaId, mCurrentBrandId, page, mLabelOrderingType.name())
                .compose(new Transformer<Artist>().iOMainNoProgress(this))
                .subscribe(new AbstractTokenObserver<Artist>(getActivity(), mSwipeToLoadLayout) {
                    @Override
                    public void onCall(Artist response) {
                        mCurrentPage = page;
                        List<Artist.DataBean> showList = response.getData();
                        if (isRefreshDown()) {
                            if (showList != null && showList.size() > 0) {
                                mDataList.clear();
                                mDataList.addAll(showList);
                                mRecyclerView.setAdapter(mRecyclerViewAdapter);
                            } else {
                                showToast(getString(R.string.no_data));
                            }
                        } else {
                            if (showList != null && showList.size() > 0) {
                                mDataList.addAll(showList);
                                mRecyclerViewAdapter.update(mDataList);
                            } else {
                                showToast(getString(R.string.end_data));
                            }
                        }
                    }
                });
    }


    /**
     * Both loaders call this after writing their page back, so it tells whether the reply was for
     * page 1.
     */
    public boolean isRefreshDown() {
        return mCurrentPage == 1 ? true : false;
    }

    @Override
    public void onLoadMore() {
        mCurrentPage++;
        if (mIsNear) {
            load();
        } else {
            loadStore();
        }
        mCurrentPage--;

    }

    @Override
    public void onRefresh() {
        // Always restarts at page 1, so the reply replaces the rows instead of appending.
        mCurrentPage = 1;
        if (mIsNear) {
            load();
        } else {
            loadStore();
        }
    }
}
