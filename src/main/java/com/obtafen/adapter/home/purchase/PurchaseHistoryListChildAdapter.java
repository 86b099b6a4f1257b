/*
 * Lists the goods of one past purchase order, one row per product with thumbnail, name, formatted
 * price, intro and quantity. It holds no state beyond the list given to its constructor. The order
 * list adapter creates a new instance of it for each order card it binds.
 */
package com.obtafen.adapter.home.purchase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.R;
import com.obtafen.base.HayApp;
import com.obtafen.bean.local.purchase.PurchaseOrderProductAttr;
import com.obtafen.contanct.ImageType;
import com.obtafen.library.base.HayBaseAdapter;
import com.obtafen.library.tools.StringUtil;

import java.util.List;

/**
 * 功能：选购记录子list
 */
public class PurchaseHistoryListChildAdapter extends HayBaseAdapter<PurchaseOrderProductAttr> {

    public PurchaseHistoryListChildAdapter(List<PurchaseOrderProductAttr> mList, Context mContext) {
        super(mList, mContext);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Views are looked up once per inflated row and found again through the view tag when a
        // row is reused.
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_purchase_history_list_child_item, null);
            viewHolder.productIcon = (SimpleDraweeView) convertView.findViewById(R.id.purchase_history_list_child_item_product_icon);
            viewHolder.productName = (TextView) convertView.findViewById(R.id.purchase_history_list_child_item_product_name);
            viewHolder.productPrice = (TextView) convertView.findViewById(R.id.purchase_history_list_child_item_product_price);
            viewHolder.productDetail = (TextView) convertView.findViewById(R.id.purchase_history_list_child_item_product_detail);
            viewHolder.productNum = (TextView) convertView.findViewById(R.id.purchase_history_list_child_item_product_num);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        PurchaseOrderProductAttr orderProductAttr = mList.get(position);
        // The thumbnail loads through the app's shared image loader with the work-icon image type,
        // the same as the cart rows and order cards.
        HayApp.getFrecsoUtil().loadImage(ImageType.IMAGE_WORKICON_TYPE, viewHolder.productIcon, orderProductAttr.getGoodsThumb());
        viewHolder.productName.setText(orderProductAttr.getGoodsName());
        // The price gets a fullwidth currency sign before the formatted amount, and the quantity
        // shows as, for example, "x2". Every field is set on each call, so a recycled row never
        // shows another product's values.
        viewHolder.productPrice.setText("\uffe5" + StringUtil.getFormatMoney(orderProductAttr.getGoodsPrice()));
        viewHolder.productDetail.setText(orderProductAttr.getGoodsIntro());
        viewHolder.productNum.setText("x" + orderProductAttr.getGoodsNumber());

        return convertView;
    }

    class ViewHolder {
        SimpleDraweeView productIcon;
        TextView productName;
        TextView productPrice;
        TextView productDetail;
        TextView productNum;
    }
}
