/*
 * Callback from a selection alert that returns the chosen Product list.
 */
package com.obtafen.contanct.alert;

import com.obtafen.library.attr.Product;

import java.util.List;

/**
 * 
 * 弹窗 选择实体 服务返回的信息
 * 
 */
public interface AlertSelectProductlistener {
	void selectedListener(List<Product> mList);
}
