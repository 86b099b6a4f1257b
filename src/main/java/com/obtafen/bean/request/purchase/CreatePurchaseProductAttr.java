/*
 * Names one goods line to order by an int goods id and an int count, with a further text value,
 * through plain accessors.
 */
package com.obtafen.bean.request.purchase;

import com.obtafen.library.attr.HayBaseAttr;

/**
 * One goods line of a purchase order to create.
 */
public class CreatePurchaseProductAttr extends HayBaseAttr {
    private int goodsId;
    /**
     * The count is an unchecked int, so 0 or a negative count is stored as given; an unset count
     * reads as 0.
     */
    private int goodsNumber;
    private String scOrderValue;

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(int goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public String getScOrderValue() {
        return scOrderValue;
    }

    public void setScOrderValue(String scOrderValue) {
        this.scOrderValue = scOrderValue;
    }
}
