/*
 * Fills store staff rows with an icon, nickname, rank name and upvote count, reusing each inflated
 * row's views through a ViewHolder stored as its tag. The icon is loaded through the app-wide
 * image helper from HayApp under the user icon image type.
 */
package com.obtafen.adapter.home.storemanager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.R;
import com.obtafen.base.HayApp;
import com.obtafen.contanct.ImageType;
import com.obtafen.library.attr.account.StaffAttr;
import com.obtafen.library.base.HayBaseAdapter;

import java.util.List;

public class StoreStaffListAdapter extends HayBaseAdapter<StaffAttr> {

	public StoreStaffListAdapter(List<StaffAttr> mList, Context mContext) {
		super(mList, mContext);

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_store_staff_list, null);
			viewHolder.staffIcon = (SimpleDraweeView) convertView.findViewById(R.id.item_store_staff_icon);
			viewHolder.staffName=(TextView) convertView.findViewById(R.id.item_store_staff_name);
			viewHolder.staffRankName=(TextView) convertView.findViewById(R.id.item_store_staff_rankname);
			viewHolder.staffComment=(TextView) convertView.findViewById(R.id.item_store_staff_comment_text);
			convertView.setTag(viewHolder);
		}else {
			viewHolder = (ViewHolder)convertView.getTag();
		}
		// The logo is passed without an empty check here; how an empty value is shown is up to
		// loadImage.
		HayApp.getFrecsoUtil().loadImage(ImageType.IMAGE_USERICON_TYPE,viewHolder.staffIcon,mList.get(position).getStaffLogo());
		viewHolder.staffName.setText(mList.get(position).getStaffNickName());
		// The leading slash separates the rank from the nickname, so rank Manager shows as
		// /Manager.
		viewHolder.staffRankName.setText("/"+mList.get(position).getCompanyRankName());
		// Concatenates the comment label with the upvote count, so 12 upvotes shows the label
		// followed by 12.
		viewHolder.staffComment.setText(mContext.getString(R.string.store_staff_comment)+mList.get(position).getUpVotes());
		return convertView;
	}
	class ViewHolder{
		SimpleDraweeView staffIcon;
		TextView staffName;
		TextView staffRankName;
		TextView staffComment;
	}
}
