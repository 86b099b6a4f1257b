/*
 * Pairs a display label with a numeric distance and a selection flag, so a list of choices can
 * mark which one is picked.
 */
package com.belvelio.model;

/**
 * A distance choice of the search filter: its label and kilometres.
 */
public class Distance {
    private String name;
    private double distance;
    /**
     * Starts false in both constructors and changes only through setSelect, so keeping a single
     * choice selected is up to the caller.
     */
    private boolean select;

    public Distance() {
    }

    public Distance(String name, double distance) {
        this.name = name;
        this.distance = distance;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
