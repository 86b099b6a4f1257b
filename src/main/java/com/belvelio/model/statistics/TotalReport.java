package com.belvelio.model.statistics;

import com.yanxing.networklibrary.model.BaseModel;

/**
 * The summary of an order-statistics report ("report_summary"): total, largest, smallest and average amount.
 */
public class TotalReport extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private double total;
        private String max;
        private String min;
        private double avg;

        public double getTotal() {
            return total;
        }

        public String getMax() {
            return max;
        }

        public String getMin() {
            return min;
        }

        public double getAvg() {
            return avg;
        }
    }
}
