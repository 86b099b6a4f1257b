/*
 * CardExpenditure wraps one page. DataBean carries totalPage and a list of ListBean rows, each
 * with a store name, an operation type name, an order price and a creation date. Every member only
 * stores or returns its field.
 */
package com.belvelio.model;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

/**
 * Answer of card/selectCardHistoryByCardId: a page of a card's history.
 */
public class CardExpenditure extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * totalPage arrives separately from the list and reads 0 if absent, so a paging loop that
         * stops at totalPage stops at once when the value is missing.
         */
        private int totalPage;
        private List<ListBean> list;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String storeName;
            private String operatorTypeName;
            /**
             * orderPrice is a double, so an amount such as 0.1 is held as a binary approximation
             * and should be rounded when shown.
             */
            private double orderPrice;
            /**
             * Unlike the camel-case fields around it, this name has an underscore, and so do
             * getCreate_date and setCreate_date. If parsing goes by field name, renaming it
             * changes the key it is read under.
             */
            private String create_date;

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public String getOperatorTypeName() {
                return operatorTypeName;
            }

            public void setOperatorTypeName(String operatorTypeName) {
                this.operatorTypeName = operatorTypeName;
            }

            public double getOrderPrice() {
                return orderPrice;
            }

            public void setOrderPrice(double orderPrice) {
                this.orderPrice = orderPrice;
            }

            public String getCreate_date() {
                return create_date;
            }

            public void setCreate_date(String create_date) {
                this.create_date = create_date;
            }
        }
    }
}
