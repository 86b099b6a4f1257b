/*
 * Pairs one date, held as a String, with a list of per-hour entries for that date. The getter and
 * setter pass the list reference through without copying, and both fields start null.
 */
package com.obtafen.bean.response.home.appointment;

import com.obtafen.library.attr.HayBaseAttr;

import java.util.List;

/**
 * 选择理发师查看预约
 */
public class HomeAppointAttr extends HayBaseAttr {

    private String currentDate;

    private List<HomeAppointHourAttr> everyHour;

    public String getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public List<HomeAppointHourAttr> getEveryHour() {
        return everyHour;
    }

    public void setEveryHour(List<HomeAppointHourAttr> everyHour) {
        this.everyHour = everyHour;
    }
}
