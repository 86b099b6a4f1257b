package com.obtafen.bean.local.purchase;

import com.obtafen.library.attr.HayBaseAttr;

/**
 * A purchase order status tab: its text and whether it is the selected one.
 */
public class PurchaseOrderStatusAttr extends HayBaseAttr {
    private String detail;
    private boolean isNew;

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }
}
