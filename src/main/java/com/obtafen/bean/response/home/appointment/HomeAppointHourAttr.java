/*
 * Describes one hour slot: its hour label and index as Strings, the list of order records falling
 * in it, and a book flag, each with a plain getter and setter.
 */
package com.obtafen.bean.response.home.appointment;

import com.obtafen.library.attr.HayBaseAttr;
import com.belvelio.bean.OrderInfoAttr;

import java.util.List;

/**
 * 选择理发师查看预约里面的HOUR
 */
public class HomeAppointHourAttr extends HayBaseAttr {

    /**
     * 时间
     */
    private String hour;
    /**
     * 下标
     */
    private String index;
    /**
     * 预约对象
     */
    private List<OrderInfoAttr> orders;

    /**
     * Defaults to false until setBook is called, and nothing here derives it from whether orders
     * is empty.
     */
    private boolean book;

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public List<OrderInfoAttr> getOrders() {
        return orders;
    }

    public void setOrders(List<OrderInfoAttr> orders) {
        this.orders = orders;
    }

    public boolean isBook() {
        return book;
    }

    public void setBook(boolean book) {
        this.book = book;
    }
}
