/*
 * Backs a list view in which each row shows an entry's name and its commission as a percentage.
 * getView inflates a row only when no recycled view is offered, and it caches the two TextViews in
 * a ViewHolder stored as the view's tag. Later calls reuse those cached views and only set their
 * text.
 */
package com.obtafen.adapter.commissin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtafen.bean.response.commissin.CommissinCompanyProporListAttr;
import com.obtafen.library.R;
import com.obtafen.library.base.HayBaseAdapter;

import java.math.BigDecimal;
import java.util.List;

public class CommissinManageListAdapter extends HayBaseAdapter<CommissinCompanyProporListAttr> {


    public CommissinManageListAdapter(List<CommissinCompanyProporListAttr> mList, Context mContext) {
        super(mList, mContext);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no row can be reused, so a new one is inflated and its views
        // are looked up once. Otherwise the ViewHolder saved in the tag is read back.
        if (null == convertView) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_commissin_manage_item_layout, null);
            viewHolder.workName = (TextView) convertView.findViewById(R.id.commissin_manage_item_layout_name);
            viewHolder.workPropor = (TextView) convertView.findViewById(R.id.commissin_manage_item_layout_propor);
            // Storing the holder in the tag is what allows the else branch to skip findViewById on
            // recycled rows.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Both text fields are set on every call, so a recycled row never keeps the values of the
        // entry it showed before.
        viewHolder.workName.setText(mList.get(position).getName());
        // The commission is treated as a fraction. The decimal point is moved two places without
        // float error, so 0.5 is shown as "50.0%" and 0.07 as "7.0%".
        viewHolder.workPropor.setText(BigDecimal.valueOf(mList.get(position).getCommision()).movePointRight(2).doubleValue() + "%");
        return convertView;
    }

    /**
     * Caches the name and percentage views of one row.
     */
    class ViewHolder {
        TextView workName;
        TextView workPropor;
    }

}
