/*
 * CommonJson is a request body of two strings, userId and orderId, each null until the caller sets
 * it.
 */
package com.belvelio.model;

/**
 * Body of card/MemberTag/findMemberAllMsg.
 */
public class CommonJson {
    private String userId;
    private String orderId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
