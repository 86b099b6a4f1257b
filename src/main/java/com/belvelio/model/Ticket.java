/*
 * Holds a flat record of text fields with paired getters and setters, and does nothing beyond
 * storing what it is given. Almost every value, including amounts, balances, counts and dates, is
 * a String, so parsing and formatting are left to callers; isentity is the only boolean. No field
 * is derived from another and no setter validates, so related values can disagree. The class
 * declares no constructor, so its implicit no-arg constructor leaves Strings null and the boolean
 * false.
 */
package com.belvelio.model;

/**
 * Does not implement Parcelable, so unlike Store4.DataBean it has no writeToParcel or CREATOR.
 */
public class Ticket {

    /**
     * First group of fields, declared above their accessors; the rest of the fields start after
     * setGoodsDiscount.
     */
    private String storeName;
    /**
     * Kept as text: a value such as 12.50 is stored and returned unchanged, with no rounding and
     * no number check.
     */
    private String amount;
    private String goodsCanpay;
    private String goodsDiscount;

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getAmount() {
        return amount;
    }

    /**
     * Accepts null, empty or non-numeric text as given.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getGoodsCanpay() {
        return goodsCanpay;
    }

    public void setGoodsCanpay(String goodsCanpay) {
        this.goodsCanpay = goodsCanpay;
    }

    public String getGoodsDiscount() {
        return goodsDiscount;
    }

    public void setGoodsDiscount(String goodsDiscount) {
        this.goodsDiscount = goodsDiscount;
    }

    /**
     * Second group of fields. Their order has no effect here, since no code in this class reads
     * them in sequence.
     */
    private String memo;
    private String createdate;
    private String discount;
    private String opendate;
    private String usedacount;
    private String starttime;
    private String storeid;
    private String userid;
    private String countonce;
    private String companyid;
    private String updatedate;
    /**
     * balance, cardbalance and remainbalance are three independent Strings. No setter updates the
     * others, so keeping them consistent is up to whoever fills the object.
     */
    private String balance;
    private String cardname;
    private String staffid;
    private String level;
    private String cardimage;
    private String liability;
    private String version;
    private String cardbalance;
    private String cardtypeid;
    private String code;
    private String cardmemo;
    private String remainbalance;
    private String updater;
    /**
     * remainonce, usedonce, totalonce and countonce are likewise separate Strings. For example,
     * setting usedonce to 3 leaves remainonce as it was.
     */
    private String remainonce;
    private String cardstatus;
    private String cardid;
    private String usedonce;
    private String creator;
    private String cardorticket;
    private String companycardcode;
    private String totalonce;
    private String cardcredit;
    private String cardright;
    private String endtime;
    /**
     * Only boolean field; it stays false until setIsentity(true) is called.
     */
    private boolean isentity;
    private String marketid;
    private String cardPoint;
    private String cardnum;
    private String cardStage;

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getOpendate() {
        return opendate;
    }

    public void setOpendate(String opendate) {
        this.opendate = opendate;
    }

    public String getUsedacount() {
        return usedacount;
    }

    public void setUsedacount(String usedacount) {
        this.usedacount = usedacount;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getStoreid() {
        return storeid;
    }

    public void setStoreid(String storeid) {
        this.storeid = storeid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getCountonce() {
        return countonce;
    }

    public void setCountonce(String countonce) {
        this.countonce = countonce;
    }

    public String getCompanyid() {
        return companyid;
    }

    public void setCompanyid(String companyid) {
        this.companyid = companyid;
    }

    public String getUpdatedate() {
        return updatedate;
    }

    public void setUpdatedate(String updatedate) {
        this.updatedate = updatedate;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getCardname() {
        return cardname;
    }

    public void setCardname(String cardname) {
        this.cardname = cardname;
    }

    public String getStaffid() {
        return staffid;
    }

    public void setStaffid(String staffid) {
        this.staffid = staffid;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getCardimage() {
        return cardimage;
    }

    public void setCardimage(String cardimage) {
        this.cardimage = cardimage;
    }

    public String getLiability() {
        return liability;
    }

    public void setLiability(String liability) {
        this.liability = liability;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getCardbalance() {
        return cardbalance;
    }

    public void setCardbalance(String cardbalance) {
        this.cardbalance = cardbalance;
    }

    public String getCardtypeid() {
        return cardtypeid;
    }

    public void setCardtypeid(String cardtypeid) {
        this.cardtypeid = cardtypeid;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCardmemo() {
        return cardmemo;
    }

    public void setCardmemo(String cardmemo) {
        this.cardmemo = cardmemo;
    }

    public String getRemainbalance() {
        return remainbalance;
    }

    public void setRemainbalance(String remainbalance) {
        this.remainbalance = remainbalance;
    }

    public String getUpdater() {
        return updater;
    }

    public void setUpdater(String updater) {
        this.updater = updater;
    }

    public String getRemainonce() {
        return remainonce;
    }

    public void setRemainonce(String remainonce) {
        this.remainonce = remainonce;
    }

    public String getCardstatus() {
        return cardstatus;
    }

    public void setCardstatus(String cardstatus) {
        this.cardstatus = cardstatus;
    }

    public String getCardid() {
        return cardid;
    }

    public void setCardid(String cardid) {
        this.cardid = cardid;
    }

    public String getUsedonce() {
        return usedonce;
    }

    public void setUsedonce(String usedonce) {
        this.usedonce = usedonce;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    /**
     * Stored as given; the class limits it to no set of values.
     */
    public String getCardorticket() {
        return cardorticket;
    }

    public void setCardorticket(String cardorticket) {
        this.cardorticket = cardorticket;
    }

    public String getCompanycardcode() {
        return companycardcode;
    }

    public void setCompanycardcode(String companycardcode) {
        this.companycardcode = companycardcode;
    }

    public String getTotalonce() {
        return totalonce;
    }

    public void setTotalonce(String totalonce) {
        this.totalonce = totalonce;
    }

    public String getCardcredit() {
        return cardcredit;
    }

    public void setCardcredit(String cardcredit) {
        this.cardcredit = cardcredit;
    }

    public String getCardright() {
        return cardright;
    }

    public void setCardright(String cardright) {
        this.cardright = cardright;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getMarketid() {
        return marketid;
    }

    public void setMarketid(String marketid) {
        this.marketid = marketid;
    }

    public String getCardPoint() {
        return cardPoint;
    }

    public void setCardPoint(String cardPoint) {
        this.cardPoint = cardPoint;
    }

    public String getCardnum() {
        return cardnum;
    }

    public void setCardnum(String cardnum) {
        this.cardnum = cardnum;
    }

    /**
     * cardStage and cardPoint use camelCase while most fields here are all lower case; each
     * accessor name follows its own field's spelling.
     */
    public String getCardStage() {
        return cardStage;
    }

    public void setCardStage(String cardStage) {
        this.cardStage = cardStage;
    }

    /**
     * Getter formed by adding the is- prefix to the field name isentity. It returns false on a
     * fresh object.
     */
    public boolean isIsentity() {
        return isentity;
    }

    public void setIsentity(boolean isentity) {
        this.isentity = isentity;
    }

}
