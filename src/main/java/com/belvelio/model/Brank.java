/*
 * Brank lists brands as id and name pairs, with no setters. brandId is an int here, the same as in
 * Brand.DataBean.
 */
package com.belvelio.model;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

/**
 * The brands a list can be filtered by (dtww/brand/brands).
 */
public class Brank extends BaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int brandId;
        private String brandName;

        public int getBrandId() {
            return brandId;
        }

        public String getBrandName() {
            return brandName;
        }
    }
}
