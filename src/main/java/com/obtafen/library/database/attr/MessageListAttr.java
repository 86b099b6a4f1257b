/*
 * Plain holder for one entry of a message list: fourteen private String fields, each read and
 * written through its own getter and setter with no checks, conversion or defaults, so each field
 * stays null until it is set. It extends nothing, so it does not carry BaseDataAttr's singleId.
 * Times, numbers and statuses are all kept as text, and any ordering done through these getters
 * compares strings, not numeric values.
 */
package com.obtafen.library.database.attr;

/**
 * 消息列表对象
 */
public class MessageListAttr {

    /**
     * 消息ID
     */
    private String messageId;


    /**
     * 消息体类型
     */
    private String messageBodyType;

    /**
     * 消息SN类型
     */
    private String snType;

    /**
     * 消息 标识
     */
    private String messageUrl;

    /**
     * 消息接收者用户ID
     */
    private String userId;

    /**
     * 消息发送者用户头像
     */
    private String messageSendUserIcon;

    /**
     * 消息发送者用户昵称
     */
    private String messageSendUserName;

    /**
     * 消息最新内容
     */
    private String messageBody;

    /**
     * 消息发送用户id
     */
    private String messageSendUserId;

    /**
     * 消息类型
     */
    private String messageType;

    /**
     * 消息时间
     */
    private String messageSendTime;


    /**
     * 消息处理状态
     */
    private String messageInspectStatus;

    /**
     * 消息组ID
     */
    private String messageGroupId;

    /**
     * messageBodyType and messageType are separate fields; setting one leaves the other unchanged.
     */
    public String getMessageBodyType() {
        return messageBodyType;
    }

    public void setMessageBodyType(String messageBodyType) {
        this.messageBodyType = messageBodyType;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMessageSendUserIcon() {
        return messageSendUserIcon;
    }

    public void setMessageSendUserIcon(String messageSendUserIcon) {
        this.messageSendUserIcon = messageSendUserIcon;
    }

    public String getMessageSendUserName() {
        return messageSendUserName;
    }

    public void setMessageSendUserName(String messageSendUserName) {
        this.messageSendUserName = messageSendUserName;
    }

    /**
     * Returns whatever string was last set, with no trimming or length limit.
     */
    public String getMessageBody() {
        return messageBody;
    }

    public void setMessageBody(String messageBody) {
        this.messageBody = messageBody;
    }

    public String getMessageSendUserId() {
        return messageSendUserId;
    }

    public void setMessageSendUserId(String messageSendUserId) {
        this.messageSendUserId = messageSendUserId;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    /**
     * The send time is stored as a String and never parsed here, so its format is whatever the
     * setter received. Sorting by it compares text, so "10" orders before "9".
     */
    public String getMessageSendTime() {
        return messageSendTime;
    }

    public void setMessageSendTime(String messageSendTime) {
        this.messageSendTime = messageSendTime;
    }

    /**
     * The inspect status is free text; no set of allowed values is checked.
     */
    public String getMessageInspectStatus() {
        return messageInspectStatus;
    }

    public void setMessageInspectStatus(String messageInspectStatus) {
        this.messageInspectStatus = messageInspectStatus;
    }

    public String getMessageUrl() {
        return messageUrl;
    }

    public void setMessageUrl(String messageUrl) {
        this.messageUrl = messageUrl;
    }


    /**
     * The group id is independent of userId and messageSendUserId; nothing here links them.
     */
    public String getMessageGroupId() {
        return messageGroupId;
    }

    public void setMessageGroupId(String messageGroupId) {
        this.messageGroupId = messageGroupId;
    }

    public String getSnType() {
        return snType;
    }

    public void setSnType(String snType) {
        this.snType = snType;
    }

    /**
     * messageNumber is declared after the other accessors but behaves like every other field. As a
     * String, "10" compares below "9" under String.compareTo.
     */
    private String messageNumber;

    public String getMessageNumber() {
        return messageNumber;
    }

    public void setMessageNumber(String messageNumber) {
        this.messageNumber = messageNumber;
    }

}
