/*
 * Pairs an assistant's staff id with a display name; both are text, stored unchecked and null
 * until set, so a numeric id arrives as a string.
 */
package com.obtafen.bean.request.billing;

import com.obtafen.library.attr.HayBaseAttr;

/**
 * An assistant that can be set on a work order.
 */
public class CreateUploadWorkOrderAssitantAttr extends HayBaseAttr {
    private String staffId;
    private String staffName;

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }
}
