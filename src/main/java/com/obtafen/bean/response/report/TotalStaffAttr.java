/*
 * Pairs an area name with an int head count for that area. Both are plain fields with a getter and
 * setter, and the count reads 0 until it is set.
 */
package com.obtafen.bean.response.report;

import com.obtafen.library.attr.HayBaseAttr;

public class TotalStaffAttr extends HayBaseAttr {

    /**
     * 地区名称
     */
    private String areaName;
    /**
     * 人数
     */
    private int totalNumbers;

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public int getTotalNumbers() {
        return totalNumbers;
    }

    public void setTotalNumbers(int totalNumbers) {
        this.totalNumbers = totalNumbers;
    }
}
