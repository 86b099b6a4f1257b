/*
 * Stand-in for com.bigkoo.pickerview.adapter.ArrayWheelAdapter from
 * Android-PickerView (com.bigkoo.pickerview / com.contrarywind:Android-PickerView, not served by any registry here), written for this app with only the members its code calls.
 * The items a WheelView shows, taken from a list.
 */
package com.bigkoo.pickerview.adapter;

import java.util.List;

public class ArrayWheelAdapter<T> {

    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    public Object getItem(int index) {
        if (items == null || index < 0 || index >= items.size()) {
            return "";
        }
        return items.get(index);
    }
}
