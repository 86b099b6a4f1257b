/*
 * Carries the details of an order placed from the cart: who ordered, the contact name, phone and
 * address, the city and district codes, and a memo. It also holds two amounts and int codes for
 * status, delivery and payment. Every field is private with one getter and one setter, and values
 * are stored without checks.
 */
package com.obtafen.bean.response;

import com.obtafen.library.attr.HayBaseAttr;

/**
 * An order made from the shopping cart.
 */
public class Default_Order extends HayBaseAttr {
    private int userId;
    private String bookName;
    private String userPhone;
    private String userAddress;
    /**
     * City and district are int codes here while the address itself is text, so the caller
     * supplies the numeric codes, not place names.
     */
    private int userCity;
    private int userDistrict;
    private String memo;
    /**
     * Both amounts are double and set separately; nothing here computes one from the other or
     * checks that they agree.
     */
    private double orderAmount;
    private double orderValue;
    /**
     * These three codes are plain ints that default to 0 when unset; the setters accept any int,
     * so valid values rest with the caller.
     */
    private int orderStatus;
    private int needTrans;
    private int payType;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public int getUserCity() {
        return userCity;
    }

    public void setUserCity(int userCity) {
        this.userCity = userCity;
    }

    public int getUserDistrict() {
        return userDistrict;
    }

    public void setUserDistrict(int userDistrict) {
        this.userDistrict = userDistrict;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public double getOrderValue() {
        return orderValue;
    }

    public void setOrderValue(double orderValue) {
        this.orderValue = orderValue;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getNeedTrans() {
        return needTrans;
    }

    public void setNeedTrans(int needTrans) {
        this.needTrans = needTrans;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
