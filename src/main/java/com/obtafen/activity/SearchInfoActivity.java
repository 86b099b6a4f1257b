/*
 * Search screen that looks up stores by name and opens the chosen store's detail page. A search
 * starts from the keyboard's search or Enter action, or from the header button. searchStroe
 * empties the shown list, shows a loading dialog and queues a "findStorelikeName" request tagged
 * with this screen's name. OnResponse accepts only replies with that port and tag and loads them
 * into the adapter. A tap on a row opens StoreDetailActivity and closes this screen.
 */
package com.obtafen.activity;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.SearchView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import com.belvelio.discover.StoreDetailActivity;
import com.obtafen.adapter.finder.StroeListAdapter;
import com.obtafen.base.activity.refresh.TabContentRefreshActivity;
import com.obtafen.bean.response.store.StoreAttr;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.library.contact.enmu.PortID;
import com.obtafen.library.net.network.RequestParams;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.R;
import com.obtafen.library.tools.StringUtil;

import java.util.ArrayList;

public class SearchInfoActivity extends TabContentRefreshActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener {

    private SearchView mSearchView;
    private StroeListAdapter mListAdapter;
    private ArrayList<StoreAttr> stroeList;

    /**
     * OnResponse uses this to decide whether a reply replaces the list (page 1) or is appended to
     * it.
     */
    private int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        installContentView(CONTENT_ONLY_EMPTY, ActivityContentType.ACTIVITY_HAVE_LISTVIEW_REFRESH_FOOT);
        setHeaderFoot();
        init();
    }

    private void setHeaderFoot() {

        setActivityStyle(4);
        setTitleStyle(9);

        refreshModel(4);
        app_header.titleBarCenterSearchBtn.setOnClickListener(this);

        mSearchView = new SearchView(mContext);
        mSearchView.setSubmitButtonEnabled(true);

        SearchManager mSearchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchableInfo info = mSearchManager.getSearchableInfo(getComponentName());
        mSearchView.setSearchableInfo(info);
    }

    private void init() {
        app_header.titleBarCenterSearchEdit
                .setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
                    {

                        String tempStr = "";
                        // Reacts to the IME search action or to a hardware Enter key.
                        if (actionId == EditorInfo.IME_ACTION_SEARCH
                                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                        {
                            tempStr = app_header.titleBarCenterSearchEdit
                                    .getText().toString().trim();
                            // For key events only the down press searches, so one Enter does not
                            // send two requests; blank text is ignored.
                            if (!StringUtil.isEmpty(tempStr)
                                    && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
                                searchStroe(tempStr);
                            }

                            // Returning true marks the action as handled even when nothing was
                            // searched.
                            return true;
                        }
                        return false;
                    }
                });

        // Starts empty; searchStroe and OnResponse later hand the adapter the current list.
        stroeList = new ArrayList<>(); // 空的容器;
        mListAdapter = new StroeListAdapter(mContext, stroeList);
        mRefreshListView.setAdapter(mListAdapter);
        mRefreshListView.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleBarCenterSearchBtn:
                String tempStr = app_header.titleBarCenterSearchEdit.getText().toString().trim();
                if (!StringUtil.isEmpty(tempStr)) {
                    searchStroe(tempStr);
                }
                break;
        }
    }

    @Override
    public void OnResponse(NetParamsAttr netParamsAttr) {

        Object response = netParamsAttr.getResponseObject();
        PortID portID = netParamsAttr.getPortID();
        String tag = netParamsAttr.getActivityName();

        if (portID == PortID.HAYAPP_FINDSTORE_PORTID
                && tag.equals("SearchInfoActivity")
                && !StringUtil.isEmpty(response)) {
            // The reply is expected to be a list of StoreAttr.
            ArrayList<StoreAttr> tempList = (ArrayList<StoreAttr>) response;
            if (currentPage == 1) {
                // Replaces the reference with the reply list, so the next clear in searchStroe
                // empties that list.
                stroeList = tempList;
            } else {
                stroeList.addAll(tempList);
            }
            mListAdapter.setAdapter(stroeList);
            // The loading dialog and the refresh state end here only on a matching non-empty
            // reply.
            dismiss();
            refreshFinish();
        }
    }

    private void searchStroe(String stroeName) {
        showDiaLog(2);
        // An empty answer never reaches OnResponse, so the old results go before the search.
        stroeList.clear();
        mListAdapter.setAdapter(stroeList);
        ArrayList<Object> params = new ArrayList<>();
        // The "contro" value selects the name search on the "store" path.
        params.add(new RequestParams("contro",
                "findStorelikeName"));
        params.add(new RequestParams("storeName", stroeName));
        addTask("store", params, new NetParamsAttr(PortID.HAYAPP_FINDSTORE_PORTID, true, "SearchInfoActivity"));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Rows that are not a StoreAttr open nothing, but the screen still finishes below.
        Object object = parent.getItemAtPosition(position);
        if (object instanceof StoreAttr) {
            StoreAttr storeAttr = (StoreAttr) object;
            Intent intent = new Intent(mContext, StoreDetailActivity.class);
            intent.putExtra("storeId", storeAttr.getId());
            moveToNextActivity(intent);
        }
        // 本activity finish;
        finish();
    }
}
