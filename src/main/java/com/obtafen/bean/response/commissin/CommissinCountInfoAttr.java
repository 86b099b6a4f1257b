/*
 * Carries one commission detail line on top of HayBaseAttr: the order id and number, two int
 * deduction codes, and the performance, amount, ratio, allowance and total as text, plus the open
 * date, card name, product name and card number. Every value comes in through a setter and goes
 * out unchanged; no getter computes, converts or checks anything.
 */
package com.obtafen.bean.response.commissin;

import com.obtafen.library.attr.HayBaseAttr;

public class CommissinCountInfoAttr extends HayBaseAttr {
    private String id;
    private String order_id;
    /** 编号 */
    private String order_number;
    /**扣买断类型--1买断2独家*/
    private int deduct_type;
    /**扣买断类型--1周扣2月扣，3节假日扣，4年底扣*/
    private int deduct_detailtype ;
    /**业绩*/
    private String staff_performance;
    /**提成**/
    private String commission_amount;
    /**比例**/
    private String commission_ratio;
    /**时间
     *
     * */
    private String server_time;
    /**津贴
     *
     * */
    private String allowance;
    /***开通日期*/
    private String OPENDATE;
    /***卡名*/
    private String CARDNAME;
    /***商品*/
    private String PRODUCTNAME;
    /***会员卡号*/
    private String card_number;
    /**总业绩*/
    private  String total_performance ;



    /**
     * OPENDATE and server_time are unparsed strings, so their format is whatever the setter
     * received.
     */
    public String getOPENDATE() {
        return OPENDATE;
    }
    public void setOPENDATE(String OPENDATE) {
        this.OPENDATE = OPENDATE;
    }

    public String getServer_time() {
        return server_time;
    }
    public void setServer_time(String server_time) {
        this.server_time = server_time;
    }
    public String getCARDNAME() {
        return CARDNAME;
    }
    public void setCARDNAME(String CARDNAME) {
        this.CARDNAME = CARDNAME;
    }
    public String getPRODUCTNAME() {
        return PRODUCTNAME;
    }
    public void setPRODUCTNAME(String PRODUCTNAME) {
        this.PRODUCTNAME = PRODUCTNAME;
    }
    public String getCard_number() {
        return card_number;
    }
    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }
    /**
     * total_performance is stored independently and is not summed from staff_performance across
     * records.
     */
    public String getTotal_performance() {
        return total_performance;
    }
    public void setTotal_performance(String total_performance) {
        this.total_performance = total_performance;
    }

    /**
     * As a primitive int, deduct_type reads 0 before it is set, which is outside the 1 and 2 codes
     * in its field comment; other values are stored without a range check.
     */
    public int getDeduct_type() {
        return deduct_type;
    }

    public void setDeduct_type(int deduct_type) {
        this.deduct_type = deduct_type;
    }

    /**
     * The same holds for deduct_detailtype: it is 0 when unset, which is not one of 1 to 4, and
     * setDeduct_detailtype(7) is kept as given.
     */
    public int getDeduct_detailtype() {
        return deduct_detailtype;
    }

    public void setDeduct_detailtype(int deduct_detailtype) {
        this.deduct_detailtype = deduct_detailtype;
    }

    /**
     * Performance, amount and ratio are separate strings. Setting staff_performance to "2000" with
     * commission_ratio "0.1" does not make commission_amount "200"; it keeps whatever was last
     * set.
     */
    public String getStaff_performance() {
        return staff_performance;
    }

    public void setStaff_performance(String staff_performance) {
        this.staff_performance = staff_performance;
    }

    public String getCommission_amount() {
        return commission_amount;
    }

    public void setCommission_amount(String commission_amount) {
        this.commission_amount = commission_amount;
    }

    public String getCommission_ratio() {
        return commission_ratio;
    }

    public void setCommission_ratio(String commission_ratio) {
        this.commission_ratio = commission_ratio;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    /**
     * id is a separate field from order_id, and nothing here relates the two.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAllowance() {
        return allowance;
    }

    public void setAllowance(String allowance) {
        this.allowance = allowance;
    }
}
