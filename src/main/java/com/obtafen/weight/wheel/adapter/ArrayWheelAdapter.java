package com.obtafen.weight.wheel.adapter;

import android.content.Context;

import java.util.List;

/** The items of a WheelView, each shown by its toString(); a null list is an empty wheel. */
public class ArrayWheelAdapter<T> {
    private final Context context;
    private final List<T> items;

    public ArrayWheelAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    public CharSequence getItemText(int index) {
        if (index < 0 || index >= getItemsCount()) return null;
        T item = items.get(index);
        return item == null ? "" : item.toString();
    }
}
