/*
 * The courses sit two levels down, reached by getData() and then getSubList(), and either may be
 * null. Each SubListBean holds a product name and a card image string.
 */
package com.belvelio.model;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

/**
 * Answer of card/treamStoreExchange/findMsg: the courses on a card.
 */
public class CardCourse extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Every level has setters, so a value can be assembled or changed after parsing, and
         * nothing here checks what is set.
         */
        private List<SubListBean> subList;

        public List<SubListBean> getSubList() {
            return subList;
        }

        public void setSubList(List<SubListBean> subList) {
            this.subList = subList;
        }

        public static class SubListBean {
            private String productName;
            private String cardImage;

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getCardImage() {
                return cardImage;
            }

            public void setCardImage(String cardImage) {
                this.cardImage = cardImage;
            }
        }
    }
}
