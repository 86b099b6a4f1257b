package com.belvelio.model;

/**
 * 产品订单状态
 */
public enum OrderStatus {

    STATUS1(1),//待付款
    STATUS2(2),//已付款/待发货
    STATUS3(3),//已发货
    STATUS4(4),//已收货
    STATUS5(5),//提货
    STATUS6(6),//服务预约
    ;

    /**
     * Holds the declared code, which starts at 1. STATUS1.ordinal() is 0, but getIntValue() is 1.
     */
    private int mIntValue;

    OrderStatus(int modeInt) {
        mIntValue = modeInt;
    }

    public int getIntValue() {
        return mIntValue;
    }
}
