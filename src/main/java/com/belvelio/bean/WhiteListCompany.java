/*
 * Holds a tree of companies and stores. data is the root DataBean, and each node lists its
 * children as further DataBean nodes, to any depth. isOptional and isCheck are plain settable
 * flags, so selection state can be kept on the nodes themselves.
 */
package com.belvelio.bean;

import com.yanxing.networklibrary.model.BaseModel;
import java.util.List;

/**
 * 白名单：员工可查询的公司/门店树
 */
public class WhiteListCompany extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A node: a company (identity "company", by id) or a store (identity "store", by cId).
     */
    public static class DataBean {
        private int id;
        /**
         * The accessors are getcId and setcId with a lower-case c, so any code calling them must
         * use that spelling.
         */
        private int cId;
        private String name;
        private String identity;
        /**
         * Its accessors drop the "is" from setter names: isOptional() pairs with setOptional, and
         * isCheck() pairs with setCheck.
         */
        private boolean isOptional;
        private boolean isCheck;
        /**
         * Null at a leaf. Anything that walks the tree must check for null before recursing into
         * it.
         */
        private List<DataBean> children;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getcId() {
            return cId;
        }

        public void setcId(int cId) {
            this.cId = cId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIdentity() {
            return identity;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public boolean isOptional() {
            return isOptional;
        }

        public void setOptional(boolean isOptional) {
            this.isOptional = isOptional;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean isCheck) {
            this.isCheck = isCheck;
        }

        public List<DataBean> getChildren() {
            return children;
        }

        public void setChildren(List<DataBean> children) {
            this.children = children;
        }
    }
}
