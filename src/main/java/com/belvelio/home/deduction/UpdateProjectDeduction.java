/*
 * Request body for a rate update, pairing the acting user's id with the full edited rate bean.
 */
package com.belvelio.home.deduction;

public class UpdateProjectDeduction {
    private String userId;
    private ProjectDeduction.DataBean revision;

    public UpdateProjectDeduction(String userId, ProjectDeduction.DataBean revision) {
        this.userId = userId;
        this.revision = revision;
    }
}
