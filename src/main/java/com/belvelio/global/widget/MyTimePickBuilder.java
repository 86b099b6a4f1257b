/*
 * Collects time-picker settings into one PickerOptions object through chained setters that each
 * return this builder, and myBuild then passes that object to MyTimePickView. The constructor
 * fixes the picker type to time and stores the context and selection listener. The two selected
 * flags are read only by changeFocusedTv, which uses that stored context to color the start and
 * end labels.
 */
package com.belvelio.global.widget;

import android.content.Context;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.belvelio.global.R;

import java.util.Calendar;

/**
 * 时间选择滚轮
 */
public class MyTimePickBuilder {
    /**
     * The single options object that every setter writes to and myBuild passes on; it is public,
     * so callers can also set its fields directly.
     */
    public PickerOptions mPickerOptions;
    /**
     * Read only by changeFocusedTv; being public, these flags can be changed after construction,
     * before recoloring.
     */
    public boolean startTimeSelected = false;
    public boolean endTimeSelected = false;

    /**
     * @param startTimeSelected 起始时间是否选中
     * @param endTimeSelected   结束时间是否选中
     * @param context
     * @param listener
     */
    public MyTimePickBuilder(boolean startTimeSelected, boolean endTimeSelected, Context context, OnTimeSelectListener listener) {
        this.startTimeSelected = startTimeSelected;
        this.endTimeSelected = endTimeSelected;
        // TYPE_PICKER_TIME selects the date-time picker; its type array, range and default date
        // come from the setters below.
        mPickerOptions = new PickerOptions(PickerOptions.TYPE_PICKER_TIME);
        // changeFocusedTv reads colors through this context, so it must be non-null before that
        // call.
        mPickerOptions.context = context;
        mPickerOptions.timeSelectListener = listener;
    }


    /**
     * 根据选中状态设置文字颜色
     *
     * @param startTv 起始时间文字
     * @param endTv   结束时间文字
     */
    public MyTimePickBuilder changeFocusedTv(TextView startTv, TextView endTv) {
        // A selected label gets color_33ccff and an unselected one black; each flag is applied
        // separately, so both labels can be highlighted at once.
        if (startTimeSelected) {
            startTv.setTextColor(mPickerOptions.context.getResources().getColor(R.color.color_33ccff));
        } else {
            startTv.setTextColor(mPickerOptions.context.getResources().getColor(R.color.black));
        }

        if (endTimeSelected) {
            endTv.setTextColor(mPickerOptions.context.getResources().getColor(R.color.color_33ccff));
        } else {
            endTv.setTextColor(mPickerOptions.context.getResources().getColor(R.color.black));
        }
        return this;
    }


    /**
     * @param type 年月日时分秒的显示与否
     */
    public MyTimePickBuilder setType(boolean[] type) {
        // The array is stored as given, without a check of its length.
        mPickerOptions.type = type;
        return this;
    }


    /**
     * @param isDialog 是否是对话框模式
     */
    public MyTimePickBuilder isDialog(boolean isDialog) {
        mPickerOptions.isDialog = isDialog;
        return this;
    }

    /**
     * 设置默认选中时间
     *
     * @param date
     */
    public MyTimePickBuilder setDate(Calendar date) {
        mPickerOptions.date = date;
        return this;
    }

    /**
     * 设置自定义布局
     *
     * @param layoutRes 自定义布局的id  eg：R.layout.pickerview_custom_time
     * @param listener
     */
    public MyTimePickBuilder setLayoutRes(int layoutRes, CustomListener listener) {
        mPickerOptions.layoutRes = layoutRes;
        mPickerOptions.customListener = listener;
        return this;
    }

    /**
     * 设置时间轴的范围
     *
     * @param startDate
     * @param endDate
     */
    public MyTimePickBuilder setRangDate(Calendar startDate, Calendar endDate) {
        // Both ends are stored without a check that startDate comes before endDate.
        mPickerOptions.startDate = startDate;
        mPickerOptions.endDate = endDate;
        return this;
    }

    public MyTimePickBuilder setOutSideCancelable(boolean cancelable) {
        mPickerOptions.cancelable = cancelable;

        return this;
    }

    public MyTimePickBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        mPickerOptions.timeSelectChangeListener = listener;
        return this;
    }

    /**
     * Each call creates a new MyTimePickView from the same mPickerOptions reference.
     */
    public MyTimePickView myBuild() {
        return new MyTimePickView(mPickerOptions);
    }
}
