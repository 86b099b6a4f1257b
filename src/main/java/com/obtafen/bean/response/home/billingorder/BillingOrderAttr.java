/*
 * One row of the billing order list: id, order number, status, amount and time, all held as
 * strings exactly as set, with plain accessors.
 */
package com.obtafen.bean.response.home.billingorder;

import com.obtafen.library.attr.HayBaseAttr;

/**
 * A billing order of the list.
 */
public class BillingOrderAttr extends HayBaseAttr {
    private String orderId;
    private String orderNumber;
    private String orderStatus;
    /**
     * Amount as text; comparing or adding amounts needs parsing first, since string order differs
     * from numeric order, e.g. "9" sorts after "10".
     */
    private String orderAmount;
    private String orderTime;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }
}
