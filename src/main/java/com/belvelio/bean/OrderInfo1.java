/*
 * A response model for one service order's detail. data holds the order header and a list of
 * ordered items, and each item has its own list of work orders with a status. Money and time
 * values are strings taken as sent, while payType and serverStatus are ints that read 0 when
 * absent. A caller reads order for the summary, then walks orderDetailList and each item's
 * workOrders for per-item progress.
 */
package com.belvelio.bean;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

/**
 * 服务订单详情：订单信息和订单项目
 */
public class OrderInfo1 extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds the header and the items separately. Neither field has a default, so both are null
     * until filled.
     */
    public static class DataBean {
        /**
         * Null when the response has no order object. The detail list does not depend on it.
         */
        private OrderBean order;
        /**
         * One entry per ordered item; null rather than empty when the key is absent.
         */
        private List<OrderDetailListBean> orderDetailList;

        public OrderBean getOrder() {
            return order;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        public List<OrderDetailListBean> getOrderDetailList() {
            return orderDetailList;
        }

        public void setOrderDetailList(List<OrderDetailListBean> orderDetailList) {
            this.orderDetailList = orderDetailList;
        }

        /**
         * The summary of the whole order: number, time, both amounts, payment, coupon, settlement
         * card, cardId, bookName and memo.
         */
        public static class OrderBean {
            /**
             * Number and time are strings as sent, and no date parsing happens here.
             */
            private String orderNumber;
            private String orderTime;
            /**
             * 原价
             */
            private String orderAmount;
            /**
             * 实付
             */
            private String orderValue;
            /**
             * An int code next to the text payName. Nothing here maps one to the other, and a
             * missing value reads as 0.
             */
            private int payType;
            private String payName;
            private String couponName;
            /**
             * 结算所用会员卡的卡号
             */
            private String resultCardNum;
            private String cardId;
            private String bookName;
            private String memo;

            public String getOrderNumber() {
                return orderNumber;
            }

            public void setOrderNumber(String orderNumber) {
                this.orderNumber = orderNumber;
            }

            public String getOrderTime() {
                return orderTime;
            }

            public void setOrderTime(String orderTime) {
                this.orderTime = orderTime;
            }

            /**
             * Paired with getOrderValue to show a saving. For example, "100.00" and "80.00" differ
             * by 20.00, but both are strings, so the caller must parse them before subtracting.
             */
            public String getOrderAmount() {
                return orderAmount;
            }

            public void setOrderAmount(String orderAmount) {
                this.orderAmount = orderAmount;
            }

            public String getOrderValue() {
                return orderValue;
            }

            public void setOrderValue(String orderValue) {
                this.orderValue = orderValue;
            }

            public int getPayType() {
                return payType;
            }

            public void setPayType(int payType) {
                this.payType = payType;
            }

            public String getPayName() {
                return payName;
            }

            public void setPayName(String payName) {
                this.payName = payName;
            }

            public String getCouponName() {
                return couponName;
            }

            public void setCouponName(String couponName) {
                this.couponName = couponName;
            }

            public String getResultCardNum() {
                return resultCardNum;
            }

            public void setResultCardNum(String resultCardNum) {
                this.resultCardNum = resultCardNum;
            }

            public String getCardId() {
                return cardId;
            }

            public void setCardId(String cardId) {
                this.cardId = cardId;
            }

            public String getBookName() {
                return bookName;
            }

            public void setBookName(String bookName) {
                this.bookName = bookName;
            }

            public String getMemo() {
                return memo;
            }

            public void setMemo(String memo) {
                this.memo = memo;
            }
        }

        /**
         * One ordered item: its image, name, service time, staff name and price as strings, plus
         * the work orders for it.
         */
        public static class OrderDetailListBean {
            private String productImage;
            private String productName;
            private String serverTime;
            private String staffWorkName;
            /**
             * The price as text, the same kind of string as orderAmount and orderValue.
             */
            private String productPrice;
            /**
             * Null when absent. An item can list any number of work orders, each with its own
             * status.
             */
            private List<WorkOrdersBean> workOrders;

            public String getProductImage() {
                return productImage;
            }

            public void setProductImage(String productImage) {
                this.productImage = productImage;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getServerTime() {
                return serverTime;
            }

            public void setServerTime(String serverTime) {
                this.serverTime = serverTime;
            }

            public String getStaffWorkName() {
                return staffWorkName;
            }

            public void setStaffWorkName(String staffWorkName) {
                this.staffWorkName = staffWorkName;
            }

            public String getProductPrice() {
                return productPrice;
            }

            public void setProductPrice(String productPrice) {
                this.productPrice = productPrice;
            }

            public List<WorkOrdersBean> getWorkOrders() {
                return workOrders;
            }

            public void setWorkOrders(List<WorkOrdersBean> workOrders) {
                this.workOrders = workOrders;
            }

            /**
             * 工单：serverStatus 0 待服务，1 服务开始，其他 服务完成
             */
            public static class WorkOrdersBean {
                /**
                 * Reads 0 when the key is absent, which counts as waiting for service under the
                 * rule above, so a missing status never looks finished.
                 */
                private int serverStatus;

                public int getServerStatus() {
                    return serverStatus;
                }

                public void setServerStatus(int serverStatus) {
                    this.serverStatus = serverStatus;
                }
            }
        }
    }
}
