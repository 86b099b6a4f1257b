/*
 * Models a page of product comments: DataBean pairs currentPage and totalPage with a list of
 * entries, each holding a nickname, an icon string and the comment text. Every field has a getter
 * and no setter.
 */
package com.belvelio.discover.shop.model;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

public class GoodsComment extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }
    public static class DataBean {

        private int currentPage;
        private int totalPage;
        /**
         * Stays null, not empty, when never filled, so check it before iterating.
         */
        private List<ListBean> list;

        public int getCurrentPage() {
            return currentPage;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String userNickName;
            private String userIcon;
            private String content;

            public String getUserNickName() {
                return userNickName;
            }

            public String getUserIcon() {
                return userIcon;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
