/*
 * Holds a list of area rows, each an area name and a total kept as text. Rows have getters only,
 * so they are filled by reflection, and unset values read as null.
 */
package com.belvelio.model;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

/**
 * The member report (getMemberList, "reportUserBy"): member counts or amounts per area.
 */
public class Member extends BaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String areaName;
        private String totalNumbers;

        public String getAreaName() {
            return areaName;
        }

        public String getTotalNumbers() {
            return totalNumbers;
        }
    }
}
