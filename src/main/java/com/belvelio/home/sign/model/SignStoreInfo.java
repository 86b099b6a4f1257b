/*
 * Store summary model: one DataBean holding two integer counts and a nested StoreBean with the
 * store's name and logo, exposed only through getters.
 */
package com.belvelio.home.sign.model;

import com.yanxing.networklibrary.model.BaseModel;

public class SignStoreInfo extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Both counts default to 0 when unset, which reads the same as a real zero.
         */
        private int countSignRec;
        /**
         * Null when not set, so check it before calling getStoreName or getStoreLogo.
         */
        private StoreBean store;
        private int countStaff;

        public int getCountSignRec() {
            return countSignRec;
        }

        public StoreBean getStore() {
            return store;
        }

        public int getCountStaff() {
            return countStaff;
        }

        public static class StoreBean {

            private String storeName;
            private String storeLogo;

            public String getStoreName() {
                return storeName;
            }

            public String getStoreLogo() {
                return storeLogo;
            }
        }
    }
}
