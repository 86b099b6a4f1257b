package com.belvelio.model.eventbus;

/**
 * A tap on row "position" of a report table or ranking list.
 */
public class ItemClickEvent {
    private final int position;

    public ItemClickEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
