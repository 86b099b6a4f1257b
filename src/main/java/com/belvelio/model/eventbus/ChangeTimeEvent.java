package com.belvelio.model.eventbus;

/**
 * A report's date range changed.
 */
public class ChangeTimeEvent {
    private final String startTime;
    private final String endTime;

    public ChangeTimeEvent(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
