/*
 * Holds one response of store takings as plain figures. Journal adds a single data field to
 * BaseModel, and every number sits in the nested DataBean. DataBean is a passive holder that is
 * read and written only through paired getters and setters. None of its methods adds, rounds or
 * cross-checks anything, so each total comes back exactly as it was stored. The figures are
 * grouped by prefix (cash, unionpay, alipay, weixin, transfer, card and coupon), each with its
 * parts and its own total, beside store-wide totals and counts; the class keeps no static state
 * and needs no order of calls.
 */
package com.belvelio.bean;

import com.yanxing.networklibrary.model.BaseModel;

/**
 * 流水
 */
public class Journal extends BaseModel {

    /**
     * The only field Journal adds; it is null until setData is called, so chaining a DataBean
     * getter onto getData() on a fresh Journal throws a NullPointerException.
     */
    private DataBean data;


    /**
     * Returns the stored DataBean reference itself, so changes made through it are seen by every
     * later caller of getData().
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole block in one step; null is accepted and makes the next getData() return
     * null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Every numeric figure here is a double, counts included, and one that is never set reads
         * 0.0, so a zero cannot tell an absent value from a real one.
         */
        private double weixin_cancel_money;
        private double alipay_total_money;
        /**
         * A count held as a double: 12 orders come back as 12.0, so showing it without formatting
         * or a cast prints the decimal part.
         */
        private double order_count;
        private double cash_cancel_money;
        private double weixin_server_money;
        private double alipay_cancel_money;
        /**
         * The product part of the alipay group under this exact spelling; its getter and setter
         * keep it, so a search for alipay_product finds nothing.
         */
        private double alipay_produc_money;
        private double coupon_server_money;
        private double coupon_total_money;
        private double card_server_money;
        private double card_total_money;
        /**
         * total_card, total_product, total_server and total_cash are store-wide figures held apart
         * from the per-group totals; nothing in this class fills them from the groups.
         */
        private double total_card;
        private double alipay_server_money;
        private double cash_product_money;
        private double coupon_product_money;
        private double total_salecard_money;
        private double unionpay_changes_money;
        private double total_product;
        private double total_server;
        private double third_total_money;
        private double alipay_changes_money;
        private double unionpay_cancel_money;
        /**
         * Only the card group carries a course_server part, and the card group has no changes or
         * cancel figure.
         */
        private double card_course_server_money;
        private double unionpay_product_money;
        private double manager_bill;
        private double unionpay_total_money;
        private double weixin_total_money;
        private double total_cash;
        /**
         * storeid and storename are the only String fields; unlike the doubles, they read null,
         * not 0.0, while unset.
         */
        private String storeid;
        private double weixin_changes_money;
        private double expend_record;
        private double card_product_money;
        /**
         * Store-wide cancel figure, stored on its own; it is not checked against the cancel parts
         * of cash, unionpay, alipay, weixin and transfer.
         */
        private double total_cancel_money;
        private double cash_total_money;
        private double cash_server_money;
        private String storename;
        private double unionpay_server_money;
        private double cash_changes_money;
        private double weixin_product_money;
        /**
         * The transfer group repeats the five-part shape of cash, unionpay, alipay and weixin:
         * product, server, cancel, total and changes.
         */
        private double transfer_product_money;
        private double transfer_server_money;
        private double transfer_cancel_money;
        private double transfer_total_money;
        private double transfer_changes_money;
        /**
         * Like order_count and card_count, a count kept as a double.
         */
        private double count_coupon;
        private double card_count;

        /**
         * Accessor names are get or set plus the field name with its first letter upper-cased and
         * its underscores kept, so transfer_product_money gives getTransfer_product_money.
         */
        public double getTransfer_product_money() {
            return transfer_product_money;
        }

        /**
         * Setters store the value as given: negative, NaN or infinite amounts pass through
         * unchanged, and no total is updated alongside.
         */
        public void setTransfer_product_money(double transfer_product_money) {
            this.transfer_product_money = transfer_product_money;
        }

        public double getTransfer_server_money() {
            return transfer_server_money;
        }

        public void setTransfer_server_money(double transfer_server_money) {
            this.transfer_server_money = transfer_server_money;
        }

        public double getTotal_salecard_money() {
            return total_salecard_money;
        }

        public void setTotal_salecard_money(double total_salecard_money) {
            this.total_salecard_money = total_salecard_money;
        }

        public double getTransfer_cancel_money() {
            return transfer_cancel_money;
        }

        public void setTransfer_cancel_money(double transfer_cancel_money) {
            this.transfer_cancel_money = transfer_cancel_money;
        }

        /**
         * Returns only what setTransfer_total_money stored: with transfer_product_money 80.0 and
         * transfer_server_money 20.0 set and this never set, it returns 0.0, not 100.0.
         */
        public double getTransfer_total_money() {
            return transfer_total_money;
        }

        public void setTransfer_total_money(double transfer_total_money) {
            this.transfer_total_money = transfer_total_money;
        }

        public double getTransfer_changes_money() {
            return transfer_changes_money;
        }

        public void setTransfer_changes_money(double transfer_changes_money) {
            this.transfer_changes_money = transfer_changes_money;
        }

        /**
         * card_count comes back as a double; a caller wanting a whole number must cast, and a cast
         * of 2.9999 truncates to 2.
         */
        public double getCard_count() {
            return card_count;
        }

        public void setCard_count(double card_count) {
            this.card_count = card_count;
        }

        public double getCount_coupon() {
            return count_coupon;
        }

        public void setCount_coupon(double count_coupon) {
            this.count_coupon = count_coupon;
        }

        /**
         * Returns null, not an empty string, if setStoreid was never called; callers that print or
         * compare it must handle that.
         */
        public String getStoreid() {
            return storeid;
        }

        public void setStoreid(String storeid) {
            this.storeid = storeid;
        }

        public String getStorename() {
            return storename;
        }

        public void setStorename(String storename) {
            this.storename = storename;
        }

        /**
         * The cash accessors cover server, product, changes, cancel and total, the same five parts
         * as unionpay, alipay, weixin and transfer.
         */
        public double getCash_server_money() {
            return cash_server_money;
        }

        public void setCash_server_money(double cash_server_money) {
            this.cash_server_money = cash_server_money;
        }

        public double getCash_product_money() {
            return cash_product_money;
        }

        public void setCash_product_money(double cash_product_money) {
            this.cash_product_money = cash_product_money;
        }

        public double getCash_changes_money() {
            return cash_changes_money;
        }

        public void setCash_changes_money(double cash_changes_money) {
            this.cash_changes_money = cash_changes_money;
        }

        /**
         * Independent of the cash parts: setting cash_server_money to 100.0 and cash_product_money
         * to 50.5 does not make this 150.5; it changes only through setCash_total_money.
         */
        public double getCash_total_money() {
            return cash_total_money;
        }

        public void setCash_total_money(double cash_total_money) {
            this.cash_total_money = cash_total_money;
        }

        public double getCash_cancel_money() {
            return cash_cancel_money;
        }

        public void setCash_cancel_money(double cash_cancel_money) {
            this.cash_cancel_money = cash_cancel_money;
        }

        /**
         * unionpay follows the same five-part shape, and each part and the total is written
         * separately, so a caller that changes one part must also set unionpay_total_money if the
         * two need to agree.
         */
        public double getUnionpay_server_money() {
            return unionpay_server_money;
        }

        public void setUnionpay_server_money(double unionpay_server_money) {
            this.unionpay_server_money = unionpay_server_money;
        }

        public double getUnionpay_product_money() {
            return unionpay_product_money;
        }

        public void setUnionpay_product_money(double unionpay_product_money) {
            this.unionpay_product_money = unionpay_product_money;
        }

        public double getUnionpay_changes_money() {
            return unionpay_changes_money;
        }

        public void setUnionpay_changes_money(double unionpay_changes_money) {
            this.unionpay_changes_money = unionpay_changes_money;
        }

        public double getUnionpay_cancel_money() {
            return unionpay_cancel_money;
        }

        public void setUnionpay_cancel_money(double unionpay_cancel_money) {
            this.unionpay_cancel_money = unionpay_cancel_money;
        }

        public double getUnionpay_total_money() {
            return unionpay_total_money;
        }

        public void setUnionpay_total_money(double unionpay_total_money) {
            this.unionpay_total_money = unionpay_total_money;
        }

        public double getAlipay_server_money() {
            return alipay_server_money;
        }

        public void setAlipay_server_money(double alipay_server_money) {
            this.alipay_server_money = alipay_server_money;
        }

        public double getAlipay_produc_money() {
            return alipay_produc_money;
        }

        public void setAlipay_produc_money(double alipay_produc_money) {
            this.alipay_produc_money = alipay_produc_money;
        }

        public double getAlipay_changes_money() {
            return alipay_changes_money;
        }

        public void setAlipay_changes_money(double alipay_changes_money) {
            this.alipay_changes_money = alipay_changes_money;
        }

        public double getAlipay_cancel_money() {
            return alipay_cancel_money;
        }

        public void setAlipay_cancel_money(double alipay_cancel_money) {
            this.alipay_cancel_money = alipay_cancel_money;
        }

        public double getAlipay_total_money() {
            return alipay_total_money;
        }

        public void setAlipay_total_money(double alipay_total_money) {
            this.alipay_total_money = alipay_total_money;
        }

        /**
         * The weixin accessors mirror the cash, unionpay, alipay and transfer groups part for
         * part; nothing is shared between groups, so a new part must be added to each group by
         * hand.
         */
        public double getWeixin_server_money() {
            return weixin_server_money;
        }

        public void setWeixin_server_money(double weixin_server_money) {
            this.weixin_server_money = weixin_server_money;
        }

        public double getWeixin_product_money() {
            return weixin_product_money;
        }

        public void setWeixin_product_money(double weixin_product_money) {
            this.weixin_product_money = weixin_product_money;
        }

        public double getWeixin_changes_money() {
            return weixin_changes_money;
        }

        public void setWeixin_changes_money(double weixin_changes_money) {
            this.weixin_changes_money = weixin_changes_money;
        }

        public double getWeixin_cancel_money() {
            return weixin_cancel_money;
        }

        public void setWeixin_cancel_money(double weixin_cancel_money) {
            this.weixin_cancel_money = weixin_cancel_money;
        }

        public double getWeixin_total_money() {
            return weixin_total_money;
        }

        public void setWeixin_total_money(double weixin_total_money) {
            this.weixin_total_money = weixin_total_money;
        }

        /**
         * The card accessors cover server, product, course_server and total; card_total_money is
         * not the sum of the three parts.
         */
        public double getCard_server_money() {
            return card_server_money;
        }

        public void setCard_server_money(double card_server_money) {
            this.card_server_money = card_server_money;
        }

        public double getCard_product_money() {
            return card_product_money;
        }

        public void setCard_product_money(double card_product_money) {
            this.card_product_money = card_product_money;
        }

        public double getCard_course_server_money() {
            return card_course_server_money;
        }

        public void setCard_course_server_money(double card_course_server_money) {
            this.card_course_server_money = card_course_server_money;
        }

        public double getCard_total_money() {
            return card_total_money;
        }

        public void setCard_total_money(double card_total_money) {
            this.card_total_money = card_total_money;
        }

        /**
         * Coupon has three parts (server, product and total) and no changes or cancel figure, so
         * it cannot be read with the five-part pattern used for cash.
         */
        public double getCoupon_server_money() {
            return coupon_server_money;
        }

        public void setCoupon_server_money(double coupon_server_money) {
            this.coupon_server_money = coupon_server_money;
        }

        public double getCoupon_product_money() {
            return coupon_product_money;
        }

        public void setCoupon_product_money(double coupon_product_money) {
            this.coupon_product_money = coupon_product_money;
        }

        public double getCoupon_total_money() {
            return coupon_total_money;
        }

        public void setCoupon_total_money(double coupon_total_money) {
            this.coupon_total_money = coupon_total_money;
        }

        /**
         * third_total_money stands alone with no parts; nothing links it to the per-group totals.
         */
        public double getThird_total_money() {
            return third_total_money;
        }

        public void setThird_total_money(double third_total_money) {
            this.third_total_money = third_total_money;
        }

        public double getOrder_count() {
            return order_count;
        }

        public void setOrder_count(double order_count) {
            this.order_count = order_count;
        }

        public double getTotal_cash() {
            return total_cash;
        }

        public void setTotal_cash(double total_cash) {
            this.total_cash = total_cash;
        }

        public double getTotal_server() {
            return total_server;
        }

        public void setTotal_server(double total_server) {
            this.total_server = total_server;
        }

        public double getTotal_card() {
            return total_card;
        }

        public void setTotal_card(double total_card) {
            this.total_card = total_card;
        }

        public double getTotal_product() {
            return total_product;
        }

        public void setTotal_product(double total_product) {
            this.total_product = total_product;
        }

        /**
         * manager_bill and expend_record are lone doubles with no parts; both stay at 0.0 until
         * set.
         */
        public double getManager_bill() {
            return manager_bill;
        }

        public void setManager_bill(double manager_bill) {
            this.manager_bill = manager_bill;
        }

        public double getExpend_record() {
            return expend_record;
        }

        public void setExpend_record(double expend_record) {
            this.expend_record = expend_record;
        }

        /**
         * Returns the stored store-wide cancel figure; it stays 0.0 even when the per-group cancel
         * fields are set, unless setTotal_cancel_money is called.
         */
        public double getTotal_cancel_money() {
            return total_cancel_money;
        }

        public void setTotal_cancel_money(double total_cancel_money) {
            this.total_cancel_money = total_cancel_money;
        }
    }
}
