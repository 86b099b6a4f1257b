/*
 * Carries one message's payload as plain fields with getters and setters, filled by Gson from the
 * broker's JSON and also used for messages built on the device. Being Serializable lets it travel
 * in Intent extras and Bundles. Boxed Integer fields stay null when the JSON omits them, while the
 * int messageStatus falls back to 0.
 */
package com.belvelio.messagemodule.model;

import java.io.Serializable;

/**
 * Body of a broker message (JSON through Gson). messageType: 1 one-to-one chat, 5 group chat,
 * -1 friend request (set locally), other numbers are notices (2 notice, 3 booking, 8 coupon,
 * 11 order). messageContentType: 1 text, 2 image, 3 voice, 4 link (messageParam holds it).
 * messageTime "yyyy/MM/dd HH:mm:ss SSS" (TimeFactory.getCurrentTime) also keys the stored one-to-one
 * message.
 * messageStatus: 0 sending, 1 sent, 2 failed. Voice travels inline as Base64 in voiceData.
 */
public class MessageBodyAttr implements Serializable {

    /**
     * Boxed, so a body without messageType reads as null; unboxing it straight into an int, as in
     * int t = getMessageType(), throws NullPointerException.
     */
    private Integer messageType;
    /**
     * Also boxed; a switch on a null Integer throws NullPointerException, so check for null or
     * compare with equals first.
     */
    private Integer messageContentType;
    private String messageContent;
    /**
     * Kept as text. With the zero-padded pattern from the class comment, string order matches time
     * order.
     */
    private String messageTime;
    private String title;
    private String messageParam;
    private String fromUserId;
    private String fromUserName;
    private String fromUserIcon;
    private String receiveUserId;
    private String receiveUserName;
    private String receiveUserIcon;
    private String groupId;
    private String groupName;
    private String groupIcon;
    private String url;
    /**
     * url, midUrl, thumbUrl and localUrl are independent strings; nothing here derives one from
     * another.
     */
    private String midUrl;
    private String thumbUrl;
    private String localUrl;
    /**
     * A String rather than a boolean, so its value has to be compared as text.
     */
    private String uploaded;
    /**
     * Base64 makes this text about a third larger than the audio bytes. The whole string travels
     * in every serialized copy of this object and in the JSON sent over the broker.
     */
    private String voiceData;
    /**
     * Nothing in this class keeps voicePath and voiceData in step; setting one leaves the other
     * unchanged.
     */
    private String voicePath;
    private String voiceTime;
    /**
     * Primitive int, so it is never null. A received body without messageStatus reads as 0, the
     * value the class comment gives to sending.
     */
    private int messageStatus;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessageParam() {
        return messageParam;
    }

    public void setMessageParam(String messageParam) {
        this.messageParam = messageParam;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public String getFromUserIcon() {
        return fromUserIcon;
    }

    public void setFromUserIcon(String fromUserIcon) {
        this.fromUserIcon = fromUserIcon;
    }

    public String getReceiveUserId() {
        return receiveUserId;
    }

    public void setReceiveUserId(String receiveUserId) {
        this.receiveUserId = receiveUserId;
    }

    public String getReceiveUserName() {
        return receiveUserName;
    }

    public void setReceiveUserName(String receiveUserName) {
        this.receiveUserName = receiveUserName;
    }

    public String getReceiveUserIcon() {
        return receiveUserIcon;
    }

    public void setReceiveUserIcon(String receiveUserIcon) {
        this.receiveUserIcon = receiveUserIcon;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupIcon() {
        return groupIcon;
    }

    public void setGroupIcon(String groupIcon) {
        this.groupIcon = groupIcon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMidUrl() {
        return midUrl;
    }

    public void setMidUrl(String midUrl) {
        this.midUrl = midUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getUploaded() {
        return uploaded;
    }

    public void setUploaded(String uploaded) {
        this.uploaded = uploaded;
    }

    public String getVoiceData() {
        return voiceData;
    }

    public void setVoiceData(String voiceData) {
        this.voiceData = voiceData;
    }

    public String getVoicePath() {
        return voicePath;
    }

    public void setVoicePath(String voicePath) {
        this.voicePath = voicePath;
    }

    public String getVoiceTime() {
        return voiceTime;
    }

    public void setVoiceTime(String voiceTime) {
        this.voiceTime = voiceTime;
    }

    public int getMessageStatus() {
        return messageStatus;
    }

    /**
     * Takes any int; nothing here limits it to 0, 1 or 2.
     */
    public void setMessageStatus(int messageStatus) {
        this.messageStatus = messageStatus;
    }
}
