/*
 * Holds three String codes; compare them with equals, not as ints.
 */
package com.belvelio.model;

public class MessageType {

    public static final String COUPON = "8";//优惠券
    public static final String NOTICE = "2";//公告
    public static final String RESERVATION = "3";//预约
}
