/*
 * Shows a detail table of exit-card records in one of two modes, chosen by the launching intent: a
 * cross-store breakdown for a pair of companies, or a member breakdown for a single store.
 * afterInstanceView reads the date range and the mode, sets the title and fires one request. The
 * response callback stores the response in a field and rebuilds the table as a header row plus one
 * row per record. In cross mode a row tap starts this same activity again in member mode for that
 * row's store; in member mode taps do nothing.
 */
package com.belvelio.home.reportform;

import android.content.Intent;

import butterknife.BindView;

import com.belvelio.R;
import com.belvelio.api.ServiceAPI;
import com.belvelio.base.BaseActivity;
import com.belvelio.model.KuaShopExitCard2;
import com.belvelio.model.Table;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.baselibrary.util.DoubleUtil;
import com.belvelio.view.TableView;
import com.obtafen.base.HayApp;
import com.obtafen.library.attr.account.UserAttrName;
import com.yanxing.networklibrary.Transformer;
import com.yanxing.titlebarlibrary.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class ExitCardTableDetailActivity extends BaseActivity implements TableView.OnClickTableRow{


    /**
     * Layout resource handed to the base class; the title_bar and table_view ids bound below must
     * exist in it.
     */
    @Override
    protected int getLayoutResID() {
        return R.layout.activity_exit_card_detail;
    }

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.table_view)
    TableView mTableView;

    /**
     * Last response received; onTableRowClick indexes its data list, and it stays null until a
     * response arrives.
     */
    private KuaShopExitCard2 mKuaShopExitCard;
    /**
     * Date range from the intent, kept so a row tap can forward the same range to the member view.
     */
    private String mStartTime;
    private String mEndTime;
    /**
     * Mode flag defaulting to true, so an intent without the extra, such as the one the fragment
     * sends, opens cross-store mode.
     */
    private boolean mIsKuaShopExitCard2 = true;
    /**
     * Whether row taps open a further detail screen; cleared in member mode so that screen is the
     * last level.
     */
    private boolean mEnable = true;

    @Override
    protected void afterInstanceView() {
        Intent intent = getIntent();
        mIsKuaShopExitCard2 = intent.getBooleanExtra("isKuaShopExitCard2",true);
        mStartTime = intent.getStringExtra("startTime");
        mEndTime = intent.getStringExtra("endTime");
        // The listener is set before loading, so taps reach onTableRowClick once the table is
        // filled.
        mTableView.setOnClickTableRow(this);
        if(mIsKuaShopExitCard2){
            mTitleBar.setTitle(getString(R.string.exit_card_cross_detail));
            String scompany = intent.getStringExtra("scompany");
            String ecompany = intent.getStringExtra("ecompany");
            // scompany and ecompany are the company ids put in the intent by the fragment's tapped
            // row, passed straight to the request.
            loadKuaShopExitCard(mStartTime,mEndTime,scompany,ecompany);
        }else{
            mEnable = false;
            mTitleBar.setTitle(getString(R.string.exit_card_detail));
            String tableID = intent.getStringExtra("table_id");
            // table_id is the store id that a cross-mode row tap puts in the intent.
            loadMemberDetail(mStartTime,mEndTime,tableID);
        }

    }

    /**
     * Requests cross-store records for the range and company pair and fills the table. Credentials
     * and the staff id are read from the app-wide user info on each call; without user info
     * nothing is requested and the table is left as it was.
     */
    void loadKuaShopExitCard(String startTime, String endTime, String scompany, String ecompany){
        ServiceAPI serviceAPI = RetrofitManageHelp.getPHPAPI(ServiceAPI.class);
        if(HayApp.getInstance().mUserInfo!=null) {
            String username = HayApp.getInstance().mUserInfo.getUserInfoValue(UserAttrName.loginName);
            String password = HayApp.getInstance().mUserInfo.getUserInfoValue(UserAttrName.password);
            String userID = HayApp.getInstance().mUserInfo.getUserInfoValue("staffId");
            // The trailing fixed string is the same one sent by loadMemberDetail and by the
            // fragment's request.
            serviceAPI.getKuaShopExitCardDetail(startTime,endTime,scompany,ecompany,
                    userID,username,password,"1002")
                    .compose(new Transformer<KuaShopExitCard2>().iOMainHasProgress(this,mFragmentManager))
                    .subscribe(new AbstractTokenObserver<KuaShopExitCard2>(this,mFragmentManager) {
                        @Override
                        public void onCall(KuaShopExitCard2 journal) {
                            mKuaShopExitCard = journal;
                            // Row 0 is always the header: date, then opening store, refunding
                            // store and amount.
                            List<Table> tableList = new ArrayList<>();
                            Table table = new Table();
                            List<String> strings = new ArrayList<>();
                            table.setFirstColumn(getString(R.string.table_date));
                            strings.add(getString(R.string.exit_card_open_store));
                            strings.add(getString(R.string.exit_card_refund_store));
                            strings.add(getString(R.string.exit_card_amount));
                            table.setOtherColumn(strings);
                            tableList.add(table);
                            List<KuaShopExitCard2.DataBean> dataBeans = journal.getData();
                            // A null or empty data list leaves only the header row.
                            if(dataBeans!=null&&dataBeans.size()>0){
                                for (int i = 0; i < dataBeans.size(); i++) {
                                    Table table1 = new Table();
                                    List<String> strings1 = new ArrayList<>();
                                    table1.setFirstColumn(dataBeans.get(i).getP_date());
                                    strings1.add(dataBeans.get(i).getP_gstorname());
                                    strings1.add(dataBeans.get(i).getP_tstorname());
                                    // The amount arrives as text and is parsed before formatting;
                                    // a null or non-numeric value makes Double.parseDouble throw
                                    // inside the callback.
                                    strings1.add(DoubleUtil.formatTwoDigits(Double.parseDouble(dataBeans.get(i).getP_amount())));
                                    table1.setOtherColumn(strings1);
                                    tableList.add(table1);
                                }
                            }
                            // Replaces the whole table with the freshly built list.
                            mTableView.setTableData(tableList);
                        }
                    });
        }
    }

    /**
     * Member mode: the same request-and-fill flow, keyed by one store id instead of a company pair
     * through a shorter getKuaShopExitCardDetail overload. Without user info nothing is requested.
     */
    public void loadMemberDetail(String startTime,String endTime,String tableId){
        ServiceAPI serviceAPI = RetrofitManageHelp.getPHPAPI(ServiceAPI.class);
        if(HayApp.getInstance().mUserInfo!=null) {
            String username = HayApp.getInstance().mUserInfo.getUserInfoValue(UserAttrName.loginName);
            String password = HayApp.getInstance().mUserInfo.getUserInfoValue(UserAttrName.password);
            String userID = HayApp.getInstance().mUserInfo.getUserInfoValue("staffId");
            serviceAPI.getKuaShopExitCardDetail(startTime,endTime,tableId,userID,username,password,"1002")
                    .compose(new Transformer<KuaShopExitCard2>().iOMainHasProgress(this,mFragmentManager))
                    .subscribe(new AbstractTokenObserver<KuaShopExitCard2>(this,mFragmentManager) {
                        @Override
                        public void onCall(KuaShopExitCard2 journal) {
                            mKuaShopExitCard = journal;
                            Table table = new Table();
                            List<String> strings = new ArrayList<>();
                            List<Table> tableList = new ArrayList<>();
                            // Header reads date, member, number and amount; the data rows below
                            // are filled by the same record getters as in cross mode.
                            table.setFirstColumn(getString(R.string.table_date));
                            strings.add(getString(R.string.exit_card_member));
                            strings.add(getString(R.string.exit_card_number));
                            strings.add(getString(R.string.exit_card_amount));
                            table.setOtherColumn(strings);
                            tableList.add(table);
                            List<KuaShopExitCard2.DataBean > dataBeans = journal.getData();
                            // Only null is checked here; an empty list still leaves just the
                            // header row.
                            if(dataBeans!=null){
                                for (int i = 0; i < dataBeans.size(); i++) {
                                    Table table1 = new Table();
                                    List<String> strings1 = new ArrayList<>();
                                    table1.setFirstColumn(dataBeans.get(i).getP_date());
                                    strings1.add(dataBeans.get(i).getP_gstorname());
                                    strings1.add(dataBeans.get(i).getP_tstorname());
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
     * Takes the record at the tapped position in the stored response's data list and reopens this
     * activity in member mode for that record's store id, carrying the same date range. Does
     * nothing when mEnable is false.
     */
    @Override
    public void onTableRowClick(int position) {
        if(mEnable){
            KuaShopExitCard2.DataBean dataBean = mKuaShopExitCard.getData().get(position);
            Intent intent = new Intent(getApplicationContext(),ExitCardTableDetailActivity.class);
            intent.putExtra("startTime",mStartTime);
            intent.putExtra("endTime",mEndTime);
            intent.putExtra("isKuaShopExitCard2",false);
            intent.putExtra("table_id",dataBean.getP_gstorid());
            startActivity(intent);
        }
    }
}
