/*
 * Holds one order as a flat Serializable record: ids, amounts, payment, delivery, booking, store
 * and staff details, and the ordered products as a list of OrderProductAttr. OrderList carries a
 * list of these records. Every accessor only stores or returns its field, with no checks or
 * conversions. Status fields are plain ints whose meanings appear only in the field comments. Some
 * facts exist twice in different forms (book and isBook, orderValue and orderAmount), so a caller
 * must use whichever one the source actually fills.
 */
package com.belvelio.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape, and adding or
 * removing a field changes it for serialized instances.
 */
public class OrderInfoAttr implements Serializable {
    private String roleName;//员工角色名称
    private String serverTime;
    /**
     * orderId and id are separate ints that this class never ties together; OrderProductAttr keeps
     * its orderId as a String, so matching product lines to an order needs a conversion.
     */
    private int orderId;//订单ID
    private int id;
    private int storeId;
    /**
     * orderValue is a double while orderAmount is a String; nothing converts between them, so
     * arithmetic on orderAmount needs parsing that handles null or non-numeric text.
     */
    private double orderValue;
    private String orderProducts;//产品名称
    private String orderNumber;//订单号
    private String payTime;
    /**
     * Each element is an OrderProductAttr, which is itself Serializable, so the product lines
     * travel with a serialized order as long as the List implementation is serializable too.
     */
    private List<OrderProductAttr> orderproduct;//订单产品
    private String userPhone;//手机号
    private String userAddress;
    private String storeName;//商店名称
    private String storeAddress;//商店地址
    private String orderTime;//创建时间
    /**
     * payType is an int code and payName is separate text; setting one never updates the other.
     */
    private int payType;//类型
    /**
     * orderStatus and refundStatus are plain ints with no values defined here; unset, they read 0.
     */
    private int orderStatus;
    private int refundStatus;
    private int userId;
    private int transType;
    private String couponName;
    private String couponId;

    /**
     * Held as a boolean, so the 0/1 in the comment maps to false/true; in OrderProductAttr, by
     * contrast, payStatus is an int that is read back through isPayStatus.
     */
    private boolean payStatus;//支付 0是未支付 1是已支付
    private boolean needTrans;//是否需要物流 0不需要快递 1需要快递
    /**
     * The boolean book is separate from the String isBook: isBook() reads this field, getIsBook()
     * reads the String, and nothing keeps the two in step.
     */
    private boolean book;
    private boolean cash;
    //物流状态(0未填写物流信息;1群组待发货，如果改为以前的用户待发货，我这边app继续按照1状态处理;2转账状态3用户确认收货；4为转账核实确认后状态，页面不显示物流，只显示时间)
    private int transStatus;
    private String orderAmount;//交易金额
    private String handnumber;//流水号
    private String userIcon;
    private String productName;//产品名称
    /**
     * 0/1 held as an int rather than a boolean; any other number is kept as is.
     */
    private int isComent;//是否评价：0未评价1已评价
    private String productPrice;//产品价格
    private String productImage;//产品图片

    private String orderMemo;//订单备注
    private String isBook;
    private String bookName;//预约名称
    /**
     * Unset, it reads 0, which is not one of the listed states 1 to 4.
     */
    private int bookStatus;//预约状态:1未提交。2已提交。3已确认。4已完成

    private String staffName;//员工姓名
    private String staffIcon;
    private String staffNickname;//员工昵称
    private String staffPhone;//员工手机号
    /**
     * staffId is an int here but a String in OrderProductAttr.
     */
    private int staffId;//员工id

    private String recipientMan;//收件人
    private String recipientAddress;//收货地址


    public int getTransType() {
        return transType;
    }

    public void setTransType(int transType) {
        this.transType = transType;
    }

    public String getRecipientMan() {
        return recipientMan;
    }

    public void setRecipientMan(String recipientMan) {
        this.recipientMan = recipientMan;
    }

    public String getRecipientAddress() {
        return recipientAddress;
    }

    public void setRecipientAddress(String recipientAddress) {
        this.recipientAddress = recipientAddress;
    }

    public int getIsComent() {
        return isComent;
    }

    public void setIsComent(int isComent) {
        this.isComent = isComent;
    }

    public String getHandnumber() {
        return handnumber;
    }

    public void setHandnumber(String handnumber) {
        this.handnumber = handnumber;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getIsBook() {
        return isBook;
    }

    public void setIsBook(String isBook) {
        this.isBook = isBook;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getOrderMemo() {
        return orderMemo;
    }

    public void setOrderMemo(String orderMemo) {
        this.orderMemo = orderMemo;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public int getTransStatus() {
        return transStatus;
    }

    public void setTransStatus(int transStatus) {
        this.transStatus = transStatus;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getBookStatus() {
        return bookStatus;
    }

    public void setBookStatus(int bookStatus) {
        this.bookStatus = bookStatus;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    /**
     * userCity and userDistrict are ints declared among the accessors and read 0 while unset,
     * whereas userAddress is a String that reads null.
     */
    private int userCity;
    private int userDistrict;

    public int getUserDistrict() {
        return userDistrict;
    }

    public void setUserDistrict(int userDistrict) {
        this.userDistrict = userDistrict;
    }

    public int getUserCity() {
        return userCity;
    }

    public void setUserCity(int userCity) {
        this.userCity = userCity;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public String getStaffIcon() {
        return staffIcon;
    }

    public void setStaffIcon(String staffIcon) {
        this.staffIcon = staffIcon;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public int getStaffId() {
        return staffId;
    }

    public void setStaffId(int staffId) {
        this.staffId = staffId;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getOrderProducts() {
        return orderProducts;
    }

    public void setOrderProducts(String orderProducts) {
        this.orderProducts = orderProducts;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getStaffNickname() {
        return staffNickname;
    }

    public void setStaffNickname(String staffNickname) {
        this.staffNickname = staffNickname;
    }

    public String getStaffPhone() {
        return staffPhone;
    }

    public void setStaffPhone(String staffPhone) {
        this.staffPhone = staffPhone;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    /**
     * Declared after its getter and setter; Java allows this, and field order has no effect here.
     */
    private String payName;//交易类型名称

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPayTime() {
        return payTime;
    }

    /**
     * Boolean fields use is-prefixed getters: payStatus gives isPayStatus and needTrans gives
     * isNeedTrans.
     */
    public boolean isPayStatus() {
        return payStatus;
    }

    public void setPayStatus(boolean payStatus) {
        this.payStatus = payStatus;
    }

    public boolean isNeedTrans() {
        return needTrans;
    }

    public void setNeedTrans(boolean needTrans) {
        this.needTrans = needTrans;
    }

    /**
     * Returns false until setBook(true) is called, whatever text the String isBook holds.
     */
    public boolean isBook() {
        return book;
    }

    public void setBook(boolean book) {
        this.book = book;
    }

    public boolean isCash() {
        return cash;
    }

    public void setCash(boolean cash) {
        this.cash = cash;
    }

    /**
     * Returns the stored list itself, null until set; adding to or removing from it changes this
     * order's product lines directly.
     */
    public List<OrderProductAttr> getOrderproduct() {
        return orderproduct;
    }

    public void setOrderproduct(List<OrderProductAttr> orderproduct) {
        this.orderproduct = orderproduct;
    }

    /**
     * Setter for payTime, placed apart from getPayTime; both store and return the String as given,
     * with no date parsing.
     */
    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    /**
     * Returns the numeric order value; the String orderAmount is not consulted.
     */
    public double getOrderValue() {
        return orderValue;
    }

    public void setOrderValue(double orderValue) {
        this.orderValue = orderValue;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }
}
