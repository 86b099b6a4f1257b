/*
 * Holds one page of a staff member's works. data wraps an isEnable flag and showVOs, with one
 * ShowVOsBean per work giving its id, thumbnail address and image count. Unlike Product and
 * ProductType, data here is a single object, not a list.
 */
package com.belvelio.module.show.model;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

/**
 * 员工作品列表（一页）
 */
public class WorkBrief extends BaseModel {
    /**
     * Stays null until set, and the works are reached through getData().getShowVOs().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * 1 表示可以发布作品
         */
        private int isEnable;
        private List<ShowVOsBean> showVOs;

        /**
         * An int field that was never set reads as 0, which differs from 1, so such a page counts
         * as not allowed.
         */
        public int getIsEnable() {
            return isEnable;
        }

        public void setIsEnable(int isEnable) {
            this.isEnable = isEnable;
        }

        public List<ShowVOsBean> getShowVOs() {
            return showVOs;
        }

        public void setShowVOs(List<ShowVOsBean> showVOs) {
            this.showVOs = showVOs;
        }

        public static class ShowVOsBean {
            private int showId;
            private String showThumburl;
            /**
             * Number of images in the work, kept apart from the single thumbnail address above.
             */
            private int showImageNum;

            public int getShowId() {
                return showId;
            }

            public void setShowId(int showId) {
                this.showId = showId;
            }

            public String getShowThumburl() {
                return showThumburl;
            }

            public void setShowThumburl(String showThumburl) {
                this.showThumburl = showThumburl;
            }

            public int getShowImageNum() {
                return showImageNum;
            }

            public void setShowImageNum(int showImageNum) {
                this.showImageNum = showImageNum;
            }
        }
    }
}
