/*
 * Holds a list of performance rows whose level is given by the nodetype string, with company,
 * store and staff fields and two double amounts. Rows of every level share one bean, so fields a
 * row lacks stay null, or 0.0 for the amounts.
 */
package com.belvelio.model;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

/**
 * Product-sale performance rows (beauty and hair goods) by company, store, staff or date
 * (getCompGoodClassPerfByCompanyId / ByStoreId / ByStaffId).
 */
public class ProductPerformance extends BaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Plain text. NodeType.getValue gives "company" and "store", so compare with
         * nodetype.equals(NodeType.STORE.getValue()) rather than NodeType.valueOf, which expects
         * the upper-case constant name.
         */
        private String nodetype;
        private String time;
        private String companyid;
        private String companyname;
        private String storeid;
        private String storename;
        private String staffname;
        /**
         * Amounts are doubles, so sums can carry rounding error: 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        private double beautygoodperf;
        private double hairgoodperf;

        public String getNodetype() {
            return nodetype;
        }

        public String getTime() {
            return time;
        }

        public String getCompanyid() {
            return companyid;
        }

        public String getCompanyname() {
            return companyname;
        }

        public String getStoreid() {
            return storeid;
        }

        public String getStorename() {
            return storename;
        }

        public String getStaffname() {
            return staffname;
        }

        public double getBeautygoodperf() {
            return beautygoodperf;
        }

        public double getHairgoodperf() {
            return hairgoodperf;
        }
    }
}
