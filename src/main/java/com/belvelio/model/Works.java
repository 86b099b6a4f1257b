package com.belvelio.model;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

/**
 * A page of works (shows): of all staff, of one staff member or of one store.
 */
public class Works extends BaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int showId;
        private String showName;
        private String showContent;
        private String showThumburl;
        private String showUrl;
        private String showStatus;
        private String price;
        private int orders;
        private int staffId;
        private int userId;
        private String userName;
        private String userIcon;
        private String roleName;
        private String storeName;
        private String storeAddress;
        private List<ImagesBean> images;

        public int getShowId() {
            return showId;
        }

        public String getShowName() {
            return showName;
        }

        public String getShowContent() {
            return showContent;
        }

        public String getShowThumburl() {
            return showThumburl;
        }

        public String getShowUrl() {
            return showUrl;
        }

        public String getShowStatus() {
            return showStatus;
        }

        public String getPrice() {
            return price;
        }

        public int getOrders() {
            return orders;
        }

        public int getStaffId() {
            return staffId;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public String getRoleName() {
            return roleName;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getStoreAddress() {
            return storeAddress;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public static class ImagesBean {
            private String mid;
            private String url;
            private String thumbUrl;

            public String getMid() {
                return mid;
            }

            public String getUrl() {
                return url;
            }

            public String getThumbUrl() {
                return thumbUrl;
            }
        }
    }
}
