/*
 * Lists exit-card totals per date and company pair for a date range and the current company, and
 * opens the cross-store detail screen for a tapped row. afterInstanceView registers on the event
 * bus, reads the range from the arguments, takes the company id from the user info and loads once.
 * Later ChangeTimeEvent and CompanyIDEvent posts replace the range or the company and reload. Each
 * response is kept in a field so a row tap can find the record behind that row.
 */
package com.belvelio.home.reportform;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.belvelio.R;
import com.belvelio.api.ServiceAPI;
import com.belvelio.base.BaseFragment;
import com.belvelio.model.KuaShopExitCard;
import com.belvelio.model.Table;
import com.belvelio.model.eventbus.ChangeTimeEvent;
import com.belvelio.model.eventbus.CompanyIDEvent;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.baselibrary.util.DoubleUtil;
import com.belvelio.baselibrary.util.EventBusUtil;
import com.belvelio.view.TableView;
import com.obtafen.base.HayApp;
import com.obtafen.library.attr.account.StaffAttrName;
import com.obtafen.library.attr.account.UserAttrName;
import com.yanxing.networklibrary.Transformer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ExitCardTableFragment extends BaseFragment implements TableView.OnClickTableRow{


    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_exit_card_list;
    }

    @Override
    protected void afterInstanceView() {
        // Pairs with the unregister in onDestroy; events reach this fragment between the two
        // calls.
        EventBusUtil.getDefault().register(this);
        Bundle bundle = getArguments();
        // Missing arguments fall back to one fixed default date for both ends of the range.
        mStartTime = bundle.getString("startTime","2017-03-01");
        mEndTime = bundle.getString("endTime","2017-03-01");
        mTableView.setOnClickTableRow(this);
        // The initial company comes from the logged-in staff; a CompanyIDEvent can replace it
        // later.
        mCompanyID = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.companyId);
        loadKuaShopExitCard();
    }

    @BindView(R.id.table_view)
    TableView mTableView;

    /**
     * Latest response; onTableRowClick reads its data list, so it is null until the first load
     * completes.
     */
    private KuaShopExitCard mKuaShopExitCard;
    private String mStartTime;
    private String mEndTime;
    private String mCompanyID;

    /**
     * Fetches totals for the current range and company and rebuilds the table; called on start and
     * after each event. Does nothing when no user info is present. The fixed string arguments are
     * sent unchanged on every call.
     */
    public void loadKuaShopExitCard(){
        if(HayApp.getInstance().mUserInfo!=null) {
            String userID = HayApp.getInstance().mUserInfo.getUserInfoValue("staffId");
            String username = HayApp.getInstance().mUserInfo.getUserInfoValue(UserAttrName.loginName);
            String password = HayApp.getInstance().mUserInfo.getUserInfoValue(UserAttrName.password);
            RetrofitManageHelp.getPHPAPI(ServiceAPI.class)
                    .getKuaShopExitCard(mStartTime, mEndTime, "0", mCompanyID, "1002", "1", userID, username, password)
                    .compose(new Transformer<KuaShopExitCard>().iOMainHasProgress(this,mFragmentManager))
                    .subscribe(new AbstractTokenObserver<KuaShopExitCard>(getActivity(),mFragmentManager) {
                        @Override
                        public void onCall(KuaShopExitCard journal) {
                            mKuaShopExitCard = journal;
                            List<Table> tableList = new ArrayList<>();
                            Table table = new Table();
                            List<String> strings = new ArrayList<>();
                            // Header row: date with company, opening company, refunding company,
                            // amount.
                            table.setFirstColumn(getString(R.string.exit_card_date_company));
                            strings.add(getString(R.string.exit_card_open_company));
                            strings.add(getString(R.string.exit_card_refund_company));
                            strings.add(getString(R.string.exit_card_amount));
                            table.setOtherColumn(strings);
                            tableList.add(table);
                            List<KuaShopExitCard.DataBean> dataBeans = journal.getData();
                            if(dataBeans!=null&&dataBeans.size()>0){
                                for (int i = 0; i < dataBeans.size(); i++) {
                                    Table table1 = new Table();
                                    List<String> strings1 = new ArrayList<>();
                                    table1.setFirstColumn(dataBeans.get(i).getP_date_companyname());
                                    strings1.add(dataBeans.get(i).getP_gcompanyname());
                                    strings1.add(dataBeans.get(i).getP_tcompanyname());
                                    // The amount is parsed from text before formatting; a null or
                                    // non-numeric value makes Double.parseDouble throw.
                                    strings1.add(DoubleUtil.formatTwoDigits(Double.parseDouble(dataBeans.get(i).getP_amount())));
                                    table1.setOtherColumn(strings1);
                                    tableList.add(table1);
                                }
                            }
                            mTableView.setTableData(tableList);
                        }
                    });
        }
    }

    /**
     * Both ends of the range are replaced before reloading, so the next request and later row taps
     * use the new range.
     */
    @Subscribe
    public void onEvent(ChangeTimeEvent changeTimeEvent) {
        mStartTime = changeTimeEvent.getStartTime();
        mEndTime = changeTimeEvent.getEndTime();
        loadKuaShopExitCard();
    }

    /**
     * Changing company reloads with the range already held.
     */
    @Subscribe
    public void onEvent(CompanyIDEvent companyID) {
        mCompanyID = companyID.getCompanyID();
        loadKuaShopExitCard();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.getDefault().unregister(this);
    }

    /**
     * Sends the range and the record's opening and refunding company ids. No mode extra is set, so
     * the detail activity falls back to its cross-store mode.
     */
    @Override
    public void onTableRowClick(int position) {
        KuaShopExitCard.DataBean dataBean = mKuaShopExitCard.getData().get(position);
        Intent intent = new Intent(getActivity(),ExitCardTableDetailActivity.class);
        intent.putExtra("startTime",mStartTime);
        intent.putExtra("endTime",mEndTime);
        intent.putExtra("scompany",dataBean.getP_gcompanyid());
        intent.putExtra("ecompany",dataBean.getP_tcompanyid());
        startActivity(intent);
    }
}
