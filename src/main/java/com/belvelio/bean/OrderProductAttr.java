/*
 * Holds one product line of an order, as an element of OrderInfoAttr's orderproduct list, with its
 * own list of OrderWorkOrderAttr entries. Nearly all fields are Strings, including the quantity,
 * price, discount and ids, so any arithmetic or comparison needs parsing by the caller. payStatus
 * is the one field whose reader changes its shape: it is stored as an int and read back as a
 * boolean.
 */
package com.belvelio.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable so that it travels inside a serialized OrderInfoAttr; the workorder list then needs
 * serializable elements, or serialization throws NotSerializableException.
 */
public class OrderProductAttr implements Serializable {
    /**
     * The quantity is a String, so it must be parsed before counting and is null when unset.
     */
    private String productNumber;//productNumber 产品数量
    private String productName;//productName 产品名称
    private String productImage;//productImage 产品图片
    private String productNo;//产品编号
    private String productId;//产品id
    /**
     * A String here, while OrderInfoAttr holds orderId as an int.
     */
    private String orderId;//订单号
    private String opId;//订单产品询

    private String companyItemNo;//companyItemN 产品流水号
    private String companyRankId;//companyRankID 公司服务类别ID
    private String companyId;//companyId 公司ID
    private String opTime;//0909-09-09 需要更改时间
    private String staffId;//员工id
    private String productTypeid;//类型id
    private String storeId;//商店id
    private String attrId;//商品属性id
    /**
     * discount and subValue are both Strings, so comparing the VIP price with the original price
     * needs each one parsed.
     */
    private String discount;//VIP价钱
    private String subValue;//原价
    /**
     * Has an int setter but only a boolean reader, so the raw code cannot be read back once set.
     */
    private int payStatus;//支付状态
    private int payType;//支付类型
    private String productPrice;//产品价格
    /**
     * Held as a String, so a check for the listed values must compare text such as "1", not the
     * int 1.
     */
    private String isSupply;//是不是暂无技师产品:1不是，2是
    /**
     * staff_min keeps its underscore in its accessors, getStaff_min and setStaff_min.
     */
    private String staff_min;//技师显示等级1普通技师，2首席技师，3钻石首席
    private String serverTime;
    private String staffWorkName;

    public String getStaffWorkName() {
        return staffWorkName;
    }

    public void setStaffWorkName(String staffWorkName) {
        this.staffWorkName = staffWorkName;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    /**
     * True only for exactly 1: a code of 1 gives true, while 0, 2 or any other code gives false.
     */
    public boolean isPayStatus() {
        return payStatus == 1;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public String getOpId() {
        return opId;
    }

    public void setOpId(String opId) {
        this.opId = opId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductNo() {
        return productNo;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public String getProductTypeid() {
        return productTypeid;
    }

    public void setProductTypeid(String productTypeid) {
        this.productTypeid = productTypeid;
    }

    public String getOpTime() {
        return opTime;
    }

    public void setOpTime(String opTime) {
        this.opTime = opTime;
    }

    public String getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(String productNumber) {
        this.productNumber = productNumber;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getCompanyItemNo() {
        return companyItemNo;
    }

    public void setCompanyItemNo(String companyItemNo) {
        this.companyItemNo = companyItemNo;
    }

    public String getCompanyRankId() {
        return companyRankId;
    }

    public void setCompanyRankId(String companyRankId) {
        this.companyRankId = companyRankId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getAttrId() {
        return attrId;
    }

    public void setAttrId(String attrId) {
        this.attrId = attrId;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getSubValue() {
        return subValue;
    }

    public void setSubValue(String subValue) {
        this.subValue = subValue;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getIsSupply() {
        return isSupply;
    }

    public void setIsSupply(String isSupply) {
        this.isSupply = isSupply;
    }

    public String getStaff_min() {
        return staff_min;
    }

    public void setStaff_min(String staff_min) {
        this.staff_min = staff_min;
    }

    /**
     * Declared near the end; it is null until setWorkorder is called, and getWorkorder returns the
     * stored list itself, so changes to that list affect this line.
     */
    private List<OrderWorkOrderAttr> workorder;//订单专业

    public List<OrderWorkOrderAttr> getWorkorder() {
        return workorder;
    }

    public void setWorkorder(List<OrderWorkOrderAttr> workorder) {
        this.workorder = workorder;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }
}
