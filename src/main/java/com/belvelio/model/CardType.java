/*
 * CardType holds a list of card-type records, each a DataBean whose fields are almost all Strings,
 * even where the matching field in Card.DataBean.CardTypeBean is an int or a double. Values are
 * stored and returned exactly as set, with no parsing or checks, so a caller that wants numbers
 * must parse them itself. The list and its entries share no state and need no call order.
 */
package com.belvelio.model;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

/**
 * Adds only the data list to what BaseModel provides; nothing here overrides a BaseModel member.
 */
public class CardType extends BaseModel {
    /**
     * Null until setData runs and may also be an empty list, so iterate only after a null check.
     */
    private List<DataBean> data;

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the
     * returned list changes this model's contents.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps a reference to the caller's list, so later changes the caller makes to that list show
     * through getData().
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class; each list entry is independent, and nothing checks that cardTypeId
     * values in the list are unique.
     */
    public static class DataBean {
        /**
         * Numeric-looking values here are Strings. Turning cardTypeId into a number needs
         * Integer.parseInt, which throws NumberFormatException on null or on text such as "12.5".
         */
        private String cardTypeId;
        private String cardTypeName;
        /**
         * Amount-like Strings such as cardDefaultAmount, amount, disCount and goodsDiscount parse
         * with Double.parseDouble: "0.95" yields 0.95, while null throws NullPointerException.
         */
        private String cardDefaultAmount;
        private String usedOnce;
        private String idEntity;
        private String creditLine;
        private String canPay;
        private String amount;
        /**
         * intro, cardImage and companycardCode are Object here but String in
         * Card.DataBean.CardTypeBean, so a runtime type check is needed before treating them as
         * text.
         */
        private Object intro;
        private Object authority;
        private String disCount;
        private String term;
        private String storeId;
        private String companyId;
        private Object cardImage;
        private String cardNumRule;
        private String cardorTicket;
        private Object companycardCode;
        private String cardtypeRight;
        /**
         * A String here, against an int in CardTypeBean and a boolean in CardBean; comparing
         * statuses across them needs an explicit conversion.
         */
        private String cardStatus;
        private String cardPlace;
        private boolean entity;
        private Object startTime;
        private Object endTime;
        private String goodsDiscount;
        private String goodsCanpay;
        private Object cardUrl;
        private String commissionRate;
        private String buygoodsbybalance;
        private String salecardbydebt;
        private String rechargecardbydebt;
        private String combinecard;
        private String version;
        private String code;

        /**
         * Returns the String exactly as stored; compare two codes with equals, since == tests
         * object identity.
         */
        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getCardTypeId() {
            return cardTypeId;
        }

        public void setCardTypeId(String cardTypeId) {
            this.cardTypeId = cardTypeId;
        }

        public String getCardTypeName() {
            return cardTypeName;
        }

        public void setCardTypeName(String cardTypeName) {
            this.cardTypeName = cardTypeName;
        }

        public String getCardDefaultAmount() {
            return cardDefaultAmount;
        }

        public void setCardDefaultAmount(String cardDefaultAmount) {
            this.cardDefaultAmount = cardDefaultAmount;
        }

        public String getUsedOnce() {
            return usedOnce;
        }

        public void setUsedOnce(String usedOnce) {
            this.usedOnce = usedOnce;
        }

        public String getIdEntity() {
            return idEntity;
        }

        public void setIdEntity(String idEntity) {
            this.idEntity = idEntity;
        }

        public String getCreditLine() {
            return creditLine;
        }

        public void setCreditLine(String creditLine) {
            this.creditLine = creditLine;
        }

        public String getCanPay() {
            return canPay;
        }

        public void setCanPay(String canPay) {
            this.canPay = canPay;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public Object getIntro() {
            return intro;
        }

        public void setIntro(Object intro) {
            this.intro = intro;
        }

        public Object getAuthority() {
            return authority;
        }

        public void setAuthority(Object authority) {
            this.authority = authority;
        }

        public String getDisCount() {
            return disCount;
        }

        public void setDisCount(String disCount) {
            this.disCount = disCount;
        }

        public String getTerm() {
            return term;
        }

        public void setTerm(String term) {
            this.term = term;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public Object getCardImage() {
            return cardImage;
        }

        public void setCardImage(Object cardImage) {
            this.cardImage = cardImage;
        }

        public String getCardNumRule() {
            return cardNumRule;
        }

        public void setCardNumRule(String cardNumRule) {
            this.cardNumRule = cardNumRule;
        }

        public String getCardorTicket() {
            return cardorTicket;
        }

        public void setCardorTicket(String cardorTicket) {
            this.cardorTicket = cardorTicket;
        }

        public Object getCompanycardCode() {
            return companycardCode;
        }

        public void setCompanycardCode(Object companycardCode) {
            this.companycardCode = companycardCode;
        }

        public String getCardtypeRight() {
            return cardtypeRight;
        }

        public void setCardtypeRight(String cardtypeRight) {
            this.cardtypeRight = cardtypeRight;
        }

        public String getCardStatus() {
            return cardStatus;
        }

        public void setCardStatus(String cardStatus) {
            this.cardStatus = cardStatus;
        }

        public String getCardPlace() {
            return cardPlace;
        }

        public void setCardPlace(String cardPlace) {
            this.cardPlace = cardPlace;
        }

        public Object getStartTime() {
            return startTime;
        }

        public void setStartTime(Object startTime) {
            this.startTime = startTime;
        }

        public Object getEndTime() {
            return endTime;
        }

        public void setEndTime(Object endTime) {
            this.endTime = endTime;
        }

        public String getGoodsDiscount() {
            return goodsDiscount;
        }

        public void setGoodsDiscount(String goodsDiscount) {
            this.goodsDiscount = goodsDiscount;
        }

        public String getGoodsCanpay() {
            return goodsCanpay;
        }

        public void setGoodsCanpay(String goodsCanpay) {
            this.goodsCanpay = goodsCanpay;
        }

        public Object getCardUrl() {
            return cardUrl;
        }

        public void setCardUrl(Object cardUrl) {
            this.cardUrl = cardUrl;
        }

        public String getCommissionRate() {
            return commissionRate;
        }

        public void setCommissionRate(String commissionRate) {
            this.commissionRate = commissionRate;
        }

        public String getBuygoodsbybalance() {
            return buygoodsbybalance;
        }

        public void setBuygoodsbybalance(String buygoodsbybalance) {
            this.buygoodsbybalance = buygoodsbybalance;
        }

        public String getSalecardbydebt() {
            return salecardbydebt;
        }

        public void setSalecardbydebt(String salecardbydebt) {
            this.salecardbydebt = salecardbydebt;
        }

        public String getRechargecardbydebt() {
            return rechargecardbydebt;
        }

        public void setRechargecardbydebt(String rechargecardbydebt) {
            this.rechargecardbydebt = rechargecardbydebt;
        }

        public String getCombinecard() {
            return combinecard;
        }

        public void setCombinecard(String combinecard) {
            this.combinecard = combinecard;
        }

        /**
         * Reads the boolean field entity, so the bean property is entity. This class has no int
         * isEntity field, unlike Card.DataBean.CardTypeBean, whose getIsEntity returns an int.
         */
        public boolean isEntity() {
            return entity;
        }

        public void setEntity(boolean entity) {
            this.entity = entity;
        }
    }
}
