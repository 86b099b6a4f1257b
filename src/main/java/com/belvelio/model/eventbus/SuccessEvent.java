package com.belvelio.model.eventbus;

/**
 * Posted on the EventBus when an action succeeded (or not), so open lists refresh.
 */
public class SuccessEvent {
    private boolean success;

    public SuccessEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
