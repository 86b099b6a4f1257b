/*
 * Binds comment entries to rows of the library module's comment_item layout. Each row shows the
 * commenter's avatar, loaded through the app's image loader, then nickname, comment time as given,
 * and content.
 */
package com.obtafen.adapter.message;

import com.obtafen.library.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtafen.base.HayApp;
import com.obtafen.bean.response.home.comment.CommentAttr;
import com.obtafen.library.base.HayBaseAdapter;
import com.obtafen.weight.RoundImageView;

import java.util.ArrayList;

public class CommentListAdapter extends HayBaseAdapter<CommentAttr> {
    public CommentListAdapter(Context mContext, ArrayList<CommentAttr> mList) {
        super(mList, mContext);
    }


    /**
     * Inflates a row only when none is recycled and caches its four views in a ViewHolder tag.
     * Every field is rebound on each call, so a reused row never shows stale text.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.comment_item, null);
            viewHolder.imageView = (RoundImageView) convertView.findViewById(R.id.comment_iv);
            viewHolder.name = (TextView) convertView.findViewById(R.id.comment_user_name);
            viewHolder.time = (TextView) convertView.findViewById(R.id.comment_time);
            viewHolder.content = (TextView) convertView.findViewById(R.id.comment_content);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        HayApp.getInstance().getImageLoader().load(mList.get(position).getUserIcon(), viewHolder.imageView);
        viewHolder.name.setText(mList.get(position).getUserNickname());
        viewHolder.time.setText(mList.get(position).getCommentTime());
        viewHolder.content.setText(mList.get(position).getContent());
        return convertView;
    }

    /**
     * Lookups cached per row so recycled rows skip findViewById.
     */
    class ViewHolder {
        RoundImageView imageView;
        TextView name;
        TextView time;
        TextView content;
    }
}
