/*
 * Base list adapter that keeps its rows in one replaceable list and answers count, item and id
 * lookups from it. Subclasses still supply getView.
 */
package com.obtafen.library.base;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.obtafen.library.tools.StringUtil;

import java.util.List;

public abstract class HayBaseAdapter<T> extends BaseAdapter {

    public List<T> mList;
    public Context mContext;
    public ListView mListView;

    public HayBaseAdapter(List<T> list, Context context) {
        mList = list;
        mContext = context;
    }

    public HayBaseAdapter(List<T> list, Context context, ListView listView) {
        mList = list;
        mContext = context;
        mListView = listView;
    }

    @Override
    public int getCount() {
        // Reports zero rows whenever StringUtil.isListEmpty treats the list as empty, so the view
        // draws nothing.
        return !StringUtil.isListEmpty(mList) ? mList.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row position, so an item's id changes when rows shift.
        return position;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    /**
     * Replaces the whole list, then tells attached views to redraw.
     */
    public void setAdapter(List<T> adapter) {
        mList = adapter;
        this.notifyDataSetChanged();
    }

}
