package com.belvelio.model;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

/**
 * The staff ranks (positions) of a store, with the number of staff in each.
 */
public class StaffRank extends BaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int rankId;
        private String rankName;
        private int staffcount;

        public DataBean() {
        }

        public int getRankId() {
            return rankId;
        }

        public void setRankId(int rankId) {
            this.rankId = rankId;
        }

        public String getRankName() {
            return rankName;
        }

        public void setRankName(String rankName) {
            this.rankName = rankName;
        }

        public int getStaffcount() {
            return staffcount;
        }
    }
}
