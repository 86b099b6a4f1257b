/*
 * Holds one page of a list of suggestions. DataBean carries a total count and a list of ListBean
 * rows, and each row is a summary of one suggestion together with its read flag. Only ListBean
 * implements Serializable, so a single row can be written out whole, for example as a Serializable
 * extra, while DataBean and the outer object cannot.
 */
package com.belvelio.bean;

import com.yanxing.networklibrary.model.BaseModel;
import java.io.Serializable;
import java.util.List;

/**
 * 诤言/提议列表
 */
public class SuggestionListEntity extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Set on its own and not computed from list, so it can differ from list.size(). For
         * example, total can be 45 while the list holds one page of 10.
         */
        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * isAlreayRead: 0 unread, 1 read; contentId is the id of the read mark.
         */
        public static class ListBean implements Serializable {
            private int id;
            /**
             * A separate number from id. Code that marks a row as read or looks up its read mark
             * needs contentId, not id.
             */
            private int contentId;
            private String title;
            private String content;
            private String fromSaffName;
            private String fromStoreName;
            private String createdDate;
            /**
             * An int, not a boolean, and nothing limits it to 0 or 1. A value of 0, which is also
             * the default when unset, reads as unread.
             */
            private int isAlreayRead;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getContentId() {
                return contentId;
            }

            public void setContentId(int contentId) {
                this.contentId = contentId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getFromSaffName() {
                return fromSaffName;
            }

            public void setFromSaffName(String fromSaffName) {
                this.fromSaffName = fromSaffName;
            }

            public String getFromStoreName() {
                return fromStoreName;
            }

            public void setFromStoreName(String fromStoreName) {
                this.fromStoreName = fromStoreName;
            }

            public String getCreatedDate() {
                return createdDate;
            }

            public void setCreatedDate(String createdDate) {
                this.createdDate = createdDate;
            }

            public int getIsAlreayRead() {
                return isAlreayRead;
            }

            public void setIsAlreayRead(int isAlreayRead) {
                this.isAlreayRead = isAlreayRead;
            }
        }
    }
}
