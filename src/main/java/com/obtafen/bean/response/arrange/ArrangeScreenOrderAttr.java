/*
 * Holds one booked order awaiting arrangement: its id, the customer's and the staff member's
 * nicknames, the order time and the booking name. All are text behind plain accessors.
 */
package com.obtafen.bean.response.arrange;

import com.obtafen.library.attr.HayBaseAttr;

/**
 * A booked order waiting to be arranged.
 */
public class ArrangeScreenOrderAttr extends HayBaseAttr {
    private String orderId;
    private String userNickname;
    /**
     * The time is a string kept as received, not parsed or checked here.
     */
    private String orderTime;
    /**
     * The nickname of the staff member on the order; null until set.
     */
    private String staffNickname;
    private String bookName;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getStaffNickname() {
        return staffNickname;
    }

    public void setStaffNickname(String staffNickname) {
        this.staffNickname = staffNickname;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }
}
