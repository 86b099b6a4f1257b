/*
 * Audit wraps one page of applications. DataBean holds a total and the list, and each ListBean is
 * one application with its applicant, date, gender, remark and status. Every member only stores or
 * returns a field, and each level has setters, so a page can also be built by hand.
 */
package com.belvelio.model;

import com.google.gson.annotations.SerializedName;
import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

/**
 * Answer of bmPromotionApplication/selectBmPromotionApplicationListByPage: a page of promotion applications.
 */
public class Audit extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * total and list arrive independently, so nothing here makes total equal list.size().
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

        public static class ListBean {
            private String id;
            private String applicationUserName;
            private String applicationUserImageUrl;
            private String applicationDate;
            /**
             * gender is a primitive int, so a missing value reads as 0 and cannot be told apart
             * from an explicit 0.
             */
            private int gender;
            private String remark;
            /**
             * This annotation makes Gson map the JSON key status to statusX in both directions.
             * Renaming the Java field keeps the mapping, but changing the annotation string breaks
             * it.
             */
            @SerializedName("status")
            private int statusX;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getApplicationUserName() {
                return applicationUserName;
            }

            public void setApplicationUserName(String applicationUserName) {
                this.applicationUserName = applicationUserName;
            }

            public String getApplicationUserImageUrl() {
                return applicationUserImageUrl;
            }

            public void setApplicationUserImageUrl(String applicationUserImageUrl) {
                this.applicationUserImageUrl = applicationUserImageUrl;
            }

            public String getApplicationDate() {
                return applicationDate;
            }

            public void setApplicationDate(String applicationDate) {
                this.applicationDate = applicationDate;
            }

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            /**
             * The accessors keep the field's X suffix, so callers use getStatusX and setStatusX
             * even though the key is status.
             */
            public int getStatusX() {
                return statusX;
            }

            public void setStatusX(int statusX) {
                this.statusX = statusX;
            }
        }
    }
}
