/*
 * Centers a radio button's compound drawable together with its text, rather than leaving the
 * drawable at an edge. onLayout caches the compound drawables, packs the content toward the
 * drawable's side and, for a top or bottom drawable, stores the text line height. onDraw uses that
 * cached state to measure the drawable-plus-text block and shift the canvas so the block sits in
 * the middle. onLayout must therefore run before onDraw.
 */
package com.belvelio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RadioButton;

public class DrawableCenterRadioButton extends RadioButton {

	/**
	 * Compound drawables in left, top, right, bottom order, refreshed on each layout and read by
	 * onDraw.
	 */
	private Drawable[] mDrawables;
	/**
	 * Rounded-up text line height, set only in the top or bottom drawable case.
	 */
	private float mFontHeight;
	private float mOffSize;

	public DrawableCenterRadioButton(Context context) {
		super(context);
		init();
	}

	public DrawableCenterRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public DrawableCenterRadioButton(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	void init() {
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		mDrawables = getCompoundDrawables();
		if (mDrawables[0] != null || mDrawables[2] != null) {
			int gravity = Gravity.CENTER_VERTICAL;
			// Left wins when both side drawables exist, and the content is packed against that
			// side so onDraw's shift starts from a known edge.
			gravity |= mDrawables[0] != null ? Gravity.LEFT : Gravity.RIGHT;
			setGravity(gravity);
		} else if (mDrawables[1] != null || mDrawables[3] != null) {
			int gravity = Gravity.CENTER_HORIZONTAL;
			gravity |= mDrawables[1] != null ? Gravity.TOP : Gravity.BOTTOM;
			setGravity(gravity);

			Paint.FontMetrics metrics = getPaint().getFontMetrics();
			float fontHeight = (float) Math.ceil(metrics.descent
					- metrics.ascent);
			mFontHeight = fontHeight;
		}
		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int padding = getCompoundDrawablePadding();
		if (mDrawables[0] != null) {
			String text = getText().toString();
			float textWidth = getPaint().measureText(text);
			float drawableWidth = mDrawables[0].getIntrinsicWidth();
			float actualWidth = TextUtils.isEmpty(getText()) ? drawableWidth
					: textWidth + drawableWidth + padding;
			// With width 200, text 60, drawable 20 and padding 10, the block is 90 wide and the
			// canvas moves 55 right; with empty text the block is the drawable alone.
			mOffSize = (getWidth() - actualWidth) / 2;
			canvas.translate(mOffSize, 0);
		} else if (mDrawables[2] != null) {
			String text = getText().toString();
			float textWidth = getPaint().measureText(text);
			float drawableWidth = mDrawables[2].getIntrinsicWidth();
			float actualWidth = TextUtils.isEmpty(getText()) ? drawableWidth
					: textWidth + drawableWidth + padding;
			// The sign is reversed because the content is packed to the right, so a negative shift
			// moves it left.
			mOffSize = (actualWidth - getWidth()) / 2;
			canvas.translate(mOffSize, 0);
		} else if (mDrawables[1] != null) {
			float drawableHeight = mDrawables[1].getIntrinsicHeight();
			float actualHeight = TextUtils.isEmpty(getText()) ? drawableHeight
					: drawableHeight + mFontHeight + padding;
			mOffSize = (getHeight() - actualHeight) / 2;
			canvas.translate(0, mOffSize);
		} else if (mDrawables[3] != null) {
			float drawableHeight = mDrawables[3].getIntrinsicHeight();
			float actualHeight = TextUtils.isEmpty(getText()) ? drawableHeight
					: drawableHeight + mFontHeight + padding;
			mOffSize = (actualHeight - getHeight()) / 2;
			canvas.translate(0, mOffSize);
		}
		super.onDraw(canvas);
	}

	/**
	 * Returns the shift applied in the last draw, or zero before any draw.
	 */
	public float getOffSize() {
		return mOffSize;
	}
}
