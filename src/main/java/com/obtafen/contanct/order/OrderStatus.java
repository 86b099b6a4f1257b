/*
 * Order states from placed and paid through dispatched and awaiting evaluation to finished or
 * cancelled.
 */
package com.obtafen.contanct.order;

/**
 * 订单的状态
 * 
 */
public enum OrderStatus{
	PLACEORDER,PAID,DISPATCHED,WAITEVALUATE,FINISH,CANCELS
}
