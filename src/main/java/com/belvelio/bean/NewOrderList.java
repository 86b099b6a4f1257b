/*
 * A response model for a list of service orders. Each entry exposes only getters, and every field
 * is a string: its ids, number, status, product, time, payment, staff and card.
 */
package com.belvelio.bean;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

/**
 * 服务单列表
 */
public class NewOrderList extends BaseModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String orderId;
        private String orderNumber;
        /**
         * Status is a string, so values are compared as text, not as numbers.
         */
        private String orderStatus;
        private String productName;
        private String serverTime;
        private String payName;
        private String staffName;
        /**
         * cardNum and cardId are kept separately, and either can be null when its key is absent.
         */
        private String cardNum;
        private String cardId;

        public String getOrderId() {
            return orderId;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getProductName() {
            return productName;
        }

        public String getServerTime() {
            return serverTime;
        }

        public String getPayName() {
            return payName;
        }

        public String getStaffName() {
            return staffName;
        }

        public String getCardNum() {
            return cardNum;
        }

        public String getCardId() {
            return cardId;
        }
    }
}
