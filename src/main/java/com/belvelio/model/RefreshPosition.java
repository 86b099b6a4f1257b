package com.belvelio.model;

/**
 * Event: the row (or tab) at this position is to be refreshed.
 */
public class RefreshPosition {
    private int position;

    public RefreshPosition() {
    }

    public RefreshPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
