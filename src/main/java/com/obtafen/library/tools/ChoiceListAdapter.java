package com.obtafen.library.tools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obtafen.library.weight.ChoiceLayout;

import java.util.List;

/**
 * A list adapter for a ListView in single or multiple choice mode: each row is the given layout in
 * a ChoiceLayout, which shows the row's checked state on the layout's checkable view (e.g. a
 * CheckBox). Subclasses name the views to keep (holdView) and fill them (bindData).
 */
public abstract class ChoiceListAdapter<T> extends BaseAdapter {
    private final Context context;
    private final int layoutId;
    private final List<T> list;
    private final int checkableId;

    public ChoiceListAdapter(Context context, int layoutId, List<T> list, int checkableId) {
        this.context = context;
        this.layoutId = layoutId;
        this.list = list;
        this.checkableId = checkableId;
    }

    protected abstract void holdView(ChoiceLayout view);

    protected abstract void bindData(ChoiceLayout view, int position, T data);

    /** Puts data in place of the item at position. */
    public void updateList(T data, int position) {
        list.set(position, data);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChoiceLayout view;
        if (convertView instanceof ChoiceLayout) {
            view = (ChoiceLayout) convertView;
        } else {
            View content = LayoutInflater.from(context).inflate(layoutId, parent, false);
            view = new ChoiceLayout(context, content, checkableId);
            holdView(view);
        }
        bindData(view, position, getItem(position));
        return view;
    }
}
