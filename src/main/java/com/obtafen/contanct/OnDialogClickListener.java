/*
 * Dialog click callback passing the chosen item as a plain Object.
 */
package com.obtafen.contanct;

/**
 * dialog的点击接口
 * 
 */
public interface OnDialogClickListener {
	void dialogClickLisener(Object item);
}
