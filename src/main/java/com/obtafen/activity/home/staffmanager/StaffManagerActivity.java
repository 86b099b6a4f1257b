/*
 * Hosts the staff-management screen for one store: a two-tab header switches between the in-store
 * staff fragment and the new-applications fragment inside a frame layout, and a badge on the right
 * tab shows how many join applications are waiting. onCreate reads the page ID and store from the
 * Intent, falling back to the logged-in user's store, sets the title with the store name as
 * subtitle and builds the tabs. init queues the pending-applications request and shows the
 * in-store tab first, and OnResponse fills the badge. Fragments are hidden and shown rather than
 * replaced, so each keeps its state while the other tab is open.
 */
package com.obtafen.activity.home.staffmanager;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtafen.base.HayApp;
import com.obtafen.base.activity.TabContentActivity;
import com.obtafen.bean.response.store.StaffMoveAttr;
import com.obtafen.bean.response.store.StoreAttr;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttrName;
import com.obtafen.library.contact.enmu.PortID;
import com.obtafen.library.net.network.RequestParams;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;

import java.util.ArrayList;

public class StaffManagerActivity extends TabContentActivity implements View.OnClickListener {
    /**
     * Values for the page ID extra; the in-store fragment and its adapter receive whichever one
     * was passed, with 1 as the default.
     */
    public static int STAFFMANAGER_STAFFMANAGER_ID = 1;
    public static int STAFFMANAGER_STAFFSIGN_ID = 2;
    /**
     * Key used both for the Intent extra and for the in-store fragment's arguments.
     */
    public static String STAFFMANAGER_PAGE_ID = "PAGEID";

    /**
     * Tag sent with the applications request and checked in OnResponse to recognise its answer.
     */
    private String TAG = StaffManagerActivity.class.getSimpleName();
    private FrameLayout mContentLayout;

    private ArrayList<StaffMoveAttr> mNewApplyStaffList;    //申请加入门店的员工列表
    private ArrayList<StoreAttr> mStoreList;    //门店列表

    private StaffManagerInStoreActivity fragmentStaffManagerInStore;
    private StaffManagerNewApplyActivity fragmentStaffManagerNewApply;

    /**
     * Public so StaffManagerInStoreActivity can write its staff count into mHeaderLeftText.
     */
    public RelativeLayout mHeaderLeftBtn;       //门店人员
    public TextView mHeaderLeftText;
    private RelativeLayout mHeaderRightLayout;
    public TextView mHeaderRightLeftText;      //新入职申请
    public TextView mHeaderRightText;

    private OnRightBtnClickListener clickRightBtnListener;

    /**
     * Fragment currently shown; switchContent updates it and onActivityResult forwards results to
     * it.
     */
    private Fragment currentFragment;
    private StoreAttr mCurrentStore;    //当前门店

    /**
     * Page ID read from the Intent and handed on to the in-store fragment.
     */
    private int pageid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        installContentView(R.layout.staff_manager_activity_layout, ActivityContentType.ACTIVITY_HAVE_FRAMELAYOUT_FOOT);
        // Must run before setHeaderFoot and init, which both read mCurrentStore.
        getDataFromIntent();
        setHeaderFoot();
        init();
    }

    private void getDataFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra gives page ID 1, the staff manager page.
            pageid = intent.getIntExtra(STAFFMANAGER_PAGE_ID, STAFFMANAGER_STAFFMANAGER_ID);
            mCurrentStore = (StoreAttr) intent.getSerializableExtra("storeAttr");
            if (mCurrentStore == null) {
                //未传入门店时使用当前用户所在的门店
                StoreAttr storeAttr = new StoreAttr();
                storeAttr.setId(HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.storeId));
                storeAttr.setStoreName(HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.storeName));
                mCurrentStore = storeAttr;
            }
        }
    }

    private void setHeaderFoot() {
        setActivityStyle(4);
        setTitleStyle(1);
        app_header.setTitle(PreferUtil.getString(R.string.staff_manager_activity_text_1));
        app_header.mToolBar.setSubtitle(mCurrentStore.getStoreName());
    }

    private void init() {
        mStoreList = new ArrayList<>();
        mContentLayout = (FrameLayout) findViewById(R.id.staff_manager_activity_view_1);

        // The tab bar is inflated into the activity header: view_2 is the left in-store tab, and
        // view_6 is the right layout holding the application label (view_4) and the count badge
        // (view_5).
        View mHeaderView = setActivityHeaderView(R.layout.staff_manager_activity_layout_2);
        mHeaderLeftBtn = (RelativeLayout) mHeaderView.findViewById(R.id.staff_manager_activity_view_2);
        mHeaderLeftText = (TextView) mHeaderView.findViewById(R.id.staff_manager_activity_view_3);
        mHeaderRightLeftText = (TextView) mHeaderView.findViewById(R.id.staff_manager_activity_view_4);
        mHeaderRightText = (TextView) mHeaderView.findViewById(R.id.staff_manager_activity_view_5);
        mHeaderRightLayout = (RelativeLayout) mHeaderView.findViewById(R.id.staff_manager_activity_view_6);
        mHeaderLeftBtn.setOnClickListener(this);
        mHeaderRightLayout.setOnClickListener(this);

        // 获取需要审核的门店员工
        loadNewApplyStaffList(mCurrentStore.getId());
        // The left tab is highlighted and the in-store fragment is added first, with the store and
        // page ID in its arguments; its tag is the class's simple name, which matches the literal
        // used in onClick.
        changeBtn(mHeaderLeftBtn);
        if (fragmentStaffManagerInStore == null) {
            fragmentStaffManagerInStore = new StaffManagerInStoreActivity();
            Bundle bundle = new Bundle();
            bundle.putSerializable("storeAttr", mCurrentStore);
            bundle.putInt(STAFFMANAGER_PAGE_ID, pageid);
            fragmentStaffManagerInStore.setArguments(bundle);
        }
        switchContent(fragmentStaffManagerInStore, fragmentStaffManagerInStore.getClass().getSimpleName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go on to the visible fragment; init sets currentFragment during onCreate.
        currentFragment.onActivityResult(requestCode, resultCode, data);
    }

    //刷新内容
    private void refreshActivityUI() {
        // A non-empty list shows its size on the badge, so three waiting staff show 3; an empty or
        // missing list hides the badge.
        if (!StringUtil.isListEmpty(mNewApplyStaffList)) {
            mHeaderRightText.setText(String.valueOf(mNewApplyStaffList.size()));
        } else {
            mHeaderRightText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Left tab: the existing fragment is reused and only its page ID argument is
            // refreshed; a fragment created here gets only the page ID in its arguments.
            case R.id.staff_manager_activity_view_2:
                changeBtn(v);
                if (fragmentStaffManagerInStore == null) {
                    fragmentStaffManagerInStore = new StaffManagerInStoreActivity();
                }
                Bundle bundle = fragmentStaffManagerInStore.getArguments();
                if (bundle == null) {
                    bundle = new Bundle();
                    bundle.putInt(STAFFMANAGER_PAGE_ID, pageid);
                    fragmentStaffManagerInStore.setArguments(bundle);
                } else {
                    bundle.putInt(STAFFMANAGER_PAGE_ID, pageid);
                }

                switchContent(fragmentStaffManagerInStore, "StaffManagerInStoreActivity");
                break;
            // Right layout: the applications fragment is built once, with the store under the key
            // mCurrentStore rather than storeAttr.
            case R.id.staff_manager_activity_view_6:

                changeBtn(v);
                if (fragmentStaffManagerNewApply == null) {
                    fragmentStaffManagerNewApply = new StaffManagerNewApplyActivity();
                    Bundle bundle1 = new Bundle();
                    bundle1.putSerializable("mCurrentStore", mCurrentStore);
                    fragmentStaffManagerNewApply.setArguments(bundle1);
                }
                switchContent(fragmentStaffManagerNewApply, "StaffManagerNewApplyActivity");
                break;
        }
    }

    /**
     * 获取需要审核加入门店员工列表
     */
    private void loadNewApplyStaffList(String storeID) {
        // Requests only page 1 of findJobHop for the store, so the badge counts only what that
        // page returns. Toast info is turned off for this request.
        ArrayList<Object> params = new ArrayList<>();
        params.add(new RequestParams("contro", "findJobHop"));
        params.add(new RequestParams("storeId", storeID));
        params.add(new RequestParams("index", String.valueOf(1)));
        NetParamsAttr netParamsAttr = new NetParamsAttr(PortID.HAYAPP_FINDJOBHOP_PORTID, true, TAG);
        netParamsAttr.setToastInfo(false);
        addTask("staffMove", params, netParamsAttr);
    }

    @Override
    public void OnResponse(NetParamsAttr netParamsAttr) {
        Object response = netParamsAttr.getResponseObject();
        PortID portID = netParamsAttr.getPortID();
        String tag = netParamsAttr.getActivityName();
        // The response must match the port, be non-empty and carry this activity's tag; an empty
        // response leaves the badge as it was.
        if (portID == PortID.HAYAPP_FINDJOBHOP_PORTID && !StringUtil.isEmpty(response) && tag.equals(TAG)) {
            mNewApplyStaffList = (ArrayList<StaffMoveAttr>) response;
            refreshActivityUI();
        }
    }

    /**
     * The in-store tab's ID selects the left tab and any other view selects the right one; the
     * chosen side gets its selected background and a white label, and the other side gets the
     * label_selected colour.
     */
    private void changeBtn(View view) {
        if (view.getId() == R.id.staff_manager_activity_view_2) {
            mHeaderLeftBtn.setBackgroundResource(R.drawable.staff_manager_activity_image_1);
            mHeaderLeftText.setTextColor(PreferUtil.getColor(R.color.ffffff));
            mHeaderRightLayout.setBackgroundResource(R.drawable.staff_manager_activity_image_2);
            mHeaderRightLeftText.setTextColor(PreferUtil.getColor(R.color.label_selected));
        } else {
            mHeaderRightLayout.setBackgroundResource(R.drawable.staff_manager_activity_image_3);
            mHeaderRightLeftText.setTextColor(PreferUtil.getColor(R.color.ffffff));
            mHeaderLeftBtn.setBackgroundResource(R.drawable.staff_manager_activity_image_4);
            mHeaderLeftText.setTextColor(PreferUtil.getColor(R.color.label_selected));
        }
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
    private void switchContent(Fragment to, String tag) {
        // Switching to the fragment already shown does nothing. Otherwise the current fragment is
        // hidden and marked invisible, the target is added under the tag on first use or shown
        // again later, and currentFragment is updated before the single commit.
        if (currentFragment != to) {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            if (currentFragment != null) {
                transaction.hide(currentFragment);
                currentFragment.setUserVisibleHint(false);
            }

            if (!to.isAdded()) {
                transaction.add(mContentLayout.getId(), to, tag);
            } else {
                transaction.show(to);
            }
            to.setUserVisibleHint(true);
            currentFragment = to;
            transaction.commit();
        }
    }

    /**
     * Empty callback type; setRightBtnClickListener stores an instance in clickRightBtnListener.
     */
    interface OnRightBtnClickListener {
    }

    public void setRightBtnClickListener(OnRightBtnClickListener clickListener) {
        this.clickRightBtnListener = clickListener;
    }
}
