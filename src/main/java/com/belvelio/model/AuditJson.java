/*
 * AuditJson is a plain request body: an id, a numeric status and an approver id, each set by the
 * caller. Unlike the answer classes, it has no BaseModel parent.
 */
package com.belvelio.model;

/**
 * Body of bmPromotionApplication/updateBmPromotionApplicationStatus.
 */
public class AuditJson {
    private String id;
    private int status;
    private String approvalUserId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getApprovalUserId() {
        return approvalUserId;
    }

    public void setApprovalUserId(String approvalUserId) {
        this.approvalUserId = approvalUserId;
    }
}
