/*
 * Defines a response model holding a list of rows. Each row has a g side and a t side, each with a
 * store id, store name, company id and company name, plus STORESHORTNUM, a date and an amount.
 * Every field is a String with a plain getter and setter, and nothing is checked or converted.
 */
package com.belvelio.model;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

public class KuaShopExitCard2 extends BaseModel {

    /**
     * Stays null until setData is called, so callers should check for null before looping over it.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * This row type extends the row in KuaShopExitCard with store-level ids and names and a
     * separate p_date. The two types share no code, so a change to one does not carry over to the
     * other.
     */
    public static class DataBean{
        private String p_gstorid;
        private String p_gstorname;
        private String p_gcompanyid;
        private String p_tstorid;
        private String p_tstorname;
        private String p_tcompanyid;
        private String p_gcompanyname;
        /**
         * The only upper-case field; its accessors are getSTORESHORTNUM and setSTORESHORTNUM with
         * that exact casing.
         */
        private String STORESHORTNUM;
        private String p_tcompanyname;
        /**
         * The date is kept as raw text, so sorting these strings orders them by characters, not by
         * calendar date, unless the format happens to line up.
         */
        private String p_date;
        /**
         * Like the amount in KuaShopExitCard, this is text; parse it before adding, and handle
         * null or malformed values.
         */
        private String p_amount;

        public String getP_gstorid() {
            return p_gstorid;
        }

        public void setP_gstorid(String p_gstorid) {
            this.p_gstorid = p_gstorid;
        }

        public String getP_gstorname() {
            return p_gstorname;
        }

        public void setP_gstorname(String p_gstorname) {
            this.p_gstorname = p_gstorname;
        }

        public String getP_gcompanyid() {
            return p_gcompanyid;
        }

        public void setP_gcompanyid(String p_gcompanyid) {
            this.p_gcompanyid = p_gcompanyid;
        }

        public String getP_tstorid() {
            return p_tstorid;
        }

        public void setP_tstorid(String p_tstorid) {
            this.p_tstorid = p_tstorid;
        }

        public String getP_tstorname() {
            return p_tstorname;
        }

        public void setP_tstorname(String p_tstorname) {
            this.p_tstorname = p_tstorname;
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

        public String getSTORESHORTNUM() {
            return STORESHORTNUM;
        }

        public void setSTORESHORTNUM(String STORESHORTNUM) {
            this.STORESHORTNUM = STORESHORTNUM;
        }

        public String getP_tcompanyname() {
            return p_tcompanyname;
        }

        public void setP_tcompanyname(String p_tcompanyname) {
            this.p_tcompanyname = p_tcompanyname;
        }

        public String getP_date() {
            return p_date;
        }

        public void setP_date(String p_date) {
            this.p_date = p_date;
        }

        public String getP_amount() {
            return p_amount;
        }

        public void setP_amount(String p_amount) {
            this.p_amount = p_amount;
        }
    }
}
