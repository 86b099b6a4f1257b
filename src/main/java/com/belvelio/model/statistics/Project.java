package com.belvelio.model.statistics;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

/**
 * The order-statistics projects ("project_list").
 */
public class Project extends BaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
