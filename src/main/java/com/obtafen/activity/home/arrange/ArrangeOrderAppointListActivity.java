/*
 * Shows a list of appointed staff entries handed over by the launching screen, under a toolbar
 * titled with the store name from the logged-in user's info and subtitled with
 * TimeFactory.getYearWeak(). onCreate reads the serialized list from the intent before init builds
 * the adapter, so the adapter gets that list, or null when the extra is absent. It issues no
 * network requests, and pressing Back closes it with its own exit animation.
 */
package com.obtafen.activity.home.arrange;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.obtafen.adapter.arrange.ArrangeOrderAppointListAdapter;
import com.obtafen.base.HayApp;
import com.obtafen.base.activity.refresh.TabContentRefreshActivity;
import com.obtafen.bean.response.arrange.ArrangeScreenOrderAttr;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttrName;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.TimeFactory;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class ArrangeOrderAppointListActivity extends TabContentRefreshActivity {

    /**
     * Set only from the "mAppointStaffList" intent extra and passed as-is to the adapter; it stays
     * null if the intent or the extra is missing.
     */
    private ArrayList<ArrangeScreenOrderAttr> mAppointStaffList;

    private ArrangeOrderAppointListAdapter mAdapter;

    private View mHeaderView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        installContentView(CONTENT_ONLY_EMPTY, ActivityContentType.ACTIVITY_HAVE_LISTVIEW_REFRESH_FOOT);
        // Must run before init, because init hands mAppointStaffList to the adapter constructor.
        getDataFromIntent();
        setHeaderFoot();
        init();
    }

    private void getDataFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // Unchecked cast; the key must match the one ArrangeOrderListActivity uses when it
            // puts this extra.
            mAppointStaffList = (ArrayList<ArrangeScreenOrderAttr>) intent.getSerializableExtra("mAppointStaffList");
        }
    }

    private void setHeaderFoot() {
        setActivityStyle(4);
        setTitleStyle(12);
        app_header.setTitle(HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.storeName));
        app_header.mToolBar.setSubtitle(TimeFactory.getYearWeak());
        app_header.mToolBar.setSubtitleTextAppearance(mContext, R.style.ToolbarSubtitleText);
        app_header.titleBarRightMoreLayout.setVisibility(View.GONE);
        refreshModel(4);
    }

    private void init() {
        mHeaderView = setActivityHeaderView(R.layout.arrange_order_appoint_list_activity_layout);
        mRefreshListView.setBackground(PreferUtil.getDrawable(R.drawable.arrange_order_appoint_list_activity_image_1));
        mRefreshListView.setSelector(android.R.color.transparent);
        mAdapter = new ArrangeOrderAppointListAdapter(mAppointStaffList, mContext);
        mRefreshListView.setAdapter(mAdapter);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the ACTION_DOWN of Back is handled here, so the matching ACTION_UP falls through to
        // the default dispatch.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(-1, R.anim.arrange_order_appoint_list_activity_anim_1);
            // Returning true stops the default Back handling, so the exit transition set just
            // after finish() is the one used.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Nothing is requested from this screen, so there are no responses to handle.
     */
    @Override
    public void OnResponse(NetParamsAttr netParamsAttr) {

    }
}
