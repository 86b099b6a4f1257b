/*
 * Gathers a work to publish: the staff id, name, text, price and product as strings, plus a list
 * of image entries. Each is set and read through plain accessors with no checks.
 */
package com.obtafen.bean.request.publish;

import com.obtafen.library.attr.HayBaseAttr;

import java.util.List;

/**
 * A work to publish (xtsf/show/upload).
 */
public class UploadWorkAttr extends HayBaseAttr {
    private String staffId;
    private String showName;
    private String content;
    /**
     * Price is text, so a value like "99.00" is kept exactly as given and not parsed.
     */
    private String price;
    private String product;
    private List<UploadShowImageVo> showImages;

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public List<UploadShowImageVo> getShowImages() {
        return showImages;
    }

    /**
     * Keeps the given list itself, not a copy, so items added to it afterwards become part of this
     * work; null is stored as is.
     */
    public void setShowImages(List<UploadShowImageVo> showImages) {
        this.showImages = showImages;
    }
}
