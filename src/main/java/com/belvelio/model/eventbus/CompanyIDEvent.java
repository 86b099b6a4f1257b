package com.belvelio.model.eventbus;

/**
 * A report's company changed.
 */
public class CompanyIDEvent {
    private final String companyID;

    public CompanyIDEvent(String companyID) {
        this.companyID = companyID;
    }

    public String getCompanyID() {
        return companyID;
    }
}
