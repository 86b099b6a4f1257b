/*
 * Holds four string values, content id, number, card type id and applying user id, each set and
 * read through a plain setter and getter with no checks, so each stays null until set and values
 * such as number are kept as text.
 */
package com.belvelio.model;

public class ApplyRequestJson {
    private String contentId;
    private String number;
    private String cardTypeId;
    private String applicationUserId;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getCardTypeId() {
        return cardTypeId;
    }

    public void setCardTypeId(String cardTypeId) {
        this.cardTypeId = cardTypeId;
    }

    public String getApplicationUserId() {
        return applicationUserId;
    }

    public void setApplicationUserId(String applicationUserId) {
        this.applicationUserId = applicationUserId;
    }
}
