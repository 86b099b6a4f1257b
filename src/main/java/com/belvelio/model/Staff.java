package com.belvelio.model;

import com.yanxing.networklibrary.model.BaseModel;

/**
 * A staff member's summary card (getStaffInfo).
 */
public class Staff extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String staffId;
        private String staffName;
        private String staffNickName;
        private String staffNumber;
        private String staffLogo;
        private String companyRankName;
        private String phone;
        private int billcount;

        public String getStaffId() {
            return staffId;
        }

        public String getStaffName() {
            return staffName;
        }

        public String getStaffNickName() {
            return staffNickName;
        }

        public String getStaffNumber() {
            return staffNumber;
        }

        public String getStaffLogo() {
            return staffLogo;
        }

        public String getCompanyRankName() {
            return companyRankName;
        }

        public String getPhone() {
            return phone;
        }

        public int getBillcount() {
            return billcount;
        }
    }
}
