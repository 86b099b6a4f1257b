/*
 * Shows a two-column staggered grid of works fetched page by page, either for the current city in
 * a chosen sort order or, when the arguments carry a staff id, for that staff member only.
 * afterInstanceView sets up the grid, adapter and swipe layout. onRefresh and onLoadMore set the
 * page fields and then call load or loadWorkByStaffId. Their callbacks replace the list on page 1
 * and append on later pages. mCurrentPage, mLoadedPage and mDataList are shared by all these
 * paths, so the page must be set before each request is sent. Tapping a card copies the work into
 * a WorkInfoAttr and opens the detail screen.
 */
package com.belvelio.discover;

import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.belvelio.api.ServiceAPI;
import com.belvelio.base.BaseFragment;
import com.belvelio.model.Works;
import com.belvelio.model.WorksType;
import com.belvelio.model.eventbus.SuccessEvent;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.baselibrary.util.CommonUtil;
import com.belvelio.baselibrary.util.DoubleUtil;
import com.belvelio.util.PopWindowUtil;
import com.belvelio.view.FilterLableView;
import com.belvelio.view.SwipeToLoadLayout;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.obtafen.activity.finder.WorkDetailsActivity;
import com.obtafen.base.HayApp;
import com.obtafen.library.R;
import com.obtafen.library.attr.work.WorkInfoAttr;
import com.obtafen.library.attr.work.WorkInfoImage;
import com.yanxing.adapterlibrary.RecyclerViewAdapter;
import com.yanxing.networklibrary.Transformer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class WorksListFragment extends BaseFragment implements
        OnLoadMoreListener,
        OnRefreshListener {

    /**
     * Sort order sent with the city request; only the sort popup changes it, and the staff request
     * does not use it.
     */
    private WorksType mWorksType = WorksType.DEFAULT;

    /**
     * Non-null only when the arguments carry a staffId; it picks the request used for loading and
     * hides the sort anchor.
     */
    private String mStaffId;

    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipe_to_load_layout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @BindView(R.id.anchor)
    LinearLayout mAnchor;

    @BindView(R.id.sort)
    FilterLableView mSort;

    /**
     * Page asked for by the next request; 1 tells the callback to replace the list instead of
     * appending.
     */
    private int mCurrentPage = 1;

    /**
     * Last page whose request got a response. Load-more asks for the page after it.
     */
    private int mLoadedPage = 0;

    private RecyclerViewAdapter<Works.DataBean> mRecyclerViewAdapter;

    /**
     * Backing list shared with the adapter; the callbacks change it in place and then notify the
     * adapter.
     */
    private List<Works.DataBean> mDataList = new ArrayList<>();

    /**
     * Popup entries, filled on the first anchor tap; their order matches the positions handled in
     * onItemSelect.
     */
    private List<PopWindowUtil.Data> mPopWindowList = new ArrayList<>();

    /**
     * Pixel width of one grid column; 1080 stays only when display metrics are unavailable.
     */
    private int mWidth = 1080;

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_works_list;
    }

    @Override
    protected void afterInstanceView() {

        Bundle bundle = getArguments();

        if (bundle != null) {

            mStaffId = bundle.getString("staffId");

        }

        // The sort popup applies only to the city list, so it is hidden in staff mode.
        if (mStaffId != null) {

            mAnchor.setVisibility(View.GONE);

        }

        DisplayMetrics displayMetrics = CommonUtil.getDisplayMetrics(getActivity());

        if (displayMetrics != null) {

            mWidth = displayMetrics.widthPixels;
            // Each column gets half the screen width minus 10dp; e.g. on a 1080 px screen where
            // 10dp is 30 px, (1080 - 30) / 2 = 525.
            mWidth = (mWidth - CommonUtil.dp2px(getActivity(), 10)) / 2;

        }

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With GAP_HANDLING_NONE the manager does not move items on its own, so the scroll
        // listener below reassigns spans whenever the scroll state changes, letting cards of
        // different heights rebalance across the two columns.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setPadding(0, 0, 0, 0);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                layoutManager.invalidateSpanAssignments();
            }
        });

        mRecyclerViewAdapter = new RecyclerViewAdapter<Works.DataBean>(mDataList, R.layout.work_item) {
            @Override
            public void onBindViewHolder(MyViewHolder holder, final int position) {
                Works.DataBean dataBean = mDataList.get(position);

                View line = holder.findViewById(R.id.line);

                // The divider is hidden while the list holds only one or two works, which fit in a
                // single row.
                if (mDataList.size() == 1 || mDataList.size() == 2) {
                    line.setVisibility(View.GONE);
                }else{
                    line.setVisibility(View.VISIBLE);
                }

                TextView stauts = (TextView) holder.findViewById(R.id.stauts);

                // The status label shows only when getShowStatus is the string "0"; any other
                // value, null included, hides it.
                if ("0".equals(mDataList.get(position).getShowStatus())) {

                    stauts.setVisibility(View.VISIBLE);

                } else {

                    stauts.setVisibility(View.GONE);

                }

                // The price is parsed from its string form and formatted to two decimals after the
                // yuan sign.
                holder.setText(R.id.price, "￥" + DoubleUtil.formatTwoDigits(Double.parseDouble(dataBean.getPrice())));
                holder.setText(R.id.orders, dataBean.getOrders() + getString(R.string.ren));

                final SimpleDraweeView image = (SimpleDraweeView) holder.findViewById(R.id.pic);

                /**
                 * 创建ControllerListener -> 用于获取图片的宽高信息
                 */
                ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {

                    // Sizes the cover from the decoded image: the view keeps the column width and
                    // takes the picture's width/height ratio, so a 600x800 image in a 525 px
                    // column is drawn about 700 px tall.
                    @Override
                    public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                        if (imageInfo == null) {
                            return;
                        }
                        int height = imageInfo.getHeight();
                        int width = imageInfo.getWidth();

                        image.setAspectRatio((float) (width / (height * 1.0)));
                        ViewGroup.LayoutParams layoutParams = image.getLayoutParams();

                        layoutParams.width = mWidth;
                        image.setLayoutParams(layoutParams);

                    }

                    @Override
                    public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
                    }

                    // When loading fails, the cover gets a ratio of column width to 170, so it
                    // ends up 170 px tall whatever the column width.
                    @Override
                    public void onFailure(String id, Throwable throwable) {

                        int height = 170;
                        int width = mWidth;

                        image.setAspectRatio((float) (width / (height * 1.0)));
                        ViewGroup.LayoutParams layoutParams = image.getLayoutParams();

                        layoutParams.width = mWidth;
                        image.setLayoutParams(layoutParams);

                    }
                };

                // The work's own thumbnail is used first, then the first image's thumbnail; with
                // neither, the uri stays null.
                String uri = null;

                if (!TextUtils.isEmpty(mDataList.get(position).getShowThumburl())) {

                    uri = mDataList.get(position).getShowThumburl();

                } else if (mDataList.get(position).getImages() != null
                        && mDataList.get(position).getImages().size() > 0) {

                    uri = mDataList.get(position).getImages().get(0).getThumbUrl();

                }

                // A new controller is built on every bind, so its listener sizes this holder's
                // view for the current item's image.
                DraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setControllerListener(controllerListener)
                        .setUri(uri)
                        .build();

                image.setController(controller);


                SimpleDraweeView head = (SimpleDraweeView) holder.findViewById(R.id.head);

                head.setImageURI(dataBean.getUserIcon());

                holder.setText(R.id.title,dataBean.getShowName());
                holder.setText(R.id.name, dataBean.getUserName());
                holder.setText(R.id.store, dataBean.getStoreName());

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copies the item at position into a WorkInfoAttr and passes it to
                        // WorkDetailsActivity under the workinfo extra.
                        Intent intent = new Intent(getActivity(), WorkDetailsActivity.class);

                        WorkInfoAttr workInfoAttr = new WorkInfoAttr();

                        workInfoAttr.setUserIcon(mDataList.get(position).getUserIcon());
                        workInfoAttr.setUserName(mDataList.get(position).getUserName());

                        workInfoAttr.setShowContent(mDataList.get(position).getShowContent());
                        List<Works.DataBean.ImagesBean> images = mDataList.get(position).getImages();
                        if (images != null) {
                            ArrayList<WorkInfoImage> works = new ArrayList<WorkInfoImage>();
                            for (int i = 0; i < images.size(); i++) {
                                WorkInfoImage workInfoImage = new WorkInfoImage();
                                workInfoImage.setUrl(images.get(i).getUrl());
                                // Each image gets its list index as id, so the first is "0", the
                                // second "1", and so on.
                                workInfoImage.setId(String.valueOf(i));
                                workInfoImage.setThumbUrl(images.get(i).getThumbUrl());
                                workInfoImage.setMid(images.get(i).getMid());

                                works.add(workInfoImage);

                            }

                            workInfoAttr.setImages(works);

                        }

                        workInfoAttr.setShowUrl(mDataList.get(position).getShowUrl());
                        workInfoAttr.setStaffId(String.valueOf(mDataList.get(position).getStaffId()));
                        workInfoAttr.setPrice(String.valueOf(mDataList.get(position).getPrice()));
                        workInfoAttr.setOrders(String.valueOf(mDataList.get(position).getOrders()));
                        workInfoAttr.setStoreAddress(mDataList.get(position).getStoreAddress());
                        workInfoAttr.setRoleName(mDataList.get(position).getRoleName());
                        // The staff id fills both the staffId and userId fields.
                        workInfoAttr.setUserId(String.valueOf(mDataList.get(position).getStaffId()));
                        workInfoAttr.setShowId(String.valueOf(mDataList.get(position).getShowId()));

                        intent.putExtra("workinfo", workInfoAttr);
                        startActivity(intent);

                    }
                });


            }
        };

        mRecyclerView.setAdapter(mRecyclerViewAdapter);

        mSwipeToLoadLayout.initSwipeToLoadLayout(getActivity());
        // No request is sent from this method directly; loading goes through onRefresh and
        // onLoadMore, which are registered below.
        mSwipeToLoadLayout.setRefreshing(true);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);

    }


    /**
     * Requests mCurrentPage of the city list in the chosen sort order; nothing is sent while
     * HayApp has no user info, and an empty city id is sent as "0".
     */
    public void load() {

        if (HayApp.getInstance().mUserInfo != null) {


            String cityId = HayApp.getInstance().mLoctionInfo.getLocationInfoValue("cityId");
            RetrofitManageHelp.getJAVAAPI(ServiceAPI.class)
                    .getWorks(0, mCurrentPage, TextUtils.isEmpty(cityId) ? "0" : cityId, mWorksType.name())
                    .compose(new Transformer<Works>().iOMainNoProgress(this))
                    .subscribe(new AbstractTokenObserver<Works>(getActivity(), mSwipeToLoadLayout) {

                        @Override
                        public void onCall(Works response) {
                            List<Works.DataBean> showlist = response.getData();
                            // Set before the result is checked, so a later load-more continues
                            // after this page even if it came back empty.
                            mLoadedPage = mCurrentPage;


                            // On page 1 a non-empty result replaces the whole list; an empty one
                            // keeps the old items and only shows a toast.
                            if (isRefreshDown()) {

                                if (showlist != null && showlist.size() > 0) {

                                    mDataList.clear();

                                    mDataList.addAll(showlist);
                                    mRecyclerViewAdapter.update(mDataList);

                                } else {

                                    showToast(getString(R.string.is_refresh_default));

                                }

                            } else {

                                if (showlist != null && showlist.size() > 0) {

                                    // Appends after the old items and notifies only the new range;
                                    // e.g. 20 items plus 10 new inserts positions 20 to 29.
                                    int positionStart = mDataList.size();
                                    mDataList.addAll(showlist);
                                    mRecyclerViewAdapter.notifyItemRangeInserted(positionStart, showlist.size());

                                } else {
                                    showToast(getString(R.string.tips_load_error));

                                }
                            }

                        }
                    });
        }

    }

    /**
     * Opens the sort popup at mAnchor; the four entries are built on the first tap only, so
     * repeated taps do not add duplicates.
     */
    @OnClick(R.id.anchor)
    public void onClick() {

        if (mPopWindowList.size() == 0) {

            PopWindowUtil.Data data = new PopWindowUtil.Data();
            data.setLeft(getString(R.string.default_text));

            PopWindowUtil.Data data1 = new PopWindowUtil.Data();
            data1.setLeft(getString(R.string.tuijian_text));

            PopWindowUtil.Data data2 = new PopWindowUtil.Data();
            data2.setLeft(getString(R.string.price_asc));

            PopWindowUtil.Data data3 = new PopWindowUtil.Data();
            data3.setLeft(getString(R.string.price_desc));

            mPopWindowList.add(data);
            mPopWindowList.add(data1);
            mPopWindowList.add(data2);
            mPopWindowList.add(data3);

        }

        PopWindowUtil.showSelect(getActivity(), mAnchor, mPopWindowList, new PopWindowUtil.OnItemSelect1Listener() {
            @Override
            public void onItemSelect(int position) {

                // Positions 0 to 3 map to DEFAULT, POPULARITY, PRICEASC and PRICEDESC, in the
                // order the entries were added, and the sort bar title follows the choice.
                if (position == 0) {

                    mWorksType = WorksType.DEFAULT;
                    mSort.setTitle(getString(R.string.default_text));

                } else if (position == 1) {

                    mWorksType = WorksType.POPULARITY;
                    mSort.setTitle(getString(R.string.tuijian_text));

                } else if (position == 2) {

                    mWorksType = WorksType.PRICEASC;
                    mSort.setTitle(getString(R.string.price_asc));

                } else if (position == 3) {

                    mWorksType = WorksType.PRICEDESC;
                    mSort.setTitle(getString(R.string.price_desc));

                }

                // Every selection resets to page 1 and empties the grid before the refresh state
                // is set, so the new order starts from an empty list.
                mCurrentPage = 1;
                mDataList.clear();
                mRecyclerViewAdapter.update(mDataList);
                mSwipeToLoadLayout.setRefreshing(true);

            }
        });

    }

    /**
     * A successful event restarts from page 1 through the refresh state; an unsuccessful one is
     * ignored.
     */
    @Subscribe
    public void onEvent(SuccessEvent successEvent) {

        if (successEvent.isSuccess()) {

            mCurrentPage = 1;
            mSwipeToLoadLayout.setRefreshing(true);

        }
    }


    /**
     * Uses the same paging and replace-or-append handling as load, but fetches mStaffId's works
     * and checks neither user info nor city.
     */
    public void loadWorkByStaffId() {

        RetrofitManageHelp.getJAVAAPI(ServiceAPI.class)
                .getStaffWorks2(mStaffId, mCurrentPage)
                .compose(new Transformer<Works>().iOMainNoProgress(this))
                .subscribe(new AbstractTokenObserver<Works>(getActivity(), mSwipeToLoadLayout) {

                    @Override
                    public void onCall(Works response) {
                        List<Works.DataBean> showlist = response.getData();
                        // As in load, the page counts as loaded as soon as a response arrives,
                        // whether or not it holds any data.
                        mLoadedPage = mCurrentPage;


                        if (isRefreshDown()) {

                            if (showlist != null && showlist.size() > 0) {

                                mDataList.clear();

                                mDataList.addAll(showlist);
                                mRecyclerViewAdapter.update(mDataList);

                            } else {

                                showToast(getString(R.string.is_refresh_default));

                            }

                        } else {

                            if (showlist != null && showlist.size() > 0) {

                                int positionStart = mDataList.size();
                                mDataList.addAll(showlist);
                                mRecyclerViewAdapter.notifyItemRangeInserted(positionStart, showlist.size());

                            } else {

                                showToast(getString(R.string.tips_load_error));
                            }

                        }

                    }
                });
    }


    /**
     * True only for page 1, which both callbacks treat as a refresh that replaces the list.
     */
    public boolean isRefreshDown() {
        return mCurrentPage == 1;
    }


    /**
     * mLoadedPage changes only in a response callback, so after a failed request the next
     * load-more asks for the same page again; e.g. once page 2 has loaded, a load-more asks for
     * page 3.
     */
    @Override
    public void onLoadMore() {

        // The page after the last loaded one is set before the request, so the callback sees a
        // page above 1 and appends.
        mCurrentPage = mLoadedPage + 1;

        if (mStaffId == null) {

            load();

        } else {

            loadWorkByStaffId();

        }

    }


    /**
     * Resets both counters, so the response replaces the list and the next load-more asks for page
     * 2.
     */
    @Override
    public void onRefresh() {

        mCurrentPage = 1;
        mLoadedPage = 0;

        if (mStaffId == null) {

            load();

        } else {

            loadWorkByStaffId();

        }

    }


}
