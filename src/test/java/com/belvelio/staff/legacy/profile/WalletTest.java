/*
 * Robolectric tests drive the older wallet screens by tapping views and following each started
 * intent into the next activity. They read results from widgets, toasts and the Backend's recorded
 * SMS codes. The balance helper turns the balance text into a number, so a test can compare
 * amounts before and after a commission move or a withdrawal. The row helper forces a RecyclerView
 * layout so that a row's views exist. Every test logs in through Session before opening
 * MyWalletActivity, and only the commission test resets the Backend first, since it moves
 * commission and lowers the balance.
 */
package com.belvelio.staff.legacy.profile;

import static com.belvelio.staff.legacy.profile.SettingsTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvelio.me.wallet.MyBankActivity;
import com.belvelio.me.wallet.MyWalletActivity;
import com.belvelio.me.wallet.MyWalletDrawCashAccountActivity;
import com.belvelio.me.wallet.MyWalletIncomeHistoryActivity;
import com.belvelio.me.wallet.MyWalletSelectBankInfoActivity;
import com.belvelio.me.wallet.MyWalletTieBankCardActivity;
import com.belvelio.me.wallet.MyWalletWithdrawCashActivity;
import com.belvelio.staff.Backend;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;
import com.obtafen.library.R;
import com.obtafen.library.weight.LineView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** The older wallet: balance, histories, commission into the balance, withdrawal, bank card. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * Raw view ids for the wallet's balance text and its four entries, passed straight to
     * findViewById; if one stops matching the wallet layout, findViewById returns null and the
     * test throws on the first use.
     */
    static final int BALANCE = 0x7f0f0243, COMMISSION = 0x7f0f0244, INCOME = 0x7f0f0245, TRANSFER = 0x7f0f0246, WITHDRAW = 0x7f0f0247;

    /**
     * Polls until the balance text starts with its one-character prefix, then drops that character
     * and every comma, so a value such as 1,234.50 after the prefix parses to 1234.5; the
     * assertion fails the test if the prefix never appears.
     */
    static double balance(Activity wallet) {
        TextView shown = wallet.findViewById(BALANCE);
        assertTrue(Screens.waitFor(() -> shown.getText().toString().startsWith("\uffe5")));
        return Double.parseDouble(shown.getText().toString().substring(1).replace(",", ""));
    }

    /**
     * Measures and lays out the list at a fixed 1080 by 6000 pixels so the adapter binds view
     * holders; without that pass findViewHolderForAdapterPosition has no holder to return. A
     * position not bound within that height gives null, and reading itemView then throws.
     */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void walletShowsTheBalanceAndBothHistories() throws Exception {
        Session.login(Session.STAFF);
        Activity wallet = open(MyWalletActivity.class, new Intent());
        // Only a positive amount is asserted, since the commission test changes the balance.
        assertTrue(balance(wallet) > 0);

        wallet.findViewById(INCOME).performClick();
        // Screens.nextStarted takes the intent the wallet fired and Screens.start launches it, so
        // each hop is one tap followed by these two calls.
        Activity income = Screens.start(Screens.nextStarted(wallet));
        ListView incomeList = income.findViewById(R.id.swipe_target);
        assertTrue(Screens.waitFor(() -> incomeList.getAdapter().getCount() >= 1));
        // Builds the adapter's last item with no recycled view and checks its name and signed
        // amount, +60.00.
        View first = incomeList.getAdapter().getView(incomeList.getAdapter().getCount() - 1, null, incomeList);
        assertEquals("金卡充值", ((TextView) first.findViewById(R.id.bill_name)).getText().toString());
        assertEquals("+60.00", ((TextView) first.findViewById(R.id.bill_price)).getText().toString());

        wallet.findViewById(TRANSFER).performClick();
        Intent open = Screens.nextStarted(wallet);
        // The target class is checked before starting, so a change in where the transfer entry
        // leads fails here rather than in the list lookups below.
        assertEquals(MyWalletIncomeHistoryActivity.class.getName(), open.getComponent().getClassName());
        Activity transfers = Screens.start(open);
        ListView transferList = transfers.findViewById(R.id.swipe_target);
        assertTrue(Screens.waitFor(() -> transferList.getAdapter().getCount() >= 1));
        View old = transferList.getAdapter().getView(transferList.getAdapter().getCount() - 1, null, transferList);
        // The last transfer row shows 200.00 with its transferred state text.
        assertEquals("200.00", ((TextView) old.findViewById(R.id.bill_price)).getText().toString());
        assertEquals("已转账", ((TextView) old.findViewById(R.id.transfer_state)).getText().toString());
    }

    @Test
    public void commissionMovedIntoTheBalanceThenWithdrawnWithAnSmsCode() throws Exception {
        Backend.get().reset(); // from the seed, also when run once more
        Session.login(Session.STAFF);
        Activity wallet = open(MyWalletActivity.class, new Intent());
        // Captured before the commission move, as the base for both expected balances below.
        double before = balance(wallet);

        wallet.findViewById(COMMISSION).performClick();
        Intent open = Screens.nextStarted(wallet);
        assertEquals(MyWalletDrawCashAccountActivity.class.getName(), open.getComponent().getClassName());
        Activity account = Screens.start(open);
        RecyclerView list = account.findViewById(R.id.swipe_target);
        // Waits until the adapter exists and holds more than one item, so row 0 is read only after
        // the list has loaded.
        assertTrue(Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1));
        Button move = row(list, 0).findViewById(R.id.tranfer_btn);
        assertEquals("转入余额", move.getText().toString());
        // Drops the text's first two characters to leave the number that is added to the opening
        // balance.
        String commission = ((TextView) row(list, 0).findViewById(R.id.commissin_price)).getText().toString().substring(2);
        move.performClick();
        assertTrue(Screens.waitFor(() -> "已转入余额".equals(ShadowToast.getTextOfLatestToast())));
        // Row 0 is laid out again, so the button label is read from the rebound row after the
        // move.
        assertEquals("已转入", ((Button) row(list, 0).findViewById(R.id.tranfer_btn)).getText().toString());
        // For example, an opening 500.00 plus a commission of 35.50 gives 535.50; the 0.001
        // tolerance absorbs rounding in the double sum.
        double moved = before + Double.parseDouble(commission);
        assertTrue(Screens.waitFor(() -> Math.abs(balance(wallet) - moved) < 0.001));

        wallet.findViewById(WITHDRAW).performClick();
        open = Screens.nextStarted(wallet);
        assertEquals(MyWalletWithdrawCashActivity.class.getName(), open.getComponent().getClassName());
        Activity withdraw = Screens.start(open);
        LineView code = withdraw.findViewById(R.id.sl_my_wallet_withdraw_verify);
        // Asking for a code makes the Backend record one for the account's phone, which the test
        // later reads back instead of guessing it.
        code.centerGetVerifyBtn.performClick();
        assertTrue(Screens.waitFor(() -> Backend.get().lastSmsCode("13800000021") != null));
        TextView amount = withdraw.findViewById(R.id.et_my_wallet_withdraw_price);
        amount.setText("100");
        // A fixed wrong code goes in first, so the rejection toast proves the code is checked on
        // submit.
        code.centerGetVerifyEdit.setText("000000");
        withdraw.findViewById(R.id.tx_btn).performClick();
        assertTrue(Screens.waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast())));
        code.centerGetVerifyEdit.setText(Backend.get().lastSmsCode("13800000021"));
        // With the right code now entered, an amount above the balance must be refused with its
        // own toast.
        amount.setText("99999");
        Thread.sleep(50); // taps within 30 ms are one
        withdraw.findViewById(R.id.tx_btn).performClick();
        assertTrue(Screens.waitFor(() -> "提现金额超过账户余额".equals(ShadowToast.getTextOfLatestToast())));
        amount.setText("100");
        // The same pause keeps the final valid tap from being merged with the previous one.
        Thread.sleep(50);
        withdraw.findViewById(R.id.tx_btn).performClick();
        // Success finishes the withdrawal screen; only after that is the toast read.
        assertTrue(Screens.waitFor(withdraw::isFinishing));
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        // Continuing the example, 535.50 less the 100 withdrawn leaves 435.50, which the wallet
        // screen still open behind must come to show.
        assertTrue(Screens.waitFor(() -> Math.abs(balance(wallet) - (moved - 100)) < 0.001));
    }

    @Test
    public void aPointTypedIntoAWholeAmountIsRolledBack() throws Exception {
        Session.login(Session.STAFF);
        Activity wallet = open(MyWalletActivity.class, new Intent());
        balance(wallet);
        wallet.findViewById(WITHDRAW).performClick();
        Activity withdraw = Screens.start(Screens.nextStarted(wallet));
        EditText amount = withdraw.findViewById(R.id.et_my_wallet_withdraw_price);
        amount.setText("12345");
        // The caret sits between the second and third digits, where a user would type the point
        // before the insert.
        amount.setSelection(2);
        amount.getText().insert(2, "."); // "12.345" has three decimals
        assertEquals("12345", amount.getText().toString());
    }

    @Test
    public void bankCardIsBoundWithTheBankPickedAndAnSmsCode() throws Exception {
        // This manager account has no card bound, so withdrawal is refused first.
        Session.login("13800000012", "manager2");
        Activity wallet = open(MyWalletActivity.class, new Intent());
        // Called only to wait until the wallet has loaded; the amount is not used.
        balance(wallet);
        wallet.findViewById(WITHDRAW).performClick();
        assertEquals("请先绑定银行卡", ShadowToast.getTextOfLatestToast());
        // The bank screen is reached through the first toolbar menu item, fired with
        // performIdentifierAction and that item's own id.
        android.view.Menu menu = ((MyWalletActivity) wallet).app_header.mToolBar.getMenu();
        menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
        Intent open = Screens.nextStarted(wallet);
        assertEquals(MyBankActivity.class.getName(), open.getComponent().getClassName());
        Activity bank = Screens.start(open);
        // This view stays GONE while no card is bound and must be VISIBLE once binding succeeds.
        assertEquals(View.GONE, bank.findViewById(0x7f0f023e).getVisibility());
        android.view.ViewGroup bar = bank.findViewById(0x7f0f00d3);
        // Finds the add-card entry by its label, so every child of the bar is cast to TextView; a
        // child of any other type throws ClassCastException.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if ("添加银行卡".equals(((TextView) bar.getChildAt(i)).getText().toString())) bar.getChildAt(i).performClick();
        }
        open = Screens.nextStarted(bank);
        assertEquals(MyWalletTieBankCardActivity.class.getName(), open.getComponent().getClassName());
        MyWalletTieBankCardActivity tie = (MyWalletTieBankCardActivity) Screens.start(open);

        // Tapping bind with nothing filled in must stop at the first check, the bank choice.
        tie.findViewById(R.id.my_wallet_card_tie_btn).performClick();
        assertEquals("请选择开户银行", ShadowToast.getTextOfLatestToast());
        tie.findViewById(R.id.tie_bank_bandk_name).performClick();
        // The picker is started for a result, so its intent comes from Robolectric's queue of
        // activities started for result rather than from Screens.nextStarted.
        Intent pick = Shadows.shadowOf(tie).getNextStartedActivityForResult().intent;
        assertEquals(MyWalletSelectBankInfoActivity.class.getName(), pick.getComponent().getClassName());
        Activity banks = Screens.start(pick);
        ListView bankList = banks.findViewById(0x7f0f0248);
        assertTrue(Screens.waitFor(() -> bankList.getAdapter().getCount() == 3));
        // Picks position 1 of the three banks, and the picker is expected to finish itself at
        // once.
        bankList.performItemClick(null, 1, 1);
        assertTrue(banks.isFinishing());
        // Robolectric does not carry the picker's result back by itself, so its result intent is
        // handed to the bind screen with RESULT_OK here.
        Shadows.shadowOf(tie).receiveResult(pick, Activity.RESULT_OK, Shadows.shadowOf(banks).getResultIntent());
        assertEquals("中国建设银行", ((LineView) tie.findViewById(R.id.tie_bank_bandk_name)).centerTextRight.getText().toString());

        ((LineView) tie.findViewById(R.id.tie_bank_card_number)).centerEditText.setText("6217000012345678");
        ((LineView) tie.findViewById(R.id.tie_bank_card_phone)).centerEditText.setText("13800000012");
        LineView sms = tie.findViewById(R.id.tie_bank_card_send_sms);
        // Requesting the code makes the Backend record it for the phone just typed, and the test
        // reads it back below.
        sms.centerGetVerifyBtn.performClick();
        assertTrue(Screens.waitFor(() -> Backend.get().lastSmsCode("13800000012") != null));
        sms.centerGetVerifyEdit.setText(Backend.get().lastSmsCode("13800000012"));
        tie.findViewById(R.id.my_wallet_card_tie_btn).performClick();
        assertTrue(Screens.waitFor(tie::isFinishing));
        assertEquals("银行卡绑定成功", ShadowToast.getTextOfLatestToast());
        // The bank screen, still open behind the bind screen, now shows the last four digits of
        // 6217000012345678.
        assertEquals("5678", ((TextView) bank.findViewById(0x7f0f0240)).getText().toString());
        assertEquals(View.VISIBLE, bank.findViewById(0x7f0f023e).getVisibility());
    }
}
