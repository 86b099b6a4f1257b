/*
 * Holds a list of show rows, each with an id, a name, content, an image link, a time and two
 * further links, all Strings with getters and setters.
 */
package com.belvelio.model;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

/**
 * Answer of dtww/show/fashion_new: the fashion shows.
 */
public class Show extends BaseModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * showId is text, unlike the int ids in PriceListImage and MemberInfo1.
         */
        private String showId;
        private String showName;
        private String showContent;
        /**
         * The image link is raw text that may be null or empty; nothing here checks it.
         */
        private String showImageurl;
        /**
         * The time is text and is not parsed here.
         */
        private String showTime;
        private String showUrl;
        /**
         * The field name h5URL gives the accessors getH5URL and setH5URL. showUrl and h5URL are
         * separate links, and nothing here chooses between them.
         */
        private String h5URL;

        public String getShowId() {
            return showId;
        }

        public void setShowId(String showId) {
            this.showId = showId;
        }

        public String getShowName() {
            return showName;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }

        public String getShowContent() {
            return showContent;
        }

        public void setShowContent(String showContent) {
            this.showContent = showContent;
        }

        public String getShowImageurl() {
            return showImageurl;
        }

        public void setShowImageurl(String showImageurl) {
            this.showImageurl = showImageurl;
        }

        public String getShowTime() {
            return showTime;
        }

        public void setShowTime(String showTime) {
            this.showTime = showTime;
        }

        public String getShowUrl() {
            return showUrl;
        }

        public void setShowUrl(String showUrl) {
            this.showUrl = showUrl;
        }

        public String getH5URL() {
            return h5URL;
        }

        public void setH5URL(String h5URL) {
            this.h5URL = h5URL;
        }
    }
}
