/*
 * Holds one company commission share: its id, name and proportion, with plain accessors.
 */
package com.obtafen.bean.response.commissin;

import com.obtafen.library.attr.HayBaseAttr;

/**
 * A commission share of the company: its name and proportion (0..1).
 */
public class CommissinCompanyProporListAttr extends HayBaseAttr {
    private String id;
    private String name;
    /**
     * The setter does not enforce the 0..1 range, so a caller must pass 0.15, not 15, for fifteen
     * percent.
     */
    private double commision;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getCommision() {
        return commision;
    }

    public void setCommision(double commision) {
        this.commision = commision;
    }
}
