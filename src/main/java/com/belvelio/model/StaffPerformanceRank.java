/*
 * Holds a response whose payload is a list of per-staff performance and commission rows, each row
 * a DataBean of plain fields with matching getters and setters. The class extends BaseModel and
 * adds only the data list. Nothing here computes, validates or sorts values, so totals, maxima and
 * rankings stay exactly as set. Callers read getData() and then the getters of each row. Unset
 * fields keep Java defaults: null for strings and the list, 0.0 for doubles.
 */
package com.belvelio.model;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

public class StaffPerformanceRank extends BaseModel {

    /**
     * Stays null until setData is called, so callers must check for null before iterating; a
     * missing list and an empty list are different states here.
     */
    private List<DataBean> data;

    /**
     * Returns the stored reference itself, not a copy, so adding or removing rows through the
     * returned list changes this model's contents.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the given list by reference, so later changes the caller makes to that list show
     * through getData; passing null clears the payload.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Declared static, so a row can be created on its own without an enclosing
     * StaffPerformanceRank instance. Each row keeps its values independently; no field is derived
     * from another inside this class.
     */
    public static class DataBean {

        /**
         * Snake_case names such as staff_icon are kept as they are, and their accessors copy them
         * (getStaff_icon), so renaming a field means updating each caller of its accessors.
         */
        private String staff_icon;
        private String staff_number;

        /**
         * Identifier-like fields held as double, such as id, version, owner and rankid, read back
         * with a fractional part: a stored 42 returns 42.0, so cast to long before showing or
         * comparing as text. Whole numbers above 2^53 cannot all be held exactly in a double.
         */
        private double id; //id

        private String name; //name

        private String code; //code

        private double version; //版本

        private String memo; //备注

        /**
         * nameLike and time carry no label; inside this class they are touched only by their own
         * accessors.
         */
        private String nameLike;

        private String createDate; //创建时间

        private String creator; //创建人id

        private String updateDate; //更新时间

        private String updater; //更新人id

        /**
         * owner and companyid both hold a company reference, one as a double and one as a String.
         * They are separate fields, so setting one leaves the other unchanged and callers must
         * pick which one to read.
         */
        private double owner; //公司id

        private String time;

        private String companyid; //公司id

        private String companyname; //公司名称

        private String staffid; //员工id

        private double rankid; //描述信息主键

        private String staffname; //name

        private String storeid; //店铺id

        private String storename; //店铺名称

        /**
         * totalcomm is stored, not summed. Setting goodcomm to 30 and cardcomm to 20 leaves
         * totalcomm at whatever was last set, or 0.0 if it was never set.
         */
        private double totalcomm; //提成汇总

        private double goodcomm; //商品提成

        private double cardcomm; //储值卡提成

        private double procomm; //职卡提成

        /**
         * totalperf is likewise independent of cashperf, cardperf and the other performance
         * fields; no code here keeps them adding up.
         */
        private double totalperf; //业绩汇总

        private double cashperf; //商品业绩

        /**
         * cashcomm has no label and sits beside cashperf; it is a separate value from goodcomm and
         * cashgoodcomm and is not linked to either.
         */
        private double cashcomm;

        /**
         * Max and min pairs are not checked against each other, so cashminperf can end up larger
         * than cashmaxperf if the values are set that way.
         */
        private double cashmaxperf; //单笔最高商品业绩

        private double cashmaxcomm; //单笔最高商品提成

        private double cashminperf; //单笔最低商品业绩

        private double cashmincomm; //单笔最低商品提成

        private double cashgoodperf; //最高商品业绩

        private double cashgoodcomm; //最高商品提成

        private double cardperf; //储值卡业绩

        /**
         * card_total_comm and cardcomm carry overlapping labels, but nothing links them, so a
         * change to one is not mirrored in the other.
         */
        private double card_total_comm; //储值卡提成汇总

        private double cardmaxperf; //单笔最高储值卡业绩

        private double cardmaxcomm; //单笔最高储值卡提成

        private double cardminperf; //单笔最低储值卡业绩

        private double cardmincomm; //储值卡最低提成

        private double cardgoodperf; //最高储值卡业绩

        private double cardgoodcomm; //最高储值卡提成

        private double otherperf; //其他业绩

        private double serviceperf; //快剪业绩

        private double salecardperf; //办卡业绩

        private double total_card_perf; //商品项目业绩汇总

        private double goodperf; //最高提成项目业绩

        private double coupon_performance; //礼券业绩汇总

        private double coupon_commission; //礼券提成

        /**
         * Money values are binary doubles, so sums can carry rounding noise: adding 0.1 and 0.2
         * gives 0.30000000000000004. Round or format to two decimal places before display.
         */
        private double total_service_commission; //上钟业绩提成汇总

        private double total_service_perf; //上钟业绩汇总

        private double course_performance; //教程产生业绩汇总

        private double course_commission; //教程提成补贴汇总

        private double manager_performance; //门店管理业绩汇总

        private double manager_commission; //门店管理提成汇总

        /**
         * Accessors follow a different order from the field list; getStaff_number, for example,
         * sits further down beside getStaffid.
         */
        public String getStaff_icon() {
            return staff_icon;
        }

        public void setStaff_icon(String staff_icon) {
            this.staff_icon = staff_icon;
        }

        /**
         * Returns 0.0 when id was never set, which cannot be told apart from an id of zero.
         */
        public double getId() {
            return id;
        }

        public void setId(double id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public double getVersion() {
            return version;
        }

        public void setVersion(double version) {
            this.version = version;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getNameLike() {
            return nameLike;
        }

        public void setNameLike(String nameLike) {
            this.nameLike = nameLike;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getCreator() {
            return creator;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public String getUpdater() {
            return updater;
        }

        public void setUpdater(String updater) {
            this.updater = updater;
        }

        /**
         * Returns the double form of the company reference; getCompanyid holds the String form
         * separately.
         */
        public double getOwner() {
            return owner;
        }

        public void setOwner(double owner) {
            this.owner = owner;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getCompanyid() {
            return companyid;
        }

        public void setCompanyid(String companyid) {
            this.companyid = companyid;
        }

        public String getCompanyname() {
            return companyname;
        }

        public void setCompanyname(String companyname) {
            this.companyname = companyname;
        }

        public String getStaffid() {
            return staffid;
        }

        public void setStaffid(String staffid) {
            this.staffid = staffid;
        }

        /**
         * staff_number is a String, so leading zeros and non-digit characters are kept exactly as
         * given.
         */
        public String getStaff_number() {
            return staff_number;
        }

        public void setStaff_number(String staff_number) {
            this.staff_number = staff_number;
        }

        public double getRankid() {
            return rankid;
        }

        public void setRankid(double rankid) {
            this.rankid = rankid;
        }

        public String getStaffname() {
            return staffname;
        }

        public void setStaffname(String staffname) {
            this.staffname = staffname;
        }

        public String getStoreid() {
            return storeid;
        }

        public void setStoreid(String storeid) {
            this.storeid = storeid;
        }

        public String getStorename() {
            return storename;
        }

        public void setStorename(String storename) {
            this.storename = storename;
        }

        /**
         * Returns the stored total as is, which may differ from the sum of goodcomm, cardcomm and
         * procomm.
         */
        public double getTotalcomm() {
            return totalcomm;
        }

        public void setTotalcomm(double totalcomm) {
            this.totalcomm = totalcomm;
        }

        public double getGoodcomm() {
            return goodcomm;
        }

        public void setGoodcomm(double goodcomm) {
            this.goodcomm = goodcomm;
        }

        public double getCardcomm() {
            return cardcomm;
        }

        public void setCardcomm(double cardcomm) {
            this.cardcomm = cardcomm;
        }

        public double getProcomm() {
            return procomm;
        }

        public void setProcomm(double procomm) {
            this.procomm = procomm;
        }

        /**
         * Returns the stored performance total with no recomputation from its component fields.
         */
        public double getTotalperf() {
            return totalperf;
        }

        public void setTotalperf(double totalperf) {
            this.totalperf = totalperf;
        }

        public double getCashperf() {
            return cashperf;
        }

        public void setCashperf(double cashperf) {
            this.cashperf = cashperf;
        }

        public double getCashcomm() {
            return cashcomm;
        }

        public void setCashcomm(double cashcomm) {
            this.cashcomm = cashcomm;
        }

        public double getCashmaxperf() {
            return cashmaxperf;
        }

        public void setCashmaxperf(double cashmaxperf) {
            this.cashmaxperf = cashmaxperf;
        }

        public double getCashmaxcomm() {
            return cashmaxcomm;
        }

        public void setCashmaxcomm(double cashmaxcomm) {
            this.cashmaxcomm = cashmaxcomm;
        }

        public double getCashminperf() {
            return cashminperf;
        }

        public void setCashminperf(double cashminperf) {
            this.cashminperf = cashminperf;
        }

        public double getCashmincomm() {
            return cashmincomm;
        }

        public void setCashmincomm(double cashmincomm) {
            this.cashmincomm = cashmincomm;
        }

        public double getCashgoodperf() {
            return cashgoodperf;
        }

        public void setCashgoodperf(double cashgoodperf) {
            this.cashgoodperf = cashgoodperf;
        }

        public double getCashgoodcomm() {
            return cashgoodcomm;
        }

        public void setCashgoodcomm(double cashgoodcomm) {
            this.cashgoodcomm = cashgoodcomm;
        }

        public double getCardperf() {
            return cardperf;
        }

        public void setCardperf(double cardperf) {
            this.cardperf = cardperf;
        }

        /**
         * Reads the separate card total field; it does not fall back to cardcomm when this one is
         * 0.0.
         */
        public double getCard_total_comm() {
            return card_total_comm;
        }

        public void setCard_total_comm(double card_total_comm) {
            this.card_total_comm = card_total_comm;
        }

        public double getCardmaxperf() {
            return cardmaxperf;
        }

        public void setCardmaxperf(double cardmaxperf) {
            this.cardmaxperf = cardmaxperf;
        }

        public double getCardmaxcomm() {
            return cardmaxcomm;
        }

        public void setCardmaxcomm(double cardmaxcomm) {
            this.cardmaxcomm = cardmaxcomm;
        }

        public double getCardminperf() {
            return cardminperf;
        }

        public void setCardminperf(double cardminperf) {
            this.cardminperf = cardminperf;
        }

        public double getCardmincomm() {
            return cardmincomm;
        }

        public void setCardmincomm(double cardmincomm) {
            this.cardmincomm = cardmincomm;
        }

        public double getCardgoodperf() {
            return cardgoodperf;
        }

        public void setCardgoodperf(double cardgoodperf) {
            this.cardgoodperf = cardgoodperf;
        }

        public double getCardgoodcomm() {
            return cardgoodcomm;
        }

        public void setCardgoodcomm(double cardgoodcomm) {
            this.cardgoodcomm = cardgoodcomm;
        }

        public double getOtherperf() {
            return otherperf;
        }

        public void setOtherperf(double otherperf) {
            this.otherperf = otherperf;
        }

        public double getServiceperf() {
            return serviceperf;
        }

        public void setServiceperf(double serviceperf) {
            this.serviceperf = serviceperf;
        }

        public double getSalecardperf() {
            return salecardperf;
        }

        public void setSalecardperf(double salecardperf) {
            this.salecardperf = salecardperf;
        }

        public double getTotal_card_perf() {
            return total_card_perf;
        }

        public void setTotal_card_perf(double total_card_perf) {
            this.total_card_perf = total_card_perf;
        }

        public double getGoodperf() {
            return goodperf;
        }

        public void setGoodperf(double goodperf) {
            this.goodperf = goodperf;
        }

        public double getCoupon_performance() {
            return coupon_performance;
        }

        public void setCoupon_performance(double coupon_performance) {
            this.coupon_performance = coupon_performance;
        }

        public double getCoupon_commission() {
            return coupon_commission;
        }

        public void setCoupon_commission(double coupon_commission) {
            this.coupon_commission = coupon_commission;
        }

        public double getTotal_service_commission() {
            return total_service_commission;
        }

        public void setTotal_service_commission(double total_service_commission) {
            this.total_service_commission = total_service_commission;
        }

        public double getTotal_service_perf() {
            return total_service_perf;
        }

        public void setTotal_service_perf(double total_service_perf) {
            this.total_service_perf = total_service_perf;
        }

        public double getCourse_performance() {
            return course_performance;
        }

        public void setCourse_performance(double course_performance) {
            this.course_performance = course_performance;
        }

        public double getCourse_commission() {
            return course_commission;
        }

        public void setCourse_commission(double course_commission) {
            this.course_commission = course_commission;
        }

        public double getManager_performance() {
            return manager_performance;
        }

        public void setManager_performance(double manager_performance) {
            this.manager_performance = manager_performance;
        }

        public double getManager_commission() {
            return manager_commission;
        }

        /**
         * Like every setter in this class, this assigns without checks, so negative, NaN or
         * infinite values are accepted and read back unchanged.
         */
        public void setManager_commission(double manager_commission) {
            this.manager_commission = manager_commission;
        }
    }
}
