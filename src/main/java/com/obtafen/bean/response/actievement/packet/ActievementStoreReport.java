/*
 * Holds one store's id, name and achievement total as text, through plain getters and setters.
 */
package com.obtafen.bean.response.actievement.packet;

import com.obtafen.library.attr.HayBaseAttr;

/**
 * A store's achievement totals.
 */
public class ActievementStoreReport extends HayBaseAttr {
    private String storeId;
    private String storeName;
    /**
     * The total is a string, so adding the totals of several stores requires parsing each one
     * first.
     */
    private String total;

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
