/*
 * Holds a list of price categories, each with an int id, a name, an icon and a base price, all
 * read-only through getters.
 */
package com.belvelio.model;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

/**
 * The price list's categories (dtww/producttype/second).
 */
public class PriceListImage extends BaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String ptypeName;
        private String ptypeIco;
        /**
         * The base price is a String, so sums or comparisons need parsing first; it is null when
         * absent.
         */
        private String basePrice;

        public int getId() {
            return id;
        }

        public String getPtypeName() {
            return ptypeName;
        }

        public String getPtypeIco() {
            return ptypeIco;
        }

        public String getBasePrice() {
            return basePrice;
        }
    }
}
