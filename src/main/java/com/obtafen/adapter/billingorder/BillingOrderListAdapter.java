/*
 * RecyclerView adapter listing an order's products with name, price and service time, plus the
 * staff name, staffMinName and service status of each product's first work order. The select
 * button appears only when that first work order belongs to the signed-in staff member. A click
 * posts a Message with what = 1 and arg1 = the item position to the Handler supplied by the owner,
 * which performs the actual selection.
 */
package com.obtafen.adapter.billingorder;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.obtafen.base.HayApp;
import com.obtafen.library.attr.account.StaffAttrName;
import com.belvelio.bean.OrderProductAttr;
import com.belvelio.bean.OrderWorkOrderAttr;
import com.obtafen.library.R;
import com.obtafen.library.base.recycle.HayBaseRecyclerViewAdapter;
import com.obtafen.library.tools.StringUtil;

import java.util.List;

public class BillingOrderListAdapter extends HayBaseRecyclerViewAdapter<OrderProductAttr>
{
	/**
	 * Owner's handler; it receives one message per select-button click.
	 */
	private Handler mHandler;
	public BillingOrderListAdapter(Context mContext, List<OrderProductAttr> mList, Handler mHandler){
		super(mContext,mList);
		this.mHandler = mHandler ;
	}

	@Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		super.onBindViewHolder(holder, position);
		final LocalViewHolder localViewHolder = (LocalViewHolder) holder;
		OrderProductAttr orderProductAttr = getItemOfPosition(position) ;
		// Shows the button only when the work-order list is non-empty, its first entry passes
		// StringUtil.isEmpty, and that entry's staffId equals the signed-in staffId; both branches
		// set visibility because holders are recycled.
		if (!StringUtil.isListEmpty(orderProductAttr.getWorkorder()) && !StringUtil.isEmpty(orderProductAttr.getWorkorder().get(0)) &&
				orderProductAttr.getWorkorder().get(0).getStaffId().equals(HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId)))
		{
			localViewHolder.selectStaffMinBtn.setVisibility(View.VISIBLE);
		}else{
			localViewHolder.selectStaffMinBtn.setVisibility(View.GONE);
		}
		localViewHolder.productName.setText(orderProductAttr.getProductName());
		// Price is formatted by StringUtil.getFormatMoney and prefixed with the yuan sign.
		localViewHolder.productPrice.setText("￥" + StringUtil.getFormatMoney(orderProductAttr.getProductPrice()));
		localViewHolder.serviceTime.setText(mContext.getString(R.string.service_time) + orderProductAttr.getServerTime());
		if (!StringUtil.isListEmpty(orderProductAttr.getWorkorder()))
		{
			OrderWorkOrderAttr workOrderAttr = orderProductAttr.getWorkorder().get(0);
			localViewHolder.staffName.setText(mContext.getString(R.string.staff_name) + workOrderAttr.getStaffName());
			// An empty staffMinName falls back to the no_staff_min_name text.
			localViewHolder.staffMinName.setText(mContext.getString(R.string.staff_min_name) + (StringUtil.isEmpty(workOrderAttr.getStaffMinName()) ? mContext.getString(R.string.no_staff_min_name) : workOrderAttr.getStaffMinName()));
			String status ="" ;
			// Status 1 shows not_finish, 2 shows finish, and any other value leaves the label
			// empty.
			if (workOrderAttr.getServerStatus() == 1)
			{
				status = mContext.getString(R.string.not_finish);
			}
			if (workOrderAttr.getServerStatus() == 2)
			{
				status = mContext.getString(R.string.finish);
			}
			localViewHolder.orderStatus.setText(status);
		}else{
			// Clears the staff and status texts so a recycled holder does not keep the previous
			// item's values.
			localViewHolder.staffName.setText("");
			localViewHolder.orderStatus.setText("");
			localViewHolder.staffMinName.setText(R.string.no_staff_min_name);
		}

		// The listener is replaced on every bind, so it always refers to the current holder.
		localViewHolder.selectStaffMinBtn.setOnClickListener(new View.OnClickListener()
		{
			@Override public void onClick(View v)
			{

				Message message = Message.obtain() ;
				message.what = 1;
				// The position is read from the holder at click time, not taken from the bind-time
				// position argument.
				message.arg1 = getRealPosition(localViewHolder);
				mHandler.sendMessage(message) ;
			}
		});
	}

	@Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		// Inflated against the parent for its layout params, but not attached, since RecyclerView
		// adds the view itself.
		View mView = LayoutInflater.from(mContext).inflate(R.layout.item_billing_order, parent, false);
		return new LocalViewHolder(mView);
	}
	class LocalViewHolder extends RecyclerView.ViewHolder{
		private TextView productName ;
		private TextView productPrice ;
		private TextView staffName ;
		private TextView orderStatus ;
		private TextView serviceTime ;
		private CardView cardOther ;
		private TextView  staffMinName ;
		private Button selectStaffMinBtn ;

		public LocalViewHolder(View itemView)
		{
			super(itemView);
			productName = (TextView) itemView.findViewById(R.id.productName) ;
			productPrice = (TextView) itemView.findViewById(R.id.productPrice) ;
			staffName = (TextView) itemView.findViewById(R.id.staffName) ;
			orderStatus = (TextView) itemView.findViewById(R.id.orderStatus) ;
			serviceTime = (TextView) itemView.findViewById(R.id.serviceTime) ;
			cardOther = (CardView) itemView.findViewById(R.id.cardOther) ;
			staffMinName = (TextView) itemView.findViewById(R.id.staffMinName) ;
			selectStaffMinBtn = (Button) itemView.findViewById(R.id.selectStaffMinBtn) ;
		}
	}
}
