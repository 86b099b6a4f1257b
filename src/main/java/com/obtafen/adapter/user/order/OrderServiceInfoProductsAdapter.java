/*
 * Binds order products to rows that show image, formatted price, staff name, service time and
 * service status. A finish button appears only when the signed-in staff member owns the work and
 * its status code is 1. Staff and status data come only from the first entry of the work order
 * list. Pressing finish only posts a Handler message with what 1 and the product as obj, so the
 * Handler's owner acts on it.
 */
package com.obtafen.adapter.user.order;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.activity.home.order.OrderUtil;
import com.obtafen.base.HayApp;
import com.obtafen.contanct.ImageType;
import com.obtafen.library.attr.account.StaffAttrName;
import com.belvelio.bean.OrderProductAttr;
import com.belvelio.bean.OrderWorkOrderAttr;
import com.obtafen.library.R;
import com.obtafen.library.base.HayBaseAdapter;
import com.obtafen.library.tools.StringUtil;

import java.util.List;

public class OrderServiceInfoProductsAdapter extends HayBaseAdapter<OrderProductAttr> {

    /**
     * Receives the finish-button messages and is used without a null check.
     */
    private Handler mHandler;

    public OrderServiceInfoProductsAdapter(List<OrderProductAttr> mList, Context mContext, Handler handler) {
        super(mList, mContext);
        this.mHandler = handler;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only a missing convertView causes inflation and a new tagged ViewHolder. Recycled rows
        // reuse theirs, so each field below is reset on every call.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_service_info_product, null);
            viewHolder.imageView = (SimpleDraweeView) convertView.findViewById(R.id
                    .item_service_info_product_image);
            viewHolder.name = (TextView) convertView.findViewById(R.id
                    .item_service_info_product_name);
            viewHolder.price = (TextView) convertView.findViewById(R.id
                    .item_service_info_product_price);
            viewHolder.staffName = (TextView) convertView.findViewById(R.id
                    .item_service_info_product_staff_name);
            viewHolder.finishBtn = (Button) convertView.findViewById(R.id.item_order_product_finish_btn);
            viewHolder.serverStatus = (TextView) convertView.findViewById(R.id.item_service_info_product_serverStatus);
            viewHolder.serverTime = (TextView) convertView.findViewById(R.id.item_service_info_product_service_time);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        OrderProductAttr orderProductAttr = mList.get(position);
        HayApp.getFrecsoUtil().loadImage(ImageType.IMAGE_WORKICON_TYPE, viewHolder.imageView, orderProductAttr.getProductImage());
        viewHolder.name.setText(orderProductAttr.getProductName());
        // The price string goes through StringUtil.getFormatMoney before the currency sign is put
        // in front.
        viewHolder.price.setText("￥" + StringUtil.getFormatMoney(orderProductAttr.getProductPrice()));
        // Only the first work order is read. A null or empty list shows an empty staff name.
        viewHolder.staffName.setText(mContext.getString(R.string.hint_chatter) + (orderProductAttr.getWorkorder() == null || orderProductAttr.getWorkorder().isEmpty() ? "" : orderProductAttr.getWorkorder().get(0).getStaffName()));
        // Service time is appended by string concatenation, so a null value would show as the text
        // null.
        viewHolder.serverTime.setText(mContext.getString(R.string.hint_need_time) + orderProductAttr.getServerTime());
        // Status text and finish-button visibility are set from the first work order. With a null
        // or empty work order list, the status is cleared and the button hidden.
        if (orderProductAttr.getWorkorder() != null && !orderProductAttr.getWorkorder().isEmpty()) {
            viewHolder.serverStatus.setText(OrderUtil.updateProductStatus(mContext, orderProductAttr.getWorkorder().get(0).getServerStatus()));
            OrderWorkOrderAttr workOrderAttr = orderProductAttr.getWorkorder().get(0);
            // The button is visible only when the first work order's staffId equals the signed-in
            // user's staffId value and its status code is 1. equals is called on the result of
            // getStaffId, so a null staff id throws NullPointerException. Both branches set
            // visibility, so a recycled row never keeps the previous row's button.
            if (workOrderAttr.getStaffId().equals(HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId)) && workOrderAttr.getServerStatus() == 1) {
                viewHolder.finishBtn.setVisibility(View.VISIBLE);
            } else {
                viewHolder.finishBtn.setVisibility(View.GONE);
            }
        } else {
            viewHolder.serverStatus.setText("");
            viewHolder.finishBtn.setVisibility(View.GONE);
        }

        // A new listener replaces the recycled row's listener on each bind. It reads mList at
        // click time using the captured position, so if the list changed after binding it posts
        // whatever entry is there now.
        viewHolder.finishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message message = Message.obtain();
                message.obj = mList.get(position);
                message.what = 1;
                mHandler.sendMessage(message);
            }
        });
        return convertView;
    }

    class ViewHolder {
        SimpleDraweeView imageView;
        TextView name;
        TextView price;
        TextView staffName;
        Button finishBtn;
        TextView serverStatus;
        TextView serverTime;

    }

}
