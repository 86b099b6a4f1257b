/*
 * Collects ten String values with a getter and setter for each, and has no constructor, checks or
 * other behavior.
 */
package com.belvelio.model;

public class PromotionRequestJson {
    /**
     * Every field starts null and stays null until its setter is called, so a caller that fills
     * only some fields leaves the rest null.
     */
    private String staffid;
    private String chanelId;
    private String companyId;
    private String placeNo;
    private String promtype;
    private String cardId;
    private String storeId;
    private String mediaType;
    private String userId;
    private String cardTypeId;

    /**
     * The accessors are not in field order: cardTypeId and storeId come first, then the rest in
     * declaration order, so look up an accessor by name rather than by position.
     */
    public String getCardTypeId() {
        return cardTypeId;
    }

    public void setCardTypeId(String cardTypeId) {
        this.cardTypeId = cardTypeId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStaffid() {
        return staffid;
    }

    public void setStaffid(String staffid) {
        this.staffid = staffid;
    }

    public String getChanelId() {
        return chanelId;
    }

    public void setChanelId(String chanelId) {
        this.chanelId = chanelId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getPlaceNo() {
        return placeNo;
    }

    public void setPlaceNo(String placeNo) {
        this.placeNo = placeNo;
    }

    public String getPromtype() {
        return promtype;
    }

    public void setPromtype(String promtype) {
        this.promtype = promtype;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
