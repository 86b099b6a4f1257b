/*
 * Quantity stepper with minus and plus buttons around an editable number; the view itself is the
 * click listener and the text watcher. Button clicks only rewrite the text, so every change, typed
 * or clicked, is checked in afterTextChanged. That method clamps the value to the limits, shows a
 * toast, and reports in-range values to the NumChangeListener. The limits are static fields, so
 * setDefaultMaxValue changes the maximum for every instance, while the flag enabling the upper
 * clamp belongs to each instance.
 */
package com.obtafen.weight;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.obtafen.library.R;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.library.tools.ToastUtil;

/**
 * @Description:数量变化控件，添加和减少时需要判断最大值和最小值
 */
public class NumChangeButton extends LinearLayout implements TextWatcher, View.OnClickListener {
    private static String TAG = NumChangeButton.class.getSimpleName();
    //设置最大值
    public static int DEFAULT_MAX_VALUE = 100;
    //设置最小值
    public static int DEFAULT_MIN_VALUE = 1;
    //减少按钮
    public Button mRemoreBtn;
    //数字显示文本框
    public EditText mEditText;
    //添加按钮
    public Button mAddBtn;
    //数量变化监听
    private NumChangeListener listener;
    //是否具备最大值
    private boolean isHaveMaxValue;
    //上下文
    private Context mContext;

    public interface NumChangeListener {
        void numChangeListener(int num);
    }

    public NumChangeButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public NumChangeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NumChangeButton(Context context) {
        super(context);
        init(context);
    }

    private void init(final Context mContext) {
        this.mContext = mContext;
        View mView = LayoutInflater.from(mContext).inflate(R.layout.order_num_chache_layout, null);
        mRemoreBtn = (Button) mView.findViewById(R.id.remoreBtn);
        mEditText = (EditText) mView.findViewById(R.id.mEditText);
        mAddBtn = (Button) mView.findViewById(R.id.addBtn);
        addView(mView);
        // This value is set before the watcher is attached, so the initial value never reaches the
        // listener.
        mEditText.setText(String.valueOf(DEFAULT_MIN_VALUE));
        //添加监听事件
        mEditText.addTextChangedListener(this);
        //添加点击事件
        mRemoreBtn.setOnClickListener(this);
        mAddBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Text that StringUtil.isEmpty reports as empty counts as 0. At the minimum, minus still
        // steps one below it, so 1 becomes 0, and afterTextChanged then restores 1 with a toast.
        int num = Integer.valueOf(StringUtil.isEmpty(mEditText.getText().toString()) ? "0" : mEditText.getText().toString());
        switch (v.getId()) {
            case R.id.remoreBtn:
                if (num >= DEFAULT_MIN_VALUE) {
                    num--;
                    mEditText.setText(String.valueOf(num));
                    mEditText.setSelection(mEditText.getText().length());
                }
                break;
            case R.id.addBtn:
                // Plus can likewise step one past the maximum. The value is pulled back only if
                // setDefaultMaxValue has been called.
                if (num <= DEFAULT_MAX_VALUE) {
                    num++;
                    mEditText.setText(String.valueOf(num));
                    mEditText.setSelection(mEditText.getText().length());
                }
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Acts only on edits that start after the first character, and only once a maximum is set.
        // A value above the maximum is replaced here, and afterTextChanged then runs on the new
        // text.
        if (start >= 1) {
            if (isHaveMaxValue && DEFAULT_MAX_VALUE != -1 && DEFAULT_MIN_VALUE != -1) {
                int num = Integer.parseInt(s.toString());
                if (num > DEFAULT_MAX_VALUE) {
                    String reString = String.valueOf(DEFAULT_MAX_VALUE);
                    mEditText.setText(reString);
                } else if (num < DEFAULT_MIN_VALUE) {
                    String reString = String.valueOf(DEFAULT_MIN_VALUE);
                }
            }
        }
    }

    public void setDefaultMaxValue(int number) {
        DEFAULT_MAX_VALUE = number;
        isHaveMaxValue = true;
    }

    /**
     * @Description:设置文本框可以修改状态
     */
    public void setEditTextState(boolean enable) {
        mEditText.setEnabled(enable);
    }

    @Override
    public void afterTextChanged(Editable s) {
        String originStr = s.toString();
        if (s.toString().length() >= 2) {
            if (originStr.startsWith("0")) {
                s.clear();
            }
        }
        // A limit of -1 turns off all clamping and all listener calls.
        if (s != null && !s.equals("")) {
            if (DEFAULT_MIN_VALUE != -1 && DEFAULT_MAX_VALUE != -1) {

                int markVal = 1;
                // Empty or non-numeric text is taken as 1. This includes text just cleared because
                // of a leading zero, such as "05".
                try {
                    markVal = Integer.parseInt(s.toString());
                } catch (NumberFormatException e) {
                    markVal = 1;
                }
                if (isHaveMaxValue) {
                    // Setting the text re-enters this watcher. With a maximum of 100,
                    // setDefaultValue(150) shows a toast and writes 100, and the nested call
                    // reports 100. This outer call then skips the listener because 150 is out of
                    // range.
                    if (markVal > DEFAULT_MAX_VALUE) {
                        ToastUtil.show(mContext.getApplicationContext(), "不能超过" + DEFAULT_MAX_VALUE);
                        mEditText.setText(String.valueOf(DEFAULT_MAX_VALUE));
                        mEditText.setSelection(mEditText.getText().length());
                    }
                }

                if (markVal < DEFAULT_MIN_VALUE) {
                    ToastUtil.show(mContext.getApplicationContext(), "不能小于" + DEFAULT_MIN_VALUE);
                    mEditText.setText(String.valueOf(DEFAULT_MIN_VALUE));
                    mEditText.setSelection(mEditText.getText().length());
                }
                // The listener fires for values within the limits, the minimum and maximum
                // included.
                if (markVal <= DEFAULT_MAX_VALUE && markVal >= DEFAULT_MIN_VALUE) {
                    if (listener != null) {
                        listener.numChangeListener(markVal);
                    }

                }
            }
        }
    }

    /**
     * @Description:设置数量
     */
    public void setDefaultValue(int defalultValue) {
        // The new text goes through the watcher, so it is clamped and reported like typed input.
        mEditText.setText(String.valueOf(defalultValue));
    }

    /**
     * @Description:返回最终的数据量
     */
    public String getFinalNum() {
        // Empty text is reported as "1".
        return StringUtil.isEmpty(mEditText.getText().toString()) ? String.valueOf((1)) : mEditText.getText().toString();
    }
}
