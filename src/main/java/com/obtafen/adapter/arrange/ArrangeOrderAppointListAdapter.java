/*
 * ListView adapter that renders each appointment order as a row with a two-digit sequence number,
 * the customer nickname, the order time as hour and minute, the staff nickname and the booked
 * item. Rows are recycled through a ViewHolder stored in the view's tag.
 */
package com.obtafen.adapter.arrange;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtafen.bean.response.arrange.ArrangeScreenOrderAttr;
import com.obtafen.library.R;
import com.obtafen.library.base.HayBaseAdapter;
import com.obtafen.library.tools.TimeFactory;

import java.util.List;

public class ArrangeOrderAppointListAdapter extends HayBaseAdapter<ArrangeScreenOrderAttr>
{
	public ArrangeOrderAppointListAdapter(List<ArrangeScreenOrderAttr> mList, Context mContext)
	{
		super(mList, mContext);
	}
	@Override public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder viewHolder ;
		// A row is inflated only when the list offers no recycled view; otherwise the cached
		// holder is reused.
		if (convertView == null)
		{
			viewHolder = new ViewHolder() ;
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_arrange_appoint, null) ;
			viewHolder.userNumber = (TextView) convertView.findViewById(R.id.arrangeAppointItemNB) ;
			viewHolder.userName = (TextView) convertView.findViewById(R.id.arrangeAppointItemName) ;
			viewHolder.userTime = (TextView) convertView.findViewById(R.id.arrangeAppointItemTime) ;
			viewHolder.appointStaff = (TextView) convertView.findViewById(R.id.arrangeAppointItemStaff) ;
			viewHolder.appointWork = (TextView) convertView.findViewById(R.id.arrangeAppointItemWork) ;
			convertView.setTag(viewHolder);
		}else {
			viewHolder = (ViewHolder) convertView.getTag() ;
		}
		// Numbers rows from 1 and pads single digits, so position 0 shows "01" while position 9
		// shows "10".
		viewHolder.userNumber.setText(String.valueOf(position + 1 < 10 ? "0" + (position + 1) : (position+1))) ;
		viewHolder.userName.setText(mList.get(position).getUserNickname());
		// The raw order time is passed through TimeFactory.getHourMin so the row shows only hour
		// and minute.
		viewHolder.userTime.setText(TimeFactory.getHourMin(mList.get(position).getOrderTime())) ;
		viewHolder.appointStaff.setText(mList.get(position).getStaffNickname());
		viewHolder.appointWork.setText(mList.get(position).getBookName()) ;
		return convertView;
	}
	/**
	 * Caches the row's views so findViewById runs once per inflated row rather than on every bind.
	 */
	class ViewHolder{
		TextView 	userNumber ;
		TextView 	userName ;
		TextView 	userTime ;
		TextView  	appointStaff ; //预约美容师
		TextView  	appointWork ; //预约项目
	}
}
