/*
 * A response model holding two lookup lists under data. One is areas, each with an int id, a name
 * and a list of districts; the other is brands, each with an id and a name. Districts use the same
 * areaId and areaName pair as their parent area, so both levels are identified the same way.
 */
package com.belvelio.bean;

import com.yanxing.networklibrary.model.BaseModel;
import java.util.ArrayList;
import java.util.List;

/**
 * 品牌与地区列表
 */
public class BrandAndArea extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Areas and brands are independent lists, and nothing here links a brand to an area.
         */
        private List<AreaListBean> areaList;
        private List<BrandListBean> brandList;

        public List<AreaListBean> getAreaList() {
            return areaList;
        }

        public void setAreaList(List<AreaListBean> areaList) {
            this.areaList = areaList;
        }

        public List<BrandListBean> getBrandList() {
            return brandList;
        }

        public void setBrandList(List<BrandListBean> brandList) {
            this.brandList = brandList;
        }

        public static class AreaListBean {
            /**
             * Ids are ints, so a missing id reads as 0.
             */
            private int areaId;
            private String areaName;
            // starts empty: the area picker keeps the chosen district here
            private List<DistrictListBean> districtList = new ArrayList<>();

            public int getAreaId() {
                return areaId;
            }

            public void setAreaId(int areaId) {
                this.areaId = areaId;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public List<DistrictListBean> getDistrictList() {
                return districtList;
            }

            /**
             * Replaces the list outright, so passing null makes getDistrictList return null
             * instead of the empty list the field starts with.
             */
            public void setDistrictList(List<DistrictListBean> districtList) {
                this.districtList = districtList;
            }

            /**
             * One district under its area, identified by the same kind of areaId and areaName as
             * the parent.
             */
            public static class DistrictListBean {
                private int areaId;
                private String areaName;

                public int getAreaId() {
                    return areaId;
                }

                public void setAreaId(int areaId) {
                    this.areaId = areaId;
                }

                public String getAreaName() {
                    return areaName;
                }

                public void setAreaName(String areaName) {
                    this.areaName = areaName;
                }
            }
        }

        /**
         * One brand entry; brandId identifies it and brandName is its text.
         */
        public static class BrandListBean {
            private int brandId;
            private String brandName;

            public int getBrandId() {
                return brandId;
            }

            public void setBrandId(int brandId) {
                this.brandId = brandId;
            }

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }
        }
    }
}
