/*
 * Pairs a remark text with an image string, set through the two-argument constructor or the
 * setters; the empty constructor leaves both null.
 */
package com.belvelio.model;

/**
 * Event: the remark and image a staff member wrote.
 */
public class Remark {
    private String remark;
    private String img;

    public Remark() {
    }

    public Remark(String remark, String img) {
        this.remark = remark;
        this.img = img;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
