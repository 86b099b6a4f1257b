/*
 * Pairs a company identifier with an int index; its only constructor needs both, and the setters
 * can change either one later without checks.
 */
package com.belvelio.model;

public class FindStoreJson {

    private String companyId;
    private int index;

    public FindStoreJson(String companyId, int index) {
        this.companyId = companyId;
        this.index = index;
    }
    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
