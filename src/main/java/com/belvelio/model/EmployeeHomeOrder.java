/*
 * Wraps a list of order rows from a server answer. Each DataBean has getters only, so its private
 * fields can be filled only by reflection; otherwise they keep their defaults of 0 or null.
 */
package com.belvelio.model;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

/**
 * A staff member's orders of one day (ServiceAPI.getEmployeeHomeOrder), shown on the staff home.
 */
public class EmployeeHomeOrder extends BaseModel {

    private List<DataBean> data;

    /**
     * Returns the stored list itself, or null when the answer carried none, so check for null
     * before iterating.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int orderId;
        private String orderNumber;
        /**
         * A raw int with no mapping to names in this class; an unset value reads as 0.
         */
        private int orderStatus;
        private String cardId;
        private String productName;
        private String productImage;
        private String staffName;
        private String userIcon;
        /**
         * Held as text and not parsed into a date here.
         */
        private String serverTime;

        public int getOrderId() {
            return orderId;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getCardId() {
            return cardId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductImage() {
            return productImage;
        }

        public String getStaffName() {
            return staffName;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public String getServerTime() {
            return serverTime;
        }
    }
}
