/*
 * Binds cart entries to rows that show name, image, selected quantity, unit price and a line total
 * computed by Shopping_one with BigDecimal. Row views are inflated and cached in a tagged
 * ViewHolder only when no recycled view is supplied.
 */
package com.obtafen.adapter.shopping;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtafen.bean.response.cart.ShoppingAttr;
import com.obtafen.library.base.HayBaseAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.obtafen.library.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class ToCarAdapter extends HayBaseAdapter<ShoppingAttr> {

    public ToCarAdapter(Context context, ArrayList<ShoppingAttr> list) {
        super(list, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_tocar_listadapter, null);
            viewHolder = new ViewHolder();
            viewHolder.title = (TextView) convertView.findViewById(R.id.item_tocar_name);
            viewHolder.msg = (TextView) convertView.findViewById(R.id.item_tocar_msg);
            viewHolder.mum = (TextView) convertView.findViewById(R.id.item_tocar_num);
            viewHolder.price = (TextView) convertView.findViewById(R.id.item_tocar_price);
            viewHolder.img = (ImageView) convertView.findViewById(R.id.item_tocar_img);
            viewHolder.price_x = (TextView) convertView.findViewById(R.id.item_jiage);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.title.setText(mList.get(position).getProductName());
        // The Universal Image Loader singleton must be initialized before displayImage is called,
        // or the call throws IllegalStateException.
        ImageLoader.getInstance().displayImage(mList.get(position).getProductIcon(), viewHolder.img);
        viewHolder.mum.setText(mContext.getString(R.string.hint_selected) + mList.get(position).getProductNumber());
        viewHolder.price.setText("￥" + mList.get(position).getProductPrice());
        // The list is cast to ArrayList for Shopping_one, which recomputes the line total on every
        // bind.
        viewHolder.price_x.setText("￥: " + Shopping_one((ArrayList<ShoppingAttr>) mList, position));
        return convertView;
    }

    class ViewHolder {
        ImageView img;
        TextView title;
        TextView price;
        TextView mum;
        TextView msg;
        TextView price_x;
    }


    // Line total (price * number), rounded up to two decimals
    public String Shopping_one(ArrayList<ShoppingAttr> array, int index) {
        // A BigDecimal built from the trimmed strings multiplies exactly, so "19.99" times "3"
        // gives 59.97. A null string fails at trim, and non-numeric text throws
        // NumberFormatException.
        BigDecimal price = new BigDecimal(array.get(index).getProductPrice().trim())
                .multiply(new BigDecimal(array.get(index).getProductNumber().trim()));
        // CEILING rounds toward positive infinity, so 10.001 becomes 10.01. Converting to double
        // and then to String drops trailing zeros: 59.90 prints as "59.9" and 60 prints as "60.0".
        double mn = price.setScale(2, RoundingMode.CEILING).doubleValue();
        return String.valueOf(mn);
    }
}
