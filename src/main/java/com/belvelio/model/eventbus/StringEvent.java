package com.belvelio.model.eventbus;

/**
 * Event carrying one text.
 */
public class StringEvent {
    private String string;

    public StringEvent() {
    }

    public StringEvent(String string) {
        this.string = string;
    }

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }
}
