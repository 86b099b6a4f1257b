package com.belvelio.model;

/**
 * No explicit codes. ordinal() follows declaration order, so reordering the constants changes
 * those values.
 */
public enum  PerformanceType {
    CASH_PERFORMANCE,//现金业绩
    SERVICE_PERFORMANCE,//服务业绩
    SELL_CARD_PERFORMANCE,//销卡业绩
}
