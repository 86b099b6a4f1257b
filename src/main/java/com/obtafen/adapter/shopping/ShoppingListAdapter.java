/*
 * Binds product entries to list rows that show image, name, price and a PV line. A row is inflated
 * and its views are cached in a tagged ViewHolder only when no recycled view is supplied.
 */
package com.obtafen.adapter.shopping;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.base.HayApp;
import com.obtafen.contanct.ImageType;
import com.obtafen.library.R;
import com.obtafen.library.attr.Product;
import com.obtafen.library.base.HayBaseAdapter;
import com.obtafen.library.tools.StringUtil;

import java.util.ArrayList;

public class ShoppingListAdapter extends HayBaseAdapter<Product> {
    public ShoppingListAdapter(Context mContext, ArrayList<Product> mList) {
        super(mList, mContext);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shopping_list, null);
            viewHolder.img = (SimpleDraweeView) convertView.findViewById(R.id.item_shopping_list_img);
            viewHolder.name = (TextView) convertView.findViewById(R.id.item_shopping_list_name);
            viewHolder.pice = (TextView) convertView.findViewById(R.id.item_shopping_list_mum);
            viewHolder.msg = (TextView) convertView.findViewById(R.id.item_shopping_list_msg);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        HayApp.getFrecsoUtil().loadImage(ImageType.IMAGE_WORKICON_TYPE, viewHolder.img, mList.get(position).getProductIcon());
        viewHolder.name.setText(mList.get(position).getProductName());
        // The price is shown exactly as getPrice returns it, without money formatting.
        viewHolder.pice.setText("￥: " + mList.get(position).getPrice());
        // An empty PV value, as judged by StringUtil.isEmpty, shows a fixed no-PV message.
        // Otherwise the value is placed between the hint_pv and hint_score strings.
        if (StringUtil.isEmpty(mList.get(position).getPV())) {
            viewHolder.msg.setText(R.string.hint_product_none_pv);
        } else {
            viewHolder.msg.setText(mContext.getString(R.string.hint_pv) + mList.get(position).getPV() + mContext.getString(R.string.hint_score));
        }
        // The price color is set on every bind, so new and recycled rows look the same.
        viewHolder.pice.setTextColor(mContext.getResources().getColor(R.color.price_color));
        return convertView;
    }

    class ViewHolder {
        SimpleDraweeView img;
        TextView name;
        TextView pice;
        TextView msg;
    }
}
