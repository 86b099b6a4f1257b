/*
 * Holds a chain company's id, full name and short name as text, each with a plain getter and
 * setter and no checks.
 */
package com.obtafen.bean.response;

import com.obtafen.library.attr.HayBaseAttr;

/**
 * A company of the chain.
 */
public class CompanyAttr extends HayBaseAttr {
    private String companyId;
    private String companyName;
    /**
     * Separate from companyName and not derived from it; it stays null unless set.
     */
    private String shortName;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }
}
