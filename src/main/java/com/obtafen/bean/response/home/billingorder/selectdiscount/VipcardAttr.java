/*
 * Extends DiscountAttr with a card phone string and an int isUsed value that reads 0 until it is
 * set.
 */
package com.obtafen.bean.response.home.billingorder.selectdiscount;

public class VipcardAttr extends DiscountAttr {

    private String cardPhone;

    private int isUsed = 0;

    public String getCardPhone() {
        return cardPhone;
    }

    public void setCardPhone(String cardPhone) {
        this.cardPhone = cardPhone;
    }

    public int getIsUsed() {
        return isUsed;
    }

    public void setIsUsed(int isUsed) {
        this.isUsed = isUsed;
    }
}
