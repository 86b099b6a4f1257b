package com.belvelio.messagemodule.model.room;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Per-conversation setting (table message_setting): pinned to the top (isSticky, since
 * setStickyTime) and muted (isIgnore). recordId comes from MessageUtil.initRecordId(messageType,
 * sessionId); the same fields travel to and from message/setting as JSON.
 */
@Entity(tableName = "message_setting")
public class MessageSetting {

    @PrimaryKey
    @NonNull
    public String recordId;
    private int messageType;
    private boolean isSticky;
    private int userId;
    private int sessionId;
    public String setStickyTime;
    private boolean isIgnore;

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public boolean isSticky() {
        return isSticky;
    }

    public void setSticky(boolean isSticky) {
        this.isSticky = isSticky;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getSessionId() {
        return sessionId;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }

    public boolean isIgnore() {
        return isIgnore;
    }

    public void setIgnore(boolean isIgnore) {
        this.isIgnore = isIgnore;
    }
}
