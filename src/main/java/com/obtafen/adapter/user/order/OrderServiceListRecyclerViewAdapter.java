/*
 * Binds orders to service-list cards in a RecyclerView, showing image, name, order number, booker
 * name, service time, formatted order value and a status label. The label is built from the order
 * status and the adapter's statusStr, which the constructor sets and setAdapter replaces together
 * with the list. The operate button appears only for orders whose user id is 0 or 6268. Tapping it
 * posts a Handler message with what 1 and the bound order as obj. The base class receives the item
 * click listener, and its bind runs before the one here.
 */
package com.obtafen.adapter.user.order;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.activity.home.order.OrderUtil;
import com.belvelio.bean.OrderInfoAttr;
import com.obtafen.library.R;
import com.obtafen.library.base.recycle.HayBaseRecyclerViewAdapter;
import com.obtafen.library.tools.StringUtil;

import java.util.List;

public class OrderServiceListRecyclerViewAdapter extends HayBaseRecyclerViewAdapter<OrderInfoAttr> {

    private String statusStr;
    private Handler mHandler;

    public OrderServiceListRecyclerViewAdapter(Context mContext, List<OrderInfoAttr> mList, OnItemClickLitener mOnItemClickLitener, String statusStr, Handler mHandler) {
        super(mContext, mList, mOnItemClickLitener);
        this.statusStr = statusStr;
        this.mHandler = mHandler;
    }

    /**
     * Passes the list to the base class, then stores the status string that onBindViewHolder hands
     * to OrderUtil.updateOrderStatus.
     */
    public void setAdapter(List<OrderInfoAttr> mList, String statusStr) {
        super.setAdapter(mList);
        this.statusStr = statusStr;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The cast holds because onCreateViewHolder here creates only LocalViewHolder instances.
        LocalViewHolder localViewHolder = (LocalViewHolder) holder;
        // The order is captured as final, so a click posts the object bound here rather than
        // looking up the position at click time.
        final OrderInfoAttr orderInfo = mList.get(position);
        // The product image string is passed directly to the Fresco view as a URI.
        localViewHolder.imageView.setImageURI(orderInfo.getProductImage());
        localViewHolder.pro_name.setText(orderInfo.getProductName());
        localViewHolder.orderNumber.setText(mContext.getString(R.string.text_order_number) + orderInfo.getOrderNumber());
        localViewHolder.people_name.setText(mContext.getString(R.string.text_order_book_name) + orderInfo.getBookName());
        localViewHolder.time.setText(mContext.getString(R.string.text_order_server_time) + orderInfo.getServerTime());
        // getOrderValue is turned into text with String.valueOf before money formatting, and the
        // currency sign is joined in front with concat.
        localViewHolder.price.setText("￥".concat(StringUtil.getFormatMoney(String.valueOf(orderInfo.getOrderValue()))));
        localViewHolder.servicestatus.setText(OrderUtil.updateOrderStatus(mContext, orderInfo.getOrderStatus(), statusStr));
        // Both branches set visibility, so a recycled holder never keeps the previous order's
        // button state.
        if (orderInfo.getUserId() == 0 || orderInfo.getUserId() == 6268) {
            localViewHolder.operateBtn.setVisibility(View.VISIBLE);
        } else {
            localViewHolder.operateBtn.setVisibility(View.GONE);
        }

        // The listener is replaced on each bind and posts the order captured above.
        localViewHolder.operateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message message = Message.obtain();
                message.what = 1;
                message.obj = orderInfo;
                mHandler.sendMessage(message);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false applies the RecyclerView's layout
        // params but leaves attaching the view to RecyclerView.
        View mView = LayoutInflater.from(mContext).inflate(R.layout.item_service_list_layout, parent, false);
        LocalViewHolder localViewHolder = new LocalViewHolder(mView);
        return localViewHolder;
    }


    class LocalViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView imageView;
        TextView pro_name;
        TextView price;
        TextView people_name;
        TextView time;
        TextView servicestatus;
        TextView orderNumber;
        Button operateBtn;

        /**
         * Child views are looked up once when the holder is created and then reused on every bind.
         */
        public LocalViewHolder(View itemView) {
            super(itemView);
            imageView = (SimpleDraweeView) itemView.findViewById(R.id
                    .item_order_service_list_pro_image);
            orderNumber = (TextView) itemView.findViewById(R.id
                    .item_order_service_list_order_number);
            pro_name = (TextView) itemView.findViewById(R.id
                    .item_order_service_list_pro_name);
            people_name = (TextView) itemView.findViewById(R.id
                    .item_order_service_list_people_name);
            time = (TextView) itemView.findViewById(R.id
                    .item_order_service_list_time);
            price = (TextView) itemView.findViewById(R.id
                    .item_order_service_list_price);
            servicestatus = (TextView) itemView.findViewById(R.id
                    .item_order_service_list_status);
            operateBtn = (Button) itemView.findViewById(R.id.item_order_service_list_operate);
        }
    }

}
