/*
 * Top level of the address picker's province→city→area tree: an id, a name held in the field
 * called city, a parent id and the City children whose own lists hold the areas.
 */
package com.obtafen.popwindow.chooseadd.city;

import com.obtafen.library.attr.HayBaseAttr;

import java.util.ArrayList;

public class Province extends HayBaseAttr {
    private String GID;
    private String city;
    private String parentID;

    /**
     * Null until setCityList runs; the setter stores the given list itself, so later changes by
     * the caller show here.
     */
    private ArrayList<City> cityList;

    public String getGID() {
        return GID;
    }

    public void setGID(String GID) {
        this.GID = GID;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setParentID(String parentID) {
        this.parentID = parentID;
    }

    public ArrayList<City> getCityList() {
        return cityList;
    }

    public void setCityList(ArrayList<City> cityList) {
        this.cityList = cityList;
    }

    /** The name the picker's wheel shows. */
    @Override
    public String toString() {
        return city;
    }
}
