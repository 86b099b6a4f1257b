/*
 * Models one store rating record as a three-level tree. DataBean carries the store, the overall
 * score and star, and optional review values and times. Each RecordTypesBean is one category with
 * its own scores, review values and two staff names. Each RecordTypeItemsBean holds one item's
 * score, review score, and label, comment and photo strings with their review twins. Reaching an
 * item means going through data, then recordTypes, then recordTypeItems; each of these is null
 * until set.
 */
package com.belvelio.bean;

import com.yanxing.networklibrary.model.BaseModel;
import java.util.List;

/**
 * 门店一次评分的详情（按评分类别）
 */
public class StoreRatingDetailEntity extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * reviewScore is null until the record is reviewed.
     */
    public static class DataBean {
        /**
         * id and storeId are separate ints that read 0 when unset, so 0 cannot mark a missing id.
         */
        private int id;
        private int storeId;
        private String storeName;
        /**
         * Named storeImage here, while the store list entity uses storeLogo; the two are separate
         * fields with no link in code.
         */
        private String storeImage;
        private int score;
        private double star;
        /**
         * reviewScore is a nullable Double but reviewStar is a primitive double. reviewStar cannot
         * be null and reads 0.0 when absent, so only reviewScore can show a missing value as null,
         * and a null reviewScore must not be unboxed.
         */
        private Double reviewScore;
        private double reviewStar;
        private String createTime;
        /**
         * A plain String with no format check, null when never set.
         */
        private String reviewTime;
        /**
         * Categories keep the order in which they were filled. The record-level score is held
         * apart, and nothing here sums the categories into it.
         */
        private List<RecordTypesBean> recordTypes;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getStoreId() {
            return storeId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getStoreImage() {
            return storeImage;
        }

        public void setStoreImage(String storeImage) {
            this.storeImage = storeImage;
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

        public double getReviewStar() {
            return reviewStar;
        }

        public void setReviewStar(double reviewStar) {
            this.reviewStar = reviewStar;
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

        public List<RecordTypesBean> getRecordTypes() {
            return recordTypes;
        }

        public void setRecordTypes(List<RecordTypesBean> recordTypes) {
            this.recordTypes = recordTypes;
        }

        /**
         * One category; reviewStar is -1 when it has no review.
         */
        public static class RecordTypesBean {
            /**
             * An int naming the category; nothing here checks that it is unique within
             * recordTypes.
             */
            private int standardTypeId;
            private String standardTypeName;
            /**
             * Category score is an int and star a double, while reviewScore is boxed and
             * reviewStar is primitive, the same split as at the record level.
             */
            private int score;
            private double star;
            private Double reviewScore;
            private double reviewStar;
            /**
             * staffName and reviewStaffName are two separate strings; either may be null on its
             * own, and nothing ties them to the record-level fields.
             */
            private String staffName;
            private String reviewStaffName;
            /**
             * An empty list and a null list both leave no items to show, but only null throws when
             * iterated.
             */
            private List<RecordTypeItemsBean> recordTypeItems;

            public int getStandardTypeId() {
                return standardTypeId;
            }

            public void setStandardTypeId(int standardTypeId) {
                this.standardTypeId = standardTypeId;
            }

            public String getStandardTypeName() {
                return standardTypeName;
            }

            public void setStandardTypeName(String standardTypeName) {
                this.standardTypeName = standardTypeName;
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

            public double getReviewStar() {
                return reviewStar;
            }

            public void setReviewStar(double reviewStar) {
                this.reviewStar = reviewStar;
            }

            public String getStaffName() {
                return staffName;
            }

            public void setStaffName(String staffName) {
                this.staffName = staffName;
            }

            public String getReviewStaffName() {
                return reviewStaffName;
            }

            public void setReviewStaffName(String reviewStaffName) {
                this.reviewStaffName = reviewStaffName;
            }

            public List<RecordTypeItemsBean> getRecordTypeItems() {
                return recordTypeItems;
            }

            public void setRecordTypeItems(List<RecordTypeItemsBean> recordTypeItems) {
                this.recordTypeItems = recordTypeItems;
            }

            /**
             * label, photo and their review twins are JSON arrays of strings.
             */
            public static class RecordTypeItemsBean {
                private int id;
                private String standardTypeItemName;
                /**
                 * maxScore and score are ints held side by side, with no check that score stays
                 * within maxScore.
                 */
                private int maxScore;
                /**
                 * Here score is a primitive int, unlike the nullable Double score of the staff
                 * rating item, so an unscored item reads 0 rather than null.
                 */
                private int score;
                /**
                 * Boxed and may be null when no review value was set; unboxing a null throws
                 * NullPointerException.
                 */
                private Double reviewScore;
                private String label;
                /**
                 * comment and reviewComment are separate plain strings, so the original comment
                 * and the review comment are stored side by side; either may be null.
                 */
                private String comment;
                private String photo;
                /**
                 * Each review field pairs one to one with its original (label with reviewLabel,
                 * photo with reviewPhoto), so the same null and empty-string checks apply to each
                 * pair before parsing.
                 */
                private String reviewLabel;
                private String reviewComment;
                private String reviewPhoto;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getStandardTypeItemName() {
                    return standardTypeItemName;
                }

                public void setStandardTypeItemName(String standardTypeItemName) {
                    this.standardTypeItemName = standardTypeItemName;
                }

                public int getMaxScore() {
                    return maxScore;
                }

                public void setMaxScore(int maxScore) {
                    this.maxScore = maxScore;
                }

                public int getScore() {
                    return score;
                }

                public void setScore(int score) {
                    this.score = score;
                }

                public Double getReviewScore() {
                    return reviewScore;
                }

                public void setReviewScore(Double reviewScore) {
                    this.reviewScore = reviewScore;
                }

                public String getLabel() {
                    return label;
                }

                public void setLabel(String label) {
                    this.label = label;
                }

                public String getComment() {
                    return comment;
                }

                public void setComment(String comment) {
                    this.comment = comment;
                }

                public String getPhoto() {
                    return photo;
                }

                public void setPhoto(String photo) {
                    this.photo = photo;
                }

                public String getReviewLabel() {
                    return reviewLabel;
                }

                public void setReviewLabel(String reviewLabel) {
                    this.reviewLabel = reviewLabel;
                }

                public String getReviewComment() {
                    return reviewComment;
                }

                public void setReviewComment(String reviewComment) {
                    this.reviewComment = reviewComment;
                }

                public String getReviewPhoto() {
                    return reviewPhoto;
                }

                public void setReviewPhoto(String reviewPhoto) {
                    this.reviewPhoto = reviewPhoto;
                }
            }
        }
    }
}
