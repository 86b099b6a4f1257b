/*
 * Artist wraps a list of staff entries. DataBean has getters only, so its values are filled when
 * the answer is parsed and are not changed through this class afterwards.
 */
package com.belvelio.model;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

/**
 * A page of artists (staff): near a place, or by area and brand.
 */
public class Artist extends BaseModel {

    /**
     * data has no setter, so it stays null unless parsing filled it, and callers should check it
     * before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int staffId;
        private String staffName;
        private String staffNickName;
        private String staffLogo;
        private String staffIco;
        private String companyRankName;
        private String introduction;
        private String storeAddress;
        /**
         * ordersNumber is an int and reads 0 when absent, while stars is a String, so a star
         * rating must be parsed before it can be used as a number.
         */
        private int ordersNumber;
        private String stars;

        public int getStaffId() {
            return staffId;
        }

        public String getStaffName() {
            return staffName;
        }

        public String getStaffNickName() {
            return staffNickName;
        }

        public String getStaffLogo() {
            return staffLogo;
        }

        public String getStaffIco() {
            return staffIco;
        }

        public String getCompanyRankName() {
            return companyRankName;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getStoreAddress() {
            return storeAddress;
        }

        public int getOrdersNumber() {
            return ordersNumber;
        }

        public String getStars() {
            return stars;
        }
    }
}
