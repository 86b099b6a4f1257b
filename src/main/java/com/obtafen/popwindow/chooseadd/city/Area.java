package com.obtafen.popwindow.chooseadd.city;

import com.obtafen.library.attr.HayBaseAttr;

/** A district of a City in the address picker. */
public class Area extends HayBaseAttr {
    private String GID;
    private String city;
    private String parentID;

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

    /** The name the picker's wheel shows. */
    @Override
    public String toString() {
        return city;
    }
}
