/*
 * Builds a staff "more" menu with two kinds of entries: a fixed set of buttons that each open
 * another screen, and a list of functions supplied by the server. Once the views are bound,
 * loadMyFunction asks ServiceAPI for the function list using ids read from the app-wide user info.
 * The first returned entry fills the single highlighted FunctionView, and any further entries fill
 * a four-column grid. Tapping any server-supplied entry opens WebActivity with that entry's URL
 * and title. Every path reads user info from HayApp.getInstance().mUserInfo, and a path does
 * nothing when it is null.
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
import com.belvelio.home.reportform.StaffCashServiceCardPerfActivity;
import com.belvelio.home.reportform.StaffProductPerformanceActivity;
import com.belvelio.home.sign.SignInActivity;
import com.belvelio.model.Function;
import com.belvelio.model.PerformanceType;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.view.FunctionView;
import com.obtafen.activity.home.PublishWorkActivity;
import com.obtafen.activity.home.UploadPhotoActivity;
import com.obtafen.activity.home.arrange.ArrangeOrderListActivity;
import com.obtafen.activity.home.purchase.PurchaseProductListActivity;
import com.obtafen.activity.mine.JoinWeActivity;
import com.obtafen.activity.web.WebActivity;
import com.obtafen.base.HayApp;
import com.obtafen.library.attr.account.StaffAttrName;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.yanxing.adapterlibrary.RecyclerViewAdapter;
import com.yanxing.networklibrary.Transformer;

import java.util.List;

public class StaffMoreActivity extends BaseActivity {

    /**
     * Holds the first server-supplied function; setFirstDynamicFunction makes it visible once the
     * response has at least one entry.
     */
    @BindView(R.id.staff_first_dynamic_function)
    FunctionView mFirstDynamicFunction;

    @BindView(R.id.staff_day_dynaFunction)
    RecyclerView mDayFunction;
    /**
     * Adapter for the entries after the first; setOtherDynaFunction builds a new one each time it
     * runs.
     */
    private RecyclerViewAdapter<Function.DataBean> mRecyclerViewAdapter;

    @Override
    protected int getLayoutResID() {
        return R.layout.staff_more_main;
    }

    @Override
    protected void afterInstanceView() {
        // Fetched here because the response callback writes into the bound views
        // mFirstDynamicFunction and mDayFunction.
        loadMyFunction();
    }

    @OnClick({R.id.menu_staff_favourite, R.id.menu_staff_attention, R.id.menu_staff_classmate, R.id.menu_staff_showstyle, R.id.menu_staff_qrcode, R.id.menu_staff_customerService, R.id.menu_staff_productQuery, R.id.menu_staff_arrange, R.id.menu_staff_sign})
    public void onClick(View v) {
        // One empty Intent is shared by every case. Each case sets its target class and starts it,
        // except customerService, which only shows a toast.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.menu_staff_favourite:
                intent.setClass(getApplicationContext(), PublishWorkActivity.class);
                startActivity(intent);
                break;
            case R.id.menu_staff_attention:
                intent.setClass(getApplicationContext(), JoinWeActivity.class);
                startActivity(intent);
                break;
            case R.id.menu_staff_classmate:
                intent.setClass(getApplicationContext(), StaffProductPerformanceActivity.class);//商品业绩
                startActivity(intent);
                break;
            case R.id.menu_staff_showstyle:
                intent.setClass(getApplicationContext(), UploadPhotoActivity.class);
                startActivity(intent);
                break;
            case R.id.menu_staff_qrcode:
                intent.setClass(getApplicationContext(), StaffCashServiceCardPerfActivity.class);
                // The same report activity is reused with other PerformanceType values from
                // StoreManageFragment. Here it also gets a "title" extra from a string resource.
                intent.putExtra("type", PerformanceType.CASH_PERFORMANCE);
                intent.putExtra("title", getString(R.string.menu_cash_perf));
                startActivity(intent);
                break;
            case R.id.menu_staff_customerService:
                showToast(getString(R.string.staff_customerService));
                break;
            case R.id.menu_staff_productQuery://进货
                intent.setClass(getApplicationContext(), PurchaseProductListActivity.class);
                startActivity(intent);
                break;
            case R.id.menu_staff_arrange://工单
                intent.setClass(getApplicationContext(), ArrangeOrderListActivity.class);
                startActivity(intent);
                break;
            case R.id.menu_staff_sign:
                intent.setClass(getApplicationContext(), SignInActivity.class);
                // Sign-in is opened only when user info exists, because it needs the store id;
                // otherwise the tap does nothing.
                if (HayApp.getInstance().mUserInfo != null) {
                    String storeID = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.storeId);
                    intent.putExtra("storeId", storeID);
                    startActivity(intent);
                }
                break;
        }
    }

    public void loadMyFunction() {
        // Without user info no request is sent, and both dynamic areas keep their layout state.
        if (HayApp.getInstance().mUserInfo != null) {
            String companyID = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.companyId);
            String storeId = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.storeId);
            // The role id is read with the literal key "roleId", while the other three ids use
            // StaffAttrName constants.
            String roleId = HayApp.getInstance().mUserInfo.getUserInfoValue("roleId");
            String userId = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId);
            RetrofitManageHelp.getJAVAAPI(ServiceAPI.class)
                    .getFunctionList(companyID, roleId, storeId, userId)
                    .compose(new Transformer<Function>().iOMainNoProgress(this))
                    .subscribe(new AbstractTokenObserver<Function>(this, false) {
                        @Override
                        public void onCall(Function function) {
                            // A null or empty data list leaves both dynamic areas unchanged.
                            if (function.getData() != null && function.getData().size() > 0) {
                                if (function.getData().size() > 0) {//第一个功能
                                    // Entry 0 always goes to the highlighted view, never to the
                                    // grid.
                                    Function.DataBean bean = function.getData().get(0);
                                    setFirstDynamicFunction(bean);//第一个功能特殊设置
                                }
                                if (function.getData().size() > 1) {
                                    List<Function.DataBean> functions = function.getData();
                                    // This removes entry 0 from the response's own list, so the
                                    // grid receives only the rest. For example, 5 entries give 1
                                    // highlighted function plus a grid of 4.
                                    functions.remove(0);
                                    setOtherDynaFunction(functions);
                                }
                            }
                        }
                    });
        }
    }

    //设置第一个显示的功能
    public void setFirstDynamicFunction(final Function.DataBean function) {
        // The icon is loaded by ImageLoader from the funcIco URL into the view's image. The title
        // is set directly.
        mFirstDynamicFunction.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().displayImage(function.getFuncIco(), mFirstDynamicFunction.getImage());
        mFirstDynamicFunction.setTitle(function.getFuncTitle());

        //点击功能
        mFirstDynamicFunction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user info check happens at click time, so if it has become null by then, no
                // screen opens.
                Intent intent = new Intent(getApplicationContext(), WebActivity.class);
                if (HayApp.getInstance().mUserInfo != null) {
                    String url = function.getFuncUrl();
                    // Only funcStatus 2 adds jointAccount=false. Any other status sends no
                    // jointAccount extra at all.
                    if (function.getFuncStatus() == 2) {
                        intent.putExtra("jointAccount", false);
                    }
                    intent.putExtra("webUrl", url);
                    intent.putExtra("page_title_key", function.getFuncTitle());
                    startActivity(intent);
                }
            }
        });
    }

    //设置其他功能
    public void setOtherDynaFunction(final List<Function.DataBean> function) {
        // The adapter is given the list without entry 0. The bind and click code below read from
        // that same captured list by position.
        mRecyclerViewAdapter = new RecyclerViewAdapter<Function.DataBean>(function, R.layout.function_layout) {
            @Override
            public void onBindViewHolder(MyViewHolder holder, int position) {

                FunctionView view = (FunctionView) holder.findViewById(R.id.dynamic_function);
                ImageLoader.getInstance().displayImage(function.get(position).getFuncIco(), view.getImage());
                view.setTitle(function.get(position).getFuncTitle());
                View lineView = holder.findViewById(R.id.dynamic_function_line);
                // This hides the divider on the first cell of each row of the 4-column grid.
                // Positions 0, 4 and 8 get no line, while 1 to 3 and 5 to 7 show it. The divisor
                // must match the span count set below.
                if (position % 4 == 0) {
                    lineView.setVisibility(View.GONE);
                } else {
                    lineView.setVisibility(View.VISIBLE);
                }

                // A new listener is attached on every bind. It reads the entry at the bound
                // position when clicked and builds the same WebActivity extras as the highlighted
                // view.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), WebActivity.class);
                        if (HayApp.getInstance().mUserInfo != null) {
                            String url = function.get(position).getFuncUrl();
                            if (function.get(position).getFuncStatus() == 2) {
                                intent.putExtra("jointAccount", false);
                            }
                            intent.putExtra("webUrl", url);
                            intent.putExtra("page_title_key", function.get(position).getFuncTitle());
                            startActivity(intent);
                        }

                    }
                });
            }
        };
        // Four columns, which the position % 4 divider rule depends on.
        mDayFunction.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
        mDayFunction.setAdapter(mRecyclerViewAdapter);
    }
}
