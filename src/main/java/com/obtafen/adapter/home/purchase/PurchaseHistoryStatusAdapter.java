/*
 * Renders the status timeline of an order, one row per status step. Steps flagged as new get a
 * distinct icon and green detail text, and all other steps get an old-step icon and grey text.
 * Rows hold no state of their own, and everything is read from the list item when the row is
 * drawn.
 */
package com.obtafen.adapter.home.purchase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtafen.R;
import com.obtafen.bean.local.purchase.PurchaseOrderStatusAttr;
import com.obtafen.library.base.HayBaseAdapter;
import com.obtafen.library.tools.PreferUtil;

import java.util.List;

/**
 * 功能：从下单-送达的更新状态Adapter
 */
public class PurchaseHistoryStatusAdapter extends HayBaseAdapter<PurchaseOrderStatusAttr> {
    public PurchaseHistoryStatusAdapter(List<PurchaseOrderStatusAttr> mList, Context mContext) {
        super(mList, mContext);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_purchase_history_status_item, null);
            viewHolder.image = (ImageView) convertView.findViewById(R.id.purchase_history_status_item_image);
            viewHolder.detail = (TextView) convertView.findViewById(R.id.purchase_history_status_item_detail);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // bringToFront raises the icon above its sibling views in the row, so it draws over them.
        viewHolder.image.bringToFront();
        // Both branches set the icon and the colour, so a recycled row never keeps the look of a
        // step with the other flag.
        if (mList.get(position).isNew()) {
            viewHolder.image.setBackgroundResource(R.mipmap.purchase_history_status_icon_new);
            viewHolder.detail.setTextColor(PreferUtil.getColor(com.obtafen.library.R.color.color_25ae60));
        } else {
            viewHolder.image.setBackgroundResource(R.mipmap.purchase_history_status_icon_old);
            viewHolder.detail.setTextColor(PreferUtil.getColor(com.obtafen.library.R.color.color_999999));
        }
        // The detail text is set for every step, whatever its flag.
        viewHolder.detail.setText(mList.get(position).getDetail());
        return convertView;
    }

    class ViewHolder {
        ImageView image;
        TextView detail;
    }
}
