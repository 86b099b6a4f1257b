/*
 * Lists orders in a `RecyclerView`, with an optional header row. When the type is 0, position 0
 * uses a header layout whose buttons open contact invitation and billing order query. Every other
 * row goes through `setData`, which maps the order status to a label, a pay-type line and a VIP
 * card link, and wires an arrow that opens the order service details. `getItemViewType` and
 * `onCreateViewHolder` agree that view type 0 occurs only for type 0 at position 0. `update`
 * replaces both the list and the type and then redraws every row.
 */
package com.belvelio.home.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvelio.home.CardDetailActivity;
import com.belvelio.model.EmployeeHomeOrder;
import com.belvelio.model.OrderStatus;
import com.belvelio.global.util.TimeUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.activity.home.billingorder.BillingOrderQueryActivity;
import com.obtafen.activity.message.ContactsSelectActivity;
import com.obtafen.activity.order.OrderServiceInfoActivity;
import com.obtafen.library.R;

import java.util.List;

public class StaffTodayOrderAdapter extends RecyclerView.Adapter<StaffTodayOrderAdapter.MyViewHolder> {

    private List<EmployeeHomeOrder.DataBean> mOrderList;
    /**
     * 0 selects header mode, and any other value gives a plain order list.
     */
    private int mtype;

    public StaffTodayOrderAdapter(List<EmployeeHomeOrder.DataBean> dataBeanList, int type) {
        mOrderList = dataBeanList;
        mtype = type;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder;
        if (mtype == 0) {
            if (viewType == 0) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.staff_order_header_view, parent, false);
                holder = new MyViewHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.belvelio_staff_order_recycleview_item, parent, false);
                holder = new MyViewHolder(view);
            }
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.belvelio_staff_order_recycleview_item, parent, false);
            holder = new MyViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final Context context = holder.itemView.getContext();
        if (mtype == 0) {
            // In header mode, position 0 is bound as the header. The list element at index 0 is
            // therefore never shown as an order, yet it still counts toward `getItemCount`.
            if (position == 0) {
                holder.findViewById(R.id.invite).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent inviteIntent = new Intent(context, ContactsSelectActivity.class);
                        inviteIntent.putExtra("invite", true);
                        context.startActivity(inviteIntent);
                    }
                });
                holder.findViewById(R.id.bill).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent queryIntent = new Intent(context, BillingOrderQueryActivity.class);
                        queryIntent.putExtra("pageID", "StaffFragment");
                        context.startActivity(queryIntent);
                    }
                });
            } else {
                setData(holder, position, context);
            }
        } else {
            setData(holder, position, context);
        }
    }

    /**
     * Fills one order row from the element at `position`. Holders are recycled, so state from an
     * earlier order is cleared before the new values are applied.
     */
    private void setData(MyViewHolder holder, final int position, final Context context) {
        final EmployeeHomeOrder.DataBean dataBean = mOrderList.get(position);
        SimpleDraweeView head = (SimpleDraweeView) holder.findViewById(R.id.headView);
        SimpleDraweeView productImage = (SimpleDraweeView) holder.findViewById(R.id.product_icon);
        productImage.setImageURI(dataBean.getProductImage());
        head.setImageURI(dataBean.getUserIcon());
        holder.setText(R.id.order_number, context.getString(R.string.order_no) + dataBean.getOrderNumber());
        final TextView status = (TextView) holder.findViewById(R.id.status);
        final TextView payType = (TextView) holder.findViewById(R.id.pay_type);
        // Clears the pay-type line and the VIP link that a previously bound order may have set.
        // Without this, a recycled row could show or open another order's card.
        payType.setVisibility(View.GONE);
        payType.setText(null);
        holder.findViewById(R.id.vip_detail).setOnClickListener(null);
        // Status 2 and status 3 show the pay-type line. For either one, a non-empty card id adds
        // the VIP payment text and a link to that card. An empty card id leaves the line visible
        // but with no text.
        if (OrderStatus.STATUS1.getIntValue() == dataBean.getOrderStatus()) {
            status.setText(R.string.no_receive);
        } else if (OrderStatus.STATUS2.getIntValue() == dataBean.getOrderStatus()) {
            status.setText(context.getString(R.string.has_concluded));
            payType.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(dataBean.getCardId())) {
                payType.setText(R.string.vip_payment);
                View vipDetail = holder.findViewById(R.id.vip_detail);
                vipDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, CardDetailActivity.class);
                        intent.putExtra("cardId", dataBean.getCardId());
                        // `FLAG_ACTIVITY_NEW_TASK` lets the start succeed even when the item
                        // view's context is not an Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                });
            }
        } else if (OrderStatus.STATUS3.getIntValue() == dataBean.getOrderStatus()) {
            status.setText(context.getString(R.string.not_settlement));
            payType.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(dataBean.getCardId())) {
                payType.setText(R.string.vip_payment);
                View vipDetail = holder.findViewById(R.id.vip_detail);
                vipDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, CardDetailActivity.class);
                        intent.putExtra("cardId", dataBean.getCardId());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                });
            }
        } else if (OrderStatus.STATUS4.getIntValue() == dataBean.getOrderStatus()) {
            status.setText(context.getString(R.string.repeated));
        } else if (OrderStatus.STATUS5.getIntValue() == dataBean.getOrderStatus()) {
            status.setText(context.getString(R.string.refund));
        } else if (OrderStatus.STATUS6.getIntValue() == dataBean.getOrderStatus()) {
            status.setText(context.getString(R.string.cancel));
        }
        holder.setText(R.id.name, dataBean.getProductName());

        holder.setText(R.id.staffName, context.getString(R.string.have_receive_order) + dataBean.getStaffName());
        // Service time is rendered through `TimeUtil.formatTime`, after the localized label and a
        // full-width colon.
        holder.setText(R.id.time, context.getString(R.string.service_time)+"："+TimeUtil.formatTime(dataBean.getServerTime()));
        holder.findViewById(R.id.arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OrderServiceInfoActivity.class);
                intent.putExtra("orderID", String.valueOf(mOrderList.get(position).getOrderId()));
                // The status label is read from the view when the arrow is clicked, so the detail
                // screen receives the localized text the row currently shows.
                String state = status.getText().toString();
                intent.putExtra("orderStatusStr", state);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Replaces the list reference itself, not a copy, along with the mode. It then refreshes all
     * rows, since the header row may appear or disappear.
     */
    public void update(List<EmployeeHomeOrder.DataBean> dataBeanList, int type) {
        mOrderList = dataBeanList;
        mtype = type;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, type 0 gives view type 0 at position 0 and 1 elsewhere, while type 1 gives
        // view type 1 at every position.
        return mtype == 0 && position == 0 ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return mOrderList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View view) {
            super(view);
        }

        /**
         * The unchecked cast means a mismatched view type surfaces as a `ClassCastException` where
         * the result is assigned.
         */
        public <T extends View> T findViewById(int viewID) {
            View view = itemView.findViewById(viewID);
            return (T) view;
        }

        /**
         * Expects `viewId` to be a `TextView` inside this row. If the id is missing from the
         * layout, `setText` fails with a `NullPointerException`.
         */
        public void setText(int viewId, CharSequence text) {
            TextView view = findViewById(viewId);
            view.setText(text);
        }
    }
}
