/*
 * Builds a store administrator's "more" screen from two sources: sixteen fixed buttons and a
 * 4-column grid of functions fetched from the server. Each fixed button opens its own screen, with
 * extras taken from the logged-in user's info. afterInstanceView starts loadMyFunction. A
 * non-empty response goes to setOtherDynaFunction, which attaches a new adapter built on that
 * list. Tapping a grid item opens WebActivity with that item's URL and title. The user info must
 * already be loaded for the grid to be fetched or for its items to react to taps.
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
import com.belvelio.home.notice.ReleaseNoticeActivity;
import com.belvelio.home.order.statistics.OrderStatisticsActivity;
import com.belvelio.home.reportform.ProductPerformanceActivity;
import com.belvelio.home.reportform.TotalPerformanceActivity;
import com.belvelio.model.Function;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.view.FunctionView;
import com.obtafen.activity.home.PublishWorkActivity;
import com.obtafen.activity.home.UploadPhotoActivity;
import com.obtafen.activity.home.manager.ManagerSelectStoreActivity;
import com.obtafen.activity.home.purchase.PurchaseProductListActivity;
import com.obtafen.activity.mine.JoinWeActivity;
import com.obtafen.activity.web.WebActivity;
import com.obtafen.base.HayApp;
import com.obtafen.library.attr.account.StaffAttrName;
import com.obtafen.library.function.FunctionID;
import com.obtafen.library.function.UserFunctionAttr;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yanxing.adapterlibrary.RecyclerViewAdapter;
import com.yanxing.networklibrary.Transformer;

import java.util.List;

/**
 * 门店管理员更多
 */

public class AdminMoreActivity extends BaseActivity {
    /**
     * Holds the server-driven function items; it stays empty until setOtherDynaFunction attaches
     * an adapter.
     */
    @BindView(R.id.dynaFunction)
    RecyclerView mDayFunction;

    /**
     * Replaced by a new adapter each time a non-empty function list arrives.
     */
    private RecyclerViewAdapter<Function.DataBean> mRecyclerViewAdapter;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_admin_more;
    }

    @Override
    protected void afterInstanceView() {
        // Only the grid needs a request; the fixed buttons work without one.
        loadMyFunction();
    }

    /**
     * One handler for all sixteen fixed buttons, dispatched on the view id.
     */
    @OnClick({R.id.personal_performance, R.id.personal_member, R.id.all_member, R.id.company_performance, R.id.product_performance, R.id.product_enter_the_goods, R.id.personal_sell, R.id.company_check_in, R.id.staff_manage, R.id.store_notice, R.id.check_in, R.id.order_detail, R.id.employee_experience, R.id.we_open_a_store, R.id.upload_photo, R.id.commission_statistics})
    public void onClick(View view) {
        // The Intent and UserFunctionAttr are created once per click; each case sets the target
        // class and only the extras it needs.
        Intent intent = new Intent();
        UserFunctionAttr attr = new UserFunctionAttr();
        //当前用户的公司Id
        String companyId = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.companyId);
        // companyId, read just above, supplies the "id" extra for company performance and the
        // "companyId" extra for order statistics.
        switch (view.getId()) {
            //个人业绩
            case R.id.personal_performance:
                intent.setClass(getApplicationContext(), TotalPerformanceActivity.class);
                startActivity(intent);
                break;
            //个人会员
            case R.id.personal_member:
                intent.setClass(getApplicationContext(), MemberActivity.class);
                // type 1 selects the current staff member's members; all_member below sends no
                // type extra at all.
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            //所有会员
            case R.id.all_member:
                intent.setClass(getApplicationContext(), MemberActivity.class);
                startActivity(intent);
                break;
            //公司业绩
            case R.id.company_performance:
                intent.setClass(getApplicationContext(), TotalPerformanceActivity.class);
                String companyName = HayApp.getInstance().mUserInfo.getUserInfoValue("companyName");
                // Company performance reuses TotalPerformanceActivity but adds type 3 with the
                // company's name and id; personal performance sends none of these extras.
                intent.putExtra("type", 3);
                intent.putExtra("name", companyName);
                intent.putExtra("id", companyId);  //公司Id
                startActivity(intent);
                break;
            //商品业绩
            case R.id.product_performance:
                intent.setClass(getApplicationContext(), ProductPerformanceActivity.class);
                startActivity(intent);
                break;
            //商品进货
            case R.id.product_enter_the_goods:
                intent.setClass(getApplicationContext(), PurchaseProductListActivity.class);
                startActivity(intent);
                break;
            //个人营销
            case R.id.personal_sell:
                intent.setClass(getApplicationContext(), ManagerSelectStoreActivity.class);
                // personal_sell, staff_manage and commission_statistics all open
                // ManagerSelectStoreActivity; they differ in the functionAttr name and function
                // id, and in whether the new flag is sent.
                attr.setFuntionName(getString(R.string.personal_sell));
                attr.setFuntionID(FunctionID.FUNCTION_STOREMANAGER_ID);
                intent.putExtra("functionAttr", attr);
                startActivity(intent);
                break;
            //公司签到
            case R.id.company_check_in:
                intent.setClass(getApplicationContext(), CompanyListActivity.class);
                // company_check_in and check_in both open CompanyListActivity and differ only in
                // this string type extra.
                intent.putExtra("type", "SignInfoActivity");
                startActivity(intent);
                break;
            //人员管理
            case R.id.staff_manage:
                intent.setClass(getApplicationContext(), ManagerSelectStoreActivity.class);
                // staff_manage builds its own UserFunctionAttr instead of filling the shared attr.
                UserFunctionAttr staffAttr = new UserFunctionAttr();
                staffAttr.setFuntionName(getString(R.string.staff_manage));
                staffAttr.setFuntionID(FunctionID.FUNCATION_STAFFMANAGER_ID);
                intent.putExtra("functionAttr", staffAttr);

                intent.putExtra("new", true);
                startActivity(intent);
                break;
            //门店公告
            case R.id.store_notice:
                intent.setClass(getApplicationContext(), ReleaseNoticeActivity.class);
                startActivity(intent);
                break;
            //签到检查
            case R.id.check_in:
                intent.setClass(getApplicationContext(), CompanyListActivity.class);
                intent.putExtra("type", "InspectListActivity");
                startActivity(intent);
                break;
            //订单统计
            case R.id.order_detail:
                intent.setClass(getApplicationContext(), OrderStatisticsActivity.class);
                intent.putExtra("companyId", companyId);
                startActivity(intent);
                break;
            //员工心得------发布任务
            case R.id.employee_experience:
                intent.setClass(getApplicationContext(), PublishWorkActivity.class);
                startActivity(intent);
                break;
            //我们开店吧
            case R.id.we_open_a_store:
                intent.setClass(getApplicationContext(), JoinWeActivity.class);
                startActivity(intent);
                break;
            //上传照片
            case R.id.upload_photo:
                intent.setClass(getApplicationContext(), UploadPhotoActivity.class);
                startActivity(intent);
                break;
            //提成统计
            case R.id.commission_statistics:
                intent.setClass(getApplicationContext(), ManagerSelectStoreActivity.class);
                attr.setFuntionName(getString(R.string.commission_statistics));
                attr.setFuntionID(FunctionID.FUNCATION_COMMISSIN_COUNT_ID);
                intent.putExtra("functionAttr", attr);
                // new is sent as true here and for staff_manage, but not for personal_sell.
                intent.putExtra("new", true);
                startActivity(intent);
                break;
        }
    }

    /**
     * Does nothing when no user info is loaded. Otherwise it reads the company, store, role and
     * staff ids and requests the function list for that combination.
     */
    public void loadMyFunction() {
        if (HayApp.getInstance().mUserInfo != null) {
            String companyID = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.companyId);
            String storeId = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.storeId);
            String roleId = HayApp.getInstance().mUserInfo.getUserInfoValue("roleId");
            String userId = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId);

            // Uses the no-progress Transformer variant; onCall receives the parsed Function
            // response.
            RetrofitManageHelp.getJAVAAPI(ServiceAPI.class).getFunctionList(companyID, roleId, storeId, userId)
                    .compose(new Transformer<Function>().iOMainNoProgress(this))
                    .subscribe(new AbstractTokenObserver<Function>(this, false) {
                        @Override
                        public void onCall(Function function) {
                            // A null or empty data list leaves the grid untouched, so any list
                            // shown earlier stays on screen.
                            if (function.getData() != null && function.getData().size() > 0) {
                                //需要动态添加的功能
                                List<Function.DataBean> dataBeans = function.getData();
                                //添加其他可变的功能
                                setOtherDynaFunction(dataBeans);
                            }
                        }
                    });
        }
    }

    //添加其他的功能
    public void setOtherDynaFunction(final List<Function.DataBean> function) {
        // The bind code and the click listener both read the passed-in list by position, so the
        // rows always follow that list.
        mRecyclerViewAdapter = new RecyclerViewAdapter<Function.DataBean>(function, R.layout.others_iteam) {
            @Override
            public void onBindViewHolder(MyViewHolder holder, final int position) {
                FunctionView functionView = (FunctionView) holder.findViewById(R.id.function_view);
                ImageLoader.getInstance().displayImage(function.get(position).getFuncIco(), functionView.getImage());
                functionView.setTitle(function.get(position).getFuncTitle());

                View view = holder.findViewById(R.id.view);
                // In a 4-column grid, positions 0, 4, 8 and so on start a row, so R.id.view is
                // hidden there; position 5 leaves remainder 1 and shows it.
                if (position % 4 == 0) {
                    view.setVisibility(View.INVISIBLE);
                } else {
                    view.setVisibility(View.VISIBLE);
                }

                // The listener uses the position captured when the row was bound.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), WebActivity.class);
                        // Taps do nothing when no user info is loaded.
                        if (HayApp.getInstance().mUserInfo != null) { //已登录
                            String url = function.get(position).getFuncUrl();
                            intent.putExtra("webUrl", url);
                            // Only funcStatus 2 sends jointAccount=false; any other status sends
                            // no jointAccount extra.
                            if (function.get(position).getFuncStatus() == 2) { //未联运
                                intent.putExtra("jointAccount", false);
                            }
                            // The item title is passed on as the web page title.
                            intent.putExtra("page_title_key", function.get(position).getFuncTitle());
                            startActivity(intent);
                        }
                    }
                });
            }
        };
        // The column count of 4 must match the position % 4 check above; change them together.
        mDayFunction.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
        mDayFunction.setAdapter(mRecyclerViewAdapter);
    }


}
