/*
 * A response model that adds one data object to the fields inherited from BaseModel. DataBean
 * carries the other person's id, icon and nickname, plus company, rank and store names, all as
 * plain strings.
 */
package com.belvelio.bean;

import com.yanxing.networklibrary.model.BaseModel;

/**
 * Answer of friend (contro searchFriendByPhone, createFriend, confirmFriend): data is the other
 * staff member's card; for a search, operation holds a FriendOperation as JSON text.
 */
public class AddFriendResult extends BaseModel {

    /**
     * Stays null when the response carries no data object, so check it before reading DataBean
     * fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every field is a String with no default, so an absent key reads back as null rather than as
     * an empty string.
     */
    public static class DataBean {
        private String userId;
        private String userIcon;
        private String userNickname;
        /**
         * These three names describe the other person's workplace and are kept exactly as sent.
         */
        private String friendCompanyName;
        private String friendRankName;
        private String friendStoreName;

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

    }
}
