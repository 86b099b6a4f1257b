/*
 * Models one page of a product list response: the BaseModel subclass wraps a DataBean that holds
 * paging counters and a list of product rows. Each row carries an id, name, two prices, an icon, a
 * discount, a brand logo and a description. Nothing shown writes any field, and all access goes
 * through getters.
 */
package com.belvelio.discover.shop.model;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

public class Goods extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Both counters stay 0 and list stays null when not filled, so an unfilled page reads as
         * page 0 of 0 with a null list rather than an empty one.
         */
        private int totalPage;
        private int currentPage;
        private List<ListBean> list;

        public int getTotalPage() {
            return totalPage;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int productId;
            private String productName;
            private double price;
            private double mprice;
            private String productIcon;
            private double discount;
            private String brandLogo;
            private String productDescription;

            public int getProductId() {
                return productId;
            }

            public String getProductName() {
                return productName;
            }

            public double getPrice() {
                return price;
            }

            public double getMprice() {
                return mprice;
            }

            public String getProductIcon() {
                return productIcon;
            }

            public double getDiscount() {
                return discount;
            }

            public String getBrandLogo() {
                return brandLogo;
            }

            public String getProductDescription() {
                return productDescription;
            }
        }
    }

}
