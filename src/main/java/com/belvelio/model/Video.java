package com.belvelio.model;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

/**
 * A page of videos of a store or a brand (promotion/find_promotion_information_dtww, mediaType 3).
 */
public class Video extends BaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String content;
        private String mediaUrl;
        private String createDate;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getMediaUrl() {
            return mediaUrl;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
