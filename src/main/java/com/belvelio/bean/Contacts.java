package com.belvelio.bean;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

/**
 * Answer of friend (contro getFriends): data holds the friend records of the user (accepted ones
 * with friendStatus 1, requests waiting for the user with 2); spare holds staff found among the
 * uploaded phone contacts who are not friends yet.
 */
public class Contacts extends BaseModel {

    private List<ContactsAttr> data;
    private List<SpareBean> spare;

    public List<ContactsAttr> getData() {
        return data;
    }

    public void setData(List<ContactsAttr> data) {
        this.data = data;
    }

    public List<SpareBean> getSpare() {
        return spare;
    }

    public void setSpare(List<SpareBean> spare) {
        this.spare = spare;
    }

    public static class SpareBean {
        private String userId;
        private String userNickName;
        private String userIcon;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserNickName() {
            return userNickName;
        }

        public void setUserNickName(String userNickName) {
            this.userNickName = userNickName;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
        }

    }
}
