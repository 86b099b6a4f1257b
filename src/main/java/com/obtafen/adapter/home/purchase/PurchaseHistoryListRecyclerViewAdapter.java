/*
 * Shows past purchase orders in a RecyclerView, each card holding the store logo, order number,
 * booking time, formatted order total and a nested list of the order's goods. The nested list is
 * filled by setting a new PurchaseHistoryListChildAdapter on each bind, so a recycled card always
 * shows the goods of its current order. The item click listener is handed to the base adapter's
 * constructor.
 */
package com.obtafen.adapter.home.purchase;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.R;
import com.obtafen.base.HayApp;
import com.obtafen.bean.local.purchase.PurchaseOrderAttr;
import com.obtafen.contanct.ImageType;
import com.obtafen.library.base.recycle.HayBaseRecyclerViewAdapter;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.library.weight.MyListView;

import java.util.List;

/**
 * 功能：选购记录RecyclerView适配器
 */
public class PurchaseHistoryListRecyclerViewAdapter extends HayBaseRecyclerViewAdapter<PurchaseOrderAttr> {
    public PurchaseHistoryListRecyclerViewAdapter(Context mContext, List<PurchaseOrderAttr> mList,
                                                  OnItemClickLitener mOnItemClickLitener) {
        super(mContext, mList, mOnItemClickLitener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_purchase_history_list_item, null);
        LocalViewHolder localViewHolder = new LocalViewHolder(view);
        return localViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 final int position) {
        // The base adapter's bind runs first, and then this method fills the card's own views.
        super.onBindViewHolder(holder, position);
        LocalViewHolder localViewHolder = (LocalViewHolder) holder;
        PurchaseOrderAttr purchaseOrderAttr = mList.get(position);
        HayApp.getFrecsoUtil().loadImage(ImageType.IMAGE_WORKICON_TYPE, localViewHolder.storeIcon, purchaseOrderAttr.getStoreLogo());
        // Each resource label is joined directly to its value, for example the order-number label
        // followed by the order's number, so any spacing has to come from the label string.
        localViewHolder.orderNumber.setText(mContext.getString(R.string.str_order_number) + purchaseOrderAttr.getScOrderNum());
        localViewHolder.orderTime.setText(mContext.getString(R.string.str_store_time) + purchaseOrderAttr.getBookTime());
        localViewHolder.productAllPrice.setText(mContext.getString(R.string.str_order_sum) + StringUtil.getFormatMoney(purchaseOrderAttr.getScOrderAmount()));
        // A fresh child adapter per bind replaces the goods of whatever order the card showed
        // before.
        localViewHolder.productList.setAdapter(new PurchaseHistoryListChildAdapter(purchaseOrderAttr.getScOrderGoodsVo(), mContext));


    }

    class LocalViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView storeIcon;
        TextView orderNumber;
        TextView orderTime;
        /**
         * Nested list holding one row per product in the order; its adapter is replaced on every
         * bind.
         */
        MyListView productList;
        TextView productAllPrice;
        TextView showAll;


        /**
         * Each view id is looked up once per holder, so binding only has to set content.
         */
        public LocalViewHolder(View itemView) {
            super(itemView);
            storeIcon = (SimpleDraweeView) itemView.findViewById(R.id.purchase_history_list_item_store_icon);
            orderNumber = (TextView) itemView.findViewById(R.id.purchase_history_list_item_order_number);
            orderTime = (TextView) itemView.findViewById(R.id.purchase_history_list_item_order_time);
            productList = (MyListView) itemView.findViewById(R.id.purchase_history_list_item_product_list);
            productAllPrice = (TextView) itemView.findViewById(R.id.purchase_history_list_item_product_sum);
            showAll = (TextView) itemView.findViewById(R.id.purchase_history_list_item_show_all);
        }
    }
}
