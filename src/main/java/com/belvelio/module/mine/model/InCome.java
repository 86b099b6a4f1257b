/*
 * Response model that adds to BaseModel a DataBean carrying three summary figures as strings and a
 * list of detail rows. The sums are stored as received. Nothing in these classes computes them
 * from the rows, so the sums and the rows agree only if the data source makes them agree. All
 * members are plain getter/setter pairs with no checks.
 */
package com.belvelio.module.mine.model;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

/**
 * 我的收入：所选日期范围的合计和一页明细
 */
public class InCome extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Fields left unset read null, including the list, so callers check before iterating.
     */
    public static class DataBean {
        /**
         * 提成合计
         */
        private String staffCommSum;
        /**
         * 项目金额合计
         */
        private String billAmountSum;
        /**
         * 业绩合计
         */
        private String staffPerfSum;
        /**
         * One element per detail entry, kept in the order it was set.
         */
        private List<StaffSalaryDetailVosBean> staffSalaryDetailVos;

        public String getStaffCommSum() {
            return staffCommSum;
        }

        public void setStaffCommSum(String staffCommSum) {
            this.staffCommSum = staffCommSum;
        }

        public String getBillAmountSum() {
            return billAmountSum;
        }

        public void setBillAmountSum(String billAmountSum) {
            this.billAmountSum = billAmountSum;
        }

        public String getStaffPerfSum() {
            return staffPerfSum;
        }

        public void setStaffPerfSum(String staffPerfSum) {
            this.staffPerfSum = staffPerfSum;
        }

        public List<StaffSalaryDetailVosBean> getStaffSalaryDetailVos() {
            return staffSalaryDetailVos;
        }

        public void setStaffSalaryDetailVos(List<StaffSalaryDetailVosBean> staffSalaryDetailVos) {
            this.staffSalaryDetailVos = staffSalaryDetailVos;
        }

        /**
         * One detail row, where only the two primitive amounts have non-null defaults.
         */
        public static class StaffSalaryDetailVosBean {
            /**
             * A date kept as text and not parsed here.
             */
            private String accountDate;
            private String productName;
            /**
             * Primitive doubles read 0.0 when never set, unlike the String fields beside them,
             * which read null. A missing amount and a real zero therefore look alike.
             */
            private double billAmount;
            private double perfAmount;
            private String perflvl;
            /**
             * Unlike billAmount and perfAmount, this amount is a String, so it needs parsing
             * before any arithmetic and may be null.
             */
            private String commAmount;
            private String commlvl;

            public String getAccountDate() {
                return accountDate;
            }

            public void setAccountDate(String accountDate) {
                this.accountDate = accountDate;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public double getBillAmount() {
                return billAmount;
            }

            public void setBillAmount(double billAmount) {
                this.billAmount = billAmount;
            }

            public double getPerfAmount() {
                return perfAmount;
            }

            public void setPerfAmount(double perfAmount) {
                this.perfAmount = perfAmount;
            }

            public String getPerflvl() {
                return perflvl;
            }

            public void setPerflvl(String perflvl) {
                this.perflvl = perflvl;
            }

            public String getCommAmount() {
                return commAmount;
            }

            public void setCommAmount(String commAmount) {
                this.commAmount = commAmount;
            }

            public String getCommlvl() {
                return commlvl;
            }

            public void setCommlvl(String commlvl) {
                this.commlvl = commlvl;
            }
        }
    }
}
