/*
 * Brand wraps a single DataBean holding the brand's id, name, images, profile text, three counts
 * and a list of product types. The nested beans have getters only, so their values come from
 * parsing; only the outer data also has a setter.
 */
package com.belvelio.model;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

/**
 * One brand's detail (dtww/brand/findbranddetail).
 */
public class Brand extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int brandId;
        private String brandName;
        private String brandLogo;
        private String backGround;
        private String brandProfile;
        /**
         * The three counts are primitive ints and read 0 when the answer leaves them out.
         */
        private int coverCityNum;
        private int storeCityNum;
        private int orderNum;
        private List<ProductTypeBean> productType;

        public int getBrandId() {
            return brandId;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getBrandLogo() {
            return brandLogo;
        }

        public String getBackGround() {
            return backGround;
        }

        public String getBrandProfile() {
            return brandProfile;
        }

        public int getCoverCityNum() {
            return coverCityNum;
        }

        public int getStoreCityNum() {
            return storeCityNum;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public List<ProductTypeBean> getProductType() {
            return productType;
        }

        public static class ProductTypeBean {
            /**
             * The upper-case name is kept as written. If the answer is parsed by field name, this
             * name must match the key exactly, so it cannot be renamed to Java style without a
             * serialized-name annotation.
             */
            private String PTYPENAME;

            public String getPTYPENAME() {
                return PTYPENAME;
            }
        }
    }
}
