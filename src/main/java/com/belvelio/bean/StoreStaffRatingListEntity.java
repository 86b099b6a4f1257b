/*
 * Holds a list of staff entries for a store. DataBean pairs a total count with the list. Each
 * ListBean gives one staff member's id, name, number, icon, rank, work age, inspection score and
 * inspection star. Only ListBean implements Serializable, so a single entry can be serialized
 * alone; the wrappers are not declared serializable.
 */
package com.belvelio.bean;

import com.yanxing.networklibrary.model.BaseModel;
import java.io.Serializable;
import java.util.List;

/**
 * 门店员工评分列表
 */
public class StoreStaffRatingListEntity extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * total is stored apart from list and is not computed from it, so list.size() may fall
         * short of total.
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

        public static class ListBean implements Serializable {
            private int id;
            private String staffName;
            /**
             * A String, not an int, so leading zeros and letters are kept; it is separate from the
             * int id.
             */
            private String staffNumber;
            /**
             * Spelled staffIcon here, while the staff rating result uses staffIco; they are
             * unrelated fields on different types.
             */
            private String staffIcon;
            private String rankName;
            private int workAge;
            /**
             * inspectScore and inspectStar are primitives, so an entry that was never given them
             * reads 0 and 0.0, the same as a real zero.
             */
            private int inspectScore;
            private double inspectStar;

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

            public String getStaffNumber() {
                return staffNumber;
            }

            public void setStaffNumber(String staffNumber) {
                this.staffNumber = staffNumber;
            }

            public String getStaffIcon() {
                return staffIcon;
            }

            public void setStaffIcon(String staffIcon) {
                this.staffIcon = staffIcon;
            }

            public String getRankName() {
                return rankName;
            }

            public void setRankName(String rankName) {
                this.rankName = rankName;
            }

            public int getWorkAge() {
                return workAge;
            }

            public void setWorkAge(int workAge) {
                this.workAge = workAge;
            }

            public int getInspectScore() {
                return inspectScore;
            }

            public void setInspectScore(int inspectScore) {
                this.inspectScore = inspectScore;
            }

            public double getInspectStar() {
                return inspectStar;
            }

            public void setInspectStar(double inspectStar) {
                this.inspectStar = inspectStar;
            }
        }
    }
}
