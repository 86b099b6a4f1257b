/*
 * Base for expandable lists where each entry of the list is one group; subclasses supply children
 * and views. setAdapter replaces the groups and triggers a refresh.
 */
package com.obtafen.library.base;

import android.content.Context;
import android.widget.BaseExpandableListAdapter;

import com.obtafen.library.tools.StringUtil;

import java.util.List;

public abstract class HayBaseExpandAdapter<T> extends BaseExpandableListAdapter {

    public List<T> mList;
    public Context mContext;

    public HayBaseExpandAdapter(List<T> list, Context context) {
        mList = list;
        mContext = context;
    }

    public void setAdapter(List<T> mlist) {
        mList = mlist;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return !StringUtil.isListEmpty(mList) ? mList.size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns null instead of indexing when the list counts as empty.
        return StringUtil.isListEmpty(mList) ? null : mList.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids are positions, which is why hasStableIds reports false.
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child can be selected.
        return true;
    }

}
