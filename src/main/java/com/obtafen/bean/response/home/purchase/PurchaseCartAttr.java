/*
 * Holds one shopping-cart line as nine String fields: the cart, goods, user and store ids, the
 * time it was added, quantity, price, thumbnail and goods name. Only getters and setters exist, so
 * no value is parsed or checked, and each field is null until set.
 */
package com.obtafen.bean.response.home.purchase;

import com.obtafen.library.attr.HayBaseAttr;

public class PurchaseCartAttr extends HayBaseAttr {

    private String scgoodscartId;							// 购物车ID

    private String scgoodsId;                               // 商品ID

    private String userId;									// 用户ID

    /**
     * The add time is a String with no format enforced by this class.
     */
    private String cartTime;								// 加入购物车时间

    /**
     * Quantity and price are Strings, so any arithmetic such as a line total needs the caller to
     * parse them first. A null or non-numeric value would then fail at that parse, not here.
     */
    private String scgoodsNumber;							// 数量

    private String scgoodsPrice;							// 价格

    private String storeId;									// 店铺ID

    private String goodsThumb;								// 商品缩略图

    private String goodsName;                               // 商品名称

    public String getScgoodscartId() {
        return scgoodscartId;
    }

    public void setScgoodscartId(String scgoodscartId) {
        this.scgoodscartId = scgoodscartId;
    }

    public String getScgoodsId() {
        return scgoodsId;
    }

    public void setScgoodsId(String scgoodsId) {
        this.scgoodsId = scgoodsId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCartTime() {
        return cartTime;
    }

    public void setCartTime(String cartTime) {
        this.cartTime = cartTime;
    }

    public String getScgoodsNumber() {
        return scgoodsNumber;
    }

    public void setScgoodsNumber(String scgoodsNumber) {
        this.scgoodsNumber = scgoodsNumber;
    }

    public String getScgoodsPrice() {
        return scgoodsPrice;
    }

    public void setScgoodsPrice(String scgoodsPrice) {
        this.scgoodsPrice = scgoodsPrice;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getGoodsThumb() {
        return goodsThumb;
    }

    public void setGoodsThumb(String goodsThumb) {
        this.goodsThumb = goodsThumb;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }
}
