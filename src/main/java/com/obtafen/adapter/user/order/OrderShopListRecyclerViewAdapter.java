/*
 * Binds each OrderInfoAttr in the list to one order row showing the user icon, order number,
 * colored total, a nested list of the order's products, the delivery mode, and a status label with
 * an optional action button. OrderUtil.getUIFcuntionTxt turns the order's book, status, pay and
 * refund fields into a status text, a button text and a numeric action code. The click listener
 * branches on that code. A click either opens OrderJudgeActivity, shows a toast, or posts a
 * Message to the Handler supplied by the owner.
 */
package com.obtafen.adapter.user.order;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.obtafen.activity.home.order.OrderJudgeActivity;
import com.obtafen.activity.home.order.OrderUtil;
import com.obtafen.adapter.order.UserOrderListChildItemAdapter;
import com.obtafen.base.HayApp;
import com.obtafen.base.activity.HayBaseActivity;
import com.obtafen.library.R;
import com.belvelio.bean.OrderInfoAttr;
import com.obtafen.library.base.recycle.HayBaseRecyclerViewAdapter;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.library.tools.ToastUtil;
import com.obtafen.library.weight.MyListView;
import com.obtafen.utils.TextUtil;
import com.obtafen.weight.RoundImageView;

import java.util.List;

/**
 * 物品订单
 */
public class OrderShopListRecyclerViewAdapter extends HayBaseRecyclerViewAdapter<OrderInfoAttr> {
	/**
	 * Receives the Message built on every button click. For what 1, obj carries the order id as a
	 * String; for what 2, arg1 carries the id and obj the order number as a String.
	 */
	private final Handler mHandler;

	public OrderShopListRecyclerViewAdapter(Context mContext, List<OrderInfoAttr> mList,
			OnItemClickLitener mOnItemClickLitener, Handler mHandler) {
		super(mContext, mList, mOnItemClickLitener);
		this.mHandler = mHandler;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		super.onBindViewHolder(holder, position);
		LocalViewHolder localViewHolder = (LocalViewHolder) holder;
		final OrderInfoAttr tempInfo = mList.get(position);
		HayApp.getInstance().getImageLoader()
				.load(TextUtil.handUserIcon(tempInfo.getUserIcon()), localViewHolder.orderimageview);
		localViewHolder.ordernumber.setText(tempInfo.getOrderNumber());
		// 商品价格
		localViewHolder.orderprice.setText(StringUtil.getFormatMoney(String.valueOf(tempInfo.getOrderValue())));

		TextUtil.handleBillingPrice(R.color.color_fea174, mContext.getString(R.string.total) + StringUtil.getFormatMoney(String.valueOf(tempInfo.getOrderValue())),localViewHolder.orderprice);

		// A new child adapter is made on every bind, so the nested list shows this row's
		// getOrderproduct() and never the products of a recycled row.
		localViewHolder.mListView.setAdapter(new UserOrderListChildItemAdapter(mContext, tempInfo.getOrderproduct()));
		// 填入配送方式
		if (tempInfo.getTransType() == 0) {// 自提
			localViewHolder.productDistStyle.setText(mContext.getString(R.string.take_goods));
			localViewHolder.productDistInfo.setText(tempInfo.getStoreAddress());
		} else {
			localViewHolder.productDistStyle.setText(mContext.getString(R.string.order_detail_send));
			// Clearing matters because holders are reused; without it, a delivery row could keep
			// the store address of a pickup order bound to this holder earlier.
			localViewHolder.productDistInfo.setText("");
		}

		// The array must hold at least three entries: index 0 is the status text, 1 the button
		// text (empty means no button), and 2 a numeric action code parsed on click.
		final String[] tempStr = OrderUtil.getUIFcuntionTxt(mContext, tempInfo.isBook(), tempInfo.getOrderStatus(),
				tempInfo.isPayStatus(), tempInfo.getRefundStatus());
		// 是否评论
		int coment = tempInfo.getIsComent();
		// Hidden first because a recycled holder may still show the button from a previous order;
		// only the branches below make it visible again.
		localViewHolder.orderoperate.setVisibility(View.GONE);
		// Finished and cancelled orders are recognized by comparing the status text with string
		// resources, so this branch is taken only when OrderUtil returns exactly those localized
		// strings.
		if (tempStr[0].equals(mContext.getString(R.string.order_ac_txt1))
				|| tempStr[0].equals(mContext.getString(R.string.order_finished))) {// 已完成&&已取消
			// Example: a finished order with getIsComent() 0 and a non-empty button text shows the
			// no-comment status and a to-comment button; with getIsComent() 1 it shows finished
			// and no button.
			if (coment == 0) {
				localViewHolder.orderstaus.setText(mContext.getString(R.string.order_no_coment));// 未评论
				if (!StringUtil.isEmpty(tempStr[1])) {
					localViewHolder.orderoperate.setText(mContext.getString(R.string.order_to_coment));// 去评论
					localViewHolder.orderoperate.setVisibility(View.VISIBLE);
				}
			} else {
				localViewHolder.orderstaus.setText(mContext.getString(R.string.order_finished));// 已完成
				localViewHolder.orderoperate.setVisibility(View.GONE);
			}
		} else {
			// 填入按钮部分
			if (!StringUtil.isEmpty(tempStr[1])) {
				localViewHolder.orderoperate.setText(tempStr[1]);
				localViewHolder.orderoperate.setVisibility(View.VISIBLE);
			}
			localViewHolder.orderstaus.setText(tempStr[0]);
		}
		// 执行点击事件
		localViewHolder.orderoperate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Message message = Message.obtain();
				// tempStr[2] must parse as an int, otherwise Integer.parseInt throws
				// NumberFormatException on click.
				switch (Integer.parseInt(tempStr[2])) {
				case 1:// 付款
					message.what = 1;
					message.obj = String.valueOf(tempInfo.getOrderId());
					break;
				case 2:// 退款
					message.what = 2;
					message.arg1 = tempInfo.getOrderId();
					message.obj = String.valueOf(tempInfo.getOrderNumber());
					break;
				case 3:// 评论
					// The comment screen opens only if the order is still uncommented at click
					// time; code 5 opens the same screen without that check.
					if (tempInfo.getIsComent() == 0) {
						// mContext must be a HayBaseActivity, since the cast below throws
						// ClassCastException otherwise.
						Intent intent = new Intent(mContext, OrderJudgeActivity.class);
						intent.putExtra("orderid", tempInfo.getOrderId());
						((HayBaseActivity) mContext).moveToNextActivity(intent);
					}
					break;
				case 4:// 提醒发货
					ToastUtil.show(mContext, PreferUtil.getString(R.string.user_order_tip));
					break;
				case 5:// 追评
					Intent intent = new Intent(mContext, OrderJudgeActivity.class);
					intent.putExtra("orderid", tempInfo.getOrderId());
					((HayBaseActivity) mContext).moveToNextActivity(intent);
					break;
				default:
					break;
				}
				// Sent for every code, including 3, 4, 5 and unknown ones, where what stays 0 and
				// no order data is attached.
				mHandler.sendMessage(message);
			}
		});
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// attachToRoot false lets the RecyclerView add the row itself while the parent still
		// supplies layout parameters.
		View mView = LayoutInflater.from(mContext).inflate(R.layout.item_user_order_list_view, parent, false);
		LocalViewHolder localViewHolder = new LocalViewHolder(mView);
		return localViewHolder;
	}

	class LocalViewHolder extends RecyclerView.ViewHolder {
		RoundImageView orderimageview;
		TextView ordernumber, orderstaus, orderprice, productDistStyle, productDistInfo;
		MyListView mListView;
		Button orderoperate;

		public LocalViewHolder(View itemView) {
			super(itemView);
			// @formatter:off

			mListView = (MyListView) itemView.findViewById(R.id.order_id_show_product_listview);
			ordernumber = (TextView) itemView.findViewById(R.id.order_number_text_view);
			orderstaus = (TextView) itemView.findViewById(R.id.product_status_text_view);
			orderprice = (TextView) itemView.findViewById(R.id.order_price_text_view);
			orderoperate = (Button) itemView.findViewById(R.id.function_btn);
			orderimageview = (RoundImageView) itemView.findViewById(R.id.item_order_image_view);

			productDistStyle = (TextView) itemView.findViewById(R.id.product_dist_style_text_view);
			productDistInfo = (TextView) itemView.findViewById(R.id.product_dist_info_text_view);

			// @formatter:on
		}
	}

}
