/*
 * Adds no behavior to TimePickerView; its constructor hands the picker options straight to the
 * library view.
 */
package com.belvelio.global.widget;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.TimePickerView;

/**
 * 时间段选择滚轮的视图，由 MyTimePickBuilder 构建
 */
public class MyTimePickView extends TimePickerView {

    public MyTimePickView(PickerOptions pickerOptions) {
        super(pickerOptions);
    }
}
