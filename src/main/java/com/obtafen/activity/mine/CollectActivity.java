/*
 * Shows the user's saved favourites in five tabs (staff, stores, works, products, brands). Each
 * tab is fetched from the "collect" endpoint with a type id from 1 to 5 and has its own page
 * counter. currentTypeID holds the open tab, and onCheckedChanged switches it, fetching only when
 * that tab's list is empty. Pull-to-refresh and load-more go through changeConstant, which resets
 * or advances the open tab's page. OnResponse parses the answer into the open tab's item type,
 * replaces the tab's list on refresh or appends to it on load-more, and binds the matching adapter
 * to the one shared list view.
 */
package com.obtafen.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import com.obtafen.adapter.finder.PopularAdapter;
import com.obtafen.adapter.finder.StaffAdapter;
import com.obtafen.adapter.finder.StroeListAdapter;
import com.obtafen.adapter.shopping.ShoppingListAdapter;
import com.obtafen.adapter.user.collect.BandAdapter;
import com.obtafen.base.HayApp;
import com.obtafen.base.activity.refresh.TabContentRefreshActivity;
import com.obtafen.bean.response.BrandInfo;
import com.obtafen.library.attr.account.StaffAttr;
import com.obtafen.bean.response.store.StoreAttr;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.contanct.Interface.RefreshRealizeListener;
import com.obtafen.library.R;
import com.obtafen.library.attr.Product;
import com.obtafen.library.attr.account.StaffAttrName;
import com.obtafen.library.attr.work.WorkInfoAttr;
import com.obtafen.library.contact.enmu.PortID;
import com.obtafen.library.net.jsonattr.CommonInPacket;
import com.obtafen.library.net.network.RequestParams;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.library.weight.MyGridView;
import com.obtafen.library.weight.MyListView;

import java.util.ArrayList;

public class CollectActivity extends TabContentRefreshActivity implements RadioGroup.OnCheckedChangeListener, RefreshRealizeListener {

    /**
     * A single list view is shared by all tabs, and each tab swaps in its own adapter.
     */
    private MyListView mListView;
    private MyGridView mGridView;

    /**
     * One adapter per tab, built once in init and reused on every tab switch.
     */
    private StaffAdapter mStaffAdapter;
    private StroeListAdapter mStoreAdapter;
    private PopularAdapter mWorkAdapter;
    private ShoppingListAdapter mShoppingAdapter;
    private BandAdapter mBandAdapter;

    /**
     * Cached results per tab. A refresh replaces the list object itself, so the adapter is always
     * handed the current one through setAdapter.
     */
    private ArrayList<StaffAttr> mStaffList;
    private ArrayList<StoreAttr> mStoreList;
    private ArrayList<WorkInfoAttr> mWorkList;
    private ArrayList<Product> mShopList;
    private ArrayList<BrandInfo> mBandList;

    /**
     * Page numbers are kept per tab, so paging on one tab leaves the others alone; each starts at
     * 1.
     */
    private int staffCurrentPage = 1;
    private int storeCurrentPage = 1;
    private int workCurrentPage = 1;
    private int shoppingCurrentPage = 1;
    private int brandCurrentPage = 1;
    /**
     * The open tab, also sent to the server as typeId: 1 staff, 2 stores, 3 works, 4 products, 5
     * brands, matching the radio buttons.
     */
    private int currentTypeID = 1;
    /**
     * Set by pullRefresh and loadMore and read when the answer arrives: true replaces the tab's
     * list, false appends to it.
     */
    private boolean isRefresh = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        installContentView(R.layout.activity_collection_layout, ActivityContentType.ACTIVITY_HAVE_SCROLLVIEW_REFRESH_FOOT);
        setHeaderFoot();
        init();
    }

    private void setHeaderFoot(){
        setActivityStyle(4);
        setTitleStyle(1);
        app_header.setTitle(PreferUtil.getString(R.string.mine_collect));
        refreshModel(3);
        // Registers this activity to receive the pullRefresh and loadMore callbacks.
        setRefreshRealizeListener(this);
    }

    private void init() {
        mStaffList = new ArrayList<StaffAttr>();
        mStoreList = new ArrayList<StoreAttr>();
        mWorkList = new ArrayList<WorkInfoAttr>();
        mShopList = new ArrayList<Product>();
        mBandList = new ArrayList<BrandInfo>();

        // The tab radio group lives in the header view, so it is looked up there rather than in
        // the content layout.
        View  view = setActivityHeaderView(R.layout.collect_header_tab);
        RadioGroup mRedioGroup = (RadioGroup) view.findViewById(R.id.collect_radioGroup);
        mRedioGroup.setOnCheckedChangeListener(this);
        mListView = (MyListView) findViewById(R.id.collect_list);
        mGridView = (MyGridView) findViewById(R.id.collect_grid);
        mStaffAdapter = new StaffAdapter(mContext,mStaffList);
        mStoreAdapter = new StroeListAdapter(mContext,mStoreList);
        mWorkAdapter = new PopularAdapter(mContext,mWorkList);
        mShoppingAdapter = new ShoppingListAdapter(mContext, mShopList);
        mBandAdapter = new BandAdapter(mContext, mBandList);
        // The first load is for the staff tab, because currentTypeID starts at 1.
        loadCollectData(staffCurrentPage);
    }

    private void loadCollectData(int currentPage){
        ArrayList<Object> params = new ArrayList<Object>();
        params.add(new RequestParams("contro", "findCollect"));
        // The signed-in user's staff id, taken from the shared app instance, identifies whose
        // favourites are fetched.
        params.add(new RequestParams("userId", HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId)));
        params.add(new RequestParams("typeId", String.valueOf(currentTypeID)));
        params.add(new RequestParams("index", String.valueOf(currentPage)));
        NetParamsAttr netParamsAttr = new NetParamsAttr(PortID.HAYAPP_COLLECT_PORTID,false);
        // The tab the request was made for, so a late answer is not read as another tab's.
        netParamsAttr.setPageSelfObj(currentTypeID);
        addTask("collect",params, netParamsAttr);
    }

    @Override
    public void OnResponse(NetParamsAttr netParamsAttr) {
        // The answer is read as a raw string and parsed below into the item class of the open tab.
        String response = (String)netParamsAttr.getResponseObject();
        PortID porId = netParamsAttr.getPortID();
        if (porId == PortID.HAYAPP_COLLECT_PORTID) {
            CommonInPacket<?> mInPacket = new CommonInPacket<Object>();
            // An empty body or the literal "failed" skips parsing and also skips the
            // refresh-finish call below.
            if(!StringUtil.isEmpty(response) && !response.equals("failed")){
                // The stored tag is a boxed Integer compared with equals. If the user has switched
                // tabs in the meantime, parsing is skipped, but the indicator below is still
                // finished.
                if (netParamsAttr.getPageSelfObj().equals(currentTypeID)) switch (currentTypeID){
                    case 1:
                        ArrayList<StaffAttr> tempStaffList = (ArrayList<StaffAttr>)mInPacket.analysisListTwo(response, StaffAttr.class);
                        // A null or empty page leaves the list unchanged. A refresh that finds
                        // nothing keeps the old entries, and a load-more past the end adds none.
                        if(tempStaffList != null && tempStaffList.size() > 0){
                            if(isRefresh){
                                // On refresh the parsed list becomes the cache itself, so later
                                // load-more pages are appended to it.
                                mStaffList = tempStaffList;
                            }else{
                                mStaffList.addAll(tempStaffList);
                            }
                        }
                        // The adapter is reattached every time so the shared list view shows this
                        // tab's data.
                        mListView.setAdapter(mStaffAdapter);
                        mStaffAdapter.setAdapter(mStaffList);
                        break;
                    // Cases 2 to 5 repeat the staff case, each with its own list, adapter and item
                    // class.
                    case 2:
                        ArrayList<StoreAttr> tempStoreList = (ArrayList<StoreAttr>)mInPacket.analysisListTwo(response, StoreAttr.class);
                        if(tempStoreList != null && tempStoreList.size() > 0){
                            if(isRefresh){
                                mStoreList = tempStoreList;
                            }else{
                                mStoreList.addAll(tempStoreList);
                            }
                        }
                        mListView.setAdapter(mStoreAdapter);
                        mStoreAdapter.setAdapter(mStoreList);
                        break;
                    case 3:
                        ArrayList<WorkInfoAttr> tempWorkList = (ArrayList<WorkInfoAttr>)mInPacket.analysisListTwo(response, WorkInfoAttr.class);
                        if(tempWorkList != null && tempWorkList.size() > 0){
                            if(isRefresh){
                                mWorkList = tempWorkList;
                            }else{
                                mWorkList.addAll(tempWorkList);
                            }
                        }
                        mListView.setAdapter(mWorkAdapter);
                        mWorkAdapter.setAdapter(mWorkList);
                        break;
                    case 4:
                        ArrayList<Product> tempShoppingList = (ArrayList<Product>)mInPacket.analysisListTwo(response, Product.class);
                        if(tempShoppingList != null && tempShoppingList.size() > 0){
                            if(isRefresh){
                                mShopList = tempShoppingList;
                            }else{
                                mShopList.addAll(tempShoppingList);
                            }
                        }
                        mListView.setAdapter(mShoppingAdapter);
                        mShoppingAdapter.setAdapter(mShopList);
                        break;
                    case 5:
                        ArrayList<BrandInfo> tempBrandList = (ArrayList<BrandInfo>)mInPacket.analysisListTwo(response, BrandInfo.class);
                        if(tempBrandList != null && tempBrandList.size() > 0){
                            if(isRefresh){
                                mBandList = tempBrandList;
                            }else{
                                mBandList.addAll(tempBrandList);
                            }
                        }
                        mListView.setAdapter(mBandAdapter);
                        mBandAdapter.setAdapter(mBandList);
                        break;
                }
                // Runs for every non-empty, non-"failed" answer, whether or not the tab matched,
                // so the pull or load indicator stops.
                mRefreshFinish.refreshFinish();
            }
        }
    }

    @Override
    public void pullRefresh() {
        // The flag is set before the request goes out so OnResponse knows whether to replace or
        // append.
        isRefresh = true;
        changeConstant(true);
    }

    @Override
    public void loadMore() {
        isRefresh = false;
        changeConstant(false);
    }

    /**
     * Example: on the stores tab at page 2, loadMore makes storeCurrentPage 3 and requests index
     * 3, while a pull refresh sets it back to 1 and requests page 1. The parameter shadows the
     * field of the same name; both carry the same value here.
     */
    private void changeConstant(boolean isRefresh){
        switch (currentTypeID){
            case 1:
                if(isRefresh){
                    staffCurrentPage = 1;
                }else{
                    staffCurrentPage += 1;
                }
                currentTypeID = 1;
                loadCollectData(staffCurrentPage);
                break;
            case 2:
                if(isRefresh){
                    storeCurrentPage = 1;
                }else{
                    storeCurrentPage += 1;
                }
                currentTypeID = 2;
                loadCollectData(storeCurrentPage);
                break;
            case 3:
                if(isRefresh){
                    workCurrentPage = 1;
                }else{
                    workCurrentPage += 1;
                }
                currentTypeID = 3;
                loadCollectData(workCurrentPage);
                break;
            case 4:
                if(isRefresh){
                    shoppingCurrentPage = 1;
                }else{
                    shoppingCurrentPage += 1;
                }
                currentTypeID = 4;
                loadCollectData(shoppingCurrentPage);
                break;
            case 5:
                if(isRefresh){
                    brandCurrentPage = 1;
                }else{
                    brandCurrentPage += 1;
                }
                currentTypeID = 5;
                loadCollectData(brandCurrentPage);
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each tab shows its cached list at once and requests data only when that list is empty,
        // using the tab's current page. Tabs that already hold data are not fetched again on
        // switching.
        switch (checkedId) {
            case R.id.collect_tab_01: // 员工
                currentTypeID = 1;
                // Emptiness is the only test, so a tab whose earlier fetch returned nothing asks
                // the server again each time it is opened.
                if(mStaffList.size() < 1){
                    loadCollectData(staffCurrentPage);
                }
                mListView.setAdapter(mStaffAdapter);
                mStaffAdapter.setAdapter(mStaffList);
                break;
            case R.id.collect_tab_02: // 门店
                currentTypeID = 2;
                if(mStoreList.size() < 1){
                    loadCollectData(storeCurrentPage);
                }
                mListView.setAdapter(mStoreAdapter);
                mStoreAdapter.setAdapter(mStoreList);
                break;
            case R.id.collect_tab_03: // 作品
                currentTypeID = 3;
                if(mWorkList.size() < 1){
                    loadCollectData(workCurrentPage);
                }
                mListView.setAdapter(mWorkAdapter);
                mWorkAdapter.setAdapter(mWorkList);
                break;
            case R.id.collect_tab_04: // 商品
                currentTypeID = 4;
                if(mShopList.size() < 1){
                    loadCollectData(shoppingCurrentPage);
                }
                mListView.setAdapter(mShoppingAdapter);
                mShoppingAdapter.setAdapter(mShopList);
                break;
            case R.id.collect_tab_05: // 品牌
                currentTypeID = 5;
                if(mBandList.size() < 1){
                    loadCollectData(brandCurrentPage);
                }
                mListView.setAdapter(mBandAdapter);
                mBandAdapter.setAdapter(mBandList);
                break;
        }

    }
}
