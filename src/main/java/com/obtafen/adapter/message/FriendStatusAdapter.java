/*
 * Lists friend records and lets the user answer friend requests. Each row compares the signed-in
 * user's staffId with the record's getSnUserid(). A match shows a status line and hides the
 * buttons, and any other record shows a request with Agree and Refuse buttons. Clicks do not act
 * directly but post a Message to the Handler given at construction, with what 0 for agree and 1
 * for refuse and the clicked ContactsAttr as obj, so the Handler's owner carries out the action.
 */
package com.obtafen.adapter.message;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtafen.R;
import com.obtafen.base.HayApp;
import com.obtafen.contanct.ImageType;
import com.obtafen.library.attr.account.StaffAttrName;
import com.obtafen.library.attr.friend.ContactsAttr;
import com.obtafen.library.base.HayBaseAdapter;

import java.util.List;

public class FriendStatusAdapter extends HayBaseAdapter<ContactsAttr> {

    /**
     * Receives the agree and refuse messages. It must be non-null, since clicks call sendMessage
     * on it without a check.
     */
    private Handler mHandler;

    public FriendStatusAdapter(Context context, List<ContactsAttr> array, Handler handler) {
        super(array, context);
        mHandler = handler;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_friend_status,null);

            viewHolder = new ViewHolder();
            viewHolder.img = (ImageView) convertView.findViewById(R.id.img_frienditem_head);
            viewHolder.text = (TextView) convertView.findViewById(R.id.text_frienditem_name);
            viewHolder.msg = (TextView) convertView.findViewById(R.id.text_friend_content);
            viewHolder.Agree  = (Button) convertView.findViewById(R.id.btn_friend_agree);
            viewHolder.Refuse  = (Button) convertView.findViewById(R.id.btn_friend_refuse);
            convertView.setTag(viewHolder);
        }else
            viewHolder = (ViewHolder) convertView.getTag();

        HayApp.getInstance().getImageLoader().load(ImageType.IMAGE_USERICON_TYPE,mList.get(position).getFriendIco(),viewHolder.img);
        viewHolder.text.setText(mList.get(position).getFriendNickName());
        if(HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId).equals(mList.get(position).getSnUserid())){
                // Status "2" reads as waiting for the other side, and any other status, null
                // included, reads as already friends, because the literal is the receiver of
                // equals.
                if("2".equals(mList.get(position).getFriendStatus()))
                    viewHolder.msg.setText("等待对方添加");
                else
                    viewHolder.msg.setText("已经是好友");

            // Visibility is set in both branches because a recycled row may still carry the other
            // branch's state.
            viewHolder.Agree.setVisibility(View.GONE);
            viewHolder.Refuse.setVisibility(View.GONE);
        }
                else{
            viewHolder.msg.setText(mList.get(position).getFriendNickName()+"请求添加你为好友");
            viewHolder.Agree.setVisibility(View.VISIBLE);
            viewHolder.Refuse.setVisibility(View.VISIBLE);
        }

        // Listeners are replaced on every bind so that the captured position matches the item now
        // shown, not the one the recycled row showed before.
        viewHolder.Agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message message = Message.obtain();
                message.what = 0;
                message.obj = mList.get(position);
                mHandler.sendMessage(message);
            }
        });
        viewHolder.Refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message message = Message.obtain();
                message.what = 1;
                message.obj =mList.get(position);
                mHandler.sendMessage(message);
            }
        });
        return convertView;
    }

   class ViewHolder{
        ImageView img;
        TextView text;
        TextView msg;
        Button Agree;
        Button Refuse;
    }
}
