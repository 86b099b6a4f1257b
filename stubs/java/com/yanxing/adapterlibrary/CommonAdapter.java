// Stand-in for the unserved com.yanxing:adapterlibrary, written for this app: only the members it calls.
package com.yanxing.adapterlibrary;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/** A ListView adapter over a list, each row inflated from one layout. */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected List<T> mDataList;
    protected int mLayoutId;

    public CommonAdapter(List<T> dataList, int layoutId) {
        mDataList = dataList;
        mLayoutId = layoutId;
    }

    public abstract void onBindViewHolder(ViewHolder viewHolder, int position);

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public T getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        onBindViewHolder(holder, position);
        return convertView;
    }
}
