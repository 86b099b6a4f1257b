/*
 * Shows a store manager's function screen: a set of fixed buttons that `onClick` routes to other
 * screens, plus a four-column grid of function entries. Fixed buttons pass the store id and name
 * taken from the logged-in user's info. In the grid, the entry at index 0 is built locally and
 * opens order statistics. Every later entry comes from the server and opens a web page.
 * `afterInstanceView` has to create the adapter first, then add the local entry, then request the
 * server list, which appends its items behind the local one.
 */
package com.belvelio.home;

import android.content.Intent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvelio.api.ServiceAPI;
import com.belvelio.base.BaseActivity;
import com.belvelio.discover.StoreDetailActivity;
import com.belvelio.home.inspect.InspectListActivity;
import com.belvelio.home.notice.ReleaseNoticeActivity;
import com.belvelio.home.order.statistics.OrderStatisticsActivity;
import com.belvelio.home.reportform.StoreProductPerformanceActivity;
import com.belvelio.home.reportform.TotalPerformanceActivity;
import com.belvelio.home.sign.SignInActivity;
import com.belvelio.home.sign.SignInfoActivity;
import com.belvelio.model.Function;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.view.FunctionView;
import com.obtafen.activity.home.PublishWorkActivity;
import com.obtafen.activity.home.UploadPhotoActivity;
import com.obtafen.activity.home.purchase.PurchaseProductListActivity;
import com.obtafen.activity.home.staffmanager.StaffManagerActivity;
import com.obtafen.activity.mine.JoinWeActivity;
import com.obtafen.activity.web.WebActivity;
import com.obtafen.base.HayApp;
import com.obtafen.library.attr.account.StaffAttrName;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yanxing.adapterlibrary.RecyclerViewAdapter;
import com.yanxing.networklibrary.Transformer;

import java.util.ArrayList;
import java.util.List;

public class StoreManageMoreActivity extends BaseActivity {
    //------------------------------店长-------------------------------------------------------------------

    @BindView(R.id.dynaFunction)
    RecyclerView mDayFunction;
    /**
     * Backing list for the grid, shared by `generateFirstMenu`, `loadMyFunction` and the adapter's
     * click handlers. Index 0 holds the local entry and server entries follow it.
     */
    private List<Function.DataBean> mDataBeenList = new ArrayList<>();
    private RecyclerViewAdapter<Function.DataBean> mRecyclerViewAdapter;


    @Override
    protected int getLayoutResID() {
        return R.layout.belvelio_history_alert_dialog_fragment;
    }

    @Override
    protected void afterInstanceView() {
        // The order of these calls matters. `generateFirstMenu` and the server callback both call
        // `update` on `mRecyclerViewAdapter`, so the adapter must exist first. The local entry
        // must also be added before the server items, because the binding treats position 0 as the
        // local menu.
        setDynaFunction();
        generateFirstMenu();
        loadMyFunction();
    }

    /**
     * Handles the fixed buttons in the layout. Each case starts a screen with an explicit class,
     * and some cases add store details as extras.
     */
    @OnClick({R.id.staff, R.id.total_performance, R.id.apply_record, R.id.notice, R.id.inspect, R.id.report_form,
            R.id.store_message, R.id.sign, R.id.news, R.id.join_me, R.id.publish_work})
    public void onClick(View v) {
        String storeId, storeName;
        Intent intent = new Intent();
        // Without user info there is no store id or name to pass, so the click does nothing at
        // all.
        if (HayApp.getInstance().mUserInfo == null) return;
        storeId = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.storeId);
        storeName = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.storeName);
        switch (v.getId()) {
            case R.id.total_performance:
                intent.setClass(getApplicationContext(), TotalPerformanceActivity.class);
                // This target receives the store under the keys "name" and "id", while the info
                // and sign screens use "storeId" and "storeName".
                intent.putExtra("type", 1);
                intent.putExtra("name", storeName);
                intent.putExtra("id", storeId);
                startActivity(intent);
                break;
            case R.id.apply_record:
                intent.setClass(getApplicationContext(), PurchaseProductListActivity.class);
                startActivity(intent);
                break;
            case R.id.news://公告
                intent.setClass(getApplicationContext(), ReleaseNoticeActivity.class);
                startActivity(intent);
                break;
            case R.id.inspect://门店巡检
                intent.setClass(getApplicationContext(), InspectListActivity.class);
                startActivity(intent);
                break;
            case R.id.store_message://门店信息
                intent.setClass(getApplicationContext(), StoreDetailActivity.class);
                intent.putExtra("storeId", storeId);
                startActivity(intent);
                break;
            case R.id.staff://员工管理
                intent.setClass(getApplicationContext(), StaffManagerActivity.class);
                intent.putExtra(StaffManagerActivity.STAFFMANAGER_PAGE_ID, StaffManagerActivity.STAFFMANAGER_STAFFMANAGER_ID);
                startActivity(intent);
                break;
            case R.id.join_me://加入我们
                intent.setClass(getApplicationContext(), JoinWeActivity.class);
                startActivity(intent);
                break;
            case R.id.publish_work:
                intent.setClass(getApplicationContext(), PublishWorkActivity.class);
                startActivity(intent);
                break;
            case R.id.report_form:
                intent.setClass(getApplicationContext(), StoreProductPerformanceActivity.class);
                startActivity(intent);
                break;
            case R.id.sign:  //签到
                intent.setClass(getApplicationContext(), SignInfoActivity.class);
                intent.putExtra("storeId", storeId);
                intent.putExtra("storeName", storeName);
                startActivity(intent);
                break;
            case R.id.wage_tax_supervice:
                intent.setClass(getApplicationContext(), SignInActivity.class);
                intent.putExtra("storeId", storeId);
                startActivity(intent);
                break;
            case R.id.uploadImage:
                intent.setClass(getApplicationContext(), UploadPhotoActivity.class);
                startActivity(intent);
                break;
        }

    }

    /**
     * Reads the company, role, store and staff ids from the user info and requests the function
     * list for that combination. On success, the callback appends the result to the grid.
     */
    public void loadMyFunction() {
        if (HayApp.getInstance().mUserInfo == null) return;
        String companyID = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.companyId);
        String storeId = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.storeId);
        String roleId = HayApp.getInstance().mUserInfo.getUserInfoValue("roleId");
        ServiceAPI mServiceQueryAPI = RetrofitManageHelp.getJAVAAPI(ServiceAPI.class);
        String userId = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId);
        mServiceQueryAPI.getFunctionList(companyID, roleId, storeId, userId)
                .compose(new Transformer<Function>().iOMainNoProgress(this))
                .subscribe(new AbstractTokenObserver<Function>(this, false) {
                    @Override
                    public void onCall(Function response) {
                        // A null or empty result leaves the grid with only the local entry.
                        if (response.getData() == null || response.getData().size() <= 0) return;
                        // The server items are appended, not substituted, so a second call would
                        // add the same entries again after the existing ones.
                        mDataBeenList.addAll(response.getData());
                        mRecyclerViewAdapter.update(mDataBeenList);
                    }
                });
    }

    /**
     * Adds the local grid entry. Only its title is set, because position 0 is bound with a bundled
     * drawable and a fixed target rather than an icon URL or a link.
     */
    private void generateFirstMenu() {
        Function.DataBean dataBean = new Function.DataBean();
        dataBean.setFuncTitle(getResources().getString(R.string.business_analysis));
        mDataBeenList.add(dataBean);
        mRecyclerViewAdapter.update(mDataBeenList);
    }

    /**
     * 第一项为本地菜单，其余为服务端返回的功能
     */
    public void setDynaFunction() {
        // Binds each grid cell. Position 0 is the local order statistics entry, and all other
        // positions load their icon from `getFuncIco` and open `WebActivity` with the entry's URL
        // and title.
        mRecyclerViewAdapter = new RecyclerViewAdapter<Function.DataBean>(mDataBeenList, R.layout.belvelio_view_function_item) {
            @Override
            public void onBindViewHolder(MyViewHolder holder, final int position) {
                FunctionView functionView = holder.findViewById(R.id.mine_assets_function_image);
                View leftLine = holder.findViewById(R.id.mine_assets_function_line_left);
                // Cells in the first column (positions 0, 4, 8, …) hide their left divider, which
                // matches the four spans set on the layout manager.
                if (position % 4 == 0) {
                    leftLine.setVisibility(View.INVISIBLE);
                } else leftLine.setVisibility(View.VISIBLE);
                functionView.setTitle(mDataList.get(position).getFuncTitle());
                if (position == 0) {
                    functionView.getImage().setImageDrawable(getResources().getDrawable(R.drawable.history));
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getApplicationContext(), OrderStatisticsActivity.class);
                            intent.putExtra("storeId", HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.storeId));
                            startActivity(intent);
                        }
                    });
                } else {
                    ImageLoader.getInstance().displayImage(mDataList.get(position).getFuncIco(), functionView.getImage());
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getApplicationContext(), WebActivity.class);
                            if (HayApp.getInstance().mUserInfo != null) {
                                String url = mDataList.get(position).getFuncUrl();
                                // `jointAccount` is set to false only when `funcStatus` equals 2.
                                // For any other status the extra is left out.
                                if (mDataBeenList.get(position).getFuncStatus() == 2) {
                                    intent.putExtra("jointAccount", false);
                                }
                                intent.putExtra("webUrl", url);
                                intent.putExtra("page_title_key", mDataList.get(position).getFuncTitle());
                                startActivity(intent);
                            }
                        }
                    });
                }
            }
        };
        // The four columns here must stay in step with the `position % 4` divider rule above.
        mDayFunction.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
        mDayFunction.setAdapter(mRecyclerViewAdapter);
    }
}
