/*
 * Request body for an order being uploaded: a hand number, the order id, and the list of product
 * entries on it, each one a CreateUploadOrderProductAttr.
 */
package com.obtafen.bean.request.billing;

import com.obtafen.library.attr.HayBaseAttr;

import java.util.List;

public class CreateUploadOrderInfoAttr extends HayBaseAttr {

    private String handnumber;

    private int orderId;

    /**
     * Null until setOrderproduct is called; the setter stores the list reference it is given.
     */
    private List<CreateUploadOrderProductAttr> orderproduct;

    public String getHandnumber() {
        return handnumber;
    }

    public void setHandnumber(String handnumber) {
        this.handnumber = handnumber;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public List<CreateUploadOrderProductAttr> getOrderproduct() {
        return orderproduct;
    }

    public void setOrderproduct(List<CreateUploadOrderProductAttr> orderproduct) {
        this.orderproduct = orderproduct;
    }
}
