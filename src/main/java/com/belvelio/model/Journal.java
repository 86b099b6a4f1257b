/*
 * Defines the response model for a set of per-store money and count figures. Journal holds one
 * DataBean under data, and DataBean is a flat set of private fields with a plain getter and setter
 * for each. The fields are grouped by payment channel: cash, unionpay, alipay, weixin, card and
 * coupon. Store-wide totals and counts sit beside those groups. No method computes, checks or
 * links any value, so each figure is exactly what was last set on it.
 */
package com.belvelio.model;

import com.yanxing.networklibrary.model.BaseModel;

/**
 * Journal adds only the single data object to BaseModel; it has no list and no paging of its own.
 */
public class Journal extends BaseModel {
    /**
     * data : {"coupon_server_money":0,"coupon_product_money":0,"coupon_total_money":0,"third_total_money":0,"order_count":0}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every method here is a one-line read or write, so a maintainer can add a field safely by
     * declaring it and adding a matching getter and setter pair.
     */
    public static class DataBean {
        /**
         * coupon_server_money : 0
         * coupon_product_money : 0
         * coupon_total_money : 0
         * third_total_money : 0
         * order_count : 0
         */

        private double coupon_server_money;//	优惠券服务金额
        private double coupon_product_money;//	优惠券商品金额
        private double coupon_total_money;//	优惠券总金额
        /**
         * This is a count but is stored as a double, so a value of 3 reads back as 3.0, and
         * String.valueOf prints "3.0" unless the caller casts it to an int first.
         */
        private double card_count;//	办卡次数
        /**
         * Has no note like its neighbours; like every unset double field, it reads 0.0 until it is
         * set.
         */
        private double count_coupon;

        private double third_total_money;//	第三方总金额
        private double order_count;//	订单数量
        /**
         * This field is declared here, but its getter and setter sit with the card accessors
         * further down.
         */
        private double card_course_server_money;//	升级卡
        private double total_cash;//	现金总额
        /**
         * The total_* fields and manager_bill are stored values, not sums of the per-channel
         * fields below, and nothing keeps them in step.
         */
        private double total_server;//	服务总额
        private double total_card;//	卡余总额
        private double total_product;//	商品总额
        private double manager_bill;//	店长开单总额
        private double expend_record;//	消耗记录
        private double total_cancel_money;//	退/撤款总额

        /**
         * These two are the only String fields, so when unset they read null rather than the 0.0
         * of the numeric fields.
         */
        private String storeid;//	门店ID
        private String storename;//	门店名称

        /**
         * Each channel block holds its own total field. No code here makes cash_total_money equal
         * to any mix of the server, product, change and cancel amounts, so callers should use the
         * total field as given.
         */
        private double cash_server_money;//	现金服务金额
        private double cash_product_money;//	现金商品金额
        private double cash_changes_money;//	现金找零金额
        private double cash_total_money;//	现金总金额
        private double cash_cancel_money;//	现金退/撤款金额

        /**
         * This block has the same five-field layout as the cash block, but the total field is
         * declared last here.
         */
        private double unionpay_server_money;//	银联服务金额
        private double unionpay_product_money;//	银联商品金额
        private double unionpay_changes_money;//	银联找零金额
        private double unionpay_cancel_money;//	银联退/撤款金额
        private double unionpay_total_money;//	银联总金额

        private double alipay_server_money;//	支付宝服务金额
        /**
         * The name here is alipay_produc_money, unlike the product fields of the other channels;
         * its getter and setter keep this exact spelling.
         */
        private double alipay_produc_money;//	支付宝商品金额
        private double alipay_changes_money;//	支付宝找零金额
        private double alipay_cancel_money;//	支付宝退/撤款金额
        private double alipay_total_money;//	支付宝总金额

        /**
         * The weixin block mirrors the unionpay and alipay layout: server, product, change,
         * cancel, then total.
         */
        private double weixin_server_money;//	微信服务金额
        private double weixin_product_money;//	微信商品金额
        private double weixin_changes_money;//	微信找零金额
        private double weixin_cancel_money;//	微信退/撤款金额
        private double weixin_total_money;//	微信总金额

        /**
         * The card channel has only three fields, with no change or cancel amount, unlike the
         * other payment channels.
         */
        private double card_server_money;//	卡服务金额
        private double card_product_money;//	卡商品金额
        private double card_total_money;//	卡总金额

        /**
         * None of the setters check their input, so negative, NaN or infinite values are stored as
         * given and returned unchanged.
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

        /**
         * Callers must use this spelling; there is no getAlipay_product_money.
         */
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

        /**
         * This accessor pair is for card_course_server_money, the field declared among the store
         * totals near the top.
         */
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

        public double getThird_total_money() {
            return third_total_money;
        }

        public void setThird_total_money(double third_total_money) {
            this.third_total_money = third_total_money;
        }

        /**
         * This returns a double even though it holds an order count, so casting to int cuts off
         * any fraction; for example, 2.0 becomes 2.
         */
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

        public double getTotal_cancel_money() {
            return total_cancel_money;
        }

        public void setTotal_cancel_money(double total_cancel_money) {
            this.total_cancel_money = total_cancel_money;
        }
    }
}
