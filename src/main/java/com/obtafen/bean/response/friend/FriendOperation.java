package com.obtafen.bean.response.friend;

import com.obtafen.library.attr.HayBaseAttr;

/**
 * The friendship state with a staff member ("2": already friends).
 */
public class FriendOperation extends HayBaseAttr {
    private String friendStatus;

    public String getFriendStatus() {
        return friendStatus;
    }

    public void setFriendStatus(String friendStatus) {
        this.friendStatus = friendStatus;
    }
}
