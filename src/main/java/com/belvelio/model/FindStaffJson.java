/*
 * Carries four values, company, store and rank identifiers plus an int index, as plain fields
 * whose accessors store and return them without checks.
 */
package com.belvelio.model;

public class FindStaffJson {

    private String companyId;
    private String storeId;
    private String companyRankId;
    private int index;

    /**
     * Declaring this constructor removes Java's implicit no-argument one, so every instance is
     * built with all four values. Null identifiers and negative index values are accepted without
     * checks.
     */
    public FindStaffJson(String companyId, String storeId, String companyRankId, int index) {
        this.companyId = companyId;
        this.storeId = storeId;
        this.companyRankId = companyRankId;
        this.index = index;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getCompanyRankId() {
        return companyRankId;
    }

    public void setCompanyRankId(String companyRankId) {
        this.companyRankId = companyRankId;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
