/*
 * Shows wallet income records as cards in a RecyclerView, each with a transfer button that hands
 * the chosen record back to the screen through a Handler. The binding method picks the icon and
 * labels from the record's deduct type and detail type, then fills the shared money fields. The
 * base adapter supplies mContext and mList. While a record's confirm flag is 0, a click posts a
 * message carrying the record and its position. The owner of the Handler does the transfer and is
 * expected to update the list.
 */
package com.obtafen.adapter.home.wallet;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtafen.bean.response.home.wallet.IncomeHistoryAttr;
import com.obtafen.library.R;
import com.obtafen.library.base.recycle.HayBaseRecyclerViewAdapter;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;

import java.util.List;

public class MyWalletDrawCashAccountListRecyclerViewAdapter extends HayBaseRecyclerViewAdapter<IncomeHistoryAttr> {

    /**
     * Supplied by the screen that owns the list, and the only way a button click leaves this
     * adapter. It must not be null when a transfer button can be clicked.
     */
    private Handler mHandler;

    public MyWalletDrawCashAccountListRecyclerViewAdapter(Context mContext, List<IncomeHistoryAttr> mList, Handler mHandler) {
        super(mContext, mList);
        this.mHandler = mHandler;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent for layout params but attachToRoot false, because the
        // RecyclerView attaches the view itself.
        View mView = LayoutInflater.from(mContext).inflate(R.layout.item_mywaller_transfer, parent, false);
        LocalViewHolder localViewHolder = new LocalViewHolder(mView);
        return localViewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Runs the base adapter's binding before this adapter fills the holder's views.
        super.onBindViewHolder(holder, position);
        final LocalViewHolder localViewHolder = (LocalViewHolder) holder;
        final IncomeHistoryAttr incomeHistoryAttr = mList.get(position);

        // Deduct type 0 is an order row, split into online and other orders by detail type. Any
        // other value, for example 2, is a card row showing card number and card name. Every
        // branch sets the icon and all four header lines, so a recycled holder keeps no text from
        // its last record.
        if (incomeHistoryAttr.getDeduct_type() == 0) {
            localViewHolder.orderNumber.setText(mContext.getString(R.string.order_number) + incomeHistoryAttr.getOrderNumber());
            if (incomeHistoryAttr.getDeduct_detailtype() == 1) {
                localViewHolder.orderType.setBackgroundResource(R.drawable.icon_online);
                localViewHolder.productName.setText(mContext.getString(R.string.order_name) + incomeHistoryAttr.getProductName());
                localViewHolder.orderPrice.setText(mContext.getString(R.string.order_price) + StringUtil.getFormatMoney(incomeHistoryAttr.getProductPrice()));
                localViewHolder.orderTime.setText(mContext.getString(R.string.order_time) + incomeHistoryAttr.getDownloadTime());
            } else {
                localViewHolder.orderType.setBackgroundResource(R.drawable.icon_offline);
                localViewHolder.productName.setText(mContext.getString(R.string.offline_order_name) + incomeHistoryAttr.getProductName());
                localViewHolder.orderPrice.setText(mContext.getString(R.string.offline_order_price) + StringUtil.getFormatMoney(incomeHistoryAttr.getProductPrice()));
                localViewHolder.orderTime.setText(mContext.getString(R.string.order_time) + incomeHistoryAttr.getDownloadTime());
            }
        } else {
            localViewHolder.orderType.setBackgroundResource(R.drawable.icon_rebatecard);
            localViewHolder.orderNumber.setText(mContext.getString(R.string.card_Number) + incomeHistoryAttr.getNumber());
            localViewHolder.productName.setText(mContext.getString(R.string.card_name) + incomeHistoryAttr.getCardName());
            localViewHolder.orderTime.setText(mContext.getString(R.string.order_time) + incomeHistoryAttr.getDownloadTime());
            localViewHolder.orderPrice.setText(mContext.getString(R.string.card_price) + StringUtil.getFormatMoney(incomeHistoryAttr.getProductPrice()));

        }

        // Uses the same product price as the price line above, shown with a fixed symbol and a
        // space in front. For example, the base record's price appears twice.
        localViewHolder.actievementPrice.setText("\uffe5 " + StringUtil.getFormatMoney(incomeHistoryAttr.getProductPrice()));
        localViewHolder.commissinList.setText(incomeHistoryAttr.getCommissionRatio());
        localViewHolder.commissinPrice.setText("\uffe5 " + StringUtil.getFormatMoney(incomeHistoryAttr.getCommission()));
        localViewHolder.subsidizePrie.setText("\uffe5 " + StringUtil.getFormatMoney(incomeHistoryAttr.getAllowance()));

        //确定后的操作
        if (mList.get(position).getComfirmFlag() == 0) {
            localViewHolder.tranferBtn.setText(R.string.tranfer_button);
            localViewHolder.tranferBtn.setBackgroundResource(R.drawable.btn_red_selector);
            localViewHolder.tranferBtn.setEnabled(true);
            localViewHolder.tranferBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The receiver tells the transfer request apart by what == 0. It gets the
                    // record in obj and the row in arg1.
                    Message message = Message.obtain();
                    message.what = 0;
                    message.obj = incomeHistoryAttr;
                    // The position is read from the holder at click time, not taken from the
                    // captured position argument.
                    message.arg1 = getRealPosition(localViewHolder);
                    mHandler.sendMessage(message);
                }
            });
        } else {
            localViewHolder.tranferBtn.setText(R.string.tranfered);
            // Disabling the button stops any click listener left from an earlier binding of this
            // holder from firing.
            localViewHolder.tranferBtn.setEnabled(false);
            localViewHolder.tranferBtn.setBackgroundColor(PreferUtil.getColor(R.color.color_eeeeee));
        }
    }


    /**
     * Keeps the row's views, found once by id when the holder is made, so binding does not search
     * the layout again.
     */
    class LocalViewHolder extends RecyclerView.ViewHolder {
        ImageView orderType;
        TextView orderNumber;
        Button tranferBtn;
        TextView productName;
        TextView orderPrice;
        TextView orderTime;
        TextView actievementPrice;
        TextView commissinList;
        TextView subsidizePrie;
        TextView commissinPrice;

        public LocalViewHolder(View itemView) {
            super(itemView);
            this.orderType = (ImageView) itemView.findViewById(R.id.order_type);
            this.orderNumber = (TextView) itemView.findViewById(R.id.order_number);
            this.productName = (TextView) itemView.findViewById(R.id.product_name);
            this.orderPrice = (TextView) itemView.findViewById(R.id.product_price);
            this.orderTime = (TextView) itemView.findViewById(R.id.order_time);
            this.actievementPrice = (TextView) itemView.findViewById(R.id.actievement_commissin);
            this.commissinList = (TextView) itemView.findViewById(R.id.commissin_list);
            this.commissinPrice = (TextView) itemView.findViewById(R.id.commissin_price);
            this.subsidizePrie = (TextView) itemView.findViewById(R.id.subsidize_prie);
            this.tranferBtn = (Button) itemView.findViewById(R.id.tranfer_btn);
        }
    }
}
