/*
 * BrandDynamic is a list of news items, each made of strings: a title, content, a start time, a
 * media icon and a media URL.
 */
package com.belvelio.model;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

/**
 * A page of a brand's news (promotion/find_promotion_information_dtww).
 */
public class BrandDynamic extends BaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String content;
        /**
         * startTime is text, not a date type, so sorting or comparing items by time needs parsing
         * first.
         */
        private String startTime;
        private String mediaIco;
        private String mediaUrl;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getMediaIco() {
            return mediaIco;
        }

        public String getMediaUrl() {
            return mediaUrl;
        }
    }
}
