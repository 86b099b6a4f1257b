/*
 * Shows a brand's video marquee and a list of its news items. It registers on the event bus in
 * afterInstanceView and waits for the brand's data bean. onEvent stores the brand id, loads the
 * marquee and builds the list adapter. It then fetches news items into a list the adapter shares.
 * Clicks open the news or product list for the same brand. The marquee flips only between onStart
 * and onStop.
 */
package com.belvelio.common;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvelio.api.ServiceAPI;
import com.belvelio.base.BaseFragment;
import com.belvelio.model.Brand;
import com.belvelio.model.BrandDynamic;
import com.belvelio.model.Video;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.baselibrary.util.EventBusUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.library.R;
import com.obtafen.library.R2;
import com.sunfusheng.marqueeview.MarqueeView;
import com.yanxing.adapterlibrary.RecyclerViewAdapter;
import com.yanxing.networklibrary.AbstractObserver;
import com.yanxing.networklibrary.Transformer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class BrandDetailHomeFragment extends BaseFragment {

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.marqueeView)
    MarqueeView mMarqueeView;

    private String mBrandId;
    /**
     * Shared with the adapter, which reads items from this list by position, so appending here and
     * calling update shows new rows.
     */
    private List<BrandDynamic.DataBean> mDataList = new ArrayList<>();
    private RecyclerViewAdapter<BrandDynamic.DataBean> mRecyclerViewAdapter;
    /**
     * Stays 1 in this class, so each loadDynamic call asks for the first page.
     */
    private int mCurrentPage = 1;

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_brand_detail_home;
    }

    @Override
    protected void afterInstanceView() {
        EventBusUtil.getDefault().register(this);
    }

    @Subscribe
    public void onEvent(Brand.DataBean dataBean) {
        if(dataBean!=null){
            // Every later brand event overwrites the id and reruns both loads with a new adapter
            // over the same list.
            mBrandId = String.valueOf(dataBean.getBrandId());
            loadVideo();

            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerViewAdapter = new RecyclerViewAdapter<BrandDynamic.DataBean>(mDataList, R.layout.item_dynamic) {
                @Override
                public void onBindViewHolder(MyViewHolder holder, int position) {
                    holder.setText(R.id.title, mDataList.get(position).getTitle());
                    holder.setText(R.id.time, mDataList.get(position).getStartTime());
                    holder.setText(R.id.content, mDataList.get(position).getContent());

                    SimpleDraweeView logo = holder.findViewById(R.id.logo);
                    SimpleDraweeView img = holder.findViewById(R.id.img);

                    logo.setImageURI(mDataList.get(position).getMediaIco());
                    img.setImageURI(mDataList.get(position).getMediaUrl());


                }
            };
            mRecyclerView.setAdapter(mRecyclerViewAdapter);
            // Must run after the adapter is set, because its callback calls
            // mRecyclerViewAdapter.update.
            loadDynamic();
        }
    }

    @OnClick({R2.id.more, R2.id.all_product})
    public void onClick(View view) {

        // Before the first brand event mBrandId is null, so the started activity receives a null
        // "brandId" extra.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.more:
                intent.setClass(getActivity(), DynamicListActivity.class);
                intent.putExtra("brandId",mBrandId);
                startActivity(intent);
                break;
            case R.id.all_product:
                intent.setClass(getActivity(), BrandListActivity.class);
                intent.putExtra("brandId",mBrandId);
                startActivity(intent);
                break;
        }
    }

    public void loadVideo() {
        RetrofitManageHelp.getJAVAAPI(ServiceAPI.class).getVideoByStoreID("video_DTWW","3",null,mBrandId,1).compose(new Transformer<Video>().iOMainNoProgress(this)).subscribe(new AbstractObserver<Video>(getActivity()) {
            @Override
            public void onCall(Video response) {
                // Null data hides the marquee; an empty list still starts it with no items.
                if (response.getData() != null) {
                    List<String> info = new ArrayList<>();
                    for (int i = 0; i < response.getData().size(); i++) {
                        info.add(response.getData().get(i).getContent());
                    }

                    mMarqueeView.startWithList(info);
                    // Any item opens the same video list, passing the brand id under the "storeID"
                    // key whatever the position.
                    mMarqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, TextView textView) {
                            Intent intent = new Intent(getActivity(),VideoListActivity.class);
                            intent.putExtra("storeID",mBrandId);
                            startActivity(intent);
                        }
                    });
                }else{
                    mMarqueeView.setVisibility(View.GONE);
                }
            }
        });
    }

    public void loadDynamic() {
        RetrofitManageHelp.getJAVAAPI(ServiceAPI.class).getBrandDynamic(mBrandId, mCurrentPage).compose(new Transformer<BrandDynamic>().iOMainNoProgress(this)).subscribe(new AbstractObserver<BrandDynamic>(getActivity()) {
            @Override
            public void onCall(BrandDynamic brandDynamic) {
                // A null data field means no more items. The toast shows the end-of-list text if
                // rows already exist, or the no-data text otherwise.
                if (brandDynamic.getData() != null) {
                    mDataList.addAll(brandDynamic.getData());
                    mRecyclerViewAdapter.update(mDataList);
                }else{
                    if(mDataList.size()>0){
                        showToast(getString(R.string.dynamic_footer_text));
                    }else{
                        showToast(getString(R.string.dynamic_no_data));
                    }

                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // 开始滚动
        mMarqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        // 停止滚动
        mMarqueeView.stopFlipping();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in afterInstanceView so the bus drops this fragment once it
        // is destroyed.
        EventBusUtil.getDefault().unregister(this);
    }
}
