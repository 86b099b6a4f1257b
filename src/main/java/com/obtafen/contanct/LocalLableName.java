package com.obtafen.contanct;

/**
 * 本地通知每个通知类型的标志位的常量
 *
 */
public enum LocalLableName {
    /**品牌权限**/
	COMPANYRANK
}
