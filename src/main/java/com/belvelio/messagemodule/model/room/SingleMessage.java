/*
 * Room stores each SingleMessage as one row of message_single, with one field per column. The
 * private fields go through their getter and setter pairs, while the public messageStatus can also
 * be read and written directly. The class only holds values: callers set the status, the sender
 * and receiver, and the media and voice fields, and get them back unchanged.
 */
package com.belvelio.messagemodule.model.room;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One stored one-to-one chat message (table message_single, keyed by messageTime).
 * messageStatus: 0 sending, 1 sent, 2 failed.
 */
@Entity(tableName = "message_single")
public class SingleMessage {

    /**
     * Left unset, messageStatus is 0, which the class comment calls sending, so a newly built
     * message counts as still sending until a caller sets 1 or 2. The field is public and also has
     * accessors, so both paths reach the same value.
     */
    public int messageStatus;
    private Integer messageType;
    private Integer messageContentType;
    private String messageContent;
    /**
     * The time string is the key, so two messages stored with the same messageTime text conflict
     * with each other instead of making two rows. Room also needs it to be non-null before insert.
     */
    @PrimaryKey
    @NonNull
    private String messageTime;
    private String fromUserId;
    private String fromUserName;
    private String fromUserIcon;
    private String receiveUserId;
    private String receiveUserName;
    private String receiveUserIcon;
    /**
     * thumbUrl, midUrl, url and localUrl are independent nullable strings, and nothing here keeps
     * them consistent with one another or with messageContentType.
     */
    private String thumbUrl;
    private String midUrl;
    private String url;
    private String localUrl;
    /**
     * This is a primitive float, so a message that never uploaded reads as 0 and the column cannot
     * hold null.
     */
    private float uploadProgress;
    /**
     * The voice fields are plain strings like the rest. voiceTime is text, not a number, so any
     * arithmetic on it needs parsing first.
     */
    private String voiceData;
    private String voicePath;
    private String voiceTime;

    public int getMessageStatus() {
        return messageStatus;
    }

    public void setMessageStatus(int messageStatus) {
        this.messageStatus = messageStatus;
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

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getMidUrl() {
        return midUrl;
    }

    public void setMidUrl(String midUrl) {
        this.midUrl = midUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public float getUploadProgress() {
        return uploadProgress;
    }

    public void setUploadProgress(float uploadProgress) {
        this.uploadProgress = uploadProgress;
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
}
