/*
 * Reports a label button click by label index, view and child index.
 */
package com.obtafen.contanct.Interface;

import android.view.View;

/**
 * 用于标签的按钮
 * 
 */
public interface OnLabelBtnClickListener {
	void onLabelBtnClick(int labelIndex, View labelView, int labelChildIndex);
}
