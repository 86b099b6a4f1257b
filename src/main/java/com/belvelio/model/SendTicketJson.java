/*
 * Pairs a card id with a mobile number, both Strings, so leading zeros in the number are kept.
 */
package com.belvelio.model;

/**
 * Body of card/bmPromotionFaceToFaceCoupons.
 */
public class SendTicketJson {
    private String cardId;
    private String mobile;

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
