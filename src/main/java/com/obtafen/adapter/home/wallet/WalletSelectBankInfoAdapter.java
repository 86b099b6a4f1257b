/*
 * Shows each BankAttr's bank name in a row of the library's item_wallet_select_bank layout. Its
 * constructor takes the list before the context, unlike the other adapters here.
 */
package com.obtafen.adapter.home.wallet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtafen.bean.response.home.wallet.BankAttr;
import com.obtafen.library.R;
import com.obtafen.library.base.HayBaseAdapter;

import java.util.List;

/**
 * Lists the banks or branches to pick from, one name a row.
 */
public class WalletSelectBankInfoAdapter extends HayBaseAdapter<BankAttr> {

    public WalletSelectBankInfoAdapter(List<BankAttr> mList, Context mContext) {
        super(mList, mContext);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating against the parent without attaching lets the row's root keep its layout_
            // attributes. A recycled row is reused as it is, and only its text is reset.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_wallet_select_bank, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.bank_name)).setText(mList.get(position).getBankName());
        return convertView;
    }
}
