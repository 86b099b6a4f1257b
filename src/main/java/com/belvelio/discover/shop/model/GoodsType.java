/*
 * Holds a list of product types, each an id, a name and an icon. Unlike the other models here,
 * DataBean has setters for the name and icon, so a caller can overwrite those two after the data
 * is filled, while the id stays read-only.
 */
package com.belvelio.discover.shop.model;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

public class GoodsType extends BaseModel {

    private List<DataBean> data;


    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * ptypeId : 0
         * ptypeName : string
         * ptypeIcon : string
         */

        private int ptypeId;
        private String ptypeName;
        private String ptypeIcon;

        public int getPtypeId() {
            return ptypeId;
        }

        public String getPtypeName() {
            return ptypeName;
        }

        public void setPtypeName(String ptypeName) {
            this.ptypeName = ptypeName;
        }

        public String getPtypeIcon() {
            return ptypeIcon;
        }

        public void setPtypeIcon(String ptypeIcon) {
            this.ptypeIcon = ptypeIcon;
        }
    }
}
