/*
 * A response model for one page of a membership card's spending records together with the card
 * holder's details. DataBean pairs the page's records with totalPage, which a pager can compare
 * with the page it asked for, and with a UserInfoBean describing the card. Record amounts are
 * strings, while the balance is a double.
 */
package com.belvelio.bean;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

/**
 * 会员卡消费记录（一页）和卡主信息
 */
public class ConsumptionRecordEntity extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The page count the server reports. It reads 0 when the key is absent, and then any
         * requested page of 1 or more is already past it.
         */
        private int totalPage;
        /**
         * Only the records of the requested page, not the whole history. The list is null, not
         * empty, when the key is missing.
         */
        private List<ListBean> list;
        private UserInfoBean userInfo;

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

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        /**
         * One spending record. Every field is a string taken as sent, and neither the time nor the
         * amount is parsed.
         */
        public static class ListBean {
            private String storeName;
            private String operatorTypeName;
            /**
             * Text, not a number, so no rounding happens: a value such as "-50.00" stays exactly
             * as received.
             */
            private String amountValue;
            private String time;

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

            public String getAmountValue() {
                return amountValue;
            }

            public void setAmountValue(String amountValue) {
                this.amountValue = amountValue;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }

        /**
         * The card holder and the card itself, returned alongside the page's records.
         */
        public static class UserInfoBean {
            private String userName;
            private String mobile;
            private String cardNum;
            private String cardTypeName;
            /**
             * 卡的折扣或附加说明
             */
            private String cardSub;
            /**
             * 余额
             */
            private double amount;

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getCardNum() {
                return cardNum;
            }

            public void setCardNum(String cardNum) {
                this.cardNum = cardNum;
            }

            public String getCardTypeName() {
                return cardTypeName;
            }

            public void setCardTypeName(String cardTypeName) {
                this.cardTypeName = cardTypeName;
            }

            public String getCardSub() {
                return cardSub;
            }

            public void setCardSub(String cardSub) {
                this.cardSub = cardSub;
            }

            /**
             * A double, unlike the string amounts in ListBean, so the caller formats it. Binary
             * rounding shows if it is combined with other values; for example, 0.1 + 0.2 gives
             * 0.30000000000000004.
             */
            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }
        }
    }
}
