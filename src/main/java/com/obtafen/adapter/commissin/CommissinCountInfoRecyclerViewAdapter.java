/*
 * Renders one row per commission record in a RecyclerView. onCreateViewHolder inflates the row
 * layout and wraps it in a LocalViewHolder, which looks up the ten child views once.
 * onBindViewHolder reads the record at the given position from the base class's mList. It picks
 * one of three icon and label sets from deduct_type and deduct_detailtype, and then fills the
 * money fields that every row shares. Text comes from mContext string resources joined with the
 * record's values, and amounts pass through StringUtil.getFormatMoney.
 */
package com.obtafen.adapter.commissin;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtafen.bean.response.commissin.CommissinCountInfoAttr;
import com.obtafen.library.R;
import com.obtafen.library.base.recycle.HayBaseRecyclerViewAdapter;
import com.obtafen.library.tools.StringUtil;

import java.util.List;

public class CommissinCountInfoRecyclerViewAdapter extends HayBaseRecyclerViewAdapter<CommissinCountInfoAttr> {

    /**
     * The context, the list and the click listener go straight to the base class, which supplies
     * the mContext and mList fields read by the binding code.
     */
    public CommissinCountInfoRecyclerViewAdapter(Context mContext, List<CommissinCountInfoAttr> mList, OnItemClickLitener mOnItemClickLitener) {
        super(mContext, mList, mOnItemClickLitener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row root's layout params resolve
        // against the RecyclerView, while the RecyclerView itself does the attaching.
        View mView = LayoutInflater.from(mContext).inflate(R.layout.adapter_commissin_count_info_item_layout, parent, false);
        LocalViewHolder localViewHolder = new LocalViewHolder(mView);
        return localViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base class binding runs first; the rest of this method then sets every row-specific
        // view.
        super.onBindViewHolder(holder, position);
        // The cast holds because onCreateViewHolder is the only place holders are made, and it
        // only ever returns a LocalViewHolder.
        final LocalViewHolder localViewHolder = (LocalViewHolder) holder;
        CommissinCountInfoAttr commissinCountInfoAttr1 = mList.get(position);
        CommissinCountInfoAttr commissinCountInfoAttr = mList.get(position);
        // A deduct_type of 0 selects the order-style row, and any other value, not just 1, falls
        // to the stored-card branch. Inside type 0, a deduct_detailtype of 1 gives qs_status with
        // the promotion labels, and any other value gives zt_status with the general-order labels.
        // For example, type 0 with detail 2 shows zt_status.
        if (commissinCountInfoAttr.getDeduct_type() == 0) {
            if (commissinCountInfoAttr.getDeduct_detailtype() == 1) {
                localViewHolder.orderType.setBackgroundResource(R.drawable.qs_status);
                localViewHolder.orderNumber.setText(mContext.getString(R.string.app_recycle_promotionOrder) + commissinCountInfoAttr.getOrder_number());
                localViewHolder.productName.setText(mContext.getString(R.string.app_recycle_promotionPackage) + commissinCountInfoAttr.getPRODUCTNAME());
                localViewHolder.orderPrice.setText(mContext.getString(R.string.app_recycle_promotionPackagePrice) + StringUtil.getFormatMoney(commissinCountInfoAttr.getTotal_performance()));
                localViewHolder.orderTime.setText(mContext.getString(R.string.app_recycle_orderOpenTime) + commissinCountInfoAttr.getServer_time());
            } else {
                localViewHolder.orderType.setBackgroundResource(R.drawable.zt_status);
                localViewHolder.orderNumber.setText(mContext.getString(R.string.app_recycle_generalOrder) + commissinCountInfoAttr.getOrder_number());
                localViewHolder.productName.setText(mContext.getString(R.string.common_commodityName) + commissinCountInfoAttr.getPRODUCTNAME());
                localViewHolder.orderPrice.setText(mContext.getString(R.string.app_recycle_orderPrice) + StringUtil.getFormatMoney(commissinCountInfoAttr.getTotal_performance()));
                localViewHolder.orderTime.setText(mContext.getString(R.string.app_recycle_orderOpenTime) + commissinCountInfoAttr.getServer_time());
            }
        } else {
            // The card branch reads card number, CARDNAME and OPENDATE where the order branches
            // read order number, PRODUCTNAME and server time. All three branches show
            // total_performance as the price.
            localViewHolder.orderType.setBackgroundResource(R.drawable.cd_status);
            localViewHolder.orderNumber.setText(mContext.getString(R.string.common_storedCardNumber) + commissinCountInfoAttr.getCard_number());
            localViewHolder.productName.setText(mContext.getString(R.string.app_recycle_storedCardName) + commissinCountInfoAttr.getCARDNAME());
            localViewHolder.orderTime.setText(mContext.getString(R.string.app_recycle_orderOpenTime) + commissinCountInfoAttr.getOPENDATE());
            localViewHolder.orderPrice.setText(mContext.getString(R.string.app_recycle_openCardPrice) + StringUtil.getFormatMoney(commissinCountInfoAttr.getTotal_performance()));
        }
        // These four fields are set the same way whatever the branch. Each amount is prefixed with
        // the yen sign and a space after money formatting.
        localViewHolder.actievementPrice.setText("￥ " + StringUtil.getFormatMoney(commissinCountInfoAttr.getStaff_performance()));
        // The commission ratio is shown as the getter returns it, without the money formatting
        // used on the other fields.
        localViewHolder.commissinList.setText(commissinCountInfoAttr.getCommission_ratio());
        localViewHolder.commissinPrice.setText("￥ " + StringUtil.getFormatMoney(commissinCountInfoAttr.getCommission_amount()));
        localViewHolder.subsidizePrie.setText("￥ " + StringUtil.getFormatMoney(commissinCountInfoAttr.getAllowance()));
        // Every bind hides the button again, so a recycled row never shows it.
        localViewHolder.tranferBtn.setVisibility(View.GONE);
    }

    /**
     * Holds the row's child views so that binding never repeats the findViewById lookups.
     */
    class LocalViewHolder extends RecyclerView.ViewHolder {
        ImageView orderType;
        TextView orderNumber;
        TextView productName;
        TextView orderPrice;
        TextView orderTime;
        TextView actievementPrice;
        TextView commissinList;
        TextView commissinPrice;
        TextView subsidizePrie;
        Button tranferBtn;

        public LocalViewHolder(View itemView) {
            super(itemView);
            // Each id must exist in adapter_commissin_count_info_item_layout, or the field stays
            // null and binding fails on it.
            orderType = (ImageView) itemView.findViewById(R.id.commissin_count_info_item_layout_iamge);
            orderNumber = (TextView) itemView.findViewById(R.id.commissin_count_info_item_layout_order_number);
            productName = (TextView) itemView.findViewById(R.id.commissin_count_info_item_layout_product_name);
            orderPrice = (TextView) itemView.findViewById(R.id.commissin_count_info_item_layout_order_price);
            orderTime = (TextView) itemView.findViewById(R.id.commissin_count_info_item_layout_order_time);
            actievementPrice = (TextView) itemView.findViewById(R.id.commissin_count_info_item_layout_achievement_price);
            commissinList = (TextView) itemView.findViewById(R.id.commissin_count_info_item_layout_commissin_rate);
            commissinPrice = (TextView) itemView.findViewById(R.id.commissin_count_info_item_layout_commissin_price);
            subsidizePrie = (TextView) itemView.findViewById(R.id.commissin_count_info_item_layout_subsidize_price);
            tranferBtn = (Button) itemView.findViewById(R.id.commissin_count_info_item_layout_btn_tranfer);
        }
    }
}
