/*
 * Wallet home screen. On creation it registers for events, builds a header with a bank-card menu
 * item, wires the rows and withdraw button, shows a dialog and requests the staff detail. The
 * response is tagged "MyWalletActivity"; once it arrives the StaffAttr is cached in mStaffAttr,
 * and refreshUI fills the right title text and balance from it. Clicks read that cache to decide
 * where to go. A BankEvent patches the cached card, and an UpdateBalanceEvent re-requests the
 * detail so the balance is refreshed.
 */
package com.belvelio.me.wallet;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvelio.model.eventbus.BankEvent;
import com.belvelio.model.eventbus.UpdateBalanceEvent;
import com.obtafen.base.activity.TabContentActivity;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttr;
import com.obtafen.library.attr.account.StaffAttrName;
import com.obtafen.library.contact.enmu.PortID;
import com.obtafen.library.net.network.RequestParams;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.library.tools.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/*
* 我的钱包
*/
public class MyWalletActivity extends TabContentActivity implements Toolbar.OnMenuItemClickListener, View.OnClickListener {

    private LinearLayout drawCashAccountLinear;
    private LinearLayout accountBalanceLinear;
    private LinearLayout incomeBalanceLinear;
    private LinearLayout transferBalanceLinear;
    private TextView accountBalance;

    private Button withdrawcashBtn;

    /**
     * Null until the first staff detail response arrives. The withdraw button and the menu both
     * check for that.
     */
    private StaffAttr mStaffAttr;//账户信息

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the first request, so a balance update posted while this screen is
        // alive triggers a reload.
        EventBus.getDefault().register(this);
        installContentView(R.layout.wallet_main_layout, ActivityContentType.ACTIVITY_HAVE_FRAMELAYOUT_FOOT);
        setHeaderFoot();
        initView();
    }

    // 初始化头部 尾部
    private void setHeaderFoot() {
        setActivityStyle(4);
        setTitleStyle(1);
        app_header.setTitle(PreferUtil.getString(R.string.my_wallet_title));
        app_header.mToolBar.getMenu().add(R.string.wallet_menu_bank_card).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        app_header.mToolBar.setOnMenuItemClickListener(this);
    }

    private void initView() {
        drawCashAccountLinear = (LinearLayout) findViewById(R.id.wallet_commission_account_row);
        accountBalanceLinear = (LinearLayout) findViewById(R.id.wallet_account_balance_row);
        incomeBalanceLinear = (LinearLayout) findViewById(R.id.wallet_income_row);
        transferBalanceLinear = (LinearLayout) findViewById(R.id.wallet_transfer_row);
        drawCashAccountLinear.setOnClickListener(this);
        accountBalanceLinear.setOnClickListener(this);
        incomeBalanceLinear.setOnClickListener(this);
        transferBalanceLinear.setOnClickListener(this);


        accountBalance = (TextView) findViewById(R.id.wallet_account_balance);
        withdrawcashBtn = (Button) findViewById(R.id.wallet_withdraw_btn);
        withdrawcashBtn.setOnClickListener(this);

        showDiaLog(2);
        loadStaffInfo();
    }

    private void refreshUI() {
        String tempTitle;
        // The right title text reads as "bind card" when no card number is on file, and as "my
        // bank card" otherwise.
        if (StringUtil.isEmpty(mStaffAttr.getCardNumber()))
            tempTitle = getString(R.string.wallet_bind_card);
        else tempTitle = getString(R.string.my_bank_card);
        app_header.titleBarRightText.setText(tempTitle);
        // The formatted balance is prefixed with a fixed currency symbol.
        accountBalance.setText("\uffe5" + StringUtil.getFormatMoney(mStaffAttr.getAccountBalance()));

    }

    private void loadStaffInfo() {
        List<Object> params = new ArrayList<>();
        params.add(new RequestParams("staffId", mUserInfo.getUserInfoValue(StaffAttrName.staffId)));
        // The "MyWalletActivity" tag here is the one OnResponse checks, so only replies to this
        // request are applied.
        addTask("staffinfo/detail", params, new NetParamsAttr(PortID.HAYAPP_STAFFINFO_DETAIL_PORTID, true, "MyWalletActivity"));
    }

    @Override public void onClick(View v) {
        // Defaults to the commission account screen. Any clicked view without a case below, such
        // as the account balance row, opens that screen with no extras.
        Intent intent = new Intent(mContext,MyWalletDrawCashAccountActivity.class);
        switch (v.getId()) {
            case R.id.wallet_commission_account_row:
                intent.putExtra("staffId",mUserInfo.getUserInfoValue(StaffAttrName.staffId));
                break;
            // The income and transfer rows share one history screen. The isIncome flag selects
            // which list it shows.
            case R.id.wallet_income_row:
                intent.setClass(mContext,MyWalletIncomeHistoryActivity.class);
                intent.putExtra("isIncome",true);
                break;
            case R.id.wallet_transfer_row:
                intent.setClass(mContext,MyWalletIncomeHistoryActivity.class);
                intent.putExtra("isIncome",false);
                break;
            case R.id.wallet_withdraw_btn:
                // Withdrawing needs a loaded StaffAttr with a non-empty card number. Otherwise a
                // toast asks the user to bind a card first, and the early return skips navigation.
                if (mStaffAttr != null && !StringUtil.isEmpty(mStaffAttr.getCardNumber())) {
                    intent.setClass(mContext,MyWalletWithdrawCashActivity.class);
                    // The whole cached StaffAttr is passed as an extra to the withdraw screen.
                    intent.putExtra("staffAttr",mStaffAttr);
                    break;
                }else{
                    ToastUtil.show(getApplicationContext(),getString(R.string.bind_card_first));
                    return;
                }
        }
        moveToNextActivity(intent);
    }

    @Override public void OnResponse(NetParamsAttr netParamsAttr) {
        Object obj = netParamsAttr.getResponseObject();
        PortID portID = netParamsAttr.getPortID();
        String tag = netParamsAttr.getActivityName();
        // Responses for other ports or tags are ignored. An empty response object leaves
        // mStaffAttr and the screen unchanged.
        if (portID == PortID.HAYAPP_STAFFINFO_DETAIL_PORTID&&tag.equals("MyWalletActivity")) {
            if (!StringUtil.isEmpty(obj)) {
                mStaffAttr = (StaffAttr) obj;
                refreshUI();
                dismiss();
            }
        }
    }

    @Override public boolean onMenuItemClick(MenuItem menuItem) {
        // Before the staff detail has loaded, the menu click is not consumed and nothing opens.
        if (mStaffAttr == null)
            return false;
        Intent intent = new Intent(mContext, MyBankActivity.class);
        // These extras are the ones MyBankActivity reads as bankNum and bankName. An empty number
        // makes it show the bind-card state.
        intent.putExtra("bankNum", mStaffAttr.getCardNumber());
        intent.putExtra("bankName", mStaffAttr.getBankName());
        moveToNextActivity(intent);
        return true;
    }

    @Subscribe
    public void onEvent(BankEvent event){
        String bankNum = event.getBankNum();
        if (mStaffAttr != null) {
            mStaffAttr.setCardNumber(bankNum);
            mStaffAttr.setBankName(event.getBankName());
        }
    }

    @Subscribe
    public void onEvent(UpdateBalanceEvent event){
        loadStaffInfo();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
