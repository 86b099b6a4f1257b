/*
 * Shows a paged list of stores that can be filtered by brand and by a three-level area picker.
 * Pull-to-refresh and load-more callbacks set mCurrentPage and call load, which requests only when
 * user info is present and sends the page, area id, brand id and stored latitude and longitude;
 * page 1 replaces the list and higher pages append to it. The brand and area filters fetch their
 * option lists on first use, cache them in fields, and on a choice store the id, clear the list
 * and call setRefreshing(true) instead of calling load directly. mCurrentPage, mDataList and the
 * two filter ids are shared by all these paths.
 */
package com.belvelio.discover;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.bigkoo.pickerview.OptionsPickerView;
import com.belvelio.R;
import com.belvelio.api.ServiceAPI;
import com.belvelio.base.BaseFragment;
import com.belvelio.model.Brank;
import com.belvelio.model.City;
import com.belvelio.model.Store;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.utils.AppUtil;
import com.belvelio.util.PopWindowUtil;
import com.belvelio.view.FilterLableView;
import com.belvelio.view.SwipeToLoadLayout;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.base.HayApp;
import com.obtafen.library.attr.account.StaffAttrName;
import com.yanxing.adapterlibrary.RecyclerViewAdapter;
import com.yanxing.networklibrary.Transformer;
import com.yanxing.networklibrary.util.ErrorCodeUtil;

import java.util.ArrayList;
import java.util.List;

public class StoreListFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_to_load_layout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.anchor)
    View mAnchor;
    @BindView(R.id.brand)
    FilterLableView mBrand;
    /**
     * 1 means the next response replaces the list (see isRefreshDown); any higher value means the
     * response is appended.
     */
    private int mCurrentPage = 1;
    /**
     * Backing list handed to the adapter; it is never reassigned, only cleared and refilled, so
     * the adapter and this field keep pointing at the same list.
     */
    private List<Store.DataBean> mDataList = new ArrayList<>();
    private RecyclerViewAdapter<Store.DataBean> mRecyclerViewAdapter;
    private List<PopWindowUtil.Data> mPopWindowList = new ArrayList<>();
    /**
     * Sent with each request; mBrankId becomes "0" after choosing the all-brands entry.
     */
    private String mBrankId;
    private List<Brank.DataBean> mBrankList;
    private String mAreaId;
    private List<City.DataBean> mCityList = new ArrayList<>();
    /**
     * Picker data built by loadArea: options2Items.get(i) lists the second-level names under
     * options1Items.get(i), and options3Items.get(i).get(j) the third-level names under that, so
     * all three stay index-aligned with mCityList.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    @BindView(R.id.area)
    FilterLableView mArea;

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_storelist;
    }

    @Override
    protected void afterInstanceView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerViewAdapter= new RecyclerViewAdapter<Store.DataBean>(mDataList,R.layout.item_store) {
            @Override
            public void onBindViewHolder(MyViewHolder holder, final int position) {
                // The same captured position is used by the click listener, which reads mDataList
                // again at click time to get the store id.
                Store.DataBean data = mDataList.get(position);
                SimpleDraweeView head=holder.findViewById(R.id.head);
                head.setImageURI(data.getStoreDoorimage());
                SimpleDraweeView storeImage=holder.findViewById(R.id.storeImage);
                String images = data.getStoreImage();
                // Only the first image parsed from the store's image string is shown; when the
                // parse yields nothing, null is passed instead of indexing an empty list.
                List<String> imageList = AppUtil.getImages2(images);
                storeImage.setImageURI(imageList.size()>0 ? imageList.get(0) : null);
                holder.setText(R.id.storeName,data.getStoreName());
                holder.setText(R.id.address,data.getStoreAddress());
                // The label is the localized distance prefix followed by the formatted distance.
                holder.setText(R.id.distance,getString(R.string.distance)+ AppUtil.formatDistance(data.getDistance()));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(getActivity(), StoreDetailActivity.class);
                        intent.putExtra("storeId",String.valueOf(mDataList.get(position).getId()));
                        startActivity(intent);
                    }
                });
            }
        };
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
        mSwipeToLoadLayout.initSwipeToLoadLayout(getActivity());
        mSwipeToLoadLayout.setRefreshing(true);
        // Both listeners are this fragment, so refresh gestures end in onRefresh and load-more
        // gestures in onLoadMore.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
    }

    public void load() {
        if(HayApp.getInstance().mUserInfo!=null){//已登录
            // The coordinates come from the stored user attributes, not from a fresh location
            // lookup.
            String lat = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.userLat);
            String lng = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.userLng);
            // onNext below is overridden without calling super, so all result handling lives there
            // and onCall is left empty.
            RetrofitManageHelp.getJAVAAPI(ServiceAPI.class).getStores(mCurrentPage,mAreaId,mBrankId,lat,lng)
                    .compose(new Transformer<Store>().iOMainNoProgress(this))
                    .subscribe(new AbstractTokenObserver<Store>(getActivity(),mSwipeToLoadLayout) {
                        @Override
                        public void onCall(Store response) {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed load-more undoes its increment: page 3 fails, mCurrentPage
                            // returns to 2, and the next load-more asks for 3 again; a failed
                            // refresh stays on page 1.
                            if(!isRefreshDown()){
                                mCurrentPage--;
                            }
                            super.onError(e);
                        }

                        @Override
                        public void onNext(Store store) {
                            // A non-success status shows the failure toast, leaves the list as it
                            // is and rolls back a load-more page number.
                            if(ErrorCodeUtil.isSuccess(store.getStatus())){
                                List<Store.DataBean> showList = store.getData();
                                // On page 1 a non-empty result replaces the list and the adapter
                                // is set again; an empty one keeps the old rows and shows the
                                // failure toast.
                                if(isRefreshDown()){//下拉1
                                    if(showList!=null&&showList.size()>0){
                                        mDataList.clear();
                                        mDataList.addAll(showList);
                                        mRecyclerView.setAdapter(mRecyclerViewAdapter);
                                        // Resumes Fresco's image pipeline so image loads for the
                                        // new rows are not left paused.
                                        Fresco.getImagePipeline().resume();
                                    }else{
                                        showToast(getString(R.string.load_data_failure));
                                    }
                                }else{
                                    // On later pages a non-empty result is appended; an empty one
                                    // only shows the no-more-data toast and keeps mCurrentPage
                                    // where onLoadMore put it.
                                    if(showList!=null&&showList.size()>0){
                                        mDataList.addAll(showList);
                                        mRecyclerViewAdapter.update(mDataList);
                                    }else{
                                        showToast(getString(R.string.no_more_data));
                                    }
                                }
                            }else{
                                if(!isRefreshDown()){
                                    mCurrentPage--;
                                }
                                showToast(getString(R.string.load_data_failure));
                            }
                        }
                    });
        }
    }

    @OnClick(R.id.brand)
    public void onBrank() {
        // An empty popup list means brands were never loaded; loadBrank then fetches them and
        // opens the popup itself, so the first tap costs one request.
        if(mPopWindowList.size()==0){
            loadBrank();
        }else{
            PopWindowUtil.showSelect(getActivity().getApplicationContext(),mAnchor,mPopWindowList, new PopWindowUtil.OnItemSelect1Listener() {
                @Override
                public void onItemSelect(int position) {
                    // Popup index 0 is the all-brands entry, so index k maps to mBrankList.get(k -
                    // 1); index 2, for example, picks the second brand.
                    if(position==0){
                        mBrankId="0";
                        mBrand.setTitle(getString(R.string.brand));
                    }else{
                        mBrankId=String.valueOf(mBrankList.get(position-1).getBrandId());
                        mBrand.setTitle(mBrankList.get(position-1).getBrandName());
                    }
                    // Resetting to page 1 and clearing the list before setRefreshing(true) makes
                    // the next response replace the list rather than append to it.
                    mCurrentPage=1;
                    mDataList.clear();
                    mRecyclerViewAdapter.update(mDataList);
                    mSwipeToLoadLayout.setRefreshing(true);
                }
            });
        }
    }

    @OnClick(R.id.area)
    public void onArea() {
        // The cached picker data is reused only when all three levels are non-empty; otherwise the
        // areas are fetched again.
        if(options1Items.size()>0&&options2Items.size()>0&&options3Items.size()>0){
            showAreaSelect(options1Items,options2Items,options3Items);
        }else{
            loadArea();
        }
    }

    public void loadArea(){
        RetrofitManageHelp.getJAVAAPI(ServiceAPI.class).getAreas("findOpen")
                .compose(new Transformer<City>().iOMainHasProgress(this,mFragmentManager))
                .subscribe(new AbstractTokenObserver<City>(getActivity(),mFragmentManager) {
                    @Override
                    public void onCall(City city) {
                        // Each top-level entry adds one item to each of the three option lists.
                        // Example: a city with two areas, the first holding three sub-areas and
                        // the second a null list, adds options2Item with two names and
                        // options3Item of [three names, empty list].
                        mCityList=city.getData();
                        if(mCityList!=null&&mCityList.size()>0){
                            for (int i = 0; i < mCityList.size(); i++) {
                                options1Items.add(mCityList.get(i).getAreaName());
                                ArrayList<String> options2Item = new ArrayList<>();
                                ArrayList<ArrayList<String>> options3Item = new ArrayList<>();
                                for (int j = 0; j < mCityList.get(i).getAreas().size(); j++) {
                                    options2Item.add(mCityList.get(i).getAreas().get(j).getAreaName());
                                    ArrayList<String> options33 = new ArrayList<>();
                                    // A null third level still gets an empty list so that index j
                                    // stays aligned between options2Item and options3Item.
                                    if (mCityList.get(i).getAreas().get(j).getAreas()==null) {
                                        options3Item.add(options33);
                                    } else {
                                        for (int m = 0; m < mCityList.get(i).getAreas().get(j).getAreas().size(); m++) {
                                            options33.add(mCityList.get(i).getAreas().get(j).getAreas().get(m).getAreaName());
                                        }
                                        options3Item.add(options33);
                                    }
                                }
                                options2Items.add(options2Item);
                                options3Items.add(options3Item);
                            }
                            // The picker opens only after a non-empty result; an empty or null
                            // list opens nothing.
                            showAreaSelect(options1Items,options2Items,options3Items);
                        }
                    }
                });
    }

    public void showAreaSelect(List<String> options1Item, List<ArrayList<String>> options2Item, List<ArrayList<ArrayList<String>>> options3Item){
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The three picker indexes are looked up in mCityList; the choice is dropped when
                // that area has no third level or options3 is past its end, as with the empty list
                // added for a null third level.
                if (mCityList.get(options1).getAreas().get(option2).getAreas()==null
                        || mCityList.get(options1).getAreas().get(option2).getAreas().size()<=options3) {
                    return;
                }
                // Only a third-level area sets mAreaId; the list is then cleared and reloaded
                // through setRefreshing(true).
                mAreaId = String.valueOf(mCityList.get(options1).getAreas().get(option2).getAreas().get(options3).getAreaId());
                mArea.setTitle(mCityList.get(options1).getAreas().get(option2).getAreas().get(options3).getAreaName());
                mDataList.clear();
                mRecyclerViewAdapter.update(mDataList);
                mSwipeToLoadLayout.setRefreshing(true);
            }
        }).setTitleText(getString(R.string.city_picker)).setContentTextSize(20).setOutSideCancelable(true).build();
        pvOptions.setPicker(options1Item, options2Item, options3Item);
        pvOptions.show();
    }

    public void loadBrank(){
        RetrofitManageHelp.getJAVAAPI(ServiceAPI.class).getBranks("1")
                .compose(new Transformer<Brank>().iOMainNoProgress(this))
                .subscribe(new AbstractTokenObserver<Brank>(getActivity()) {
                    @Override
                    public void onCall(Brank brank) {
                        // The popup list is the all-brands header followed by one entry per brand,
                        // so it holds mBrankList.size() + 1 items, and once filled it tells
                        // onBrank the brands are cached.
                        mBrankList=brank.getData();
                        if(mBrankList!=null&&mBrankList.size()>0){
                            PopWindowUtil.Data menu=new PopWindowUtil.Data();
                            menu.setLeft(getString(R.string.brand));
                            mPopWindowList.add(menu);
                            for (int i = 0; i < mBrankList.size(); i++) {
                                PopWindowUtil.Data data=new PopWindowUtil.Data();
                                data.setLeft(mBrankList.get(i).getBrandName());
                                mPopWindowList.add(data);
                            }
                            PopWindowUtil.showSelect(getActivity().getApplicationContext(),mAnchor,mPopWindowList, new PopWindowUtil.OnItemSelect1Listener() {
                                @Override
                                public void onItemSelect(int position) {
                                    // entry 0 is the "all brands" item, brands follow from 1
                                    if(position<=mBrankList.size()){
                                        if(position==0){
                                            mBrankId="0";
                                            mBrand.setTitle(getString(R.string.brand));
                                        }else{
                                            mBrankId=String.valueOf(mBrankList.get(position-1).getBrandId());
                                            mBrand.setTitle(mBrankList.get(position-1).getBrandName());
                                        }
                                        mCurrentPage=1;
                                        mDataList.clear();
                                        mRecyclerViewAdapter.update(mDataList);
                                        mSwipeToLoadLayout.setRefreshing(true);
                                    }
                                }
                            });
                        }else{
                            // An empty or null brand list leaves mPopWindowList empty, so the next
                            // tap on brand fetches again.
                            showToast(getString(R.string.load_data_failure));
                        }
                    }
                });
    }

    /**
     * A page number of 1 is what marks a response as a refresh in load's handlers.
     */
    public boolean isRefreshDown() {
        return mCurrentPage==1;
    }

    @Override
    public void onLoadMore() {
        // The page number rises before the request; it is rolled back on an error but not on an
        // empty page.
        mCurrentPage++;
        load();
    }

    @Override
    public void onRefresh() {
        // Refresh always restarts from page 1, so its response replaces the list.
        mCurrentPage=1;
        load();
    }
}
