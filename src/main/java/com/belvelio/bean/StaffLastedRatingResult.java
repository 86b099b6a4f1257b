/*
 * Models one staff rating as a three-level tree. DataBean holds the staff member's details with
 * the overall score, star and creation time; each RecordTypesBean groups one category with its own
 * score and star; each RecordTypeItemsBean is one item inside a category. Reaching an item means
 * going through data, then recordTypes, then recordTypeItems. The data field and every list are
 * null until set, so each level needs its own null check.
 */
package com.belvelio.bean;

import com.yanxing.networklibrary.model.BaseModel;
import java.util.List;

/**
 * 员工最近（或指定）一次评分
 */
public class StaffLastedRatingResult extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * An int, so an id that was never set reads 0.
         */
        private int id;
        private String staffName;
        private String staffIco;
        private String staffRankName;
        /**
         * workAge is an int with no unit stated here; 0 is both the default and a possible real
         * value.
         */
        private int workAge;
        /**
         * The overall score is an int while star is a double, so a star such as 4.5 keeps its
         * fraction but the score cannot; both read 0 when absent.
         */
        private int score;
        private double star;
        private String createTime;
        /**
         * Categories keep the order in which the list was filled; nothing here sorts them by
         * standardTypeId.
         */
        private List<RecordTypesBean> recordTypes;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getStaffName() {
            return staffName;
        }

        public void setStaffName(String staffName) {
            this.staffName = staffName;
        }

        public String getStaffIco() {
            return staffIco;
        }

        public void setStaffIco(String staffIco) {
            this.staffIco = staffIco;
        }

        public String getStaffRankName() {
            return staffRankName;
        }

        public void setStaffRankName(String staffRankName) {
            this.staffRankName = staffRankName;
        }

        public int getWorkAge() {
            return workAge;
        }

        public void setWorkAge(int workAge) {
            this.workAge = workAge;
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

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public List<RecordTypesBean> getRecordTypes() {
            return recordTypes;
        }

        public void setRecordTypes(List<RecordTypesBean> recordTypes) {
            this.recordTypes = recordTypes;
        }

        public static class RecordTypesBean {
            private int standardTypeId;
            private String standardTypeName;
            /**
             * Each category carries its own staffName, and nothing here keeps it equal to the
             * top-level staffName.
             */
            private String staffName;
            /**
             * Category score and star are primitives, so an unset category shows 0 and 0.0 rather
             * than null.
             */
            private int score;
            private double star;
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

            public String getStaffName() {
                return staffName;
            }

            public void setStaffName(String staffName) {
                this.staffName = staffName;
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

            public List<RecordTypeItemsBean> getRecordTypeItems() {
                return recordTypeItems;
            }

            public void setRecordTypeItems(List<RecordTypeItemsBean> recordTypeItems) {
                this.recordTypeItems = recordTypeItems;
            }

            /**
             * score is null for an item not scored; label and photo are JSON arrays of strings.
             */
            public static class RecordTypeItemsBean {
                private int id;
                private String standardTypeItemName;
                /**
                 * maxScore and score are held independently; no check here keeps score at or below
                 * maxScore.
                 */
                private int maxScore;
                /**
                 * A boxed Double rather than a double, so it returns null if setScore was never
                 * called or was called with null; unboxing it into a double without a null check
                 * throws NullPointerException.
                 */
                private Double score;
                /**
                 * Both are raw strings; turning them into lists is left to the caller, and a null
                 * or empty string must be handled before parsing.
                 */
                private String label;
                private String comment;
                private String photo;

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

                public Double getScore() {
                    return score;
                }

                public void setScore(Double score) {
                    this.score = score;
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
            }
        }
    }
}
