/*
 * A response model whose data is a list of notice entries for one page. Each entry keeps its id,
 * title, body, time and link as strings and its message type as an int.
 */
package com.belvelio.bean;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

/**
 * Answer of notice/messageNew: one page of notices of one message type.
 */
public class AnnouncementMessage extends BaseModel {

    /**
     * Null if the response lacks data, while an empty list means the page has no entries.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String snTitle;
        private String snMessage;
        /**
         * Kept as the text the server sent; nothing here parses or formats the time.
         */
        private String snTime;
        private String snMessageUrl;
        /**
         * This field is a primitive, so a missing value reads as 0 instead of null.
         */
        private int messageType;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSnTitle() {
            return snTitle;
        }

        public void setSnTitle(String snTitle) {
            this.snTitle = snTitle;
        }

        public String getSnMessage() {
            return snMessage;
        }

        public void setSnMessage(String snMessage) {
            this.snMessage = snMessage;
        }

        public String getSnTime() {
            return snTime;
        }

        public void setSnTime(String snTime) {
            this.snTime = snTime;
        }

        public String getSnMessageUrl() {
            return snMessageUrl;
        }

        public void setSnMessageUrl(String snMessageUrl) {
            this.snMessageUrl = snMessageUrl;
        }

        public int getMessageType() {
            return messageType;
        }

        public void setMessageType(int messageType) {
            this.messageType = messageType;
        }

    }
}
