/*
 * Holds a list of stores with inspection results. The outer object wraps a DataBean whose total
 * and list sit side by side, and each ListBean carries one store's id, name, address, logo,
 * inspection time, inspection score and inspection star. Only the item type implements
 * Serializable, so a single store entry can be serialized on its own; the wrapper and DataBean are
 * not declared serializable.
 */
package com.belvelio.bean;

import com.yanxing.networklibrary.model.BaseModel;
import java.io.Serializable;
import java.util.List;

/**
 * 评分门店列表
 */
public class RatingStoreEntity extends BaseModel {
    /**
     * Null until set, and neither level is initialized here, so callers reading
     * getData().getList() must check both.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * total is stored apart from list and is not derived from it; nothing here keeps the two
         * equal, so list may hold fewer entries than total.
         */
        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {
            private int id;
            private String storeName;
            private String storeAddr;
            private String storeLogo;
            private String inspectTime;
            /**
             * inspectScore is an int and inspectStar a double; as primitives they read 0 and 0.0
             * when never set, so a real zero cannot be told apart from a missing value.
             */
            private int inspectScore;
            private double inspectStar;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public String getStoreAddr() {
                return storeAddr;
            }

            public void setStoreAddr(String storeAddr) {
                this.storeAddr = storeAddr;
            }

            public String getStoreLogo() {
                return storeLogo;
            }

            public void setStoreLogo(String storeLogo) {
                this.storeLogo = storeLogo;
            }

            public String getInspectTime() {
                return inspectTime;
            }

            public void setInspectTime(String inspectTime) {
                this.inspectTime = inspectTime;
            }

            public int getInspectScore() {
                return inspectScore;
            }

            public void setInspectScore(int inspectScore) {
                this.inspectScore = inspectScore;
            }

            public double getInspectStar() {
                return inspectStar;
            }

            public void setInspectStar(double inspectStar) {
                this.inspectStar = inspectStar;
            }
        }
    }
}
