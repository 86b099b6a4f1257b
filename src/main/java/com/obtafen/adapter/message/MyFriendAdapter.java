/*
 * Shows contacts as an alphabetic list with section headers. Each row gets the friend's nickname
 * and avatar, plus a letter tag shown only on the first row of each initial. The header rule
 * compares the uppercase first character of each record's PY field with that of the previous row,
 * so the list must already be sorted by PY for each letter to appear once.
 */
package com.obtafen.adapter.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.R;
import com.obtafen.base.HayApp;
import com.obtafen.contanct.ImageType;
import com.obtafen.library.attr.friend.ContactsAttr;
import com.obtafen.library.base.HayBaseAdapter;
import com.obtafen.utils.TextUtil;

import java.util.List;

public class MyFriendAdapter extends HayBaseAdapter<ContactsAttr> {
	private String TAG = MyFriendAdapter.class.getSimpleName();
	
	public MyFriendAdapter(Context context, List<ContactsAttr> persons) {
		super(persons, context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.friend_item_layout, null);
			
			viewHolder.name = (TextView) convertView.findViewById(R.id.friend_name);
			viewHolder.img  = (SimpleDraweeView) convertView.findViewById(R.id.friend_header);
			viewHolder.letterTag = (TextView) convertView.findViewById(R.id.contact_letter_tag);

			convertView.setTag(viewHolder);
		} else
			viewHolder = (ViewHolder) convertView.getTag();
		
		// PY must be non-null and non-empty, since substring(0, 1) throws otherwise.
		String str = mList.get(position).PY.substring(0, 1);
		str = str.toUpperCase();
		
		viewHolder.name.setText(mList.get(position).getFriendNickName());
		HayApp.getFrecsoUtil().loadImage(ImageType.IMAGE_WORKICON_TYPE,viewHolder.img, TextUtil.handUserIcon(mList.get(position).getFriendIco()));

		// position为0的情况
		if (position == 0) {
			viewHolder.letterTag.setVisibility(View.VISIBLE);
			viewHolder.letterTag.setText(str);

		} else {
			// For example, PY values "li", "Liu", "ma" give tags L, hidden, M, because case is
			// folded before comparing.
			String nextStr = mList.get(position - 1).PY.substring(0, 1);
			nextStr = nextStr.toUpperCase();

			if (str.equals(nextStr)) {
				// GONE rather than INVISIBLE, so rows without a header take no space for the tag.
				viewHolder.letterTag.setVisibility(View.GONE);
			} else {
				viewHolder.letterTag.setVisibility(View.VISIBLE);
				viewHolder.letterTag.setText(str);
			}
		}
		return convertView;
	}

	class ViewHolder {
		SimpleDraweeView img;
		TextView name;
		TextView letterTag;
		
	}
}
