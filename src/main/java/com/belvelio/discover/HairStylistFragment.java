/*
 * Shows a paged list of shows that the user can refresh by pulling down and extend by scrolling to
 * the end. The "show" argument picks mShowType and whether the trend filter is visible. The radio
 * group sets mTrendType, clears the list and starts a refresh. onRefresh and onLoadMore set
 * mCurrentPage and call load. load replaces the list when page 1 arrives, appends later pages, and
 * records the page in mLoadedPage. An empty first page hides the list and shows mTip, and tapping
 * mTip starts a refresh again.
 */
package com.belvelio.discover;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.IdRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.belvelio.api.ConstantAPI;
import com.belvelio.api.ServiceAPI;
import com.belvelio.base.BaseFragment;
import com.belvelio.common.ShareDialogFragment;
import com.belvelio.model.Show;
import com.belvelio.model.TrendType;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.view.SwipeToLoadLayout;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.activity.web.WebActivity;
import com.obtafen.library.R;
import com.yanxing.adapterlibrary.RecyclerViewAdapter;
import com.yanxing.networklibrary.Transformer;

import java.util.ArrayList;
import java.util.List;

public class HairStylistFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.filter)
    View mFilter;
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.tip)
    TextView mTip;
    /**
     * The page sent by the next or in-flight load; 1 marks a refresh (see isRefreshDown).
     */
    private int mCurrentPage = 1;
    /**
     * Last page whose response arrived, so a failed load-more is requested again.
     */
    private int mLoadedPage = 0;
    private RecyclerViewAdapter<Show.DataBean> mRecyclerViewAdapter;
    private List<Show.DataBean> mShowList = new ArrayList<>();
    /**
     * A null value means all trend types and is sent to the server as a null parameter.
     */
    private TrendType mTrendType;
    /**
     * Stays 3 unless the arguments carry "show" false, which sets it to 2.
     */
    private int mShowType = 3;

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_hairstylist;
    }

    @Override
    protected void afterInstanceView() {

        Bundle bundle = getArguments();
        // Without arguments, mShowType keeps 3 and the filter keeps its layout visibility.
        if (bundle != null) {
            // A bundle without the key counts as true.
            boolean show = bundle.getBoolean("show", true);
            if (show) {
                mShowType = 3;
                mFilter.setVisibility(View.GONE);
            } else {
                mShowType = 2;
                mFilter.setVisibility(View.VISIBLE);
            }
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerViewAdapter = new RecyclerViewAdapter<Show.DataBean>(mShowList, R.layout.item_studist) {
            @Override
            public void onBindViewHolder(MyViewHolder holder, int position) {

                final Show.DataBean dataBean = mShowList.get(position);
                SimpleDraweeView image = (SimpleDraweeView) holder.findViewById(R.id.show_icon);
                image.setImageURI(dataBean.getShowImageurl());
                holder.setText(R.id.title, dataBean.getShowName());
                holder.setText(R.id.time, dataBean.getShowTime());
                final String webUrl;
                // An empty H5 URL falls back to the show URL. An absolute one (http or https) just
                // gets the id appended. Otherwise ConstantAPI.url is prefixed: for H5 "/detail"
                // and id 7, the result is ConstantAPI.url + "/detail?showId=7".
                if (TextUtils.isEmpty(dataBean.getH5URL())) {
                    webUrl = dataBean.getShowUrl();
                } else if (dataBean.getH5URL().startsWith("http")) {
                    webUrl = dataBean.getH5URL() + "?showId=" + dataBean.getShowId();
                } else {
                    webUrl = ConstantAPI.url + dataBean.getH5URL() + "?showId=" + dataBean.getShowId();
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), WebActivity.class);
                        intent.putExtra("webUrl", webUrl);
                        intent.putExtra("page_title_key", dataBean.getShowName());
                        startActivity(intent);
                    }
                });

                holder.findViewById(R.id.show_share).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareDialogFragment shareDialogFragment = new ShareDialogFragment();
                        Bundle args = new Bundle();
                        // The shared text is the show name, a space and the same URL that a tap on
                        // the row opens.
                        args.putString("shareTxt", dataBean.getShowName() + " " + webUrl);
                        shareDialogFragment.setArguments(args);
                        shareDialogFragment.show(getFragmentManager());
                    }
                });

                // A teaser is cut from the content: up to and including the first "。", else up to
                // but excluding the first "，", else the whole text. For "A，B。C" it is "A，B。".
                String content = dataBean.getShowContent();
                String temp;
                if (content.contains("。")) {
                    temp = content.substring(0, content.indexOf("。") + 1);
                } else if (content.contains("，")) {
                    temp = content.substring(0, content.indexOf("，"));
                } else {
                    temp = content;
                }

                holder.setText(R.id.content, temp);
            }
        };
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);

        // Each filter change drops the current rows and turns on the refresh state.
        // setRefreshing(true) is the only load trigger here; onRefresh is never called directly.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (checkedId == R.id.all) {
                    mTrendType = null;
                } else if (checkedId == R.id.modelling) {
                    mTrendType = TrendType.MODELLING;
                } else if (checkedId == R.id.perm) {
                    mTrendType = TrendType.PERM;
                } else if (checkedId == R.id.tints) {
                    mTrendType = TrendType.TINTS;
                } else if (checkedId == R.id.other) {
                    mTrendType = TrendType.OTHER;
                }
                mShowList.clear();
                mRecyclerViewAdapter.update(mShowList);
                mTip.setVisibility(View.GONE);
                mSwipeToLoadLayout.setVisibility(View.VISIBLE);
                mSwipeToLoadLayout.setRefreshing(true);

            }
        });

        mSwipeToLoadLayout.initSwipeToLoadLayout(getActivity());
        // The first load starts 500 ms after setup. The null check covers views that were unbound
        // before the delay ran.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mSwipeToLoadLayout != null) {
                    mSwipeToLoadLayout.setRefreshing(true);
                }
            }
        }, 500);
    }

    public void load() {
        // The trend type goes out by its enum name, or as null for all.
        RetrofitManageHelp.getJAVAAPI(ServiceAPI.class).getShowList(mCurrentPage, mShowType, mTrendType == null ? null : mTrendType.name())
                .compose(new Transformer<Show>().iOMainNoProgress(this))
                .subscribe(new AbstractTokenObserver<Show>(getActivity(), mSwipeToLoadLayout) {
                    @Override
                    public void onCall(Show response) {
                        // Set only when a response arrives, so a failed request leaves mLoadedPage
                        // unchanged; an empty later page still counts as loaded.
                        mLoadedPage = mCurrentPage;
                        List<Show.DataBean> showList = response.getData();

                        // Page 1 replaces the whole list. An empty page 1 swaps the list for mTip
                        // so the user can retry.
                        if (isRefreshDown()) {
                            if ((showList != null) && (showList.size() > 0)) {
                                mShowList.clear();
                                mShowList.addAll(showList);
                                mRecyclerView.setAdapter(mRecyclerViewAdapter);
                                mTip.setVisibility(View.GONE);
                                mSwipeToLoadLayout.setVisibility(View.VISIBLE);
                                Fresco.getImagePipeline().resume();
                            } else {
                                showToast(getString(R.string.load_fail));
                                mTip.setVisibility(View.VISIBLE);
                                mSwipeToLoadLayout.setVisibility(View.GONE);
                            }
                        } else {
                            // Later pages are appended; an empty one only shows the load_end
                            // toast.
                            if ((showList != null) && (showList.size() > 0)) {
                                mShowList.addAll(showList);
                                mRecyclerViewAdapter.update(mShowList);
                            } else {
                                showToast(getString(R.string.load_end));
                            }
                        }
                    }
                });
    }

    /**
     * Retry from the empty-state tip: the list is shown again and a refresh is started.
     */
    @OnClick(R.id.tip)
    public void onClick() {
        mSwipeToLoadLayout.setVisibility(View.VISIBLE);
        mTip.setVisibility(View.GONE);
        mSwipeToLoadLayout.setRefreshing(true);
    }

    public boolean isRefreshDown() {
        return mCurrentPage == 1;
    }

    @Override
    public void onLoadMore() {
        // Builds on the last page that arrived, not the last one requested. For example, after
        // page 1 loads a failed request for page 2 leaves mLoadedPage at 1, so the next load-more
        // asks for page 2 again.
        mCurrentPage = mLoadedPage + 1;
        load();
    }

    @Override
    public void onRefresh() {
        // Both counters are reset, so the next load-more after this refresh asks for page 2.
        mCurrentPage = 1;
        mLoadedPage = 0;
        load();
    }
}
