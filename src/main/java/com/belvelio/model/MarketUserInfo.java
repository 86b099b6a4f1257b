/*
 * Defines a response model holding one DataBean with three int counters and two String fields,
 * each with plain accessors and no checks.
 */
package com.belvelio.model;

import com.yanxing.networklibrary.model.BaseModel;

public class MarketUserInfo extends BaseModel {

    /**
     * appointmentCounts : 0
     * staffico :
     * clickCounts : 8
     * ranking : 0
     * conversionRate : 0
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The int fields default to 0 when never set, which looks the same as a real zero.
         */
        private int appointmentCounts;
        /**
         * A String that may be empty, as the sample above shows, so check for both null and empty
         * before using it.
         */
        private String staffico;
        private int clickCounts;
        private int ranking;
        /**
         * Unlike the int counters, this rate is text, so callers must parse it before comparing or
         * formatting it numerically.
         */
        private String conversionRate;

        public int getAppointmentCounts() {
            return appointmentCounts;
        }

        public void setAppointmentCounts(int appointmentCounts) {
            this.appointmentCounts = appointmentCounts;
        }

        public String getStaffico() {
            return staffico;
        }

        public void setStaffico(String staffico) {
            this.staffico = staffico;
        }

        public int getClickCounts() {
            return clickCounts;
        }

        public void setClickCounts(int clickCounts) {
            this.clickCounts = clickCounts;
        }

        public int getRanking() {
            return ranking;
        }

        public void setRanking(int ranking) {
            this.ranking = ranking;
        }

        public String getConversionRate() {
            return conversionRate;
        }

        public void setConversionRate(String conversionRate) {
            this.conversionRate = conversionRate;
        }
    }
}
