/*
 * Holds a list response for product categories. data carries one DataBean per category with its
 * id, name and showValue, and every getter returns exactly what the matching setter stored.
 */
package com.belvelio.module.show.model;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

/**
 * 项目分类
 */
public class ProductType extends BaseModel {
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
        private int productTypeId;
        private String productTypeName;
        /**
         * This is a second String next to productTypeName. Nothing here derives one from the
         * other, so each must be set on its own.
         */
        private String showValue;

        public int getProductTypeId() {
            return productTypeId;
        }

        public void setProductTypeId(int productTypeId) {
            this.productTypeId = productTypeId;
        }

        public String getProductTypeName() {
            return productTypeName;
        }

        public void setProductTypeName(String productTypeName) {
            this.productTypeName = productTypeName;
        }

        public String getShowValue() {
            return showValue;
        }

        public void setShowValue(String showValue) {
            this.showValue = showValue;
        }
    }
}
