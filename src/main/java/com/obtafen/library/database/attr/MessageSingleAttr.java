/*
 * Plain holder for one message between a sender and a receiver. It keeps both users' id, nickname
 * and icon alongside the body, type, send time and identifiers, all as Strings. Each of the
 * thirteen fields has a getter and setter that store and return the value untouched, so an unset
 * field reads as null. snType is public, so code can also read or write it directly without its
 * accessors.
 */
package com.obtafen.library.database.attr;

public class MessageSingleAttr {

    /**
     * 消息体
     */
    private String messageBody;

    /**
     * 消息标识
     */
    private String messageUrl;

    /**
     * 消息sn类型
     */
    public String snType;

    /**
     * 消息id
     */
    private String messageId;


    /**
     * 消息类型
     */
    private String messageBodyType;

    /**
     * 消息发送时间
     */
    private String messageSendTime;

    /**
     * 消息接受者ID
     */
    private String messageReceiveUserId;

    /**
     * 消息接受者头像
     */
    private String messageReceiveUserIcon;

    /**
     * 消息接受者昵称
     */
    private String messageReceiveUserNickName;

    /**
     * 消息发送者ID
     */
    private String messageSendUserId;
    /**
     * 消息发送者昵称
     */
    private String messageSendUserNickName;

    /**
     * 消息发送者头像
     */
    private String messageSendUerIcon;

    /**
     * userId has no doc comment and is separate from both messageSendUserId and
     * messageReceiveUserId; setting either of those leaves it unchanged.
     */
    private String userId;

    public String getMessageUrl() {
        return messageUrl;
    }

    public void setMessageUrl(String messageUrl) {
        this.messageUrl = messageUrl;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMessageBody() {
        return messageBody;
    }

    public void setMessageBody(String messageBody) {
        this.messageBody = messageBody;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    /**
     * messageBodyType is the only type field here; there is no separate messageType as in the list
     * holder.
     */
    public String getMessageBodyType() {
        return messageBodyType;
    }

    public void setMessageBodyType(String messageBodyType) {
        this.messageBodyType = messageBodyType;
    }

    /**
     * The send time is kept as text with no parsing, so its format depends on the caller that sets
     * it.
     */
    public String getMessageSendTime() {
        return messageSendTime;
    }

    public void setMessageSendTime(String messageSendTime) {
        this.messageSendTime = messageSendTime;
    }

    /**
     * Gives the same value as reading the public snType field directly; a write through either
     * path is seen by the other.
     */
    public String getSnType() {
        return snType;
    }

    public void setSnType(String snType) {
        this.snType = snType;
    }

    /**
     * Receiver id, icon and nickname are set independently; nothing keeps them consistent with one
     * another.
     */
    public String getMessageReceiveUserId() {
        return messageReceiveUserId;
    }

    public void setMessageReceiveUserId(String messageReceiveUserId) {
        this.messageReceiveUserId = messageReceiveUserId;
    }

    public String getMessageReceiveUserIcon() {
        return messageReceiveUserIcon;
    }

    public void setMessageReceiveUserIcon(String messageReceiveUserIcon) {
        this.messageReceiveUserIcon = messageReceiveUserIcon;
    }

    public String getMessageReceiveUserNickName() {
        return messageReceiveUserNickName;
    }

    public void setMessageReceiveUserNickName(String messageReceiveUserNickName) {
        this.messageReceiveUserNickName = messageReceiveUserNickName;
    }

    public String getMessageSendUserId() {
        return messageSendUserId;
    }

    public void setMessageSendUserId(String messageSendUserId) {
        this.messageSendUserId = messageSendUserId;
    }

    public String getMessageSendUserNickName() {
        return messageSendUserNickName;
    }

    public void setMessageSendUserNickName(String messageSendUserNickName) {
        this.messageSendUserNickName = messageSendUserNickName;
    }

    /**
     * Returns the sender icon as stored, with no fallback to the receiver icon when it is null.
     */
    public String getMessageSendUerIcon() {
        return messageSendUerIcon;
    }

    public void setMessageSendUerIcon(String messageSendUerIcon) {
        this.messageSendUerIcon = messageSendUerIcon;
    }
}
