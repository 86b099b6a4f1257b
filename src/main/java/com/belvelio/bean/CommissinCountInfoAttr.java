/*
 * Serializable data holder for one commission record. Each field is private and has a plain getter
 * and setter that store and return the value unchanged, with no validation or conversion. Amounts,
 * ratios and dates are kept as strings, while the two deduct fields are ints.
 */
package com.belvelio.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes that value, and copies serialized earlier then fail to deserialize with
 * an InvalidClassException.
 */
public class CommissinCountInfoAttr implements Serializable {

    /**
     * Upper-case and snake_case names are kept as written, and the accessor names follow them, so
     * renaming a field also renames its getter and setter.
     */
    private String OPENDATE;
    private String CARDNAME;
    private String PRODUCTNAME;
    private String card_number;
    /**
     * Performance, commission and ratio values are strings, so callers must parse them before
     * doing arithmetic. A null or non-numeric string fails at that point, not here.
     */
    private String total_performance;
    private String staff_performance;
    private String commission_amount;
    private String commission_ratio;
    private String order_number;
    private String order_id;
    private String id;
    private String allowance;

    /**
     * These are ints, so they read 0 until set, and an unset value cannot be told apart from an
     * explicit 0.
     */
    private int deduct_type;
    private int deduct_detailtype;
    private String server_time;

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

    public String getTotal_performance() {
        return total_performance;
    }

    public void setTotal_performance(String total_performance) {
        this.total_performance = total_performance;
    }

    public int getDeduct_type() {
        return deduct_type;
    }

    public void setDeduct_type(int deduct_type) {
        this.deduct_type = deduct_type;
    }

    public int getDeduct_detailtype() {
        return deduct_detailtype;
    }

    public void setDeduct_detailtype(int deduct_detailtype) {
        this.deduct_detailtype = deduct_detailtype;
    }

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
