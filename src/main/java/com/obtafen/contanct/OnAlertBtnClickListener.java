/*
 * Alert button callback giving index, SiftAlertAttr item and an extra object.
 */
package com.obtafen.contanct;

import com.obtafen.bean.local.report.SiftAlertAttr;

/**
 * 弹窗的点击接口方法
 * 
 */
public interface OnAlertBtnClickListener {
	void onAlertBtnClick(int index, SiftAlertAttr item, Object object);
}
