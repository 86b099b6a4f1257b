package com.obtafen.bean.request.billing;

import com.obtafen.library.attr.HayBaseAttr;

/**
 * A product id and its count in an order made from the cart.
 */
public class ShoppingProductAttr extends HayBaseAttr {
    private int productId;
    private int numbers;

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getNumbers() {
        return numbers;
    }

    public void setNumbers(int numbers) {
        this.numbers = numbers;
    }
}
