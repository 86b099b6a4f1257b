/*
 * Fills a ListView with income history entries in the shared bill layout. Each row shows the entry
 * name, its confirm time, its order number behind a label, and its total with a plus sign. Views
 * are cached in a tag-held holder so recycled rows skip the id lookups.
 */
package com.obtafen.adapter.home.wallet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtafen.bean.response.home.wallet.IncomeHistoryAttr;
import com.obtafen.library.R;
import com.obtafen.library.base.HayBaseAdapter;
import com.obtafen.library.tools.StringUtil;

import java.util.List;

public class WalletTakeInHistoryAdapter extends HayBaseAdapter<IncomeHistoryAttr>{

    public WalletTakeInHistoryAdapter(List<IncomeHistoryAttr> mList, Context mContext) {
        super(mList, mContext);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only a new row is inflated and looked up. A recycled convertView already carries its
        // holder as a tag.
        if(convertView==null){
            viewHolder=new ViewHolder();
            // Inflated with a null root, so the layout's own root layout params are not applied
            // against the list.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mywallet_bill, null);
            viewHolder.billName=(TextView)convertView.findViewById(R.id.bill_name);
            viewHolder.billTime=(TextView)convertView.findViewById(R.id.bill_time);
            viewHolder.billNum=(TextView)convertView.findViewById(R.id.bill_num);
            viewHolder.billPrice=(TextView)convertView.findViewById(R.id.bill_price);
            convertView.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder)convertView.getTag();
        }

        IncomeHistoryAttr historyAttr=mList.get(position);
        viewHolder.billName.setText(historyAttr.getName());
        viewHolder.billTime.setText(historyAttr.getComfirmTime());
        viewHolder.billNum.setText(mContext.getString(R.string.order_num)+historyAttr.getOrderNumber());
        // The formatted total is always shown with a leading plus, marking it as money coming in.
        viewHolder.billPrice.setText("+"+StringUtil.getFormatMoney(historyAttr.getTotal()));
        return convertView;
    }


    class ViewHolder{
        TextView billName;
        TextView billTime;
        TextView billNum;
        TextView billPrice;
    }

}
