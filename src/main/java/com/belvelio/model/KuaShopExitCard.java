/*
 * Defines a response model holding a list of rows. Each row has two company ids, two company
 * names, a field named p_date_companyname and an amount, all stored as Strings with plain
 * accessors.
 */
package com.belvelio.model;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

public class KuaShopExitCard extends BaseModel {

    /**
     * Null until setData is called; an empty list and a null list are different states for
     * callers.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean{
        private String p_date_companyname;
        private String p_gcompanyid;
        private String p_tcompanyid;
        private String p_gcompanyname;
        private String p_tcompanyname;
        /**
         * The amount is held as text, so any arithmetic needs parsing. For example,
         * Double.parseDouble("12.5") gives 12.5, but a null value or non-numeric text throws.
         */
        private String p_amount;

        public String getP_date_companyname() {
            return p_date_companyname;
        }

        public void setP_date_companyname(String p_date_companyname) {
            this.p_date_companyname = p_date_companyname;
        }

        public String getP_gcompanyid() {
            return p_gcompanyid;
        }

        public void setP_gcompanyid(String p_gcompanyid) {
            this.p_gcompanyid = p_gcompanyid;
        }

        public String getP_tcompanyid() {
            return p_tcompanyid;
        }

        public void setP_tcompanyid(String p_tcompanyid) {
            this.p_tcompanyid = p_tcompanyid;
        }

        public String getP_gcompanyname() {
            return p_gcompanyname;
        }

        public void setP_gcompanyname(String p_gcompanyname) {
            this.p_gcompanyname = p_gcompanyname;
        }

        public String getP_tcompanyname() {
            return p_tcompanyname;
        }

        public void setP_tcompanyname(String p_tcompanyname) {
            this.p_tcompanyname = p_tcompanyname;
        }

        public String getP_amount() {
            return p_amount;
        }

        public void setP_amount(String p_amount) {
            this.p_amount = p_amount;
        }
    }
}
