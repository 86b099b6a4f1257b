/*
 * Wraps a DataBean that holds a single string.
 */
package com.belvelio.bean;

import com.yanxing.networklibrary.model.BaseModel;

/**
 * 可看各门店评分的角色
 */
public class StoreAppraisalAthority extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * list: the role ids, joined by commas
     */
    public static class DataBean {
        /**
         * Stored as one String; callers must split it themselves and handle null first. Splitting
         * an empty string on commas yields one empty element rather than none.
         */
        private String list;

        public String getList() {
            return list;
        }

        public void setList(String list) {
            this.list = list;
        }
    }
}
