/*
 * Maps one group chat message to a Room table row. Each field becomes a column named after it,
 * with id as the integer key. Room reads and writes the private fields through their getters and
 * setters and id through its public field, so a new persisted field needs both accessors or has to
 * be public. Compared with MessageBodyAttr it keeps the group and sender columns but has no
 * recipient, title, message parameter or send status, and it tracks upload as a float progress
 * instead of a text flag.
 */
package com.belvelio.messagemodule.model.room;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One stored group chat message (table message_crowd); a null id is assigned on insert.
 */
@Entity(tableName = "message_crowd")
public class CrowdMessage {

    /**
     * Boxed: a primitive int would be 0 rather than null, and every new row would then try to take
     * key 0.
     */
    @PrimaryKey
    public Integer id;
    /**
     * Integer columns accept null, so a row saved without a message type reads back null and must
     * not be unboxed blindly.
     */
    private Integer messageType;
    private Integer messageContentType;
    private String messageContent;
    private String messageTime;
    private String groupId;
    private String groupName;
    private String groupIcon;
    private String fromUserId;
    private String fromUserName;
    private String fromUserIcon;
    private String thumbUrl;
    private String midUrl;
    private String url;
    private String localUrl;
    /**
     * A primitive float, so this column is never null; a freshly built message holds 0.0 until
     * setUploadProgress is called.
     */
    private float uploadProgress;
    /**
     * Whatever text is set here is stored in the row itself, so a long voiceData string makes the
     * row just as large.
     */
    private String voiceData;
    private String voicePath;
    private String voiceTime;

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
