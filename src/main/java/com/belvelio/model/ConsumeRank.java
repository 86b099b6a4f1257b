/*
 * ConsumeRank holds a list of DataBean entries, each with a user name, an icon, a paid amount and
 * a memo. Nothing here sorts the list, so its order is the order received.
 */
package com.belvelio.model;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

/**
 * Answer of xtsf/order/userPayOrderRank: the clients by what they paid.
 */
public class ConsumeRank extends BaseModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String userName;
        private String userIcon;
        /**
         * amount is a double and reads 0.0 when absent. As a binary floating value, it should be
         * rounded or formatted before it is shown as money.
         */
        private double amount;
        private String memo;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }
    }
}
