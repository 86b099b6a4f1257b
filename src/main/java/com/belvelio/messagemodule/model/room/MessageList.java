/*
 * Room maps each field of MessageList to a column of message_list and reads and writes the private
 * fields through the getter and setter pairs below, so every persisted field needs both. Nothing
 * here computes or checks a value: each method only stores or returns its field.
 */
package com.belvelio.messagemodule.model.room;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One row of the conversation list (table message_list). messageId is the other user's id for a
 * one-to-one chat and the message type number for notices; messageNumber is the unread count.
 * isIgnore and isSticky come from the conversation's MessageSetting when the list is shown.
 */
@Entity(tableName = "message_list")
public class MessageList {

    /**
     * Primitive booleans start false and are stored as non-null columns, so a row whose setting
     * was never applied reads as neither muted nor pinned.
     */
    private boolean isIgnore;
    private boolean isSticky;
    /**
     * The boxed Integer fields may be null, unlike the primitives above, so code reading
     * messageType, messageContentType or messageNumber must allow for a missing value.
     */
    private Integer messageType;
    private Integer messageContentType;
    private String messageContent;
    private String messageTime;
    private Integer messageNumber;
    /**
     * There is one row per messageId. Room rejects a null key, and a second row with an existing
     * messageId conflicts with the stored one instead of adding a new row.
     */
    @PrimaryKey
    @NonNull
    private String messageId;
    private String messageIcon;
    private String messageTitle;

    public boolean isIgnore() {
        return isIgnore;
    }

    public void setIgnore(boolean isIgnore) {
        this.isIgnore = isIgnore;
    }

    public boolean isSticky() {
        return isSticky;
    }

    public void setSticky(boolean isSticky) {
        this.isSticky = isSticky;
    }

    public Integer getMessageType() {
        return messageType;
    }

    public void setMessageType(Integer messageType) {
        this.messageType = messageType;
    }

    public Integer getMessageContentType() {
        return messageContentType;
    }

    public void setMessageContentType(Integer messageContentType) {
        this.messageContentType = messageContentType;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public String getMessageTime() {
        return messageTime;
    }

    public void setMessageTime(String messageTime) {
        this.messageTime = messageTime;
    }

    public Integer getMessageNumber() {
        return messageNumber;
    }

    public void setMessageNumber(Integer messageNumber) {
        this.messageNumber = messageNumber;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getMessageIcon() {
        return messageIcon;
    }

    public void setMessageIcon(String messageIcon) {
        this.messageIcon = messageIcon;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }
}
