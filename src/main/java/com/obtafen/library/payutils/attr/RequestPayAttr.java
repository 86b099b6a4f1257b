package com.obtafen.library.payutils.attr;

/**
 * What PayUtil pays: the order, and for a member-card payment the card.
 */
public class RequestPayAttr {
    private String orderId;
    private int cardId;

    public RequestPayAttr(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getCardId() {
        return cardId;
    }
}
