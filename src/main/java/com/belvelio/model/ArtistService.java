/*
 * The product list sits one level down: getData().getProducts() reaches each ProductsBean, and
 * either step may return null if the answer lacked it.
 */
package com.belvelio.model;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

/**
 * The services (products) one artist offers (staffinfo/product).
 */
public class ArtistService extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ProductsBean> products;

        public List<ProductsBean> getProducts() {
            return products;
        }

        public static class ProductsBean {
            private String productName;
            /**
             * price is a double, so it reads 0.0 when absent and holds currency amounts only as
             * binary approximations.
             */
            private double price;

            public String getProductName() {
                return productName;
            }

            public double getPrice() {
                return price;
            }
        }
    }
}
