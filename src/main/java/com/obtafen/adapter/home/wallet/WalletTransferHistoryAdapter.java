/*
 * Fills a ListView with past transfers to bank accounts, using the same bill layout as the income
 * list plus a status line. Each row maps the transfer's schedule code to a status text and colour,
 * then shows the bank name, formatted transfer date, number and amount. A new row is inflated and
 * its views cached in a tag-held holder; a recycled row reuses that holder.
 */
package com.obtafen.adapter.home.wallet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvelio.global.util.TimeUtil;
import com.obtafen.bean.response.home.wallet.TransferHistoryAttr;
import com.obtafen.library.R;
import com.obtafen.library.base.HayBaseAdapter;
import com.obtafen.library.tools.StringUtil;

import java.util.List;

public class WalletTransferHistoryAdapter extends HayBaseAdapter<TransferHistoryAttr> {


    public WalletTransferHistoryAdapter(List<TransferHistoryAttr> mList, Context mContext) {
        super(mList, mContext);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mywallet_bill, null);
            viewHolder.billName = (TextView) convertView.findViewById(R.id.bill_name);
            viewHolder.billTime = (TextView) convertView.findViewById(R.id.bill_time);
            viewHolder.billNum = (TextView) convertView.findViewById(R.id.bill_num);
            viewHolder.billPrice = (TextView) convertView.findViewById(R.id.bill_price);
            // Only this adapter uses the status view. It is looked up once here with the other
            // views.
            viewHolder.state=(TextView)convertView.findViewById(R.id.transfer_state);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Schedule codes 0, 4 and 5 all show the pending text, and 1 and 2 both show the done
        // text, both in the same red. Code 3 shows the failed text in grey. For example, a record
        // with schedule 5 reads as still to transfer.
        switch (mList.get(position).getSchedule()){
            case 0:
            case 4:
            case 5:
                viewHolder.state.setText(R.string.to_transfer);
                viewHolder.state.setTextColor(mContext.getResources().getColor(R.color.color_f5403c));
                break;
            case 1:
            case 2:
                viewHolder.state.setText(R.string.transfered);
                viewHolder.state.setTextColor(mContext.getResources().getColor(R.color.color_f5403c));
                break;
            case 3:
                viewHolder.state.setText(R.string.transfered_fail);
                viewHolder.state.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                break;
        }

        TransferHistoryAttr transferHistoryAttr = mList.get(position);
        viewHolder.billName.setText(transferHistoryAttr.getBankName());
        viewHolder.billTime.setText(TimeUtil.formatTime6(transferHistoryAttr.getTransferDate()));
        // The number is shown as it is, without the label prefix that the income list puts before
        // its order number.
        viewHolder.billNum.setText(transferHistoryAttr.getNumber());
        // The amount has no sign prefix, unlike the plus that income rows use.
        viewHolder.billPrice.setText(StringUtil.getFormatMoney(transferHistoryAttr.getAmount()));
        return convertView;
    }


    class ViewHolder {
        TextView billName;
        TextView billTime;
        TextView billNum;
        TextView billPrice;
        TextView state;
    }

}
