/*
 * Shows the user's bound bank card, with only the last four digits of the number and the bank
 * name, taken from the launching intent. It reuses that same intent to open
 * MyWalletTieBankCardActivity from the title bar's right action. It registers with the event bus
 * once the views are bound and unregisters in onDestroy. While it is alive, any BankEvent replaces
 * the card details on screen.
 */
package com.belvelio.me.wallet;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.belvelio.base.BaseActivity;
import com.belvelio.model.eventbus.BankEvent;
import com.belvelio.baselibrary.util.EventBusUtil;
import com.obtafen.library.R;
import com.yanxing.titlebarlibrary.TitleBar;

import org.greenrobot.eventbus.Subscribe;

/**
 * 绑定银行卡
 */
public class MyBankActivity extends BaseActivity {
    @BindView(R.id.my_bank_title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.my_bank_name)
    TextView mBankName;
    @BindView(R.id.my_bank_card_row)
    View mBank;
    @BindView(R.id.my_bank_num)
    TextView mBankNum;

    @Override
    protected int getLayoutResID() {
        return R.layout.wallet_my_bank_layout;
    }

    /**
     * Runs after the bound views exist, so the fields used below are already set.
     */
    @Override protected void afterInstanceView() {
        EventBusUtil.getDefault().register(this);

        Intent intent = getIntent();
        String bankNum = intent.getStringExtra("bankNum");
        // The launching intent is retargeted rather than copied, so its bankNum and bankName
        // extras travel on to the tie-card screen unchanged.
        intent.setClass(this.getApplicationContext(), MyWalletTieBankCardActivity.class);
        // An empty or missing number means no card is bound. The row is then left as the layout
        // sets it, the title keeps its default right text, and no "title" extra is added.
        if (!TextUtils.isEmpty(bankNum)) {
            mBank.setVisibility(View.VISIBLE);
            mTitleBar.setRightTitle(getString(R.string.change_bank_card));
            intent.putExtra("title", getString(R.string.change_bank_card_title));
            // Keeps only the last four characters, e.g. "6222021234567890" becomes "7890". A
            // number shorter than four characters is shown whole.
            if (bankNum.length() >= 4) {
                bankNum = bankNum.substring(bankNum.length() - 4, bankNum.length());
            }
            mBankNum.setText(bankNum);
            mBankName.setText(intent.getStringExtra("bankName"));
        }
        mTitleBar.setRightTitleClick(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Starts the same intent object captured above, including any "title" extra added
                // in the branch.
                startActivity(intent);
            }
        });
    }

    /**
     * Applies the same four-digit trimming as the intent path and also makes the card row visible,
     * since a card now exists.
     */
    @Subscribe
    public void onEvent(BankEvent event) {
        String bankNum = event.getBankNum();
        if (event.getBankNum().length() >= 4) {
            bankNum = bankNum.substring(bankNum.length() - 4, bankNum.length());
        }
        mBankNum.setText(bankNum);
        mBankName.setText(event.getBankName());
        mBank.setVisibility(View.VISIBLE);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy() to pair with the registration in afterInstanceView.
        EventBusUtil.getDefault().unregister(this);
    }
}
