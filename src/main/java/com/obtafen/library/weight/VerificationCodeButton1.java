/*
 * A button that counts down the seconds before a verification code can be requested again.
 * countDown starts a java.util.Timer whose task runs on a background thread and posts each
 * remaining second as a Message to handler. The handler updates the label and keeps the button
 * disabled on the thread that created the view. The last message cancels the timer and re-enables
 * the button with the retry label. The timer and the handler's queue are shared state, cleared at
 * the start of every countDown and again when the view leaves its window.
 */
package com.obtafen.library.weight;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.obtafen.library.R;
import com.obtafen.library.tools.PreferUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * @Describe 验证码按钮
 */

public class VerificationCodeButton1 extends Button {

    private Timer timer;
    private onVerifyBtnClicklistener listener;

    public VerificationCodeButton1(Context context) {
        super(context);
        init(context);
    }


    public VerificationCodeButton1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VerificationCodeButton1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Message codes that tell a countdown tick apart from the end of the countdown; they are only
     * compared inside this class.
     */
    private final int COUNT_DOWN_START = 0x10000000;
    private final int COUNT_DOWN_END = 0x10000001;

    /**
     * The countdown shows every value from startSeconds down to endSeconds inclusive.
     */
    private int startSeconds = 60;
    private int endSeconds = 0;

    /**
     * String.format fills %s with msg.arg1, the remaining seconds.
     */
    private String mBtnContentRunning = "%s秒重新获取";

    /**
     * The button starts disabled with the first-send label, because setCantClick(true) overwrites
     * the text.
     */
    private void init(Context mContext) {
        setTextSize(12);
        setGravity(Gravity.CENTER);
        setCantClick(true);
    }

    /**
     * isRecur picks the retry label used after a countdown, or the first-send label when false.
     */
    public void setCanClick(boolean isRecur) {
        setEnabled(true);
        setTextColor(PreferUtil.getColor(R.color.color_39b9f4));
        if (isRecur) {
            setText("重新获取");
        } else {
            setText("发送验证码");
        }
    }

    /**
     * isOutSide true resets the label; the handler passes false so the countdown text it just set
     * is kept.
     */
    public void setCantClick(boolean isOutSide) {
        if (isOutSide) {
            setText("发送验证码");
        }
        setEnabled(false);
        setTextColor(PreferUtil.getColor(R.color.color_919191));
    }

    //接收倒数秒数的Handler
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // For both message kinds, arg1 carries the value of i at the time of the tick.
            if (msg.what == COUNT_DOWN_START) {
                VerificationCodeButton1.this.setText(String.format(mBtnContentRunning, msg.arg1));
                VerificationCodeButton1.this.setCantClick(false);
            } else if (msg.what == COUNT_DOWN_END) {
                // The task has normally cancelled the timer already; a repeat Timer.cancel has no
                // effect.
                if (timer != null) {
                    timer.cancel();
                }
                VerificationCodeButton1.this.setCanClick(true);
            }
        }
    };

    /**
     * 开始读秒
     */
    public void countDown() {
        // Each call cancels the previous Timer and its pending ticks, then starts a new Timer that
        // ticks every 1000 ms from now. With startSeconds 60 and endSeconds 0, the label goes 60,
        // 59 … 0 (61 ticks). The 62nd tick sees i = -1, sends COUNT_DOWN_END and cancels.
        if (timer != null) {
            timer.cancel();
        }
        // Drops ticks still queued from the previous countdown, so an old number cannot overwrite
        // the new label.
        handler.removeCallbacksAndMessages(null);
        timer = new Timer();
        timer.schedule(new TimerTask() {

            // A counter belonging to this task, seeded from startSeconds when countDown runs.
            int i = startSeconds;

            @Override
            public void run() {
                Message msg = handler.obtainMessage();
                msg.what = COUNT_DOWN_START;
                // Once i falls below endSeconds, this tick becomes the end message, and cancel
                // stops any further runs.
                if (i < endSeconds) {
                    msg.what = COUNT_DOWN_END;
                    timer.cancel();
                }
                msg.arg1 = i;
                i--;
                handler.sendMessage(msg);
            }
        }, 0, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this, the timer would keep posting ticks to a view that is no longer attached.
        if (timer != null) {
            timer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    public interface onVerifyBtnClicklistener {
        void onVerifyBtnClick(View v);
    }

    public void setOnVerifyBtnClicklistener(onVerifyBtnClicklistener listener) {
        this.listener = listener;
    }


}
