/*
 * Implements a verification-code button that counts down once a code is requested. countDown
 * starts a java.util.Timer whose task runs every second on a background thread and posts
 * COUNT_DOWN_START or COUNT_DOWN_END messages to a Handler, which changes text and enabled state
 * on the thread that built the view. setCanClick and setCantClick switch between an enabled look
 * and a disabled look, and the view starts out disabled.
 */
package com.obtafen.weight;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;

import com.obtafen.library.R;
import com.obtafen.library.tools.PreferUtil;

import java.util.Timer;
import java.util.TimerTask;

/** 
 * 自定义带计时功能的按钮
 * 
 */
public class VerificationCodeButton extends Button{
	
	/** 倒计时消息码 */
	private final int COUNT_DOWN_START = 0X10000000;
	private final int COUNT_DOWN_END = COUNT_DOWN_START + 1;
	private onVerifyBtnClicklistener listener;
	
	/**
	 * 计时器
	 */
	private Timer timer;
	
	public VerificationCodeButton(Context context) {
		super(context);
		init(context);
	}
	
	public VerificationCodeButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	public VerificationCodeButton(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context mContext){
		this.setTextSize(12);
		this.setTextColor(PreferUtil.getColor(R.color.ffffff));
		this.setGravity(Gravity.CENTER);
		
		//首先设置为不可点击状态
		setCantClick(true);
	}
	
	/**
	 * 倒数开始时间
	 */
	private int startSeconds = 60;
	/**
	 * 倒数结束时间
	 */
	private int endSeconds = 0;
	/**
	 * 按钮重新获取文本内容
	 */
	private String mBtnContentRunning = "%s秒重新获取";
	
	/**
	 * Built without a Looper, so it binds to the looper of the thread that constructs the view,
	 * which lets the Timer thread hand updates over instead of touching the view directly.
	 */
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == COUNT_DOWN_START) {
				// Each tick disables the button again without resetting its text, so it stays
				// unclickable for the whole count.
				setText(String.format(mBtnContentRunning, msg.arg1));
				setCantClick(false);
			} else if (msg.what == COUNT_DOWN_END) {
				if (timer != null) {
					timer.cancel();// 释放timer计时器资源.
				}
				// Passing true shows the retry text once the count is over.
				setCanClick(true);
			}
		}
	};

	/**
	 * 
	 * 设置为可点击通知状态
	 */
	public void setCanClick(boolean isRecur) {
		setEnabled(true);
		setBackgroundResource(R.drawable.shape_cornor_rect_red1);
		if(isRecur){
			setText("重新获取");
		}else{
			setText("发送验证码");
		}
	}

	/**
	 * 
	 * 设置为通知不可点击状态
	 */
	public void setCantClick(boolean isOutSide) {
		if(isOutSide){
			setText("发送验证码");
		}
		setEnabled(false);
		setBackgroundResource(R.drawable.shape_cornor_rect_red2);
	}

	public void countDown() {
		// Each call cancels the previous Timer, drops its pending messages and creates a new one.
		if (timer != null) {
			timer.cancel();
		}
		// Without this, a stale END message from the previous timer could re-enable the button in
		// the middle of the new count.
		handler.removeCallbacksAndMessages(null);
		timer = new Timer();
		TimerTask tast = new TimerTask(){
			int remainingSeconds = startSeconds; //剩下的秒数
			@Override
			public void run() {
				Message msg = handler.obtainMessage();
				msg.what = COUNT_DOWN_START;
				// With the defaults 60 and 0, the ticks show 60 down to 0, which is 61 messages
				// starting at once. The next run sees -1, sends END and stops the timer, about 61
				// seconds in.
				if (remainingSeconds < endSeconds) {
					msg.what = COUNT_DOWN_END;
					timer.cancel();
				}
				msg.arg1 = remainingSeconds;
				remainingSeconds--;
				handler.sendMessage(msg);
			}
		};
		
		timer.schedule(tast, 0, 1000);
	}
	
	@Override
	protected void onDetachedFromWindow() {
		if (timer != null) {
			timer.cancel();
		}
		// Dropping queued messages keeps any late tick from updating a view that is no longer
		// attached.
		handler.removeCallbacksAndMessages(null);
		super.onDetachedFromWindow();
	}
	
	public interface onVerifyBtnClicklistener{
		
	}
	
	
	public void setOnVerifyBtnClicklistener(onVerifyBtnClicklistener listener){
		this.listener = listener;
	}
}
