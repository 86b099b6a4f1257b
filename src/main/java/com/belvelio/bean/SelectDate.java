/*
 * Carries a start date string, an end date string and a preset marker. The two-argument
 * constructor leaves selectType at its initial -1, the three-argument one overwrites it, and the
 * setters let each part change afterwards.
 */
package com.belvelio.bean;

import java.io.Serializable;

/**
 * 选择的日期范围：开始、结束日期（yyyy-MM-dd），selectType 为 DatePickPop 的预设类型，-1 表示没有预设
 */
public class SelectDate implements Serializable {
    private String startTime;
    private String endTime;
    /**
     * The initializer runs before either constructor body, so only the three-argument constructor
     * or setSelectType can replace -1.
     */
    private int selectType = -1;

    public SelectDate(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public SelectDate(String startTime, String endTime, int selectType) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.selectType = selectType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getSelectType() {
        return selectType;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }
}
