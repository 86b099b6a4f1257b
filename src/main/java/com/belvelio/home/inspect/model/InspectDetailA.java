/*
 * Response model for a nested tree: one DataBean with state, source, ssid and a list of
 * SuperviseBean groups. Each group holds AreasBean entries, which in turn hold ItemsBean entries.
 * Several fields have setters, so callers can overwrite values after the tree is built: the data's
 * state, source and ssid, a group's areas, and an area's parent name, parent position, total score
 * and items. An item's score, reviewscore and remark can be changed the same way. A SuperviseBean
 * also keeps its own items list of the same ItemsBean type, so items can sit directly under a
 * group as well as under its areas.
 */
package com.belvelio.home.inspect.model;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

public class InspectDetailA extends BaseModel{


    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * State, source and ssid have setters but no getters, so code can write them here but only
     * supervise can be read back.
     */
    public static class DataBean {

        private int state;
        private int source;
        private int ssid;
        private List<SuperviseBean> supervise;

        public void setSource(int source) {
            this.source = source;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setSsid(int ssid) {
            this.ssid = ssid;
        }

        public List<SuperviseBean> getSupervise() {
            return supervise;
        }

        public static class SuperviseBean {

            private String typename;
            private int flag;
            private List<AreasBean> areas;
            /**
             * Reuses the ItemsBean type nested in AreasBean, so a group's direct items and an
             * area's items share one shape and can be moved between the two lists without
             * conversion.
             */
            private List<AreasBean.ItemsBean> items;

            public int getFlag() {
                return flag;
            }

            public List<AreasBean> getAreas() {
                return areas;
            }

            public String getTypename() {
                return typename;
            }

            public void setAreas(List<AreasBean> areas) {
                this.areas = areas;
            }

            public List<AreasBean.ItemsBean> getItems() {
                return items;
            }

            public static class AreasBean {

                private String ParentTypeName;
                private int ParentPosition;
                private String typename;
                /**
                 * Nothing in this class keeps totalScore in step with the items list; it changes
                 * only when setTotalScore is called.
                 */
                private int totalScore;
                private List<ItemsBean> items;

                public int getTotalScore() {
                    return totalScore;
                }

                public void setTotalScore(int totalScore) {
                    this.totalScore = totalScore;
                }


                public String getParentTypeName() {
                    return ParentTypeName;
                }

                public void setParentTypeName(String parentTypeName) {
                    // No this prefix is needed because the field ParentTypeName and the parameter
                    // parentTypeName differ in case, so the parameter does not shadow the field;
                    // renaming one to match the other would turn this line into a self-assignment
                    // that leaves the field unchanged.
                    ParentTypeName = parentTypeName;
                }

                public int getParentPosition() {
                    return ParentPosition;
                }

                public void setParentPosition(int parentPosition) {
                    ParentPosition = parentPosition;
                }

                public String getTypename() {
                    return typename;
                }


                public List<ItemsBean> getItems() {
                    return items;
                }

                public void setItems(List<ItemsBean> items) {
                    this.items = items;
                }

                /**
                 * An item's score, reviewscore and remark are writable, while typename and value
                 * are read-only, so edits can touch only the first three.
                 */
                public static class ItemsBean {

                    private String typename;
                    private int value;
                    private int reviewscore;
                    private String remark;
                    private int score;

                    public String getRemark() {
                        return remark;
                    }

                    public void setRemark(String remark) {
                        this.remark = remark;
                    }

                    public int getScore() {
                        return score;
                    }

                    public void setScore(int score) {
                        this.score = score;
                    }

                    public int getReviewscore() {
                        return reviewscore;
                    }

                    public void setReviewscore(int reviewscore) {
                        this.reviewscore = reviewscore;
                    }

                    public int getValue() {
                        return value;
                    }

                    public String getTypename() {
                        return typename;
                    }

                }
            }
        }
    }
}
