/*
 * Pairs one day with the staff member's free times on it; both are strings stored and returned
 * unchanged, so the caller parses the date and the time list.
 */
package com.obtafen.bean.response;

import com.obtafen.library.attr.HayBaseAttr;

/**
 * A staff member's free times on one day.
 */
public class StaffTime extends HayBaseAttr {
    private String date;
    private String canTimeStr;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCanTimeStr() {
        return canTimeStr;
    }

    public void setCanTimeStr(String canTimeStr) {
        this.canTimeStr = canTimeStr;
    }
}
