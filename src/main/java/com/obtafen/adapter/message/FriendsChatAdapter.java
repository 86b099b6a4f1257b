package com.obtafen.adapter.message;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.R;
import com.obtafen.base.HayApp;
import com.obtafen.contanct.ImageType;
import com.obtafen.library.attr.account.StaffAttrName;
import com.obtafen.library.attr.message.ChatMessageAttr;
import com.obtafen.library.base.HayBaseAdapter;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.library.tools.TimeFactory;
import com.obtafen.utils.TextUtil;

import java.util.List;

/**
 * Session list rows. Types "2", "3" and "8" are fixed system entries, "5" is a group chat, and
 * every other type is a one-to-one conversation.
 */
public class FriendsChatAdapter extends HayBaseAdapter<ChatMessageAttr> {

    private static String TAG = FriendsChatAdapter.class.getSimpleName();

    public FriendsChatAdapter(Context context, List<ChatMessageAttr> array) {
        super(array, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.chat_item_layout, null);
            viewHolder = new ViewHolder();
            viewHolder.img = (SimpleDraweeView) convertView.findViewById(R.id.friend_header);
            viewHolder.name = (TextView) convertView.findViewById(R.id.chat_friend_name);
            viewHolder.time = (TextView) convertView.findViewById(R.id.item_time);
            viewHolder.msg  = (TextView) convertView.findViewById(R.id.msg);
            viewHolder.num  = (TextView) convertView.findViewById(R.id.tv_chat_msg_num);
            convertView.setTag(viewHolder);
        } else{
            viewHolder = (ViewHolder) convertView.getTag();

        }

        String name = null;
        // 填充要显示的数据
        ChatMessageAttr chatMessageAttr = mList.get(position);
        String userId = HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId);
        String msg = chatMessageAttr.getMessageContent();
        // getMessageType() must be non-null for every item, since equals is called on its result.
        if (chatMessageAttr.getMessageType().equals("2")) {
            // 通讯录 --> 新朋友
            viewHolder.img.setBackgroundResource(R.drawable.plugin_new_friend);
            // System entries take their name from resources. Their text is the item's title, or a
            // default string when the title is empty; the message content is not shown.
            name = mContext.getString(R.string.title_activity_add_friend);
            if(TextUtils.isEmpty(mList.get(position).getTitle())){
                msg = mContext.getString(R.string.msg_new_friend_default);
            }else{
                msg = mList.get(position).getTitle();
            }
        } else if (chatMessageAttr.getMessageType().equals("3")) {
            // 工作圈
            viewHolder.img.setBackgroundResource(R.drawable.session_work_icon);
            name = mContext.getString(R.string.work_circle);
            if(TextUtils.isEmpty(mList.get(position).getTitle())){
                msg = mContext.getString(R.string.msg_work_circle_default);
            }else{
                msg = mList.get(position).getTitle();
            }

        } else if (chatMessageAttr.getMessageType().equals("8")) {
            // 消息反馈
            viewHolder.img.setBackgroundResource(R.drawable.session_feedback_icon);
            name = mContext.getString(R.string.feedback);
            if(TextUtils.isEmpty(mList.get(position).getTitle())){
                msg = mContext.getString(R.string.msg_feed_back_default);
            }else{
                msg = mList.get(position).getTitle();
            }
        }else if(chatMessageAttr.getMessageType().equals(String.valueOf(5))){
            // 群聊
            String head = chatMessageAttr.getGroupIcon();
            name = chatMessageAttr.getGroupName();
            msg =  chatMessageAttr.getFromUserName() + ": " + chatMessageAttr.getMessageContent();
            HayApp.getFrecsoUtil().loadImage(ImageType.IMAGE_USERICON_TYPE, viewHolder.img, TextUtil.handUserIcon(head));
        } else {
            // 普通会话
            String head;
            // If the signed-in user sent the message, the receiver's icon and name are shown,
            // otherwise the sender's. Either way the row shows the other party.
            if(chatMessageAttr.getFromUserId().equals(userId)){
                head = chatMessageAttr.getReceiveUserIcon();
                name = chatMessageAttr.getReceiveUserName();
            }else{
                head = chatMessageAttr.getFromUserIcon();
                name = chatMessageAttr.getFromUserName();
            }
            HayApp.getFrecsoUtil().loadImage(ImageType.IMAGE_USERICON_TYPE, viewHolder.img, TextUtil.handUserIcon(head));
        }

        viewHolder.name.setText(name);
        viewHolder.time.setText(TimeFactory.factoryTime(mList.get(position).getMessageTime(),false));
        viewHolder.msg.setText(msg);
        String number = chatMessageAttr.getMessageNumber();
        // An empty count or "0" hides the badge. System entries then also hide the time, while
        // chats keep it.
        if( StringUtil.isEmpty(number)
                ||number.equals("0") ) {
            if(chatMessageAttr.getMessageType().equals("2")
                    ||chatMessageAttr.getMessageType().equals("3")
                    ||chatMessageAttr.getMessageType().equals("8")) {
                viewHolder.time.setVisibility(View.GONE);
            } else {
                viewHolder.time.setVisibility(View.VISIBLE);
            }
            viewHolder.num.setVisibility(View.GONE);
        }
        else{
            viewHolder.time.setVisibility(View.VISIBLE);
            viewHolder.num.setVisibility(View.VISIBLE);
            // System entries show a fixed tip instead of a number, and chats show the raw count.
            if(chatMessageAttr.getMessageType().equals("2")
                    ||chatMessageAttr.getMessageType().equals("3")
                    ||chatMessageAttr.getMessageType().equals("8")){
                viewHolder.num.setText(R.string.msg_new_friend_tip);
            }
            else
            viewHolder.num.setText(number);
        }
        return convertView;
    }

    class ViewHolder {
        SimpleDraweeView img;
        TextView name;
        TextView time;
        TextView msg;
        TextView num;//消息数量
    }


}
