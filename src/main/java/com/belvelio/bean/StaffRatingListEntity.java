/*
 * Holds a list of staff rating records. DataBean pairs a total count with the list. Each ListBean
 * gives a record's store, rank, score, star and creation time, plus an optional review score and
 * review time.
 */
package com.belvelio.bean;

import com.yanxing.networklibrary.model.BaseModel;
import java.util.List;

/**
 * 员工评分记录列表
 */
public class StaffRatingListEntity extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * total is stored apart from list and is not computed from it, so list.size() can be
         * smaller than total.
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
            private int id;
            private String storeName;
            private String staffRankName;
            private int score;
            /**
             * star is a double, so half values survive, while score is an int.
             */
            private double star;
            /**
             * reviewScore is a boxed Double and can be null, unlike score and star, which read 0
             * when missing; compare it with null before unboxing, or the unboxing throws
             * NullPointerException.
             */
            private Double reviewScore;
            private String createTime;
            /**
             * reviewTime is a String like createTime, with no format enforced; it is null when
             * never set.
             */
            private String reviewTime;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public String getStaffRankName() {
                return staffRankName;
            }

            public void setStaffRankName(String staffRankName) {
                this.staffRankName = staffRankName;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public double getStar() {
                return star;
            }

            public void setStar(double star) {
                this.star = star;
            }

            public Double getReviewScore() {
                return reviewScore;
            }

            public void setReviewScore(Double reviewScore) {
                this.reviewScore = reviewScore;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getReviewTime() {
                return reviewTime;
            }

            public void setReviewTime(String reviewTime) {
                this.reviewTime = reviewTime;
            }
        }
    }
}
