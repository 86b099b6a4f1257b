package com.obtafen.library.attr.pay;

import com.obtafen.library.contact.enmu.PayType;

import java.io.Serializable;

/**
 * One payment choice: its icon and name, its type, and the order it pays (or, for a member card,
 * the card's and its owner's names).
 */
public class PayWelAttr implements Serializable {
    private int image;
    private String name;
    private PayType type;
    private String orderId;
    private String cardName;
    private String userName;

    public PayWelAttr(int image, String name, PayType type) {
        this.image = image;
        this.name = name;
        this.type = type;
    }

    public PayWelAttr(String name, PayType type, String orderId) {
        this.name = name;
        this.type = type;
        this.orderId = orderId;
    }

    public int getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public PayType getType() {
        return type;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getCardName() {
        return cardName;
    }

    public String getUserName() {
        return userName;
    }
}
