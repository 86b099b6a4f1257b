/*
 * Carries a list of per-name promotion rows in which every figure, counts and rate alike, is a
 * String. Any arithmetic needs parsing by the caller, and a missing list or field reads as null.
 */
package com.belvelio.model;

import com.yanxing.networklibrary.model.BaseModel;

import java.util.List;

/**
 * Answer of bmPromotionApplication/getPromotionHistoryByDateAndStaffId: a staff member's promotion figures.
 */
public class MarketHistory extends BaseModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;
        /**
         * Held as text, not a number. Integer.parseInt("12") gives 12, but a null or non-numeric
         * value makes it throw.
         */
        private String clickCounts;
        private String appointmentCounts;
        /**
         * Kept as the server sent it, and its format is not fixed here, so display it rather than
         * compute with it.
         */
        private String conversionRate;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getClickCounts() {
            return clickCounts;
        }

        public void setClickCounts(String clickCounts) {
            this.clickCounts = clickCounts;
        }

        public String getAppointmentCounts() {
            return appointmentCounts;
        }

        public void setAppointmentCounts(String appointmentCounts) {
            this.appointmentCounts = appointmentCounts;
        }

        public String getConversionRate() {
            return conversionRate;
        }

        public void setConversionRate(String conversionRate) {
            this.conversionRate = conversionRate;
        }
    }
}
