package com.belvelio.model.statistics;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

/**
 * The filter chips of an order-statistics project ("category_list"): type "1" areas, "2" businesses, "3" date
 * cycles.
 */
public class Category extends BaseModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String category_code;
        private String category_name;
        private String type;
        private boolean check;

        public String getCategory_code() {
            return category_code;
        }

        public String getCategory_name() {
            return category_name;
        }

        public String getType() {
            return type;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
