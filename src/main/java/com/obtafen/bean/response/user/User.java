/*
 * A basic user record: id, nickname, icon and mobile number, all strings with plain getters and
 * setters and no checks.
 */
package com.obtafen.bean.response.user;

import com.obtafen.library.attr.HayBaseAttr;

/**
 * A user record.
 */
public class User extends HayBaseAttr {
    /**
     * Id kept as a string, so compare it with equals rather than ==.
     */
    private String id;
    private String userNickname;
    private String userIcon;
    private String mobile;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
