/*
 * Data holder for one purchase order in a list. It carries the store logo, order number, status
 * code, booking time, amount and the goods on the order, plus an isShow flag. Every field is read
 * and written through plain getters and setters with no checks.
 */
package com.obtafen.bean.local.purchase;

import com.obtafen.library.attr.HayBaseAttr;

import java.util.List;

public class PurchaseOrderAttr extends HayBaseAttr {

    /**
     * Starts false on each new instance; this is the only field given an explicit starting value.
     */
    private boolean isShow = false;

    private String storeLogo;

    private String scOrderNum;

    private int scOrderStatus;

    private String bookTime;

    /**
     * The amount is kept as a String, so any arithmetic needs the caller to parse it first.
     */
    private String scOrderAmount;

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public void setStoreLogo(String storeLogo) {
        this.storeLogo = storeLogo;
    }

    public String getScOrderNum() {
        return scOrderNum;
    }

    public void setScOrderNum(String scOrderNum) {
        this.scOrderNum = scOrderNum;
    }

    public int getScOrderStatus() {
        return scOrderStatus;
    }

    public void setScOrderStatus(int scOrderStatus) {
        this.scOrderStatus = scOrderStatus;
    }

    public String getBookTime() {
        return bookTime;
    }

    public void setBookTime(String bookTime) {
        this.bookTime = bookTime;
    }

    public String getScOrderAmount() {
        return scOrderAmount;
    }

    public void setScOrderAmount(String scOrderAmount) {
        this.scOrderAmount = scOrderAmount;
    }

    public List<PurchaseOrderProductAttr> getScOrderGoodsVo() {
        return scOrderGoodsVo;
    }

    public void setScOrderGoodsVo(List<PurchaseOrderProductAttr> scOrderGoodsVo) {
        this.scOrderGoodsVo = scOrderGoodsVo;
    }

    /**
     * Declared last but it is an ordinary field, and it stays null until setScOrderGoodsVo is
     * called.
     */
    private List<PurchaseOrderProductAttr> scOrderGoodsVo;
}
