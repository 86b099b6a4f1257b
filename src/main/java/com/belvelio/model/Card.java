/*
 * Card models a nested record: a Card wraps one DataBean, and that DataBean pairs a CardBean with
 * a CardTypeBean. Each of these is a flat set of private fields exposed only through matching
 * get/set pairs, or is/set pairs for booleans. No method computes, validates or converts anything:
 * every getter returns the field as it stands and every setter overwrites it, so whatever fills
 * the object decides every value. Reading a card means walking getData(), then getCard() or
 * getCardType(), and each hop can yield null if that level was never set. The classes share no
 * state and need no call order.
 */
package com.belvelio.model;

import com.yanxing.networklibrary.model.BaseModel;

/**
 * Card adds one field, data, to what it inherits from BaseModel; nothing here overrides or calls a
 * BaseModel member.
 */
public class Card extends BaseModel{
    /**
     * Starts as null and stays null until setData runs, so callers must check getData() before
     * chaining into getCard() or getCardType(), or a NullPointerException follows.
     */
    private DataBean data;

    /**
     * Returns the stored reference itself, so changes made through the returned DataBean's setters
     * are seen by every later getData() caller.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole DataBean at once; null is accepted and makes later getData() calls return
     * null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created with new Card.DataBean() without any Card
     * instance. It holds its two parts independently, and no code here checks that the card's
     * cardTypeId matches the cardType's cardTypeId.
     */
    public static class DataBean {
        /**
         * Either part may be null on its own; a DataBean with a card but no cardType is accepted.
         */
        private CardBean card;
        private CardTypeBean cardType;

        public CardTypeBean getCardType() {
            return cardType;
        }

        /**
         * Overwrites only the card type; the card field keeps whatever it held before.
         */
        public void setCardType(CardTypeBean cardType) {
            this.cardType = cardType;
        }

        public CardBean getCard() {
            return card;
        }

        /**
         * Overwrites only the card; the cardType field is left as it was, so the two can drift
         * apart if only one is replaced.
         */
        public void setCard(CardBean card) {
            this.card = card;
        }

        /**
         * Holds one card's values as fields of four kinds. Before any setter runs, int fields read
         * 0, double fields 0.0, the boolean false, and String and Object fields null, so a zero
         * read back cannot be told apart from a value that was never set.
         */
        public static class CardBean {
            private int cardId;
            /**
             * Kept as a String, so leading zeros or letters in the value survive unchanged;
             * comparing two of these needs equals, since == tests object identity.
             */
            private String cardNum;
            /**
             * Object-typed fields such as this one carry no declared type, so a reader must test
             * the runtime type with instanceof before casting; a cast to the wrong type throws
             * ClassCastException.
             */
            private Object cardPwd;
            private String salt;
            private int cardTypeId;
            private int userId;
            /**
             * openDate and createDate are Strings stored as given, with no parsing. Sorting them
             * with compareTo orders them character by character, which matches time order only if
             * every value uses the same fixed-width layout.
             */
            private String openDate;
            /**
             * startTime and endTime are Object while openDate is a String, so a reader cannot
             * assume the three hold values in the same form.
             */
            private Object startTime;
            private Object endTime;
            /**
             * Declared boolean here, while CardTypeBean.cardStatus is an int and
             * CardType.DataBean.cardStatus is a String, so copying a status between these classes
             * needs an explicit conversion rule.
             */
            private boolean cardStatus;
            private Object marketDate;
            private int isEntity;
            private int marketId;
            private int level;
            /**
             * usedOnce, remainOnce, countOnce and totalOnce are independent ints. No code here
             * keeps any sum or difference between them, so setting one leaves the others as they
             * were.
             */
            private int usedOnce;
            private int remainOnce;
            /**
             * Amount-like fields in this class are double, which is binary floating point. 0.1 and
             * 0.2 are not stored exactly, so 0.1 + 0.2 evaluates to 0.30000000000000004, and
             * comparing such sums with == can disagree with the decimal result.
             */
            private double amount;
            /**
             * cardBalance, balance and remainBalance are three separate doubles, each written only
             * by its own setter; none is derived from another here.
             */
            private double cardBalance;
            private Object cardMemo;
            private int companyId;
            private Object payType;
            private Object auditStatus;
            private Object serialNumber;
            private int countOnce;
            private double balance;
            private int totalOnce;
            private double usedAcount;
            private String cardName;
            private double cardCredit;
            private String cardPhone;
            private String cardImage;
            private double discount;
            private int storeId;
            private int cardStage;
            private String cardReason;
            private double liability;
            private double goodsDiscount;
            private String goodsCanpay;
            private Object cardUrl;
            private Object cardPayRight;
            private double cardPoint;
            private double remainBalance;
            private Object cardUserName;
            private String brandName;
            private int brandId;
            private int cardSign;
            private double proliability;
            private Object userIdCard;
            private int rechargeId;
            private String companyCardCode;
            private int newUserId;
            /**
             * The underscore is kept in the accessor names getLow_limit_amount and
             * setLow_limit_amount, so the bean property name derived from them keeps it too.
             * CardTypeBean has a field of the same name and type, stored separately.
             */
            private double low_limit_amount;
            private String code;
            private int version;
            private Object name;
            /**
             * memo is a String here but an Object in CardTypeBean, so code moving a memo between
             * the two must handle a value that is not a String.
             */
            private String memo;
            private String createDate;


            public Object getName() {
                return name;
            }

            public void setName(Object name) {
                this.name = name;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public int getVersion() {
                return version;
            }

            public void setVersion(int version) {
                this.version = version;
            }

            public String getMemo() {
                return memo;
            }

            public void setMemo(String memo) {
                this.memo = memo;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            /**
             * Placed among the methods; with no initializer, its position has no effect. It is
             * read and written through getOrderkNumber and setOrderkNumber near the end of the
             * class.
             */
            private String orderkNumber;

            public int getCardId() {
                return cardId;
            }

            public void setCardId(int cardId) {
                this.cardId = cardId;
            }

            public String getCardNum() {
                return cardNum;
            }

            public void setCardNum(String cardNum) {
                this.cardNum = cardNum;
            }

            /**
             * Returns whatever was stored, typed only as Object. Callers needing text must check
             * the runtime type or use String.valueOf, which turns null into the four-letter text
             * "null".
             */
            public Object getCardPwd() {
                return cardPwd;
            }

            public void setCardPwd(Object cardPwd) {
                this.cardPwd = cardPwd;
            }

            public String getSalt() {
                return salt;
            }

            public void setSalt(String salt) {
                this.salt = salt;
            }

            public int getCardTypeId() {
                return cardTypeId;
            }

            public void setCardTypeId(int cardTypeId) {
                this.cardTypeId = cardTypeId;
            }

            /**
             * userId and newUserId are separate ints; setting one never changes the other.
             */
            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getOpenDate() {
                return openDate;
            }

            public void setOpenDate(String openDate) {
                this.openDate = openDate;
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

            /**
             * The boolean getter uses the is prefix, so under JavaBean naming the property is
             * cardStatus, matching the field.
             */
            public boolean isCardStatus() {
                return cardStatus;
            }

            public void setCardStatus(boolean cardStatus) {
                this.cardStatus = cardStatus;
            }

            public Object getMarketDate() {
                return marketDate;
            }

            public void setMarketDate(Object marketDate) {
                this.marketDate = marketDate;
            }

            /**
             * The int field isEntity gets getIsEntity and setIsEntity, so its bean property is
             * isEntity. In CardType.DataBean a boolean field named entity gets an isEntity()
             * method instead, so the same name means an int here and a boolean there.
             */
            public int getIsEntity() {
                return isEntity;
            }

            public void setIsEntity(int isEntity) {
                this.isEntity = isEntity;
            }

            public int getMarketId() {
                return marketId;
            }

            public void setMarketId(int marketId) {
                this.marketId = marketId;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public int getUsedOnce() {
                return usedOnce;
            }

            public void setUsedOnce(int usedOnce) {
                this.usedOnce = usedOnce;
            }

            public int getRemainOnce() {
                return remainOnce;
            }

            public void setRemainOnce(int remainOnce) {
                this.remainOnce = remainOnce;
            }

            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public double getCardBalance() {
                return cardBalance;
            }

            public void setCardBalance(double cardBalance) {
                this.cardBalance = cardBalance;
            }

            public Object getCardMemo() {
                return cardMemo;
            }

            public void setCardMemo(Object cardMemo) {
                this.cardMemo = cardMemo;
            }

            public int getCompanyId() {
                return companyId;
            }

            public void setCompanyId(int companyId) {
                this.companyId = companyId;
            }

            public Object getPayType() {
                return payType;
            }

            public void setPayType(Object payType) {
                this.payType = payType;
            }

            public Object getAuditStatus() {
                return auditStatus;
            }

            public void setAuditStatus(Object auditStatus) {
                this.auditStatus = auditStatus;
            }

            public Object getSerialNumber() {
                return serialNumber;
            }

            public void setSerialNumber(Object serialNumber) {
                this.serialNumber = serialNumber;
            }

            public int getCountOnce() {
                return countOnce;
            }

            public void setCountOnce(int countOnce) {
                this.countOnce = countOnce;
            }

            public double getBalance() {
                return balance;
            }

            public void setBalance(double balance) {
                this.balance = balance;
            }

            public int getTotalOnce() {
                return totalOnce;
            }

            public void setTotalOnce(int totalOnce) {
                this.totalOnce = totalOnce;
            }

            /**
             * The field and both accessors share the spelling usedAcount, so code must call
             * getUsedAcount and setUsedAcount to reach it.
             */
            public double getUsedAcount() {
                return usedAcount;
            }

            public void setUsedAcount(double usedAcount) {
                this.usedAcount = usedAcount;
            }

            public String getCardName() {
                return cardName;
            }

            public void setCardName(String cardName) {
                this.cardName = cardName;
            }

            public double getCardCredit() {
                return cardCredit;
            }

            public void setCardCredit(double cardCredit) {
                this.cardCredit = cardCredit;
            }

            public String getCardPhone() {
                return cardPhone;
            }

            public void setCardPhone(String cardPhone) {
                this.cardPhone = cardPhone;
            }

            public String getCardImage() {
                return cardImage;
            }

            public void setCardImage(String cardImage) {
                this.cardImage = cardImage;
            }

            /**
             * Named discount with a lower-case c here, while CardTypeBean uses disCount; the
             * getters are getDiscount and getDisCount, and calling the wrong one does not compile
             * on the other class.
             */
            public double getDiscount() {
                return discount;
            }

            public void setDiscount(double discount) {
                this.discount = discount;
            }

            public int getStoreId() {
                return storeId;
            }

            public void setStoreId(int storeId) {
                this.storeId = storeId;
            }

            public int getCardStage() {
                return cardStage;
            }

            public void setCardStage(int cardStage) {
                this.cardStage = cardStage;
            }

            public String getCardReason() {
                return cardReason;
            }

            public void setCardReason(String cardReason) {
                this.cardReason = cardReason;
            }

            public double getLiability() {
                return liability;
            }

            public void setLiability(double liability) {
                this.liability = liability;
            }

            public double getGoodsDiscount() {
                return goodsDiscount;
            }

            public void setGoodsDiscount(double goodsDiscount) {
                this.goodsDiscount = goodsDiscount;
            }

            /**
             * goodsCanpay is a String while goodsDiscount next to it is a double, so the two need
             * different handling when read.
             */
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

            public Object getCardPayRight() {
                return cardPayRight;
            }

            public void setCardPayRight(Object cardPayRight) {
                this.cardPayRight = cardPayRight;
            }

            /**
             * A double like the balances, so the same floating-point rounding applies when points
             * are added up.
             */
            public double getCardPoint() {
                return cardPoint;
            }

            public void setCardPoint(double cardPoint) {
                this.cardPoint = cardPoint;
            }

            public double getRemainBalance() {
                return remainBalance;
            }

            public void setRemainBalance(double remainBalance) {
                this.remainBalance = remainBalance;
            }

            public Object getCardUserName() {
                return cardUserName;
            }

            public void setCardUserName(Object cardUserName) {
                this.cardUserName = cardUserName;
            }

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public int getBrandId() {
                return brandId;
            }

            public void setBrandId(int brandId) {
                this.brandId = brandId;
            }

            public int getCardSign() {
                return cardSign;
            }

            public void setCardSign(int cardSign) {
                this.cardSign = cardSign;
            }

            public double getProliability() {
                return proliability;
            }

            public void setProliability(double proliability) {
                this.proliability = proliability;
            }

            public Object getUserIdCard() {
                return userIdCard;
            }

            public void setUserIdCard(Object userIdCard) {
                this.userIdCard = userIdCard;
            }

            public int getRechargeId() {
                return rechargeId;
            }

            public void setRechargeId(int rechargeId) {
                this.rechargeId = rechargeId;
            }

            public String getCompanyCardCode() {
                return companyCardCode;
            }

            public void setCompanyCardCode(String companyCardCode) {
                this.companyCardCode = companyCardCode;
            }

            public int getNewUserId() {
                return newUserId;
            }

            public void setNewUserId(int newUserId) {
                this.newUserId = newUserId;
            }

            public double getLow_limit_amount() {
                return low_limit_amount;
            }

            public void setLow_limit_amount(double low_limit_amount) {
                this.low_limit_amount = low_limit_amount;
            }

            public String getOrderkNumber() {
                return orderkNumber;
            }

            public void setOrderkNumber(String orderkNumber) {
                this.orderkNumber = orderkNumber;
            }
        }

        /**
         * Holds the card type's values. Many fields share names with CardBean fields, such as
         * amount, usedOnce, storeId, companyId, cardImage, goodsDiscount, goodsCanpay, cardUrl,
         * startTime, endTime, code, version and low_limit_amount. The two objects are stored
         * separately, and nothing here copies one into the other.
         */
        public static class CardTypeBean {
            private int cardTypeId;
            private String cardTypeName;
            private double cardDefaultAmount;
            private int usedOnce;
            /**
             * idEntity and isEntity are two separate int fields with separate accessors; setting
             * one does not change the other.
             */
            private int idEntity;
            private double creditLine;
            private int canPay;
            private double amount;
            private String intro;
            private Object authority;
            private double disCount;
            /**
             * term is an int and startTime and endTime are Object; no code here relates them or
             * derives one from the others.
             */
            private int term;
            private int storeId;
            private int companyId;
            private String cardImage;
            private String  cardNumRule;
            private int cardorTicket;
            private String companycardCode;
            private String cardtypeRight;
            /**
             * An int here, against a boolean in CardBean. A 0 read back may be a stored 0 or a
             * field that was never set.
             */
            private int cardStatus;
            private int cardPlace;
            private int isEntity;
            private Object startTime;
            private Object endTime;
            private double goodsDiscount;
            private String goodsCanpay;
            private Object cardUrl;
            private double commissionRate;
            /**
             * These four int fields accept any int value as given; nothing restricts them to 0 and
             * 1.
             */
            private int buygoodsbybalance;
            private int salecardbydebt;
            private int rechargecardbydebt;
            private int combinecard;
            /**
             * Object here, unlike CardBean.memo, which is a String.
             */
            private Object memo;
            private int version;
            private String code;
            /**
             * Read through isReceiveStatus(), the is-prefixed form used for boolean getters; it is
             * false until set.
             */
            private boolean receiveStatus;
            private int voucherType;
            private double low_limit_amount;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            /**
             * version is an int in both beans but a String in CardType.DataBean, so a value
             * compared across them needs Integer.parseInt or String.valueOf first.
             */
            public int getVersion() {
                return version;
            }

            public void setVersion(int version) {
                this.version = version;
            }

            public Object getMemo() {
                return memo;
            }

            public void setMemo(Object memo) {
                this.memo = memo;
            }

            public int getCardTypeId() {
                return cardTypeId;
            }

            public void setCardTypeId(int cardTypeId) {
                this.cardTypeId = cardTypeId;
            }

            public String getCardTypeName() {
                return cardTypeName;
            }

            public void setCardTypeName(String cardTypeName) {
                this.cardTypeName = cardTypeName;
            }

            public double getCardDefaultAmount() {
                return cardDefaultAmount;
            }

            public void setCardDefaultAmount(double cardDefaultAmount) {
                this.cardDefaultAmount = cardDefaultAmount;
            }

            public int getUsedOnce() {
                return usedOnce;
            }

            public void setUsedOnce(int usedOnce) {
                this.usedOnce = usedOnce;
            }

            public int getIdEntity() {
                return idEntity;
            }

            public void setIdEntity(int idEntity) {
                this.idEntity = idEntity;
            }

            public double getCreditLine() {
                return creditLine;
            }

            public void setCreditLine(double creditLine) {
                this.creditLine = creditLine;
            }

            public int getCanPay() {
                return canPay;
            }

            public void setCanPay(int canPay) {
                this.canPay = canPay;
            }

            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public Object getAuthority() {
                return authority;
            }

            public void setAuthority(Object authority) {
                this.authority = authority;
            }

            /**
             * The getter keeps the capital C, getDisCount, matching the field name rather than
             * CardBean's getDiscount.
             */
            public double getDisCount() {
                return disCount;
            }

            public void setDisCount(double disCount) {
                this.disCount = disCount;
            }

            public int getTerm() {
                return term;
            }

            public void setTerm(int term) {
                this.term = term;
            }

            public int getStoreId() {
                return storeId;
            }

            public void setStoreId(int storeId) {
                this.storeId = storeId;
            }

            public int getCompanyId() {
                return companyId;
            }

            public void setCompanyId(int companyId) {
                this.companyId = companyId;
            }

            public String getCardImage() {
                return cardImage;
            }

            public void setCardImage(String cardImage) {
                this.cardImage = cardImage;
            }

            public String getCardNumRule() {
                return cardNumRule;
            }

            public void setCardNumRule(String cardNumRule) {
                this.cardNumRule = cardNumRule;
            }

            public int getCardorTicket() {
                return cardorTicket;
            }

            public void setCardorTicket(int cardorTicket) {
                this.cardorTicket = cardorTicket;
            }

            public String getCompanycardCode() {
                return companycardCode;
            }

            public void setCompanycardCode(String companycardCode) {
                this.companycardCode = companycardCode;
            }

            public String getCardtypeRight() {
                return cardtypeRight;
            }

            public void setCardtypeRight(String cardtypeRight) {
                this.cardtypeRight = cardtypeRight;
            }

            public int getCardStatus() {
                return cardStatus;
            }

            public void setCardStatus(int cardStatus) {
                this.cardStatus = cardStatus;
            }

            public int getCardPlace() {
                return cardPlace;
            }

            public void setCardPlace(int cardPlace) {
                this.cardPlace = cardPlace;
            }

            public int getIsEntity() {
                return isEntity;
            }

            public void setIsEntity(int isEntity) {
                this.isEntity = isEntity;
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

            public double getGoodsDiscount() {
                return goodsDiscount;
            }

            public void setGoodsDiscount(double goodsDiscount) {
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

            /**
             * A double like the amounts, so rates such as 0.1 are stored only approximately, and
             * multiplying by them carries that rounding into the result.
             */
            public double getCommissionRate() {
                return commissionRate;
            }

            public void setCommissionRate(double commissionRate) {
                this.commissionRate = commissionRate;
            }

            public int getBuygoodsbybalance() {
                return buygoodsbybalance;
            }

            public void setBuygoodsbybalance(int buygoodsbybalance) {
                this.buygoodsbybalance = buygoodsbybalance;
            }

            public int getSalecardbydebt() {
                return salecardbydebt;
            }

            public void setSalecardbydebt(int salecardbydebt) {
                this.salecardbydebt = salecardbydebt;
            }

            public int getRechargecardbydebt() {
                return rechargecardbydebt;
            }

            public void setRechargecardbydebt(int rechargecardbydebt) {
                this.rechargecardbydebt = rechargecardbydebt;
            }

            public int getCombinecard() {
                return combinecard;
            }

            public void setCombinecard(int combinecard) {
                this.combinecard = combinecard;
            }

            public int getVoucherType() {
                return voucherType;
            }

            public void setVoucherType(int voucherType) {
                this.voucherType = voucherType;
            }

            public boolean isReceiveStatus() {
                return receiveStatus;
            }

            public void setReceiveStatus(boolean receiveStatus) {
                this.receiveStatus = receiveStatus;
            }

            /**
             * Same name and type as CardBean's low_limit_amount, but the two are independent
             * fields; setting one leaves the other unchanged.
             */
            public double getLow_limit_amount() {
                return low_limit_amount;
            }

            public void setLow_limit_amount(double low_limit_amount) {
                this.low_limit_amount = low_limit_amount;
            }
        }
    }


}
