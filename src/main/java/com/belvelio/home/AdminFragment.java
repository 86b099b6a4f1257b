/*
 * Builds the admin home screen: a header with the user's photo and name, three performance
 * figures, and a set of entries that each open another screen. After the views exist,
 * afterInstanceView calls load once, which requests performance for the company id held in
 * HayApp's user info and writes three amounts prefixed with ￥. onResume refreshes the header from
 * that same user info on every resume, and onClick maps each bound view id to an Intent, adding
 * the extras its target screen expects. HayApp's user info is the shared state all three paths
 * read.
 */
package com.belvelio.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvelio.R;
import com.belvelio.api.ServiceAPI;
import com.belvelio.base.BaseFragment;
import com.belvelio.home.reportform.CashServiceCardPerformanceActivity;
import com.belvelio.home.reportform.ClassifyPerformanceActivity;
import com.belvelio.home.reportform.ExitCardActivity;
import com.belvelio.home.reportform.TotalPerformanceActivity;
import com.belvelio.home.search.SearchActivity;
import com.belvelio.model.Performance;
import com.belvelio.model.PerformanceType;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.activity.home.PublishWorkActivity;
import com.obtafen.activity.home.manager.ManagerSelectStoreActivity;
import com.obtafen.activity.home.purchase.PurchaseProductListActivity;
import com.obtafen.activity.userinfo.UserInfoActivity;
import com.obtafen.base.HayApp;
import com.obtafen.library.attr.account.StaffAttrName;
import com.obtafen.library.function.FunctionID;
import com.obtafen.library.function.UserFunctionAttr;
import com.yanxing.networklibrary.Transformer;

public class AdminFragment extends BaseFragment {

    /**
     * ButterKnife fills these package-private fields from the layout; they are null until binding
     * has run, so any code touching them must run after the view is created.
     */
    @BindView(R.id.ivHead)
    SimpleDraweeView mHeadImage;
    @BindView(R.id.tvName)
    TextView mName;
    @BindView(R.id.tvCashPerformance)
    TextView mCashPerformance;
    @BindView(R.id.tvServicePerformance)
    TextView mServicePerformance;
    @BindView(R.id.tvSalecardPerformance)
    TextView mSalecardPerformance;

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_admin;
    }

    /**
     * load runs here once per view creation, not in onResume, so the performance figures are
     * fetched when the view is built and not again when the fragment merely resumes.
     */
    @Override
    protected void afterInstanceView() {
        load();

    }

    @Override
    public void onResume() {
        super.onResume();

        // The header is skipped entirely when no user info is loaded, leaving whatever the views
        // showed before.
        if (HayApp.getInstance().mUserInfo != null) {
            String headUrl = HayApp.getInstance().mUserInfo.getUserInfoValue("userIcon");
            mHeadImage.setImageURI(headUrl);
            String name = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffName);
            String companyRankName = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.companyRankName);
            // Joins name and rank with a bar, e.g. "Ann|Manager"; a missing value becomes the text
            // null through string concatenation.
            mName.setText(name + "|" + companyRankName);
        }
    }

    /**
     * Every id listed here has its own case in the switch below; an id added to this list without
     * a case falls to default and does nothing.
     */
    @OnClick({R.id.ivHead, R.id.tvTotalPerformance, R.id.tvCashPerformance, R.id.tvServicePerformance, R.id.tvSalecardPerformance, R.id.tvExitCard, R.id.llPublishHomework, R.id.llPurchaseList, R.id.llAdminDAR, R.id.tvCompanyName, R.id.llQueryReportForm, R.id.llStoreManager, R.id.llCompanyRegister, R.id.llCustomerManage,R.id.llAdminJournalQuery,
            R.id.llCompanyTraining, R.id.llClientManage, R.id.llSearchSalesStrength, R.id.llAdminClientResourcePool, R.id.llAdminCommentQuery, R.id.llMemberCare, R.id.tvMore, R.id.llSearch})
    public void onClick(View view) {
        // A fresh Intent and UserFunctionAttr are built per click; attr is only filled and sent by
        // the llStoreManager and llCustomerManage cases, and companyId is only used by the
        // tvCompanyName case.
        Intent intent = new Intent();
        UserFunctionAttr attr = new UserFunctionAttr();
        String companyId = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.companyId);
        switch (view.getId()) {
            case R.id.tvMore:
                //更多
                intent.setClass(getActivity(), AdminMoreActivity.class);
                startActivity(intent);
                break;
            case R.id.llSearch:
                //搜索
                intent.setClass(getActivity(), SearchActivity.class);
                startActivity(intent);
                break;
            case R.id.ivHead:
                //点击到用户体信息界面
                intent.setClass(getActivity(), UserInfoActivity.class);
                startActivity(intent);
                break;
            // Opens the total view with no extras, whereas tvCompanyName opens the same activity
            // with type 3 plus the company name and id.
            case R.id.tvTotalPerformance:
                intent.setClass(getActivity(), TotalPerformanceActivity.class);
                startActivity(intent);
                break;
            // The three performance entries share one activity and differ only in the
            // PerformanceType constant sent as the type extra.
            case R.id.tvCashPerformance:
                intent.setClass(getActivity(), CashServiceCardPerformanceActivity.class);
                intent.putExtra("type", PerformanceType.CASH_PERFORMANCE);
                startActivity(intent);
                break;
            case R.id.tvServicePerformance:
                intent.setClass(getActivity(), CashServiceCardPerformanceActivity.class);
                intent.putExtra("type", PerformanceType.SERVICE_PERFORMANCE);
                startActivity(intent);
                break;
            case R.id.tvSalecardPerformance:
                intent.setClass(getActivity(), CashServiceCardPerformanceActivity.class);
                intent.putExtra("type", PerformanceType.SELL_CARD_PERFORMANCE);
                startActivity(intent);
                break;
            case R.id.tvExitCard:
                intent.setClass(getActivity(), ExitCardActivity.class);
                startActivity(intent);
                break;
            // Many entries open CompanyListActivity and differ only by the string in the type
            // extra; that string is all that tells these entries apart, so it must match exactly
            // what CompanyListActivity reads.
            case R.id.llCompanyTraining:
                //企业培训
                intent.setClass(getActivity(), CompanyListActivity.class);
                intent.putExtra("type", "SignInfoActivity");
                startActivity(intent);


                break;
            case R.id.llMemberCare:
                //客户列表
                intent.setClass(getActivity(), CompanyListActivity.class);
                intent.putExtra("type", "ClientManageActivity");
                startActivity(intent);
                break;

            case R.id.llClientManage:
                intent.setClass(getActivity(), CompanyListActivity.class);
                intent.putExtra("type", "ClientListActivity");
                startActivity(intent);
                break;
            case R.id.llSearchSalesStrength:
                //评论查询
                intent.setClass(getActivity(), CompanyListActivity.class);
                intent.putExtra("type", "CommentListActivity");
                startActivity(intent);
                break;
            case R.id.llAdminClientResourcePool:
                //客户资源池
                intent.setClass(getActivity(), CompanyListActivity.class);
                intent.putExtra("type", "ClientManageActivity1");
                startActivity(intent);
                break;
            case R.id.llAdminCommentQuery:
                //服务
                intent.setClass(getActivity(), CompanyListActivity.class);
                intent.putExtra("type", "CareActivity");
                startActivity(intent);
                break;
            case R.id.llPublishHomework:
                intent.setClass(getActivity(), PublishWorkActivity.class);
                startActivity(intent);
                break;
            case R.id.llPurchaseList:
                //查询采购
                intent.setClass(getActivity(), PurchaseProductListActivity.class);
                startActivity(intent);
                break;
            case R.id.llAdminDAR:
                intent.setClass(getActivity(), CompanyListActivity.class);
                intent.putExtra("type", "JournalActivity");
                startActivity(intent);
                break;

            // type here is the int 3, while the CompanyListActivity cases send strings under the
            // same key, so the receiving activity must read it with the matching type.
            case R.id.tvCompanyName:
                intent.setClass(getActivity(), TotalPerformanceActivity.class);
                String companyName = HayApp.getInstance().mUserInfo.getUserInfoValue("companyName");
                intent.putExtra("type", 3);
                intent.putExtra("name", companyName);
                intent.putExtra("id", companyId);
                startActivity(intent);
                break;
            case R.id.llQueryReportForm:
                //查询报表
                intent.setClass(getActivity(), ClassifyPerformanceActivity.class);
                startActivity(intent);
                break;
            // attr carries a display name from string resources and a FunctionID constant, passed
            // as the functionAttr extra to ManagerSelectStoreActivity.
            case R.id.llStoreManager:
                //门店管理
                intent.setClass(getActivity(), ManagerSelectStoreActivity.class);
                attr.setFuntionName(getString(R.string.function_store_manager));
                attr.setFuntionID(FunctionID.FUNCTION_STOREMANAGER_ID);
                intent.putExtra("functionAttr", attr);
                startActivity(intent);
                break;
            case R.id.llCompanyRegister:
                //企业信息
                intent.setClass(getActivity(), CompanyListActivity.class);
                intent.putExtra("type", "MarketMainActivity");
                startActivity(intent);
                break;
            // Same target and attr pattern as llStoreManager, with a different name and FunctionID
            // and an extra boolean "new" set to true.
            case R.id.llCustomerManage:
                //提成查询
                intent.setClass(getActivity(), ManagerSelectStoreActivity.class);
                attr.setFuntionName(getString(R.string.function_tichengchaxun));
                attr.setFuntionID(FunctionID.FUNCATION_COMMISSIN_COUNT_ID);
                intent.putExtra("functionAttr", attr);
                intent.putExtra("new", true);
                startActivity(intent);
                break;
            case R.id.llAdminJournalQuery:
                intent.setClass(getActivity(), CompanyListActivity.class);
                intent.putExtra("type", "ClientManageActivity2");
                startActivity(intent);
                break;
            // Reached only by ids not covered above, so nothing happens.
            default:
                break;
        }
    }

    /**
     * Requests performance for the current company and fills the three figures; without a company
     * id no request is made and the views keep what they already show.
     */
    public void load() {
        String companyId = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.companyId);
        if (companyId != null) {
            // The first argument 2 is passed unchanged to getAdminPerformance; the call is
            // composed with a Transformer tied to this fragment and observed through
            // AbstractTokenObserver, whose onCall receives the parsed Performance.
            RetrofitManageHelp.getJAVAAPI(ServiceAPI.class).getAdminPerformance(2, companyId)
                    .compose(new Transformer<Performance>().iOMainNoProgress(this))
                    .subscribe(new AbstractTokenObserver<Performance>(getActivity()) {
                        @Override
                        public void onCall(Performance performance) {
                            Performance.DataBean dataBean = performance.getData();
                            // A response without data leaves the three figures untouched.
                            if (dataBean != null) {

                                // The (int) cast drops the fraction toward zero, so 1234.99 shows
                                // as ￥1234 and -5.7 as ￥-5.
                                mCashPerformance.setText("￥" + (int) dataBean.getCashperf());
                                mServicePerformance.setText("￥" + (int) dataBean.getTotal_service_perf());
                                mSalecardPerformance.setText("￥" + (int) dataBean.getTotal_card_perf());
                            }
                        }
                    });
        }
    }
}
