/*
 * List response model whose data holds one DataBean per staff member, with an id, logo, name,
 * company name and in and out status codes, all read through getters only.
 */
package com.belvelio.home.sign.model;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

public class SignStaffInfo extends BaseModel {

    /**
     * Null until set, not an empty list, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int staffId;
        private String staffLogo;
        private String staffName;
        /**
         * Both status codes default to 0 when absent, and no meaning for their values is defined
         * here.
         */
        private int inStatus;
        private int outStatus;
        private String companyName;

        public String getStaffLogo() {
            return staffLogo;
        }

        public int getStaffId() {
            return staffId;
        }

        public String getStaffName() {
            return staffName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public int getOutStatus() {
            return outStatus;
        }

        public int getInStatus() {
            return inStatus;
        }

    }
}
