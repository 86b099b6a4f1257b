/*
 * Models one page of search results. Besides the paging counters and product list that Goods also
 * carries, DataBean adds brandName and brandLogo at page level, while each ListBean repeats
 * brandLogo per product. ListBean has the same eight fields as Goods.DataBean.ListBean but is a
 * distinct class, so rows of one cannot be passed where the other type is expected.
 */
package com.belvelio.discover.shop.model;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

public class GoodsSearch extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }
    public static class DataBean {

        private int totalPage;
        private int currentPage;
        /**
         * Page-level brand fields stay null when not filled, regardless of whether list has rows.
         */
        private String brandName;
        private String brandLogo;
        /**
         * Null when not filled; a missing list and an empty page differ only in this null.
         */
        private List<ListBean> list;

        public String getBrandName() {
            return brandName;
        }

        public String getBrandLogo() {
            return brandLogo;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public int getTotalPage() {
            return totalPage;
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
