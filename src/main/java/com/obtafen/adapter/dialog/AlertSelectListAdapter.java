/*
 * Fills the rows of a selection list with a single TextView each, and it can hold elements of
 * mixed types. getView reuses a recycled row through a tagged ViewHolder. If textColor differs
 * from -1 it applies that color, and then it picks the label by the element's runtime type: a
 * String is shown as it is, and each listed bean type shows one of its own getters. The same
 * adapter can therefore serve lists of stores, companies, orders, pay options or plain strings.
 */
package com.obtafen.adapter.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtafen.bean.response.CompanyAttr;
import com.obtafen.bean.response.store.StoreAttr;
import com.obtafen.bean.response.storecount.StoreCountPramasAttr;
import com.belvelio.bean.OrderInfoAttr;
import com.obtafen.library.attr.pay.PayWelAttr;
import com.obtafen.library.R;
import com.obtafen.library.base.HayBaseAdapter;
import com.obtafen.library.tools.PreferUtil;

import java.util.List;

public class AlertSelectListAdapter<T> extends HayBaseAdapter<T> {

    /**
     * -1 means no override, so the text color from the layout stays in place.
     */
    private int textColor=-1;

    public AlertSelectListAdapter(List<T> mList, Context mContext) {
        super(mList, mContext);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (null == convertView) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_alert_select_list_layout, null);
            viewHolder.textView = (TextView) convertView.findViewById(R.id.adapter_alert_select_list_layout_text);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The color override is applied on every bind when set, so all rows share the same color.
        if(textColor!=-1)viewHolder.textView.setTextColor(PreferUtil.getColor(textColor));
        T object=mList.get(position);
        // Only the first matching type is used. An element that matches none of these types, null
        // included, gets no setText, so the row keeps whatever text its view already held. For
        // example, the list {"A","B"} shows "A" and then "B".
        if(object instanceof String){
            viewHolder.textView.setText((String)object);
        }else if(object instanceof PayWelAttr){
            PayWelAttr payWelAttr=(PayWelAttr)object;
            viewHolder.textView.setText(payWelAttr.getName());
        }else if(object instanceof StoreCountPramasAttr){
            StoreCountPramasAttr storeCountPramasAttr=(StoreCountPramasAttr)object;
            viewHolder.textView.setText(storeCountPramasAttr.getName());
        }else if(object instanceof StoreAttr){
            StoreAttr storeAttr=(StoreAttr)object;
            viewHolder.textView.setText(storeAttr.getStoreName());
        }else if(object instanceof CompanyAttr){
            CompanyAttr companyAttr=(CompanyAttr)object;
            viewHolder.textView.setText(companyAttr.getShortName());
        }else if(object instanceof OrderInfoAttr){
            OrderInfoAttr orderInfoAttr=(OrderInfoAttr)object;
            viewHolder.textView.setText(orderInfoAttr.getOrderNumber());
        }
        return convertView;
    }

    /**
     * Caches the single label view of one row.
     */
    class ViewHolder {
        TextView textView;
    }
}
