/*
 * Describes one work order of an uploaded order line by ids only: the work order, its product, the
 * serving staff and the assisting staff. A deletion flag sits beside them, and each field has a
 * plain getter and setter.
 */
package com.obtafen.bean.request.billing;

import com.obtafen.library.attr.HayBaseAttr;

/**
 * A work order of an uploaded order line: who serves it and who assists.
 */
public class CreateUploadOrderWrokOrderAttr extends HayBaseAttr {
    private int workOrderId;
    private int productId;
    private int staffId;
    private int staffMinId;
    /**
     * This int flag stays 0 unless set; the setter takes any int, so the meaning of each value
     * rests with the caller.
     */
    private int isDelete;

    public int getWorkOrderId() {
        return workOrderId;
    }

    public void setWorkOrderId(int workOrderId) {
        this.workOrderId = workOrderId;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getStaffId() {
        return staffId;
    }

    public void setStaffId(int staffId) {
        this.staffId = staffId;
    }

    public int getStaffMinId() {
        return staffMinId;
    }

    public void setStaffMinId(int staffMinId) {
        this.staffMinId = staffMinId;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }
}
