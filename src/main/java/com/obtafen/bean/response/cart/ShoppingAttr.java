/*
 * Holds one cart entry: the cart row id, the product's id, name and icon, its price and the number
 * in the cart. All are strings behind plain accessors.
 */
package com.obtafen.bean.response.cart;

import com.obtafen.library.attr.HayBaseAttr;

/**
 * A product in the shopping cart.
 */
public class ShoppingAttr extends HayBaseAttr {
    /**
     * Identifies the cart entry itself, in a field apart from productId.
     */
    private String cartId;
    private String productId;
    private String productName;
    private String productIcon;
    /**
     * Price and number are both text, so a line total such as "12.5" times "2" = 25.0 needs both
     * values parsed first.
     */
    private String productPrice;
    private String productNumber;

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductIcon() {
        return productIcon;
    }

    public void setProductIcon(String productIcon) {
        this.productIcon = productIcon;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(String productNumber) {
        this.productNumber = productNumber;
    }
}
