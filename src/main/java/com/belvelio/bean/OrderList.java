/*
 * Adds one list of OrderInfoAttr orders to BaseModel; getData returns that same list, or null
 * before setData.
 */
package com.belvelio.bean;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

/**
 * 订单列表
 */
public class OrderList extends BaseModel{

    private List<OrderInfoAttr> data;

    public List<OrderInfoAttr> getData() {
        return data;
    }

    public void setData(List<OrderInfoAttr> data) {
        this.data = data;
    }
}
