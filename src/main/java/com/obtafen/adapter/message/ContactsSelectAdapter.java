/*
 * Shows each contact as a row with an avatar, loaded as a work-icon image type, and the friend's
 * nickname.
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

import java.util.List;

public class ContactsSelectAdapter extends HayBaseAdapter<ContactsAttr> {

    public ContactsSelectAdapter(List<ContactsAttr> mList, Context mContext) {
        super(mList, mContext);
    }

    /**
     * A new row is inflated only when there is none to recycle, and its views are cached in the
     * tag. Icon and name are set on every call, so reused rows always reflect the current
     * position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_select_contact, null);
            viewHolder.mFriendIcon = (SimpleDraweeView) convertView.findViewById(R.id.friend_ico);
            viewHolder.mFriendName = (TextView) convertView.findViewById(R.id.friend_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //图片加载
        HayApp.getFrecsoUtil().loadImage(ImageType.IMAGE_WORKICON_TYPE, viewHolder.mFriendIcon,mList.get(position).getFriendIco());
        viewHolder.mFriendName.setText(mList.get(position).getFriendNickName());
        return convertView;
    }

    class ViewHolder {
        SimpleDraweeView mFriendIcon;
        TextView mFriendName;
    }
}
