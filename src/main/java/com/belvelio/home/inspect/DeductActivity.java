/*
 * Shows a wheel of deduction choices for one item and returns the pick and a remark to the caller.
 * The wheel lists the normal label first, then "-1分" up to the item's maxScore, which is 4 when
 * the extra is missing. The title bar's right button puts the selected index and the trimmed
 * remark into the starting intent and finishes with RESULT_OK.
 */
package com.belvelio.home.inspect;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.belvelio.base.BaseActivity;
import com.obtafen.library.R;
import com.yanxing.titlebarlibrary.TitleBar;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 扣分
 */
public class DeductActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.wheel_view)
    WheelView mWheelView;
    @BindView(R.id.describe)
    EditText mRemark;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_inspect_deduct;
    }

    @Override
    protected void afterInstanceView() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        int maxScore = intent.getIntExtra("maxScore", 4);
        mTitleBar.setTitle(title);
        List<String> wheelViewList = new ArrayList<>();
        wheelViewList.add(getString(R.string.text_normal));
        // With maxScore 3 the entries are normal, -1, -2 and -3, so an entry's index equals the
        // points taken off.
        for (int i = 0; i < maxScore; i++) {
            wheelViewList.add("-" + (i + 1) + "分");
        }
        //通过反射设置可见的item数
        Class wheelViewCalss = mWheelView.getClass();
        // itemsVisible is set by reflection to show 9 rows; if no field has that name, the wheel
        // keeps its own count.
        Field[] fields = wheelViewCalss.getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            Field field = fields[i];
            if (field.getName().equals("itemsVisible")) {
                field.setAccessible(true);
                try {
                    field.set(mWheelView, 9);
                    break;
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }

        mWheelView.setLineSpacingMultiplier(2.6f);
        mWheelView.setTextSize(28);
        mWheelView.setCyclic(false);
        mWheelView.setAdapter(new ArrayWheelAdapter<String>(wheelViewList));
        mTitleBar.setRightTitleClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected index is returned as the score: 0 for normal, n for a deduction of
                // n.
                int score = mWheelView.getCurrentItem();
                String remark = mRemark.getText().toString().trim();
                // The received intent is reused as the result, so its title and maxScore extras go
                // back as well.
                intent.putExtra("score", score);
                intent.putExtra("remark", remark);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }
}
