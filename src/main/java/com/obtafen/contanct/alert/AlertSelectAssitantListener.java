/*
 * Callback from an assistant selection alert that returns the chosen assistant's attributes.
 */
package com.obtafen.contanct.alert;

import com.obtafen.bean.request.billing.CreateUploadWorkOrderAssitantAttr;

/**
 * 
 * 弹窗 选择助手返回的信息
 * 
 */
public interface AlertSelectAssitantListener {
	void selectedListener(CreateUploadWorkOrderAssitantAttr assitantAttr);
}
