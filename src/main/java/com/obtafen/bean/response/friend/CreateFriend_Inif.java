/*
 * Carries the staff member returned when a friend is looked up or added: id, icon, nickname and
 * phone. Each is a string read and written through a plain getter and setter, with no checks.
 */
package com.obtafen.bean.response.friend;

import com.obtafen.library.attr.HayBaseAttr;

/**
 * The staff member found or added as a friend.
 */
public class CreateFriend_Inif extends HayBaseAttr {
    /**
     * Identifier of the staff member, kept as a string; nothing here converts it to a number, so
     * compare it with equals.
     */
    private String userId;
    private String userIcon;
    private String userNickname;
    private String userPhone;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
