/*
 * Reports a label layout click with its indices and attached data.
 */
package com.obtafen.contanct.Interface;

import android.view.View;

/**
 * 标签的布局被点击返回的接口
 * 
 */
public interface OnLabelLayoutClickListener {
	void onLabelLaoutClick(View view, int index, int childIndex, Object data);
}
