/*
 * CarGoods holds a list in which each item has a single field, productNumber. It is a primitive
 * int that reads 0 when absent, and the list itself may be null or empty.
 */
package com.belvelio.model;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

/**
 * Answer of dtww/cart/getcart.
 */
public class CarGoods extends BaseModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int productNumber;

        public int getProductNumber() {
            return productNumber;
        }

        public void setProductNumber(int productNumber) {
            this.productNumber = productNumber;
        }
    }
}
