/*
 * Gathers a staff id, a store id and three int paging or filter values into one mutable body. Ints
 * left unset stay 0 and Strings stay null.
 */
package com.belvelio.model;

/**
 * Body of staffRelation/getStaffRelations and getRemindMember.
 */
public class MemberJson {
    private String staffId;
    private String storeId;
    /**
     * index, isPage and status are ints with no checks, so the class accepts any value, negative
     * ones included.
     */
    private int index;
    private int isPage;
    private int status;

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIsPage() {
        return isPage;
    }

    public void setIsPage(int isPage) {
        this.isPage = isPage;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
