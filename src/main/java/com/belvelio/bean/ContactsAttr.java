/*
 * Serializable holder for one contact entry: ids, display names, icon, status, verification text,
 * mobile and several spelling fields. Each field has a getter and setter that store and return the
 * value unchanged. Some fields are also public, so code can read or write them directly and skip
 * the setters.
 */
package com.belvelio.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the field set changes the derived value and breaks
 * reading of copies serialized earlier.
 */
public class ContactsAttr implements Serializable{

    private String snFriendid;
    private String friendGroupid;
    private String friendId;
    /**
     * These four names, PY and FisrtSpell_Py are public, so direct writes to them bypass the
     * setters.
     */
    public String friendNickName;
    public String friendCompanyName;
    public String friendRankName;
    public String friendStoreName;
    private String friendIco;
    /**
     * An int that reads 0 until set, so an unset status equals an explicit 0.
     */
    private int friendStatus;
    private String verificationMessage;

    public String getFriendCompanyName() {
        return friendCompanyName;
    }

    public void setFriendCompanyName(String friendCompanyName) {
        this.friendCompanyName = friendCompanyName;
    }

    public String getFriendRankName() {
        return friendRankName;
    }

    public void setFriendRankName(String friendRankName) {
        this.friendRankName = friendRankName;
    }

    public String getFriendStoreName() {
        return friendStoreName;
    }

    public void setFriendStoreName(String friendStoreName) {
        this.friendStoreName = friendStoreName;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    private String pinyin;
    private String letter;
    /**
     * Package-private with an explicit false default. Its getter is named getIsLetter, so the bean
     * property is isLetter.
     */
    boolean isLetter = false;

    public boolean getIsLetter() {
        return isLetter;
    }

    /**
     * Inside this method the parameter letter shadows the String field letter. The assignment
     * therefore takes the boolean argument and leaves the letter field untouched.
     */
    public void setIsLetter(boolean letter) {
        isLetter = letter;
    }
    /**
     * Starts as an empty string, so getMobile returns "" rather than null until setMobile is
     * called. setMobile(null) can still make it null.
     */
    private String mobile = "";
    public String getMobile() {
        return mobile;

    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
    public String getFriendId() {
        return friendId;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public String getFriendNickName() {
        return friendNickName;
    }

    public void setFriendNickName(String friendNickName) {
        this.friendNickName = friendNickName;
    }

    public String getFriendIco() {
        return friendIco;
    }

    public void setFriendIco(String friendIco) {
        this.friendIco = friendIco;
    }

    public String getFriendGroupid() {
        return friendGroupid;
    }

    public void setFriendGroupid(String friendGroupid) {
        this.friendGroupid = friendGroupid;
    }

    public int getFriendStatus() {
        return friendStatus;
    }

    public void setFriendStatus(int friendStatus) {
        this.friendStatus = friendStatus;
    }

    public String PY;

    public String getPY() {
        return PY;
    }

    public void setPY(String PY) {
        this.PY = PY;
    }

    public String FisrtSpell_Py;

    public String getFisrtSpell_Py() {
        return FisrtSpell_Py;
    }

    public void setFisrtSpell_Py(String fisrtSpell_Py) {
        FisrtSpell_Py = fisrtSpell_Py;
    }
    public String getSnFriendid() {
        return snFriendid;
    }

    public void setSnFriendid(String snFriendid) {
        this.snFriendid = snFriendid;
    }

    public String getSnUserid() {
        return snUserid;
    }

    public void setSnUserid(String snUserid) {
        this.snUserid = snUserid;
    }

    /**
     * Declared after its accessors, which is legal because fields are visible throughout the class
     * body.
     */
    private String snUserid;

    public String getVerificationMessage() {
        return verificationMessage;
    }

    public void setVerificationMessage(String verificationMessage) {
        this.verificationMessage = verificationMessage;
    }
}
