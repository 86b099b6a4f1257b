/*
 * Holds one purchase-order goods line as six text fields. Each field is read and written through
 * its own getter and setter with no checks or conversion, so callers see exactly what was stored,
 * and null until it is set.
 */
package com.obtafen.bean.local.purchase;

import com.obtafen.library.attr.HayBaseAttr;

/**
 * One goods line of a purchase order.
 */
public class PurchaseOrderProductAttr extends HayBaseAttr {
    private String goodsId;
    private String goodsName;
    private String goodsIntro;
    /**
     * The count is kept as text, so a value such as "3" must be parsed by the caller before any
     * arithmetic.
     */
    private String goodsNumber;
    /**
     * The price is text as well; the setter takes any string, numeric or not.
     */
    private String goodsPrice;
    private String goodsThumb;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsIntro() {
        return goodsIntro;
    }

    public void setGoodsIntro(String goodsIntro) {
        this.goodsIntro = goodsIntro;
    }

    public String getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(String goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsThumb() {
        return goodsThumb;
    }

    public void setGoodsThumb(String goodsThumb) {
        this.goodsThumb = goodsThumb;
    }
}
