/*
 * Renders a grid of hourly booking slots from a list of strings, showing each non-empty entry as
 * an hour and each empty entry as a closed business-hours cell. At most one cell shows the check
 * image, the one whose index the host stores with setGridSelectedPosition before redrawing the
 * grid.
 */
package com.obtafen.adapter.home.billing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtafen.R;
import com.obtafen.library.base.HayBaseAdapter;
import com.obtafen.library.tools.StringUtil;

import java.util.ArrayList;

public class SelectTimeGridViewAdapter extends HayBaseAdapter<String> {
    /**
     * Index of the marked cell; -1 matches no position, so no check image shows until a position
     * is set.
     */
    public int selectedPosition = -1;

    public SelectTimeGridViewAdapter(ArrayList<String> mList, Context mContext) {
        super(mList, mContext);
    }

    /**
     * Only stores the index; visible cells change on their next getView, so callers refresh the
     * adapter after calling this.
     */
    public void setGridSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.include_grid_select_time_layout, null);
            viewHolder = new ViewHolder();
            viewHolder.text = (TextView) convertView.findViewById(R.id.bookingTimeText);
            viewHolder.msg = (TextView) convertView.findViewById(R.id.bookingMsg);
            viewHolder.img = (ImageView) convertView.findViewById(R.id.img);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // An entry such as "9" shows as "9 : 00", while an empty entry shows the closed-hours
        // texts instead. Both branches set msg, so a recycled cell never keeps the previous cell's
        // text.
        if (!StringUtil.isEmpty(mList.get(position))) {
            viewHolder.text.setText(mList.get(position) + " : 00");
            viewHolder.msg.setText("");
        } else {
            viewHolder.text.setText(R.string.str_business_hours);
            viewHolder.msg.setText(R.string.str_msg_is_close_time);
        }

        // Both visibilities are set explicitly because a recycled view may still carry the check
        // image from another position.
        if (selectedPosition == position) {
            viewHolder.img.setVisibility(View.VISIBLE);
        } else {
            viewHolder.img.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder {
        TextView text;
        TextView msg;
        ImageView img;
    }
}
