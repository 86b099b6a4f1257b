/*
 * Builds the store manager's home screen: a header with the user's avatar and "name|rank", three
 * store performance figures, and a grid of entries that open other screens. afterInstanceView
 * calls load once to fetch the store performance, while onResume refreshes the header each time
 * the fragment resumes. Every read of user data goes through HayApp.getInstance().mUserInfo.
 * onClick opens nothing when that object is null, and load requires it to be set. Each id in the
 * @OnClick list has its own case in the switch.
 */
package com.belvelio.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvelio.api.ServiceAPI;
import com.belvelio.base.BaseFragment;
import com.belvelio.discover.StoreDetailActivity;
import com.belvelio.home.clientmanage.CareActivity;
import com.belvelio.home.clientmanage.ClientListActivity;
import com.belvelio.home.clientmanage.ClientManageActivity;
import com.belvelio.home.clientmanage.CommentListActivity;
import com.belvelio.home.clientmanage.MarketMainActivity;
import com.belvelio.home.reportform.ClassifyPerformanceActivity;
import com.belvelio.home.reportform.JournalActivity;
import com.belvelio.home.reportform.StaffCashServiceCardPerfActivity;
import com.belvelio.home.reportform.TotalPerformanceActivity;
import com.belvelio.home.search.SearchActivity;
import com.belvelio.home.sign.SignInActivity;
import com.belvelio.model.Performance;
import com.belvelio.model.PerformanceType;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.activity.home.PublishWorkActivity;
import com.obtafen.activity.home.UploadPhotoActivity;
import com.obtafen.activity.home.commissin.CommissinManageActivity;
import com.obtafen.activity.home.manager.ManagerSelectStaffActivity;
import com.obtafen.activity.home.purchase.PurchaseProductListActivity;
import com.obtafen.activity.home.staffmanager.StaffManagerActivity;
import com.obtafen.activity.userinfo.UserInfoActivity;
import com.obtafen.base.HayApp;
import com.obtafen.library.attr.account.StaffAttrName;
import com.yanxing.networklibrary.Transformer;

public class StoreManageFragment extends BaseFragment {

    /**
     * A Fresco view, filled from the "userIcon" URL string in onResume.
     */
    @BindView(R.id.img_headImage)
    SimpleDraweeView mHeadImage;

    @BindView(R.id.tv_name)
    TextView mName;

    @BindView(R.id.business_achievements)
    TextView mCashPerformance;//现金业绩
    @BindView(R.id.server_achievement)
    TextView mServicePerformance;//耗卡业绩
    @BindView(R.id.saleCard_achievement)
    TextView mSalecardPerformance;//卖卡业绩

    @Override
    protected int getLayoutResID() {
        return R.layout.store_idea_main;
    }

    @Override
    protected void afterInstanceView() {
        // Performance is fetched only here, once. Unlike the header, it is not refreshed on
        // resume.
        load();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The header is re-read on every resume. If the name or rank value is null, Java string
        // concatenation prints the word null, for example "A|null".
        if (HayApp.getInstance().mUserInfo != null) {//用户头像和姓名
            String headUrl = HayApp.getInstance().mUserInfo.getUserInfoValue("userIcon");
            mHeadImage.setImageURI(headUrl);
            String name = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffName);
            String companyRankName = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.companyRankName);
            mName.setText(name + "|" + companyRankName);
        }
    }

    @OnClick({R.id.store_management, R.id.serOrder_management, R.id.staff_management, R.id.assess_management, R.id.comment_management, R.id.DMClient_management, R.id.quality_service, R.id.menu_staff_sign, R.id.staff_statistics, R.id.img_journal, R.id.member_management, R.id.num_client, R.id.marketing_management, R.id.search, R.id.head_portrait, R.id.lin_business_achievements, R.id.look_achievement, R.id.lin_server_achievement, R.id.lin_saleCard_achievement, R.id.more, R.id.menu_staff_showstyle, R.id.menu_staff_productQuery, R.id.comment_manage, R.id.menu_staff_favourite})
    public void onClick(View v) {
        // One empty Intent is shared by every case. Each case adds its own extras and target class
        // before starting it.
        Intent intent = new Intent();
        // With no user info, no button opens anything, including ones such as search that pass no
        // ids.
        if (HayApp.getInstance().mUserInfo != null) {
            String storeId = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.storeId);
            String companyId = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.companyId);
            switch (v.getId()) {
                case R.id.store_management:
                    intent.setClass(getActivity(), TotalPerformanceActivity.class);
                    String id = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.storeId);
                    String name = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.storeName);
                    // TotalPerformanceActivity receives type 1 plus the store's name and id, read
                    // again from user info rather than from the local storeId.
                    intent.putExtra("type", 1);
                    intent.putExtra("name", name);
                    intent.putExtra("id", id);
                    startActivity(intent);
                    break;
                case R.id.serOrder_management:
                    intent.setClass(getActivity(), ClientManageActivity.class);
                    // Three buttons open ClientManageActivity with identical extras except "type":
                    // 1 here, 2 for assess_management and 0 for DMClient_management.
                    // String.valueOf turns a null storeId into the text "null", whereas the other
                    // cases pass storeId as it is.
                    intent.putExtra("storeId", String.valueOf(storeId));
                    intent.putExtra("companyId", companyId);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                    break;
                case R.id.staff_management:
                    intent.setClass(getActivity(), StaffManagerActivity.class);
                    // StaffManagerActivity chooses its page from this constant pair of extras.
                    intent.putExtra(StaffManagerActivity.STAFFMANAGER_PAGE_ID, StaffManagerActivity.STAFFMANAGER_STAFFMANAGER_ID);
                    startActivity(intent);
                    break;
                case R.id.assess_management:
                    intent.setClass(getActivity(), ClientManageActivity.class);
                    intent.putExtra("storeId", String.valueOf(storeId));
                    intent.putExtra("companyId", companyId);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                    break;
                case R.id.comment_management:
                    intent.setClass(getActivity(), CommentListActivity.class);
                    intent.putExtra("storeId", storeId);
                    startActivity(intent);
                    break;
                case R.id.DMClient_management:
                    intent.setClass(getActivity(), ClientManageActivity.class);
                    intent.putExtra("storeId", String.valueOf(storeId));
                    intent.putExtra("companyId", companyId);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                    break;
                case R.id.quality_service:
                    intent.setClass(getActivity(), StoreDetailActivity.class);
                    intent.putExtra("storeId", storeId);
                    startActivity(intent);
                    break;
                case R.id.menu_staff_sign:
                    intent.setClass(getActivity(), SignInActivity.class);
                    intent.putExtra("storeId", storeId);
                    startActivity(intent);
                    break;
                case R.id.staff_statistics://员工统计
                    intent.putExtra("storeId", storeId);
                    intent.putExtra("new", true);
                    intent.setClass(getActivity(), ManagerSelectStaffActivity.class);
                    startActivity(intent);
                    break;
                case R.id.img_journal://日报
                    intent.setClass(getActivity(), JournalActivity.class);
                    startActivity(intent);
                    break;

                case R.id.member_management:
                    intent.setClass(getActivity(), CareActivity.class);
                    intent.putExtra("storeId", storeId);
                    startActivity(intent);
                    break;

                case R.id.num_client:
                    intent.setClass(getActivity(), ClientListActivity.class);
                    intent.putExtra("storeId", storeId);
                    intent.putExtra("companyId", companyId);
                    startActivity(intent);
                    break;
                case R.id.marketing_management:
                    intent.setClass(getActivity(), MarketMainActivity.class);
                    intent.putExtra("storeId", storeId);
                    intent.putExtra("companyId", companyId);
                    startActivity(intent);
                    break;
                case R.id.search:
                    intent.setClass(getActivity(), SearchActivity.class);
                    startActivity(intent);
                    break;
                case R.id.head_portrait:
                    intent.setClass(getActivity(), UserInfoActivity.class);
                    startActivity(intent);
                    break;
                case R.id.lin_business_achievements://现金业绩
                    // Three performance tiles open the same activity and differ only in the
                    // PerformanceType passed as "type". Unlike StaffMoreActivity, no "title" extra
                    // is sent.
                    intent.setClass(getActivity(), StaffCashServiceCardPerfActivity.class);
                    intent.putExtra("type", PerformanceType.CASH_PERFORMANCE);
                    startActivity(intent);
                    break;
                case R.id.look_achievement://商户分类业绩
                    intent.setClass(getActivity(), ClassifyPerformanceActivity.class);
                    startActivity(intent);
                    break;
                case R.id.lin_server_achievement://耗卡业绩
                    intent.setClass(getActivity(), StaffCashServiceCardPerfActivity.class);
                    intent.putExtra("type", PerformanceType.SERVICE_PERFORMANCE);
                    startActivity(intent);
                    break;
                case R.id.lin_saleCard_achievement://卖卡业绩
                    intent.setClass(getActivity(), StaffCashServiceCardPerfActivity.class);
                    intent.putExtra("type", PerformanceType.SELL_CARD_PERFORMANCE);
                    startActivity(intent);
                    break;
                case R.id.more://更多

                    intent.setClass(getActivity(), StoreManageMoreActivity.class);
                    startActivity(intent);
                    break;

                case R.id.menu_staff_showstyle:
                    intent.setClass(getActivity(), UploadPhotoActivity.class);
                    startActivity(intent);
                    break;
                case R.id.menu_staff_productQuery:
                    intent.setClass(getActivity(), PurchaseProductListActivity.class);
                    startActivity(intent);
                    break;
                case R.id.comment_manage://提成管理设置员工提成
                    intent.putExtra("storeId", storeId);
                    intent.putExtra("companyId", companyId);
                    intent.setClass(getActivity(), CommissinManageActivity.class);
                    startActivity(intent);
                    break;
                case R.id.menu_staff_favourite:
                    intent.setClass(getActivity(), PublishWorkActivity.class);
                    startActivity(intent);
                    break;
            }
        }
    }

    public void load() {
        // mUserInfo must be non-null here. A null storeId skips the request and leaves the three
        // figures at their layout values.
        String storeId = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.storeId);
        if (storeId != null) {
            RetrofitManageHelp.getJAVAAPI(ServiceAPI.class)
                    .getShopPerformance(2, storeId)
                    .compose(new Transformer<Performance>().iOMainNoProgress(this))
                    .subscribe(new AbstractTokenObserver<Performance>(getActivity()) {
                        @Override
                        public void onCall(Performance response) {
                            // A null data object leaves all three figures unchanged.
                            Performance.DataBean data = response.getData();
                            if (data != null) {
                                // The (int) cast drops any fraction before display. For example, a
                                // value of 1234.99 is shown as ￥1234.
                                mCashPerformance.setText("￥" +  (int)data.getCashperf());
                                mServicePerformance.setText("￥" +  (int)data.getTotal_service_perf());
                                mSalecardPerformance.setText("￥" +  (int)data.getTotal_card_perf());
                            }
                        }
                    });
        }
    }
}
