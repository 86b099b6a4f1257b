/*
 * Holds one city in the address picker's province→city→area tree: an id, a display name, a parent
 * id and its areas; the wheel shows whatever toString returns.
 */
package com.obtafen.popwindow.chooseadd.city;

import com.obtafen.library.attr.HayBaseAttr;

import java.util.ArrayList;

public class City extends HayBaseAttr {
    private String GID;
    private String city;
    private String parentID;

    /**
     * Child areas of this city; null until setAreaList runs, and the setter keeps the caller's own
     * list, so later changes to that list show here.
     */
    private ArrayList<Area> AreaList;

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

    /**
     * parentID can be written but has no getter in this class.
     */
    public void setParentID(String parentID) {
        this.parentID = parentID;
    }

    public ArrayList<Area> getAreaList() {
        return AreaList;
    }

    public void setAreaList(ArrayList<Area> areaList) {
        AreaList = areaList;
    }

    /** The name the picker's wheel shows. */
    @Override
    public String toString() {
        return city;
    }
}
