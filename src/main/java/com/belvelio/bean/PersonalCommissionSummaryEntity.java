/*
 * Wraps a commission-summary reply as a list of per-date DataBean rows, each holding a date
 * string, commission, performance and bill sums, and a detail slot. The sums are Strings even
 * though the samples show bare numbers, so callers parse them before arithmetic. The detail slot
 * is typed Object, so its runtime type is whatever the filling code put there and readers must
 * check before casting.
 */
package com.belvelio.bean;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

public class PersonalCommissionSummaryEntity extends BaseModel {

    /**
     * data : [{"dateTime":"2016-03-16","staffCommSum":0,"staffPerfSum":0,"billAmountSum":5,"staffSalaryDetailVos":null},{"dateTime":"2016-02-15","staffCommSum":0,"staffPerfSum":0,"billAmountSum":50.88,"staffSalaryDetailVos":null}]
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Unlike the performance row type, this row is not Serializable.
     */
    public static class DataBean {
        /**
         * dateTime : 2016-03-16
         * staffCommSum : 0
         * staffPerfSum : 0
         * billAmountSum : 5
         * staffSalaryDetailVos : null
         */
        private String dateTime;
        private String staffCommSum;
        private String staffPerfSum;
        private String billAmountSum;
        /**
         * Typed Object and null in every sample row; callers must test for null and check the type
         * before casting.
         */
        private Object staffSalaryDetailVos;

        public String getDateTime() {
            return dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public String getStaffCommSum() {
            return staffCommSum;
        }

        public void setStaffCommSum(String staffCommSum) {
            this.staffCommSum = staffCommSum;
        }

        public String getStaffPerfSum() {
            return staffPerfSum;
        }

        public void setStaffPerfSum(String staffPerfSum) {
            this.staffPerfSum = staffPerfSum;
        }

        public String getBillAmountSum() {
            return billAmountSum;
        }

        public void setBillAmountSum(String billAmountSum) {
            this.billAmountSum = billAmountSum;
        }

        public Object getStaffSalaryDetailVos() {
            return staffSalaryDetailVos;
        }

        public void setStaffSalaryDetailVos(Object staffSalaryDetailVos) {
            this.staffSalaryDetailVos = staffSalaryDetailVos;
        }
    }
}
