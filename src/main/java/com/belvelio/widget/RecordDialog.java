/*
 * Wraps a popup window showing a recording icon and a tip inflated from one layout; callers show
 * it through getPopupWindow and update it with the setters.
 */
package com.belvelio.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvelio.chat.R;

public class RecordDialog {
	private PopupWindow mPopupWindow;
	private ImageView mRecordImage;
	private TextView mTip;

	public RecordDialog(Context context) {
		View view = View.inflate(context, R.layout.layout_record_dialog, null);
		mRecordImage = (ImageView) view.findViewById(R.id.iv_recording_icon);
		mTip = (TextView) view.findViewById(R.id.tip);
		view.setFocusable(true);
		view.setFocusableInTouchMode(false);
		mPopupWindow = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
		mPopupWindow.setFocusable(true);
		mPopupWindow.setOutsideTouchable(true);
		// Returning true consumes every touch dispatched to the popup window.
		mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		mPopupWindow.setBackgroundDrawable(null);
	}

	public void setTip(CharSequence tip) {
		mTip.setText(tip);
	}

	public void setRecordImage(Drawable drawable) {
		mRecordImage.setImageDrawable(drawable);
	}

	/**
	 * Sets the level of the current image drawable, which selects or scales frames in level-aware
	 * drawables; an image must be set first.
	 */
	public void setLevel(int level) {
		Drawable drawable = mRecordImage.getDrawable();
		drawable.setLevel(level);
	}

	public PopupWindow getPopupWindow() {
		return mPopupWindow;
	}

	/**
	 * Dismisses only while showing, so repeated calls do nothing.
	 */
	public void dismiss() {
		Log.e("RecordDialog", "dismiss");
		if (mPopupWindow.isShowing()) {
			mPopupWindow.dismiss();
		}
	}
}
