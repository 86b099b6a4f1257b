/*
 * Immutable event carrying one click position, set by the constructor and only read afterward.
 */
package com.belvelio.discover.shop.model;

public class ClickPositionEvent {
    private int position;

    public int getPosition() {
        return position;
    }

    public ClickPositionEvent(int position) {
        this.position = position;
    }
}
