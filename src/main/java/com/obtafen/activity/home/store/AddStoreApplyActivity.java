/*
 * Searches stores by name and lists the results; tapping a store opens EditSelfInfoActivity to
 * apply to join it. The search text comes from an EditText in a list header. Each accepted search
 * sends one request tagged with HAYAPP_FINDSTORE_PORTID, and OnResponse fills the shared list and
 * adapter from that reply. Pull-to-refresh repeats the last accepted search through the same path.
 * The back key returns to BaseMainActivity instead of the previous screen.
 */
package com.obtafen.activity.home.store;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.obtafen.adapter.home.storemanager.AddStoreListViewAdapter;
import com.obtafen.base.activity.BaseMainActivity;
import com.obtafen.base.activity.refresh.TabContentRefreshActivity;
import com.obtafen.bean.response.store.StoreAttr;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.contanct.Interface.RefreshRealizeListener;
import com.obtafen.library.R;
import com.obtafen.library.contact.enmu.PortID;
import com.obtafen.library.net.network.RequestParams;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.library.tools.ToastUtil;
import com.obtafen.library.weight.search.ClearEditText;

import java.util.ArrayList;

/**
 * 类描述： 申请加入店铺
 */

public class AddStoreApplyActivity extends TabContentRefreshActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener ,RefreshRealizeListener{
    // 搜索
    private ClearEditText mSearchEdit;
    private TextView mSearchText;

    // 商铺适配器
    private  AddStoreListViewAdapter mListAdapter;
    private  ArrayList<StoreAttr> stroeList; // 店铺数据源
    /**
     * Trimmed text of the last search that passed the empty check; pullRefresh reuses it, so text
     * typed without pressing search is not refreshed.
     */
    private String tempStr ; // 临时存储搜索的字符串

    /**
     * Decides in OnResponse whether a reply replaces the list (1) or is appended to it.
     */
    private  int currentPage = 1;    // 当前是第几页

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        installContentView(CONTENT_ONLY_EMPTY, ActivityContentType.ACTIVITY_HAVE_LISTVIEW_REFRESH_FOOT);
        setHeaderFoot();
        init();
    }

    private void setHeaderFoot() {
        setActivityStyle(4);
        setTitleStyle(1);
        app_header.setTitle(PreferUtil.getString(R.string.shop));
        refreshModel(1); // 刷新顺序(下拉刷新)
        // Registers this activity as the RefreshRealizeListener, whose callbacks are pullRefresh
        // and loadMore below.
        setRefreshRealizeListener(this);
    }

    private void init(){
        stroeList = new ArrayList<>();
        mRefreshListView.setBackgroundColor(PreferUtil.getColor(R.color.ffffff));
        // The search box and button sit in a header view above the list, not in the activity
        // layout.
        View mHeaderView = setActivityHeaderView(R.layout.add_store_header);
        mSearchEdit = (ClearEditText)mHeaderView.findViewById(R.id.store_search_edittext);
        mSearchText = (TextView)mHeaderView.findViewById(R.id.store_seach_btn);
        mSearchText.setOnClickListener(this);

        // The adapter starts on the same list object that searchStroe clears.
        mListAdapter = new AddStoreListViewAdapter(stroeList,mContext);
        mRefreshListView.setAdapter(mListAdapter);
        mRefreshListView.setOnItemClickListener(this);

    }

    private void searchStroe(String stroeName){
        // The dialog is dismissed in OnResponse, or by the base class for an empty answer, which
        // never reaches OnResponse; so the old results are cleared first.
        showDiaLog(2);
        stroeList.clear();
        mListAdapter.setAdapter(stroeList);
        ArrayList<Object> params = new ArrayList<>();
        params.add(new RequestParams("contro", "findStorelikeName"));
        params.add(new RequestParams("storeName", stroeName));
        // The reply is routed back to OnResponse, which picks it out by this port id.
        addTask("store", params,new NetParamsAttr(PortID.HAYAPP_FINDSTORE_PORTID, true));
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.store_seach_btn:
                // Trimming makes a whitespace-only entry count as empty, so it only shows the
                // toast.
                tempStr = mSearchEdit.getText().toString().trim();
                if(!StringUtil.isEmpty(tempStr)){
                    // A new search starts again at page 1 so its results replace the old ones
                    // rather than being appended.
                    currentPage = 1;
                    searchStroe(tempStr);
                }else{
                    ToastUtil.show(getApplicationContext(),getString(R.string.the_shop_name_not_empty));
                }

                break;
        }
    }

    @Override
    public void OnResponse(NetParamsAttr netParamsAttr) {
        Object response = netParamsAttr.getResponseObject();
        PortID portID = netParamsAttr.getPortID();
        // Replies for other ports, or empty replies, are ignored here.
        if(portID == PortID.HAYAPP_FINDSTORE_PORTID && !StringUtil.isEmpty(response)){
            dismiss();
            ArrayList<StoreAttr> tempList  = (ArrayList<StoreAttr>)response;

            // On page 1 the field is pointed at the reply list itself; for example, a 3-store
            // reply becomes the whole 3-item list, and setAdapter is then given this new
            // reference.
            if(currentPage == 1){
                stroeList = tempList;
            }else{
                stroeList.addAll(tempList);
            }
            mListAdapter.setAdapter(stroeList);
            refreshFinish();
        }
    }

    @Override
    public void pullRefresh() {
        if(!StringUtil.isEmpty(tempStr)){
            currentPage = 1;
            searchStroe(tempStr);
        }else {
            // With no earlier search there is nothing to reload, so the refresh indicator is just
            // stopped.
            refreshFinish();
        }
    }

    @Override
    public void loadMore() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        /** 跳转到加入商铺的界面 **/
        StoreAttr mAttr = (StoreAttr) parent.getItemAtPosition(position);
            Intent intent = new Intent(mContext,EditSelfInfoActivity.class);
            // The key "sotreAttr" is the one EditSelfInfoActivity reads back with
            // getSerializableExtra.
            intent.putExtra("sotreAttr",mAttr);
            moveToNextActivity(intent);
    }
    /** 按返回键回到商铺主界面 **/
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-down of BACK is consumed (true), after opening the main screen and
        // finishing this one; every other event goes to the default dispatch.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                Intent intent = new Intent(mContext,BaseMainActivity.class);
                startActivity(intent);
                finish();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
