/*
 * Holds one record of twelve String fields plus an int _id, each read and written only through its
 * own getter and setter, with no validation, defaults or derived values. toString renders the
 * twelve strings in declaration order but leaves _id out.
 */
package com.obtafen.bean.response;

/**
 * @describe 首页聊天消息Attr
 */
public class MessagesAllIcon {

    /**
     * Every String field starts as null and stays null until its setter is called; nothing here
     * requires any of them, so readers must handle null.
     */
    private String snFriendico;

    private String snFriendNickName;


    private String snMessage;

    private String snSendid;

    private String snMessageType;

    private String snTime;

    private String snType;

    private String snReceivStatus;

    private String snMessageUrl;

    private String snGroupid;

    /**
     * snMessageNumber is held as text like the rest, so any count in it must be parsed by the
     * caller and may be empty or non-numeric.
     */
    private String snMessageNumber;

    private String snId;


    public String getSnFriendico() {
        return snFriendico;
    }

    public void setSnFriendico(String snFriendico) {
        this.snFriendico = snFriendico;
    }

    public String getSnFriendNickName() {
        return snFriendNickName;
    }

    public void setSnFriendNickName(final String snFriendNickName) {
        this.snFriendNickName = snFriendNickName;
    }

    public String getSnMessage() {
        return snMessage;
    }

    public void setSnMessage(String snMessage) {
        this.snMessage = snMessage;
    }

    public String getSnSendid() {
        return snSendid;
    }

    public void setSnSendid(final String snSendid) {
        this.snSendid = snSendid;
    }

    public String getSnMessageType() {
        return snMessageType;
    }

    public void setSnMessageType(final String snMessageType) {
        this.snMessageType = snMessageType;
    }

    public String getSnTime() {
        return snTime;
    }

    public void setSnTime(final String snTime) {
        this.snTime = snTime;
    }


    public String getSnReceivStatus() {
        return snReceivStatus;
    }

    public void setSnReceivStatus(final String snReceivStatus) {
        this.snReceivStatus = snReceivStatus;
    }


    public String getSnMessageUrl() {
        return snMessageUrl;
    }

    public void setSnMessageUrl(String snMessageUrl) {
        this.snMessageUrl = snMessageUrl;
    }

    public String getSnGroupid() {
        return snGroupid;
    }

    public void setSnGroupid(String snGroupid) {
        this.snGroupid = snGroupid;
    }


    public String getSnType() {
        return snType;
    }

    public void setSnType(final String snType) {
        this.snType = snType;
    }

    public String getSnMessageNumber() {
        return snMessageNumber;
    }

    public void setSnMessageNumber(final String snMessageNumber) {
        this.snMessageNumber = snMessageNumber;
    }

    public String getSnId() {
        return snId;
    }

    public void setSnId(final String snId) {
        this.snId = snId;
    }

    /**
     * _id is a primitive int, so it reads 0 before set_id is called, whereas the String fields
     * read null; a stored 0 and an unset _id look the same.
     */
    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    /**
     * Declared after the methods that use it, which Java permits for fields referenced inside
     * method bodies.
     */
    private int _id;

    @Override
    public String toString() {
        // String concatenation turns an unset field into the text null, and _id is omitted, so two
        // objects that differ only in _id print identically, e.g. both ending in snId=null].
        return "MessagesAllIcon[" +
                "snFriendico=" + snFriendico +
                ",snFriendNickName=" + snFriendNickName +
                ",snMessage=" + snMessage +
                ",snSendid=" + snSendid +
                ",snMessageType=" + snMessageType +
                ",snTime=" + snTime +
                ",snType=" + snType +
                ",snReceivStatus=" + snReceivStatus +
                ",snMessageUrl=" + snMessageUrl +
                ",snGroupid=" + snGroupid +
                ",snMessageNumber=" + snMessageNumber +
                ",snId=" + snId +
                "]";
    }

}
