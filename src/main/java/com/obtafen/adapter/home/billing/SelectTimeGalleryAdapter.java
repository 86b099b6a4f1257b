package com.obtafen.adapter.home.billing;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtafen.R;
import com.obtafen.bean.response.StaffTime;
import com.obtafen.library.base.HayBaseAdapter;

import java.util.List;

/**
 * The days a staff member can be booked, one cell a day; the selected day is marked.
 */
public class SelectTimeGalleryAdapter extends HayBaseAdapter<StaffTime> {
    public int selectedPosition;

    public SelectTimeGalleryAdapter(Context mContext, List<StaffTime> mList) {
        super(mList, mContext);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    /** The day of the cell, as the booking time starts with it. */
    public String contanctDay(int position) {
        return mList.get(position).getDate();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_select_time_day, null);
        }
        TextView day = (TextView) convertView;
        day.setText(mList.get(position).getDate());
        day.setBackgroundColor(position == selectedPosition ? Color.parseColor("#e8546b") : Color.TRANSPARENT);
        day.setTextColor(position == selectedPosition ? Color.WHITE : Color.BLACK);
        return convertView;
    }
}
