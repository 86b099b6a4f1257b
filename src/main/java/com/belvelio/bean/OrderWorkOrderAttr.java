/*
 * Holds one work-order line of an order: product, assigned staff, money and status values, all set
 * and read through plain getter/setter pairs that do no checking or conversion. Money, id and flag
 * values are all kept as Strings, so their format is whatever the caller stores, and any
 * arithmetic or comparison needs parsing first. serverStatus is the only primitive field, so it
 * reads 0 when never set, while every other field reads null. The class is Serializable, so a
 * whole instance can go through Java serialization with its fields as stored.
 */
package com.belvelio.bean;

import java.io.Serializable;

public class OrderWorkOrderAttr implements Serializable {

    private String staffMinName; //": 0, 技术分名称
    /**
     * As an int this cannot be null: an unset status and a status explicitly set to 0 look the
     * same, and setServerStatus accepts any int without a range check.
     */
    private int serverStatus;
    /**
     * Kept as text, so a value like "40.00" keeps its two decimals exactly as given, and callers
     * must parse before adding cost, commission or performance together.
     */
    private String cost; //": 40.00, 基本-成本
    private String productId;
    private String orderId;
    private String staffMinId;//": "1", 技术分组id
    /**
     * A String rather than a boolean or int, so a check must compare text such as "1", and a null
     * or unexpected string will match neither state.
     */
    private String specify;//": 0, 指定技师 0 不是 1 是
    private String orderProductId;//": 5, 订单产品id
    private String staffCommission;//": 10.00, 技师-佣金
    private String productName;//": "遮全白卡", 产品名称
    private String productImages;//": "resources/image/product/20161022/5830cdd24cf2b_big.jpg", 产品图片
    private String rankId;//": "27", 技师-职级ID
    private String staffPerformance;//": 10, 技师-业绩
    /**
     * Nothing links this name to staffId below; setting one leaves the other unchanged, so callers
     * must keep the pair consistent themselves.
     */
    private String staffName;// 指定技师名称
    private String productIcon;//": "resources/image/product/20161022/5830cdd24cf2b_icon.jpg", 产品图片icon
    private String workOrderId;//": "9ed2c4f5-7fb1-4c73-aea1-905d7b955da6", 工单ID
    private String endTime;//": "2016-01-04 11:23:50", 完成时间
    private String attribute;//": 1, 卡扣属性 1 是 0 否
    private String isCash;//": 0, 是否有卡
    private String productPrice;//产品价格
    private String companyItem;  //关联店铺
    /**
     * Stored independently of staffMinId; the setters do not sync the two group fields, so code
     * reading one should not assume the other was filled.
     */
    private String minRankId;   //技术分组编号
    private String staffId ;  //指定技师编号
    public String getStaffMinName() {
        return staffMinName;
    }

    public void setStaffMinName(String staffMinName) {
        this.staffMinName = staffMinName;
    }

    public int getServerStatus() {
        return serverStatus;
    }

    /**
     * No validation: the stored int is returned unchanged by getServerStatus.
     */
    public void setServerStatus(int serverStatus) {
        this.serverStatus = serverStatus;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getStaffMinId() {
        return staffMinId;
    }

    public void setStaffMinId(String staffMinId) {
        this.staffMinId = staffMinId;
    }

    public String getSpecify() {
        return specify;
    }

    public void setSpecify(String specify) {
        this.specify = specify;
    }

    public String getOrderProductId() {
        return orderProductId;
    }

    public void setOrderProductId(String orderProductId) {
        this.orderProductId = orderProductId;
    }

    public String getStaffCommission() {
        return staffCommission;
    }

    public void setStaffCommission(String staffCommission) {
        this.staffCommission = staffCommission;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductImages() {
        return productImages;
    }

    public void setProductImages(String productImages) {
        this.productImages = productImages;
    }

    public String getRankId() {
        return rankId;
    }

    public void setRankId(String rankId) {
        this.rankId = rankId;
    }

    public String getStaffPerformance() {
        return staffPerformance;
    }

    public void setStaffPerformance(String staffPerformance) {
        this.staffPerformance = staffPerformance;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public String getProductIcon() {
        return productIcon;
    }

    public void setProductIcon(String productIcon) {
        this.productIcon = productIcon;
    }

    public String getWorkOrderId() {
        return workOrderId;
    }

    public void setWorkOrderId(String workOrderId) {
        this.workOrderId = workOrderId;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getAttribute() {
        return attribute;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public String getIsCash() {
        return isCash;
    }

    public void setIsCash(String isCash) {
        this.isCash = isCash;
    }

    public String getCompanyItem() {
        return companyItem;
    }

    public void setCompanyItem(String companyItem) {
        this.companyItem = companyItem;
    }

    public String getMinRankId() {
        return minRankId;
    }

    public void setMinRankId(String minRankId) {
        this.minRankId = minRankId;
    }

    public String getProductPrice() {
        return productPrice;
    }
    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }
    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }
}
