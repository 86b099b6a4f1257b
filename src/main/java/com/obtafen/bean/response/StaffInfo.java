/*
 * Holds a staff member's card as five strings: id, real name, nickname, icon and company rank
 * name. Each has an unchecked getter and setter.
 */
package com.obtafen.bean.response;

import com.obtafen.library.attr.HayBaseAttr;

/**
 * A staff member's card.
 */
public class StaffInfo extends HayBaseAttr {
    private String staffId;
    /**
     * Name and nickname are separate fields with no fallback between them, so a null nickname
     * stays null rather than taking the name.
     */
    private String staffName;
    private String staffNickName;
    /**
     * The icon is a string stored as given.
     */
    private String staffIco;
    private String companyRankName;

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

    public String getStaffNickName() {
        return staffNickName;
    }

    public void setStaffNickName(String staffNickName) {
        this.staffNickName = staffNickName;
    }

    public String getStaffIco() {
        return staffIco;
    }

    public void setStaffIco(String staffIco) {
        this.staffIco = staffIco;
    }

    public String getCompanyRankName() {
        return companyRankName;
    }

    public void setCompanyRankName(String companyRankName) {
        this.companyRankName = companyRankName;
    }
}
