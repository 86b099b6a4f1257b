/*
 * Carries a sender id, a receiver id, message content and a status, all Strings set through
 * setters.
 */
package com.belvelio.model;

/**
 * Body of staffRelation/sendAppReindMsg.
 */
public class SendRemindJson {
    private String sendUserId;
    private String userId;
    private String content;
    /**
     * Status is a String here, unlike the int status in MemberJson, so callers pass its text form.
     */
    private String status;

    public String getSendUserId() {
        return sendUserId;
    }

    public void setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
