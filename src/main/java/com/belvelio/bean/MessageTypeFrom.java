/*
 * Serializable set of five boolean flags, all false by default, that a caller sets to mark where a
 * screen was opened from; nothing stops several flags from being true at once.
 */
package com.belvelio.bean;

import java.io.Serializable;

/**
 * 单聊界面从哪里跳转而来
 */
public class MessageTypeFrom implements Serializable {
    /**
     * The fields are plain booleans, so an instance serializes whole and is rebuilt with the same
     * flags.
     */
    private boolean messageMain = false;
    private boolean messageList = false;
    private boolean messageSingle = false;
    private boolean messageCrow = false;
    private boolean messageContact = false;

    /**
     * Leaves all five flags false; set the one that applies afterwards.
     */
    public MessageTypeFrom() {

    }

    /**
     * Sets four of the five flags; messageContact stays false and can only be set through
     * setMessageContact.
     */
    public MessageTypeFrom(boolean messageMain, boolean messageList, boolean messageSingle, boolean messageCrow) {
        this.messageMain = messageMain;
        this.messageList = messageList;
        this.messageSingle = messageSingle;
        this.messageCrow = messageCrow;
    }

    public boolean isMessageMain() {
        return messageMain;
    }

    public void setMessageMain(boolean messageMain) {
        this.messageMain = messageMain;
    }

    public boolean isMessageList() {
        return messageList;
    }

    public void setMessageList(boolean messageList) {
        this.messageList = messageList;
    }

    public boolean isMessageSingle() {
        return messageSingle;
    }

    public void setMessageSingle(boolean messageSingle) {
        this.messageSingle = messageSingle;
    }

    public boolean isMessageCrow() {
        return messageCrow;
    }

    public void setMessageCrow(boolean messageCrow) {
        this.messageCrow = messageCrow;
    }

    public boolean isMessageContact() {
        return messageContact;
    }

    public void setMessageContact(boolean messageContact) {
        this.messageContact = messageContact;
    }
}
