/*
 * Request body for creating a purchase. It holds the goods ordered as CreatePurchaseProductAttr
 * entries, a transport address, and the congineeTel and userId strings, all with plain accessors.
 */
package com.obtafen.bean.request.purchase;

import com.obtafen.library.attr.HayBaseAttr;

import java.util.List;

public class CreatePurchaseAttr extends HayBaseAttr {

    private List<CreatePurchaseProductAttr> orderGoods;

    private String transportAddress;

    private String congineeTel;

    public List<CreatePurchaseProductAttr> getOrderGoods() {
        return orderGoods;
    }

    public void setOrderGoods(List<CreatePurchaseProductAttr> orderGoods) {
        this.orderGoods = orderGoods;
    }

    public String getTransportAddress() {
        return transportAddress;
    }

    public void setTransportAddress(String transportAddress) {
        this.transportAddress = transportAddress;
    }

    public String getCongineeTel() {
        return congineeTel;
    }

    public void setCongineeTel(String congineeTel) {
        this.congineeTel = congineeTel;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Declared after its accessors but an ordinary field, null until set. It is a String here,
     * while the ids in the billing request entries are ints.
     */
    private String userId;

}
