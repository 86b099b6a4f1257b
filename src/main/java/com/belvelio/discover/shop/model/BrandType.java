/*
 * Holds a list of brands, each an int id plus name and icon strings, inside a response type that
 * extends BaseModel; the list has no setter and is read only through getData.
 */
package com.belvelio.discover.shop.model;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

public class BrandType extends BaseModel {

    /**
     * Null, not empty, when nothing has filled it, so callers of getData must check before
     * iterating.
     */
    private List<DataBean> data;


    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * brandId : 0
         * brandName : string
         * brandIcon : string
         */

        private int brandId;
        private String brandName;
        private String brandIcon;

        public int getBrandId() {
            return brandId;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getBrandIcon() {
            return brandIcon;
        }
    }
}
