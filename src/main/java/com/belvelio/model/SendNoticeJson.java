/*
 * Collects the fields of one notice to send: sender, title, content, link, date, type and send
 * mode as Strings, plus four Integer arrays of target companies, stores, ranks and card types.
 * Arrays are stored and returned by reference, so editing one after it is set changes the body.
 */
package com.belvelio.model;

/**
 * Body of notice/moveSendNotice.
 */
public class SendNoticeJson {
    private String userId;
    private String title;
    private String content;
    private String url;
    /**
     * The date is plain text, and no format is enforced here.
     */
    private String date;
    private String messageType;
    private String sendType;
    /**
     * These are Integer rather than int arrays, so elements may be null. An unset array is itself
     * null, which is different from an empty array of length 0.
     */
    private Integer[] companyId;
    private Integer[] storeId;
    private Integer[] rankId;
    private Integer[] cardType;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getSendType() {
        return sendType;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    public Integer[] getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Integer[] companyId) {
        this.companyId = companyId;
    }

    public Integer[] getStoreId() {
        return storeId;
    }

    public void setStoreId(Integer[] storeId) {
        this.storeId = storeId;
    }

    public Integer[] getRankId() {
        return rankId;
    }

    public void setRankId(Integer[] rankId) {
        this.rankId = rankId;
    }

    public Integer[] getCardType() {
        return cardType;
    }

    public void setCardType(Integer[] cardType) {
        this.cardType = cardType;
    }
}
