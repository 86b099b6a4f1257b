/*
 * Holds a list response for products. data carries one DataBean per product with its id, name and
 * price, and every getter returns exactly what the matching setter stored.
 */
package com.belvelio.module.show.model;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

/**
 * 可选的项目（产品）
 */
public class Product extends BaseModel {
    /**
     * Stays null until setData is called, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int productId;
        private String productName;
        /**
         * Kept as a String rather than a number, so any arithmetic on a price needs a parse first.
         */
        private String price;

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
