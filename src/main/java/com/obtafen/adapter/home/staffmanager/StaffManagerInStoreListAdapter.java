/*
 * Fills staff list rows in one of two layouts, chosen by the page id given at construction. The
 * sign-in layout shows check-in state and check time; the in-store layout shows phone and staff
 * status. Row views are looked up once into a ViewHolder kept as the row's tag, then refilled from
 * the entry at that position on each call.
 */
package com.obtafen.adapter.home.staffmanager;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.R;
import com.obtafen.activity.home.staffmanager.StaffManagerActivity;
import com.obtafen.activity.home.staffmanager.StaffManagerUtil;
import com.obtafen.library.attr.account.StaffAttr;
import com.obtafen.library.base.HayBaseAdapter;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.utils.TextUtil;

import java.util.List;

public class StaffManagerInStoreListAdapter extends HayBaseAdapter<StaffAttr> {

	/**
	 * Set only in the constructor, so all rows of one adapter share a layout and a recycled row
	 * always matches the holder it was built with.
	 */
	private int pageid;

	public StaffManagerInStoreListAdapter(List<StaffAttr> mList, Context mContext, int pageid) {
		super(mList, mContext);
		this.pageid=pageid;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			// The sign-in layout has no phone view, so staffPhone stays null here; the later
			// branch on the same page id is what keeps it from being used.
			if(pageid==StaffManagerActivity.STAFFMANAGER_STAFFSIGN_ID){
				convertView =  LayoutInflater.from(mContext).inflate(
						R.layout.item_staffsign, null);
			}else{
				convertView =  LayoutInflater.from(mContext).inflate(
						R.layout.item_staffmanager_instorelist, null);
				viewHolder.staffPhone = (TextView) convertView
						.findViewById(R.id.item_staffmanager_phone);
			}
			viewHolder.staffIcon = (SimpleDraweeView) convertView
					.findViewById(R.id.item_staffmanager_icon);
			viewHolder.staffName = (TextView) convertView
					.findViewById(R.id.item_staffmanager_name);
			viewHolder.staffRemark = (TextView) convertView
					.findViewById(R.id.item_staffmanager_remark);
			viewHolder.staffStatus = (TextView) convertView
					.findViewById(R.id.item_staffmanager_status);
			convertView.setTag(viewHolder);

		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// An empty logo clears the icon.
		if (!TextUtils.isEmpty(mList.get(position).getStaffLogo())) {
			viewHolder.staffIcon.setImageURI(mList.get(position).getStaffLogo());
		} else {
			// The cast picks the String overload of setImageURI; clearing is needed because a
			// recycled row would otherwise still show the previous staff member's icon.
			viewHolder.staffIcon.setImageURI((String) null);
		}
		// The default text is name, slash, nickname; the in-store branch below replaces it, while
		// the sign-in layout keeps it as built.
		viewHolder.staffName.setText(mList.get(position).getStaffName() + "/"
				+ mList.get(position).getStaffNickName());
		if(pageid==StaffManagerActivity.STAFFMANAGER_STAFFSIGN_ID){
			String remark;
			Drawable staffStatus;
			// checkInOut 1 maps to working, 2 to off work, and any other value, including 0, to
			// rest, each with its own label and background icon.
			if (mList.get(position).getCheckInOut() == 1) {
				remark = mContext
						.getString(R.string.staff_manager_working);
				staffStatus = PreferUtil
						.getDrawable(R.drawable.stafflist_working_icon);
			} else if (mList.get(position).getCheckInOut() == 2) {
				remark = mContext
						.getString(R.string.staff_manager_offwork);
				staffStatus = PreferUtil
						.getDrawable(R.drawable.stafflist_offwork_icon);
			} else {
				remark = mContext
						.getString(R.string.staff_manager_rest);
				staffStatus = PreferUtil
						.getDrawable(R.drawable.stafflist_rest_icon);
			}
			viewHolder.staffStatus
					.setBackgroundDrawable(staffStatus);
			viewHolder.staffStatus.setText(remark);

			String staffRemark=StringUtil.isEmpty(
							mList.get(position).getCheckTime()) ? mContext.getString(R.string.staff_manager_remark) : mList.get(position).getCheckTime();

			viewHolder.staffRemark.setText(staffRemark);
		}else{
			viewHolder.staffPhone.setText(mList.get(position).getPhone());
			// Drops the slash when one part is empty: an empty name with nickname Bo shows Bo,
			// while Al and Bo together are passed to TextUtil as Al/Bo for formatting.
			if(TextUtils.isEmpty(mList.get(position).getStaffName())){
				viewHolder.staffName.setText(mList.get(position).getStaffNickName());
			}else if(TextUtils.isEmpty(mList.get(position).getStaffNickName())){
				viewHolder.staffName.setText(mList.get(position).getStaffName());
			}else{
				TextUtil.handleStaffManagerStaffName( mList.get(position).getStaffName()+"/"+
								mList.get(position).getStaffNickName(),
						viewHolder.staffName);
			}

			StaffManagerUtil.setRemark(mContext,mList.get(position).getStaffStatus(),viewHolder.staffStatus);
		}

		return convertView;
	}

	class ViewHolder {
		SimpleDraweeView staffIcon;// 员工头像
		TextView staffName;// 员工名
		TextView staffRemark;// 员工评论
		TextView staffStatus;// 状态
		TextView staffPhone;// 电话


	}
}
