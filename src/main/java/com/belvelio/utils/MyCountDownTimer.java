/*
 * A countdown that turns a button into a disabled timer showing the seconds left, then restores it
 * as a clickable "get again" button when time runs out.
 */
package com.belvelio.utils;

import android.os.CountDownTimer;
import android.widget.Button;

import com.belvelio.R;

public class MyCountDownTimer extends CountDownTimer {

    Button button;

    public MyCountDownTimer(long millisInFuture, long countDownInterval, Button button) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setClickable(false);
        // Integer division floors, so 59500 ms left shows as 59 followed by the seconds suffix.
        button.setText(millisUntilFinished / 1000 + button.getContext().getString(R.string.millis));
        button.setTextColor(button.getContext().getResources().getColor(R.color.C_66));
    }

    @Override
    public void onFinish() {
        // Only onFinish makes the button clickable again; cancelling the timer leaves it disabled.
        button.setClickable(true);
        button.setText(button.getContext().getString(R.string.again_get));
        button.setTextColor(button.getContext().getResources().getColor(R.color.C_33));
    }
}
