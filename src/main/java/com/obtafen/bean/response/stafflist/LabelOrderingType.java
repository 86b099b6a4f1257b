package com.obtafen.bean.response.stafflist;

/*****
 * 标签列表的排序方式
 */
public enum LabelOrderingType {

	/** 综合排序 */
	DEFAULT,

	/** 接单数量 */
	ORDERSNUMBER;

}
