/*
 * CardCourseJson is a request body of three strings: card number, company id and source. Each is
 * set by the caller and has no default, so any one left unset stays null.
 */
package com.belvelio.model;

/**
 * Body of card/treamStoreExchange/findMsg.
 */
public class CardCourseJson {
    private String cardNum;
    private String companyId;
    private String source;

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
