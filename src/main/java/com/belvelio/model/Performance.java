package com.belvelio.model;

import com.yanxing.networklibrary.model.BaseModel;

/**
 * Performance totals of a staff member, a store or a company for a period (getEmployeePerformance,
 * getShopPerformance, getAdminPerformance).
 */
public class Performance extends BaseModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private double cashperf;
        private double total_service_perf;
        private double total_card_perf;

        public double getCashperf() {
            return cashperf;
        }

        public double getTotal_service_perf() {
            return total_service_perf;
        }

        public double getTotal_card_perf() {
            return total_card_perf;
        }
    }
}
