/*
 * One line of the wallet's income history. It pairs order details (order number, product name and
 * price, card name) with the income figures (total, commission, its ratio and allowance) and two
 * times. Amounts and times are strings, while deduct_type, deduct_detailtype and comfirmFlag are
 * ints. Each accessor reads or writes one field unchanged, so nothing here checks that commission
 * agrees with total and ratio.
 */
package com.obtafen.bean.response.home.wallet;

import com.obtafen.library.attr.HayBaseAttr;

/**
 * A line of the income history.
 */
public class IncomeHistoryAttr extends HayBaseAttr {
    private String id;
    private String name;
    private String number;
    private String orderNumber;
    private String productName;
    private String productPrice;
    private String cardName;
    /**
     * Total, commission, commissionRatio and allowance are separate stored values; none is
     * computed from the others here, and all need parsing before any arithmetic.
     */
    private String total;
    private String commission;
    private String commissionRatio;
    private String allowance;
    /**
     * downloadTime and comfirmTime are kept as text and are neither parsed nor compared here.
     */
    private String downloadTime;
    private String comfirmTime;
    /**
     * The two deduct fields and comfirmFlag are ints, so a value that was never set holds the int
     * default 0, which a caller cannot tell apart from a value of 0 that was set.
     */
    private int deduct_type;
    private int deduct_detailtype;
    private int comfirmFlag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getCommissionRatio() {
        return commissionRatio;
    }

    public void setCommissionRatio(String commissionRatio) {
        this.commissionRatio = commissionRatio;
    }

    public String getAllowance() {
        return allowance;
    }

    public void setAllowance(String allowance) {
        this.allowance = allowance;
    }

    public String getDownloadTime() {
        return downloadTime;
    }

    public void setDownloadTime(String downloadTime) {
        this.downloadTime = downloadTime;
    }

    public String getComfirmTime() {
        return comfirmTime;
    }

    public void setComfirmTime(String comfirmTime) {
        this.comfirmTime = comfirmTime;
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

    public int getComfirmFlag() {
        return comfirmFlag;
    }

    public void setComfirmFlag(int comfirmFlag) {
        this.comfirmFlag = comfirmFlag;
    }
}
