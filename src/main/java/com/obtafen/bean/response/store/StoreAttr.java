/*
 * Describes one store: id, name, address, logo, image, a sign address, opening and closing times,
 * coordinates, a manager id array, phone and detail text. All values are stored as received,
 * including latitude and longitude as strings. Each accessor reads or writes one field unchanged.
 */
package com.obtafen.bean.response.store;

import com.obtafen.library.attr.HayBaseAttr;

/**
 * A store of the company.
 */
public class StoreAttr extends HayBaseAttr {
    private String id;
    private String storeName;
    private String storeAddress;
    private String storeLogo;
    private String storeImage;
    private String signUrl;
    /**
     * Opening and closing times as text; nothing here checks that the start comes before the
     * closing time.
     */
    private String startTime;
    private String closingTime;
    /**
     * Coordinates as strings; using them as numbers needs Double.parseDouble on each, which throws
     * if the value is null or empty.
     */
    private String storeLat;
    private String storeLng;
    /**
     * The getter returns this same array, so writing into the returned array changes this object's
     * data.
     */
    private String[] storeManidStr;
    private String storePhone;
    private String detail;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public void setStoreLogo(String storeLogo) {
        this.storeLogo = storeLogo;
    }

    public String getStoreImage() {
        return storeImage;
    }

    public void setStoreImage(String storeImage) {
        this.storeImage = storeImage;
    }

    public String getSignUrl() {
        return signUrl;
    }

    public void setSignUrl(String signUrl) {
        this.signUrl = signUrl;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getClosingTime() {
        return closingTime;
    }

    public void setClosingTime(String closingTime) {
        this.closingTime = closingTime;
    }

    public String getStoreLat() {
        return storeLat;
    }

    public void setStoreLat(String storeLat) {
        this.storeLat = storeLat;
    }

    public String getStoreLng() {
        return storeLng;
    }

    public void setStoreLng(String storeLng) {
        this.storeLng = storeLng;
    }

    public String[] getStoreManidStr() {
        return storeManidStr;
    }

    public void setStoreManidStr(String[] storeManidStr) {
        this.storeManidStr = storeManidStr;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
