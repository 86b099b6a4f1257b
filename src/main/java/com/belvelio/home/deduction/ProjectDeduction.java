/*
 * Response model that extends BaseModel with a single DataBean payload of deduction figures. The
 * payload holds cost ranges and commission values as doubles, plus staff and company ids as ints.
 * Every field of DataBean has a setter, but only the double fields have getters here, so the ids
 * can be written on this object and not read back through it.
 */
package com.belvelio.home.deduction;

import com.yanxing.networklibrary.model.BaseModel;

public class ProjectDeduction extends BaseModel {

    /**
     * No setter exists for data in this class, so getData returns null whenever data was never
     * assigned.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Nested static so it can be created without an outer ProjectDeduction instance; any field
     * never assigned keeps its Java default of 0.0 or 0.
     */
    public static class DataBean {

        /**
         * minCost and maxCost form a range, but the setters store each value as given, so nothing
         * here keeps min at or below max.
         */
        private double minCost;
        private double maxCost;
        private double cardCost;
        private double couponCost;
        /**
         * Cash and "Men" commissions each come as a min and max pair, with the same lack of
         * ordering checks as the cost range.
         */
        private double minCashCommision;
        private double maxCashCommision;
        private double minMenCommision;
        private double maxMenCommision;
        /**
         * Course commissions are single values, split into cash and "Men" parts like the ranges
         * above.
         */
        private double courseCashCommision;
        private double courseMenCommision;
        /**
         * Card, course, coupon and ticket commissions are single values with no matching min or
         * max.
         */
        private double cardCommision;
        private double courseCommision;
        private double couponCommision;
        private double ticketCommision;
        /**
         * Both ids are ints, unlike the string company ids used elsewhere, so callers convert when
         * moving between the two.
         */
        private int staffId;
        private int companyId;

        public void setStaffId(int staffId) {
            this.staffId = staffId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public double getMinCost() {
            return minCost;
        }

        public void setMinCost(double minCost) {
            this.minCost = minCost;
        }

        public double getMaxCost() {
            return maxCost;
        }

        public void setMaxCost(double maxCost) {
            this.maxCost = maxCost;
        }

        public double getCardCost() {
            return cardCost;
        }

        public void setCardCost(double cardCost) {
            this.cardCost = cardCost;
        }

        public double getCouponCost() {
            return couponCost;
        }

        public void setCouponCost(double couponCost) {
            this.couponCost = couponCost;
        }

        public double getMinCashCommision() {
            return minCashCommision;
        }

        public void setMinCashCommision(double minCashCommision) {
            this.minCashCommision = minCashCommision;
        }

        public double getMaxCashCommision() {
            return maxCashCommision;
        }

        public void setMaxCashCommision(double maxCashCommision) {
            this.maxCashCommision = maxCashCommision;
        }

        public double getMinMenCommision() {
            return minMenCommision;
        }

        public void setMinMenCommision(double minMenCommision) {
            this.minMenCommision = minMenCommision;
        }

        public double getMaxMenCommision() {
            return maxMenCommision;
        }

        public void setMaxMenCommision(double maxMenCommision) {
            this.maxMenCommision = maxMenCommision;
        }

        public double getCourseCashCommision() {
            return courseCashCommision;
        }

        public void setCourseCashCommision(double courseCashCommision) {
            this.courseCashCommision = courseCashCommision;
        }

        public double getCourseMenCommision() {
            return courseMenCommision;
        }

        public void setCourseMenCommision(double courseMenCommision) {
            this.courseMenCommision = courseMenCommision;
        }

        public double getCardCommision() {
            return cardCommision;
        }

        public void setCardCommision(double cardCommision) {
            this.cardCommision = cardCommision;
        }

        public double getCourseCommision() {
            return courseCommision;
        }

        public void setCourseCommision(double courseCommision) {
            this.courseCommision = courseCommision;
        }

        public double getCouponCommision() {
            return couponCommision;
        }

        public void setCouponCommision(double couponCommision) {
            this.couponCommision = couponCommision;
        }

        public double getTicketCommision() {
            return ticketCommision;
        }

        /**
         * Like every setter in DataBean, this stores the value unchanged, with no check on range
         * or sign.
         */
        public void setTicketCommision(double ticketCommision) {
            this.ticketCommision = ticketCommision;
        }
    }
}
