package com.obtafen.bean.request;

import com.obtafen.library.attr.work.WorkInfoImage;

import java.io.Serializable;
import java.util.List;

/**
 * The store edit's request body (xtsf/store/update, sent as JSON): the store's id, name, address, hours,
 * description and the pictures uploaded with this edit.
 */
public class UpdateStoreInofAttr implements Serializable {
    private String storeId;
    private String storeName;
    private String address;
    private String detail;
    private String startTime;
    private String closingTime;
    private List<WorkInfoImage> images;

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setClosingTime(String closingTime) {
        this.closingTime = closingTime;
    }

    public void setImages(List<WorkInfoImage> images) {
        this.images = images;
    }
}
