package com.belvelio.model.statistics;

import java.util.List;

/**
 * The JSON body of the order-statistics report requests: period, company and store, cycle, page, project and
 * the checked categories.
 */
public class ReportRequestJson {

    private String begin;
    private String end;
    private String company;
    private String store;
    private String cycle;
    private int limit;
    private int index;
    private String project;
    private List<Category> category;

    public void setBegin(String begin) {
        this.begin = begin;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public void setCategory(List<Category> category) {
        this.category = category;
    }

    public static class Category {
        private String key;

        public void setKey(String key) {
            this.key = key;
        }
    }
}
