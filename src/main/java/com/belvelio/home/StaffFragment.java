/*
 * Staff home screen showing today's performance totals, a list of today's orders, and a set of
 * shortcuts that open other screens. On setup the order list is filled with one empty placeholder
 * row. Then performance (load) and orders (loadOrder) are requested for the staff id in the user
 * info held by HayApp. A pull on the frame shows a loading dialog and repeats both requests; only
 * loadOrder closes that dialog and ends the refresh. Each shortcut click builds an intent carrying
 * the staff, store or company ids its target screen needs.
 */
package com.belvelio.home;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvelio.R;
import com.belvelio.api.ServiceAPI;
import com.belvelio.base.BaseFragment;
import com.belvelio.home.adapter.StaffTodayOrderAdapter;
import com.belvelio.home.clientmanage.CareActivity;
import com.belvelio.home.clientmanage.ClientListActivity;
import com.belvelio.home.clientmanage.ClientManageActivity;
import com.belvelio.home.clientmanage.CommentListActivity;
import com.belvelio.home.clientmanage.MarketMainActivity;
import com.belvelio.home.reportform.StaffCashServiceCardPerfActivity;
import com.belvelio.home.reportform.StaffPerformanceDetailActivity;
import com.belvelio.home.reportform.StaffProductPerformanceActivity;
import com.belvelio.home.search.SearchActivity;
import com.belvelio.home.sign.SignInActivity;
import com.belvelio.model.EmployeeHomeOrder;
import com.belvelio.model.Performance;
import com.belvelio.model.PerformanceType;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.global.util.TimeUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.activity.home.PublishWorkActivity;
import com.obtafen.activity.home.UploadPhotoActivity;
import com.obtafen.activity.home.billingorder.BillingOrderQueryActivity;
import com.obtafen.activity.home.purchase.PurchaseProductListActivity;
import com.obtafen.activity.mine.JoinWeActivity;
import com.obtafen.activity.order.OrderServiceListActivity;
import com.obtafen.activity.userinfo.UserInfoActivity;
import com.obtafen.base.HayApp;
import com.obtafen.library.attr.account.StaffAttrName;
import com.yanxing.networklibrary.Transformer;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 员工主页
 */

public class StaffFragment extends BaseFragment {
    @BindView(R.id.iv_head_image)
    SimpleDraweeView mHeadImage;
    @BindView(R.id.staff_ptrf)
    PtrClassicFrameLayout mPtrFrameLayout;
    /**
     * Cash, card-sale and service totals, written by load as whole numbers.
     */
    @BindView(R.id.staff_cash_performance)
    TextView mCashPerformance;
    @BindView(R.id.staff_salecard_performance)
    TextView mSalecardPerformance;
    @BindView(R.id.staff_service_performance)
    TextView mServicePerformance;
    @BindView(R.id.today_orders_recyclerview)
    RecyclerView mOrderRecyclerView;
    /**
     * Created in init around the placeholder list. loadOrder's callback hands it real orders
     * through update.
     */
    private StaffTodayOrderAdapter mStaffTodayOrderAdapter;
    /**
     * Shared with the adapter. It holds one blank DataBean until a non-empty order list arrives,
     * and from then on it holds that list's contents.
     */
    private List<EmployeeHomeOrder.DataBean> mOrderList = new ArrayList<>();

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_staff;
    }

    /**
     * Order matters here: init must create the adapter before loadOrder's callback calls update on
     * it. The initial load and loadOrder run without the loading dialog; only a pull shows it.
     */
    @Override
    protected void afterInstanceView() {
        mOrderRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        load();//加载业绩数据
        init();//加载今日订单
        // A pull reloads both sections. The dialog opened here is closed by loadOrder's callbacks,
        // not by load.
        PtrHandler ptrHandler = new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                showLoadingDialog(getString(R.string.dialog_loading));
                loadOrder();
                load();
            }
        };

        mPtrFrameLayout.setPtrHandler(ptrHandler);
        // The classic header view is taken out of the frame, so a pull runs onRefreshBegin without
        // showing that header.
        mPtrFrameLayout.removeView(mPtrFrameLayout.getHeaderView());
        loadOrder();

    }

    /**
     * Sets the avatar from the "userIcon" value on every resume, so it follows the stored user
     * info at that moment. With no user info held, the image is left unchanged.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (HayApp.getInstance().mUserInfo != null) {
            String headUrl = HayApp.getInstance().mUserInfo.getUserInfoValue("userIcon");
            mHeadImage.setImageURI(headUrl);
        }

    }


    /**
     * Resets the list to a single empty DataBean and builds a new adapter around it with flag 0,
     * so one row shows before any orders load. Calling it again discards any orders already shown.
     */
    public void init() {
        EmployeeHomeOrder.DataBean dataBean = new EmployeeHomeOrder.DataBean();
        mOrderList.clear();
        mOrderList.add(dataBean);

        mStaffTodayOrderAdapter = new StaffTodayOrderAdapter(mOrderList, 0);
        // Nested scrolling is disabled for the order list, which matters when the list sits inside
        // another scrolling container.
        mOrderRecyclerView.setNestedScrollingEnabled(false);
        // 展示已有数据
        mOrderRecyclerView.setAdapter(mStaffTodayOrderAdapter);

    }


    /**
     * Every shortcut depends on the stored user info. With none held, no case runs and the click
     * does nothing. The ids are read once per click and passed as extras. Each paired id, such as
     * a row and its "all" link, opens the same screen with the same extras.
     */
    @OnClick({R.id.iv_mine, R.id.staff_search,
            R.id.tv_commodity, R.id.rl_shopping,
            R.id.tv_marketing, R.id.tv_business,
            R.id.staff_more, R.id.staff_more_all,
            R.id.tv_order,
            R.id.tv_new_client, R.id.tv_old_client, R.id.tv_pool_client,
            R.id.staff_care, R.id.staff_care_all,
            R.id.staff_client_list, R.id.staff_client_list_all,
            R.id.staff_sign_in, R.id.staff_sign_in_all,
            R.id.staff_cash_detail, R.id.staff_cash_detail_all,
            R.id.lin_staff_cash, R.id.staff_cash_all,
            R.id.lin_staff_salecard, R.id.staff_salecard_all,
            R.id.lin_staff_service, R.id.staff_service_all,
            R.id.staff_commission, R.id.staff_commission_all,
            R.id.tv_comment_all, R.id.tv_comment,
            R.id.tv_service_problems, R.id.tv_upload_photo,
            R.id.staff_join_we, R.id.staff_join_we_all,
            R.id.staff_publish_work, R.id.staff_publish_work_all,
            R.id.staff_purchase, R.id.staff_purchase_all,
            R.id.staff_billing, R.id.staff_billing_all})
    public void onClick(View view) {
        Intent intent = new Intent();
        if (HayApp.getInstance().mUserInfo != null) {
            String staffId = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId);
            String storeId = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.storeId);
            String companyId = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.companyId);
            switch (view.getId()) {
                case R.id.iv_mine:
                    intent.setClass(getActivity(), UserInfoActivity.class);
                    startActivity(intent);
                    break;
                case R.id.staff_search:
                    intent.setClass(getActivity(), SearchActivity.class);
                    startActivity(intent);
                    break;
                case R.id.tv_commodity:
                case R.id.rl_shopping:
                    intent.setClass(getActivity(), StaffProductPerformanceActivity.class);
                    startActivity(intent);
                    break;
                case R.id.tv_marketing:
                case R.id.tv_business:
                    intent.setClass(getActivity(), MarketMainActivity.class);
                    intent.putExtra("storeId", storeId);
                    intent.putExtra("companyId", companyId);
                    startActivity(intent);
                    break;
                case R.id.staff_more:
                case R.id.staff_more_all:
                    intent.setClass(getActivity(), StaffMoreActivity.class);
                    startActivity(intent);
                    break;
                case R.id.tv_order:
                    intent.setClass(getActivity(), OrderServiceListActivity.class);
                    startActivity(intent);
                    break;
                // The three client buttons open the same screen with the same ids. They differ
                // only in the "type" extra: 0, 1 and 2 for the new, old and pool buttons
                // respectively.
                case R.id.tv_new_client:
                    intent.setClass(getActivity(), ClientManageActivity.class);
                    intent.putExtra("staffId", staffId);
                    intent.putExtra("companyId", companyId);
                    intent.putExtra("storeId", storeId);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                    break;
                case R.id.tv_old_client:
                    intent.setClass(getActivity(), ClientManageActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("staffId", staffId);
                    intent.putExtra("companyId", companyId);
                    intent.putExtra("storeId", storeId);
                    startActivity(intent);
                    break;
                case R.id.tv_pool_client:
                    intent.setClass(getActivity(), ClientManageActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("staffId", staffId);
                    intent.putExtra("companyId", companyId);
                    intent.putExtra("storeId", storeId);
                    startActivity(intent);
                    break;
                case R.id.staff_care:
                case R.id.staff_care_all:
                    intent.setClass(getActivity(), CareActivity.class);
                    intent.putExtra("staffId", staffId);
                    intent.putExtra("companyId", companyId);
                    startActivity(intent);
                    break;
                case R.id.staff_client_list:
                case R.id.staff_client_list_all:
                    intent.setClass(getActivity(), ClientListActivity.class);
                    intent.putExtra("companyId", companyId);
                    intent.putExtra("staffId", staffId);
                    intent.putExtra("storeId", storeId);
                    startActivity(intent);
                    break;
                case R.id.staff_sign_in:
                case R.id.staff_sign_in_all:
                    intent.setClass(getActivity(), SignInActivity.class);
                    intent.putExtra("storeId", storeId);
                    startActivity(intent);
                    break;
                // Both the detail buttons and the cash row open the cash-performance screen with
                // the same type. Only the detail buttons also pass a "title" extra.
                case R.id.staff_cash_detail:
                case R.id.staff_cash_detail_all:
                    intent.setClass(getActivity(), StaffCashServiceCardPerfActivity.class);
                    intent.putExtra("type", PerformanceType.CASH_PERFORMANCE);
                    intent.putExtra("title", getString(R.string.staff_cash_performance));
                    startActivity(intent);
                    break;
                case R.id.lin_staff_cash:
                case R.id.staff_cash_all:
                    intent.setClass(getActivity(), StaffCashServiceCardPerfActivity.class);
                    intent.putExtra("type", PerformanceType.CASH_PERFORMANCE);
                    startActivity(intent);
                    break;
                case R.id.lin_staff_salecard:
                case R.id.staff_salecard_all:
                    intent.setClass(getActivity(), StaffCashServiceCardPerfActivity.class);
                    intent.putExtra("type", PerformanceType.SELL_CARD_PERFORMANCE);
                    startActivity(intent);
                    break;
                case R.id.lin_staff_service:
                case R.id.staff_service_all:
                    intent.setClass(getActivity(), StaffCashServiceCardPerfActivity.class);
                    intent.putExtra("type", PerformanceType.SERVICE_PERFORMANCE);
                    startActivity(intent);
                    break;
                // Opens the performance detail screen with "staffDeduct" true and "showStaffInfo"
                // false. It also passes the staff icon, name and rank name read from the user
                // info.
                case R.id.staff_commission:
                case R.id.staff_commission_all:
                    intent.setClass(getActivity(), StaffPerformanceDetailActivity.class);
                    intent.putExtra("staffDeduct", true);
                    intent.putExtra("staffHead", HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffIco));
                    intent.putExtra("name", HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffName));
                    intent.putExtra("rankName", HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.companyRankName));
                    intent.putExtra("showStaffInfo", false);
                    startActivity(intent);
                    break;
                case R.id.tv_comment_all:
                case R.id.tv_comment:
                    intent.setClass(getActivity(), CommentListActivity.class);
                    intent.putExtra("storeId", storeId);
                    startActivity(intent);
                    break;
                // The service-problems and upload-photo buttons both open UploadPhotoActivity with
                // no extras.
                case R.id.tv_service_problems:
                    intent.setClass(getActivity(), UploadPhotoActivity.class);
                    startActivity(intent);
                    break;
                case R.id.staff_join_we:
                case R.id.staff_join_we_all:
                    intent.setClass(getActivity(), JoinWeActivity.class);
                    startActivity(intent);
                    break;
                case R.id.tv_upload_photo:
                    intent.setClass(getActivity(), UploadPhotoActivity.class);
                    startActivity(intent);
                    break;
                case R.id.staff_publish_work:
                case R.id.staff_publish_work_all:
                    intent.setClass(getActivity(), PublishWorkActivity.class);
                    startActivity(intent);
                    break;
                case R.id.staff_purchase:
                case R.id.staff_purchase_all:
                    intent.setClass(getActivity(), PurchaseProductListActivity.class);
                    startActivity(intent);
                    break;
                case R.id.staff_billing:
                case R.id.staff_billing_all:
                    if (HayApp.getInstance().mUserInfo == null) {
                        showToast(getString(R.string.staff_login_first));
                        break;
                    }
                    // The page id passed to the billing query screen is this fragment's TAG.
                    intent.putExtra("pageID", TAG);
                    intent.setClass(getActivity(), BillingOrderQueryActivity.class);
                    startActivity(intent);
                    break;
            }
        }

    }

    /**
     * Requests the performance summary for the id stored under the "staffId" key and returns early
     * when that id is absent. The request runs without a progress dialog. On success each total is
     * cast to int, dropping any fraction: 1234.9 shows as the currency sign followed by 1234. A
     * null data block leaves the previous texts. This method never closes the loading dialog or
     * ends the pull refresh.
     */
    public void load() {
        ServiceAPI serviceAPI = RetrofitManageHelp.getJAVAAPI(ServiceAPI.class);
        String accountID = HayApp.getInstance().mUserInfo.getUserInfoValue("staffId");
        if (accountID == null) {
            return;
        }
        serviceAPI.getEmployeePerformance(2, accountID)
                .compose(new Transformer<Performance>().iOMainNoProgress(this))
                .subscribe(new AbstractTokenObserver<Performance>(getActivity(), false) {
                    @Override
                    public void onCall(Performance performance) {
                        Performance.DataBean data = performance.getData();
                        if (data != null) {
                            mCashPerformance.setText("￥" + (int) data.getCashperf());
                            mServicePerformance.setText("￥" + (int) data.getTotal_service_perf());
                            mSalecardPerformance.setText("￥" + (int) data.getTotal_card_perf());
                        }
                    }
                });
    }

    /**
     * Fetches the orders for the stored staff id, using TimeUtil.getToday() as the date. When the
     * id is missing it still closes the dialog and ends the refresh, because a refresh started by
     * a pull would otherwise stay open.
     */
    public void loadOrder() {
        ServiceAPI serviceAPI = RetrofitManageHelp.getJAVAAPI(ServiceAPI.class);
        String accountID = HayApp.getInstance().mUserInfo.getUserInfoValue("staffId");
        if (accountID == null) {
            dismissLoadingDialog();
            if (mPtrFrameLayout != null) {
                mPtrFrameLayout.refreshComplete();
            }
            return;
        }
        serviceAPI.getEmployeeHomeOrder(accountID, TimeUtil.getToday())
                .compose(new Transformer<EmployeeHomeOrder>().iOMainNoProgress(this))
                .subscribe(new AbstractTokenObserver<EmployeeHomeOrder>(getActivity()) {
                    // Both onComplete and onError are overridden because either one ends the
                    // stream, and both must close the dialog and end the pull refresh. The null
                    // check skips refreshComplete when the frame is not bound.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        StaffFragment.this.dismissLoadingDialog();
                        if (mPtrFrameLayout != null) {
                            mPtrFrameLayout.refreshComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        StaffFragment.this.dismissLoadingDialog();
                        if (mPtrFrameLayout != null) {
                            mPtrFrameLayout.refreshComplete();
                        }
                    }

                    // Only a non-empty result replaces the list contents and goes to the adapter
                    // with flag 1. An empty or null result leaves whatever was shown, including
                    // the placeholder row.
                    @Override
                    public void onCall(EmployeeHomeOrder employeeHomeOrder) {
                        List<EmployeeHomeOrder.DataBean> data = employeeHomeOrder.getData();
                        if (data != null && data.size() > 0) {
                            mOrderList.clear();
                            mOrderList.addAll(data);
                            mStaffTodayOrderAdapter.update(mOrderList, 1);
                        }

                    }
                });
    }


}
