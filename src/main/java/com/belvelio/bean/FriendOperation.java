package com.belvelio.bean;

/**
 * The operation text of a phone search: friendStatus 1 when the found staff member is already a
 * friend, else 0.
 */
public class FriendOperation {

    private int friendStatus;

    public int getFriendStatus() {
        return friendStatus;
    }

    public void setFriendStatus(int friendStatus) {
        this.friendStatus = friendStatus;
    }
}
