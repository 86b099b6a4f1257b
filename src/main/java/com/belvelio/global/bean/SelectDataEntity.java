/*
 * Carries one picked time range: the start and end dates plus the text shown for the choice. The
 * setters store values as given, with no check of format or order, and every field is null until
 * set.
 */
package com.belvelio.global.bean;

/**
 * 时间段选择结果：起止日期（yyyy-MM-dd）与显示文字
 */
public class SelectDataEntity {
    private String startDate;
    private String endDate;
    private String showDate;

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getShowDate() {
        return showDate;
    }

    public void setShowDate(String showDate) {
        this.showDate = showDate;
    }
}
