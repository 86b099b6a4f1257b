package com.belvelio.model;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

/**
 * One page of a company's stores with their staff count (ServiceAPI.getStoreListByCompany).
 */
public class Store3 extends BaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String storeName;
        private String storeAddress;
        private String storeDoorimage;
        private int count;

        public int getId() {
            return id;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getStoreAddress() {
            return storeAddress;
        }

        public String getStoreDoorimage() {
            return storeDoorimage;
        }

        public int getCount() {
            return count;
        }
    }
}
