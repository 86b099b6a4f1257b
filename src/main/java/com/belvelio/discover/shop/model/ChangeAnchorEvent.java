/*
 * Immutable event object carrying one int position, fixed at construction.
 */
package com.belvelio.discover.shop.model;

public class ChangeAnchorEvent {
    private int position;

    public int getPosition() {
        return position;
    }

    public ChangeAnchorEvent(int position) {
        this.position = position;
    }
}
